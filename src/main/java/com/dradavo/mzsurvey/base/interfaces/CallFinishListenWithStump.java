/*
 * Completion callback that receives a parameter string together with a StumpPlotTree entity.
 */
package com.dradavo.mzsurvey.base.interfaces;

import com.dradavo.mzsurvey.base.db.entity.StumpPlotTree;

public interface CallFinishListenWithStump {
	boolean onfinish(String params, StumpPlotTree entity);
}
