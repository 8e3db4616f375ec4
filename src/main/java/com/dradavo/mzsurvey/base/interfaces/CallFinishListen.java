/*
 * Completion callback that receives one string of parameters and returns a boolean.
 */
package com.dradavo.mzsurvey.base.interfaces;

public interface CallFinishListen {

	boolean onfinish(String params);
}
