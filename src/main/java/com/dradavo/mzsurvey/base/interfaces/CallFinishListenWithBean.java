/*
 * Completion callback that receives a parameter string together with a SubCompartmentPlotTree
 * entity.
 */
package com.dradavo.mzsurvey.base.interfaces;

import com.dradavo.mzsurvey.base.db.entity.SubCompartmentPlotTree;

public interface CallFinishListenWithBean {

    boolean onfinish(String params, SubCompartmentPlotTree entity);
}
