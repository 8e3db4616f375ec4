/*
 * Completion callback that receives a parameter string together with an OutTurnPlotTree entity.
 */
package com.dradavo.mzsurvey.base.interfaces;

import com.dradavo.mzsurvey.base.db.entity.OutTurnPlotTree;

public interface CallFinishListenWithOutTurn {

	boolean onfinish(String params, OutTurnPlotTree entity);
}
