/*
 * Empty abstract base type with no fields or methods of its own.
 */
package com.dradavo.mzsurvey.base.sensor;

public abstract class AbstractSensor {
}
