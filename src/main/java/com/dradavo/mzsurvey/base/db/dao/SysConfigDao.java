/*
 * Declares the operations on SysConfig records: reading them all as a list, inserting one,
 * deleting, and updating one.
 */
package com.dradavo.mzsurvey.base.db.dao;

import com.dradavo.mzsurvey.base.db.entity.SysConfig;
import com.dradavo.mzsurvey.base.db.entity.VolCalMethod;

import java.util.List;

public interface SysConfigDao {
    public List<SysConfig> getSysConfigList();

    public long insert(SysConfig sysConfig);

    public int delete(VolCalMethod sysConfig);

    public int update(SysConfig sysConfig);
}
