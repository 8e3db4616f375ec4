/*
 * Declares the reads and writes on VolCalMethod rows: insert, update and delete by object, lookups
 * by code, and an observable lookup by integer key.
 */
package com.dradavo.mzsurvey.base.db.dao;

import androidx.lifecycle.LiveData;

import com.dradavo.mzsurvey.base.db.entity.VolCalMethod;

import java.util.List;

/**
 * @description 材积公式
 */
public interface VolCalMethodDao {

    long insert(VolCalMethod volCalMethod);

    int update(VolCalMethod volCalMethod);

    int delete(VolCalMethod volCalMethod);

    VolCalMethod getVolCalMethodByM_ID(String ZQCODE);

    List<VolCalMethod> getVolCalMethodList(String zqCode);

    //根据id查询实体数据
    LiveData<VolCalMethod> queryBeanById(int id);
}
