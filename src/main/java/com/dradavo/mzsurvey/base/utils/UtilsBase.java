/*
 * Declares an empty abstract class with no members in this package.
 */
package com.dradavo.mzsurvey.base.utils;

public abstract class UtilsBase {
}
