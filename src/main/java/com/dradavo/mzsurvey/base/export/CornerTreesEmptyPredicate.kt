/*
 * Predicate that treats a SubCompartmentCornerTree as empty when its corneR_TREES value is null or
 * has zero length.
 */
package com.dradavo.mzsurvey.base.export

import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCornerTree

object CornerTreesEmptyPredicate : (SubCompartmentCornerTree) -> Boolean {
    override fun invoke(mSubCompartmentCornerTree: SubCompartmentCornerTree): Boolean {
        return mSubCompartmentCornerTree.corneR_TREES == null || mSubCompartmentCornerTree.corneR_TREES.isEmpty()
    }
}
