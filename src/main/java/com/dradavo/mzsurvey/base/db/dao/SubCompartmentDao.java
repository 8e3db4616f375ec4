/*
 * Declares the storage operations for SubCompartment records: single-object insert, delete and
 * update, lookups of all records, by id or by mid, and deletion of everything.
 */
package com.dradavo.mzsurvey.base.db.dao;

import com.dradavo.mzsurvey.base.db.entity.SubCompartment;

import java.util.List;

public interface SubCompartmentDao {

    long insert(SubCompartment subCompartment);

    int delete(SubCompartment subCompartment);

    int update(SubCompartment subCompartment);

    List<SubCompartment> getAllSubCompartments();

    SubCompartment getSubCompartmentByID(String id);

    List<SubCompartment> getSubCompartmentByMID(String mid);

    int deleteAll();
}
