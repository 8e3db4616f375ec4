/*
 * Plain attachment record that stores a type, file name, path, time value, location and user name,
 * and uses the file name as its key. Equality and hashing depend only on that key and the exact
 * runtime class. So two instances with the same file name but different paths are equal, while a
 * subclass instance never equals a plain BaseAdjunct.
 */
package com.calvira.dradavo.base.adjunct;

import android.location.Location;

import java.util.Objects;

/**
 * 附件基础类
 */
public class BaseAdjunct implements IAdjunct {
    protected String key;

    protected String fileName;
    protected String filePath;
    protected AdjunctType type;
    protected long time;
    protected Location location;
    protected String userName;

    /** The file name is the adjunct's key. */
    public BaseAdjunct(AdjunctType type, String fileName, String filePath, long time, Location location, String userName) {
        this.key = fileName;
        this.type = type;
        this.fileName = fileName;
        this.filePath = filePath;
        this.time = time;
        this.location = location;
        this.userName = userName;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public AdjunctType getType() {
        return type;
    }

    @Override
    public String getKey() {
        return key;
    }

    /**
     * This hook does nothing here, and subclasses may override it.
     */
    public void applyClassify(AdjunctSettings.AdjunctClassify classify) {

    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        BaseAdjunct that = (BaseAdjunct) o;
        return Objects.equals(key, that.key);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key);
    }
}
