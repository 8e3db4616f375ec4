/*
 * Carries one area match of name, code, extent and level strings, and orders matches by level.
 * Sorting a list of these puts the highest numeric level first, since compareTo converts both
 * level strings with NumberUtils.parseInt and compares them in reverse.
 */
package com.example.lincebao.bussBean;

import java.io.Serializable;

import util.NumberUtils;

/**
 * 根据 经纬度 查询 intersecte 结果 POJO
 */
public class ZQByGeolocationBean implements Serializable, Comparable<ZQByGeolocationBean> {

    private String name;
    private String code;
    private String extent;
    private String level;

    public ZQByGeolocationBean(String name, String code, String extent, String level) {
        super();
        this.name = name;
        this.code = code;
        this.extent = extent;
        this.level = level;
    }

    /**
     * Arguments are swapped against natural order: with this level "3" and o's level "1",
     * Integer.compare(1, 3) gives -1, so the "3" entry sorts before the "1" entry.
     */
    @Override
        public int compareTo(ZQByGeolocationBean o) {
        return Integer.compare(NumberUtils.parseInt(o.getLevel()), NumberUtils.parseInt(level));
    }

    public String getCode() {
        return code;
    }

    public String getExtent() {
        return extent;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExtent(String extent) {
        this.extent = extent;
    }

    public void setLevel(String level) {
        this.level = level;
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
}
