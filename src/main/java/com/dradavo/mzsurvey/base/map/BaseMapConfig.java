/*
 * Empty abstract base type that declares no fields or methods.
 */
package com.dradavo.mzsurvey.base.map;

public abstract class BaseMapConfig {
}
