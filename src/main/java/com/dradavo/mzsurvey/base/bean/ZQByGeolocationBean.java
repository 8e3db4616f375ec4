/*
 * Describes a region found by location, with its name, code, extent and level as strings. It is
 * Serializable, so it can travel in a Bundle or an Intent. Its ordering sorts regions by numeric
 * level, from highest to lowest.
 */
package com.dradavo.mzsurvey.base.bean;

import com.dradavo.mzsurvey.base.utils.FormatUtil;

import java.io.Serializable;

public class ZQByGeolocationBean implements Serializable, Comparable<ZQByGeolocationBean> {
    private String name;
    private String code;
    private String extent;
    private String level;

    public ZQByGeolocationBean(String name, String code, String extent, String level) {
        this.name = name;
        this.code = code;
        this.extent = extent;
        this.level = level;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getExtent() {
        return extent;
    }

    public void setExtent(String extent) {
        this.extent = extent;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "ZQByGeolocationBean{" +
                "name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", extent='" + extent + '\'' +
                ", level='" + level + '\'' +
                '}';
    }

    /**
     * A higher level number sorts first. For example, "3" against "2" gives -1. Equal levels give
     * 0.
     */
    @Override
    public int compareTo(ZQByGeolocationBean o) {
        // The arguments are swapped so the order is descending. FormatUtil turns the levels into
        // ints before comparing, so 10 sorts ahead of 9, unlike a plain string comparison.
        return Integer.compare(FormatUtil.convertStringToInt(o.getLevel()), FormatUtil.convertStringToInt(level));
    }
}
