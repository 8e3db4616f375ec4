/*
 * Collects the values of one browsed area for export, with its plots, boundary locations and tree
 * height records; nearly every value is held as a string. The nested classes are inner, not
 * static, so each one needs an enclosing instance. A Location or PlotDataBean is made with
 * exportBean.new Location(x, y), and a RulerRecord or TreeHeightRecord with plot.new
 * TreeHeightRecord().
 */
package com.dradavo.mzsurvey.base.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 面浏览数据列表：导出数据
 */
public class NewExportDataBean {
    //region ---- 属性 s ----

    /**
     * 名称
     */
    public String name = "";
    public String area = "";
    /**
     * Starts at 0, while the other text fields start empty.
     */
    public String polygonArea = "0";
    public String areaUnit = "";
    public String mode = "";
    public String locationDesc = "";
    public String remark = "";

    public String szzcXuji = "";
    public String szzcZhuShu = "";

    /**
     * 样地蓄积
     */
    public String xuJi = "";

    public String tanChuLiang = "";

    /**
     * 样地平均胸径
     */
    public String pjXiongJing = "";

    /**
     * 样地平均树高
     */
    public String pjShuGao = "";
    /**
     * 样地内立木总株数（株）
     */
    public String zhuShu = "";
    /**
     * 已砍数（株）
     */
    public String cutTreeCount = "";
    /**
     * 保留数（株）
     */
    public String saveTreeCount = "";

    /**
     * 固区蓄积
     */
    public String gqXuJi = "";

    /**
     * 固区株数（株）
     */
    public String gqZhuShu = "";

    /**
     * 固区已砍数（株）
     */
    public String gqCutTreeCount = "";

    /**
     * 固区保留数（株）
     */
    public String gqSaveTreeCount = "";

    /**
     * 调查员
     */
    public String investigator = "";

    /**
     * 调查日期
     */
    public String investigateDate = "";

    public String computationalModel = "";

    public String caifaxuji = "";

    public String baoliuxuji = "";

    public String caifazhushuqiangdu = "";

    public String caifaxujiqiangdu = "";

    public String muzhushu = "";

    public String muxuji = "";

    public boolean quanlin = false;
    /**
     * The lists start empty and are public and mutable, so builders add to them directly without a
     * null check.
     */
    public List<PlotDataBean> plotDataBeanList = new ArrayList<>();
    public List<Location> locations = new ArrayList<>();

    /**
     * Area-level list of tree height records, kept apart from each plot's treeHighRecords.
     */
    public List<PlotDataBean.TreeHeightRecord> treeHeightRecords = new ArrayList<>();
    //endregion ---- 属性 及 嵌套类定义 e ----

    //region ---- 样木相关类 ----
    public class Location {
        public double x;
        public double y;

        public Location(double x, double y) {
            this.x = x;
            this.y = y;
        }
    }

    /**
     * One plot of the area, with its summary strings and two record lists.
     */
    public class PlotDataBean {
        /**
         * 样地名称
         */
        public String name = "";
        public String plotName = "";

        /**
         * 样地面积
         */
        public String area = "";

        /**
         * 样地面积 单位
         */
        public String areaUnit = "";

        /**
         * 形状
         */
        public String shape = "";

        public String specification = "";
        public String gps = "";
        /**
         * 样地蓄积
         */
        public String szzcXuji = "";

        /**
         * 样地株数
         */
        public String szzcZhuShu = "";

        /**
         * 样木材积
         */
        public String xuJi = "";

        /**
         * 平均胸径
         */
        public String pjXiongJing = "";

        /**
         * 平均树高
         */
        public String pjShuGao = "";

        public String treeCount = "";

        public String cutTreeCount = "";

        public String saveTreeCount = "";

        public String computationalModel = "";

        public List<RulerRecord> rulerRecords = new ArrayList<>();
        public List<TreeHeightRecord> treeHighRecords = new ArrayList<>();

        /**
         * One row of measured trees in a plot, with every value kept as text.
         */
        public class RulerRecord {
            public String treeName = "";
            public String dbh = "";
            public String cutTreeCount = "";
            public String saveTreeCount = "";
            public String singleXuji = "";
            public String totalXuji = "";
            public String treeHeight = "";
            public String deadDesc = "";
            public String category = "";
            public String level = "";
            public String species = "";
        }

        public class TreeHeightRecord {

            /**
             * Stays as - when the no-argument constructor is used. The four-argument constructor
             * overwrites it.
             */
            public String plotName = "-";
            public String treeName = "";
            public String dbh = "";
            public String treeHeight = "";


            public TreeHeightRecord(String plotName, String treeName, String dbh, String treeHeight) {
                this.plotName = plotName;
                this.treeName = treeName;
                this.dbh = dbh;
                this.treeHeight = treeHeight;
            }

            public TreeHeightRecord() {
            }
        }
    }
    //endregion ---- 样木相关类 ----
}
