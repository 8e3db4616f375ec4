/*
 * Declares storage operations for a single SubCompartmentGragh record at a time, plus lookup by
 * plot id and deletion of all records.
 */
package com.dradavo.mzsurvey.base.db.dao;

import com.dradavo.mzsurvey.base.db.entity.SubCompartmentGragh;

public interface SubCompartmentGraghDao {

	long insert(SubCompartmentGragh subCompartmentGragh);

	int delete(SubCompartmentGragh subCompartmentGragh);

	int update(SubCompartmentGragh subCompartmentGragh);

	SubCompartmentGragh getSubCompartmentGeomByPlotID(String id);

	int deleteAll();

}
