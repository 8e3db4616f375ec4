/*
 * Declares the storage operations for SubCompartmentCorner records: inserting, deleting and
 * updating single objects, looking corners up by sub id, by corner id or all at once, and deleting
 * by sub id or everything.
 */
package com.dradavo.mzsurvey.base.db.dao;

import com.dradavo.mzsurvey.base.db.entity.SubCompartmentCorner;

import java.util.List;

public interface SubCompartmentCornerDao {

    long insert(SubCompartmentCorner subAreaCorner);

    int delete(SubCompartmentCorner subAreaCorner);

    int update(SubCompartmentCorner subAreaCorner);

    List<SubCompartmentCorner> getCornersBySubId(String plot_id);

    SubCompartmentCorner getCornersByCornerID(String pk_uid);

    List<SubCompartmentCorner> getCorners();

    int deleteBySubId(String plot_id);

    int deleteAll();

    int updateAll(List<SubCompartmentCorner> resultList);

}
