/*
 * Empty abstract class that declares nothing for subclasses to implement.
 */
package com.dradavo.mzsurvey.accumulation.utils;

public abstract class ScopeUtilBase {
}
