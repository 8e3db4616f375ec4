/*
 * Completion callback that carries an action name and its parameters as strings.
 */
package com.dradavo.mzsurvey.base.interfaces;

public interface NewCallFinishListen {

	boolean onfinish(String action, String params);
}
