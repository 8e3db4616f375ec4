/*
 * Completion callback that takes a parameter string and a StumpPlotTree, the same shape as
 * CallFinishListenWithStump.
 */
package com.dradavo.mzsurvey.base.interfaces;

import com.dradavo.mzsurvey.base.db.entity.StumpPlotTree;

public interface FaGenCallFinishListen {

    boolean onfinish(String params, StumpPlotTree entity);
}
