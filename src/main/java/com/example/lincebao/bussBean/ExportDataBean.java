/*
 * Collects the four sections of one export: basic plot info, a statistical result, a TreeMap of
 * TreeInfo lists and a LinkedHashMap of TreeHeightInfo lists. The section classes are inner, not
 * static, so a caller creates them through an instance, as in export.new TreeInfo(...). Each
 * section stays null until its setter is called. The TreeMap returns its Integer keys in ascending
 * order, while the LinkedHashMap keeps its String keys in insertion order, and the getters hand
 * back the stored maps themselves.
 */
package com.example.lincebao.bussBean;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * 导出数据实体
 */
public class ExportDataBean {

    /**
     * Leaves every section null, so readers of a fresh instance must check the getters for null.
     */
    public ExportDataBean() {
    }

    /**
     * 一类样地基本信息
     */
    private BasicInfo basicInfo;

    /**
     * 一类样地生长测量因子
     */
    private StatisticalResult statisticalResult;

    /**
     * 标尺树明细
     */
    private TreeMap<Integer, List<TreeInfo>> ScaleSurvey;

    /**
     * 样地树测高信息
     */
    private LinkedHashMap<String, List<TreeHeightInfo>> treeHeightInfo;

    /**
     * A plain counter starting at 0. Nothing in this class reads or changes it except its getter
     * and setter.
     */
    private int index = 0;

    /**
     * 1.一类样地基本信息
     */
    public class BasicInfo {
        //测量单位
        private String totalDesc;
        //样地面积
        private String unitDesc;
        //总测量片数
        private String totalMeasure;
        //标尺树片数
        private String rulerMeasure;
        //经度
        private String longitude;
        //纬度
        private String latitude;
        //地点
        private String locationInfo;
        //备注
        private String desc;

        /**
         * All eight arguments are Strings, so swapping two of them still compiles. Their order
         * must match the parameter list exactly.
         */
        public BasicInfo(String totalDesc, String unitDesc, String totalMeasure, String rulerMeasure, String longitude, String latitude, String locationInfo, String desc) {
            this.totalDesc = totalDesc;
            this.unitDesc = unitDesc;
            this.totalMeasure = totalMeasure;
            this.rulerMeasure = rulerMeasure;
            this.longitude = longitude;
            this.latitude = latitude;
            this.locationInfo = locationInfo;
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLocationInfo() {
            return locationInfo;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getRulerMeasure() {
            return rulerMeasure;
        }

        public String getTotalDesc() {
            return totalDesc;
        }

        public String getTotalMeasure() {
            // The only getter with a default: a null or empty count becomes "0", while the other
            // getters return their fields unchanged, including null.
            return TextUtils.isEmpty(totalMeasure) ? "0" : totalMeasure;
        }

        public String getUnitDesc() {
            return unitDesc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLocationInfo(String locationInfo) {
            this.locationInfo = locationInfo;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setRulerMeasure(String rulerMeasure) {
            this.rulerMeasure = rulerMeasure;
        }

        public void setTotalDesc(String totalDesc) {
            this.totalDesc = totalDesc;
        }

        public void setTotalMeasure(String totalMeasure) {
            this.totalMeasure = totalMeasure;
        }

        public void setUnitDesc(String unitDesc) {
            this.unitDesc = unitDesc;
        }

        @Override
        public String toString() {
            // The unitDesc field is printed under the label plottageDesc, so logs use that name
            // for it.
            return "BasicInfo{" +
                    "totalDesc='" + totalDesc + '\'' +
                    ", plottageDesc='" + unitDesc + '\'' +
                    ", totalMeasure='" + totalMeasure + '\'' +
                    ", rulerMeasure='" + rulerMeasure + '\'' +
                    ", longitude='" + longitude + '\'' +
                    ", latitude='" + latitude + '\'' +
                    ", locationInfo='" + locationInfo + '\'' +
                    ", desc='" + desc + '\'' +
                    '}';
        }
    }

    /**
     * 2.一类样地生长测量因子
     */
    public class StatisticalResult {

        //树种描述
        private String treeDesc;

        //每公顷株数
        private String hectaresNum;

        //每公顷蓄积
        private String hectaresAccumulate;

        //测量数量
        private String measureNum;

        private String areaTreeNum;

        //每公顷碳储量
        private String carbonStorage;

        /**
         * Leaves all six fields null, for filling one at a time through the setters.
         */
        public StatisticalResult() {
        }

        /**
         * Six String parameters in a fixed order, ending with areaTreeNum and carbonStorage. A
         * swap compiles silently.
         */
        public StatisticalResult(String treeDesc, String hectaresNum, String hectaresAccumulate, String measureNum, String areaTreeNum, String carbonStorage) {
            this.treeDesc = treeDesc;
            this.hectaresNum = hectaresNum;
            this.hectaresAccumulate = hectaresAccumulate;
            this.measureNum = measureNum;
            this.areaTreeNum = areaTreeNum;
            this.carbonStorage = carbonStorage;
        }

        public String getAreaTreeNum() {
            return areaTreeNum;
        }

        public String getCarbonStorage() {
            return carbonStorage;
        }

        public String getHectaresAccumulate() {
            return hectaresAccumulate;
        }

        public String getHectaresNum() {
            return hectaresNum;
        }

        public String getMeasureNum() {
            return measureNum;
        }

        public String getTreeDesc() {
            return treeDesc;
        }

        public void setAreaTreeNum(String areaTreeNum) {
            this.areaTreeNum = areaTreeNum;
        }

        public void setCarbonStorage(String carbonStorage) {
            this.carbonStorage = carbonStorage;
        }

        public void setHectaresAccumulate(String hectaresAccumulate) {
            this.hectaresAccumulate = hectaresAccumulate;
        }

        public void setHectaresNum(String hectaresNum) {
            this.hectaresNum = hectaresNum;
        }

        public void setMeasureNum(String measureNum) {
            this.measureNum = measureNum;
        }

        public void setTreeDesc(String treeDesc) {
            this.treeDesc = treeDesc;
        }

        @Override
        public String toString() {
            return "StatisticalResult{" +
                    "treeDesc='" + treeDesc + '\'' +
                    ", hectaresNum='" + hectaresNum + '\'' +
                    ", hectaresAccumulate='" + hectaresAccumulate + '\'' +
                    ", measureNum='" + measureNum + '\'' +
                    ", areaTreeNum='" + areaTreeNum + '\'' +
                    ", carbonStorage='" + carbonStorage + '\'' +
                    '}';
        }
    }

    /**
     * 3.标尺树明细
     */
    public class TreeInfo {

        private String treeName;
        private String treeCount;
        private String accumulation;

        /**
         * Fields stay null until set. The constructor below fills name, count and accumulation in
         * that order.
         */
        public TreeInfo() {
        }

        public TreeInfo(String treeName, String treeCount, String accumulation) {
            this.treeName = treeName;
            this.treeCount = treeCount;
            this.accumulation = accumulation;
        }

        public String getAccumulation() {
            return accumulation;
        }

        public String getTreeCount() {
            return treeCount;
        }

        public String getTreeName() {
            return treeName;
        }

        public void setAccumulation(String accumulation) {
            this.accumulation = accumulation;
        }

        public void setTreeCount(String treeCount) {
            this.treeCount = treeCount;
        }

        public void setTreeName(String treeName) {
            this.treeName = treeName;
        }

        @Override
        public String toString() {
            return "TreeInfo{" +
                    "treeName='" + treeName + '\'' +
                    ", treeCount='" + treeCount + '\'' +
                    ", accumulation='" + accumulation + '\'' +
                    '}';
        }
    }

    /**
     * 4.样地树测高信息
     */
    public class TreeHeightInfo {

        private String treeName;
        private String treeHeight;
        private String treeDBH;

        public TreeHeightInfo() {
        }

        /**
         * The parameters take DBH before height, while toString prints height before DBH. Callers
         * must pass the diameter as the second argument.
         */
        public TreeHeightInfo(String treeName, String treeDBH, String treeHeight) {
            this.treeName = treeName;
            this.treeDBH = treeDBH;
            this.treeHeight = treeHeight;
        }

        public String getTreeDBH() {
            return treeDBH;
        }

        public String getTreeHeight() {
            return treeHeight;
        }

        public String getTreeName() {
            return treeName;
        }

        public void setTreeDBH(String treeDBH) {
            this.treeDBH = treeDBH;
        }

        public void setTreeHeight(String treeHeight) {
            this.treeHeight = treeHeight;
        }

        public void setTreeName(String treeName) {
            this.treeName = treeName;
        }

        @Override
        public String toString() {
            return "TreeHeightInfo{" +
                    "treeName='" + treeName + '\'' +
                    ", treeHeight='" + treeHeight + '\'' +
                    ", treeDBH='" + treeDBH + '\'' +
                    '}';
        }
    }

    public BasicInfo getBasicInfo() {
        return basicInfo;
    }

    public StatisticalResult getStatisticalResult() {
        return statisticalResult;
    }

    /**
     * Returns the stored map itself, so changes made by the caller show up in this export.
     */
    public TreeMap<Integer, List<TreeInfo>> getScaleSurvey() {
        return ScaleSurvey;
    }

    /**
     * Returns the stored map itself. Iteration follows the order in which the caller inserted the
     * keys.
     */
    public LinkedHashMap<String, List<TreeHeightInfo>> getTreeHeightInfo() {
        return treeHeightInfo;
    }

    public int getIndex() {
        return index;
    }

    public void setBasicInfo(BasicInfo basicInfo) {
        this.basicInfo = basicInfo;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * The field is spelled ScaleSurvey with a capital S, so it is assigned here without this.
     */
    public void setScaleSurvey(TreeMap<Integer, List<TreeInfo>> scaleSurvey) {
        ScaleSurvey = scaleSurvey;
    }

    public void setStatisticalResult(StatisticalResult statisticalResult) {
        this.statisticalResult = statisticalResult;
    }

    public void setTreeHeightInfo(LinkedHashMap<String, List<TreeHeightInfo>> treeHeightInfo) {
        this.treeHeightInfo = treeHeightInfo;
    }
}
