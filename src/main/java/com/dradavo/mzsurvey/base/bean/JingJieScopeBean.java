/*
 * Keeps a minimum and a maximum as strings, and converts them to and from the text form {min,max}.
 */
package com.dradavo.mzsurvey.base.bean;

/**
 * 径阶范围
 */
public class JingJieScopeBean {
    /**
     * 最小径阶
     */
    private String minJingJie;


    /**
     * 最大径阶
     */
    private String maxJingJie;


    public JingJieScopeBean(String minJingJie, String maxJingJie) {
        this.minJingJie = minJingJie;
        this.maxJingJie = maxJingJie;
    }

    /**
     * These defaults produce the text {6,40}.
     */
    public JingJieScopeBean() {
        this.minJingJie = "6";
        this.maxJingJie = "40";
    }

    /**
     * 合成:径阶范围数据
     *
     * @return {min,max}
     */
    public String getJoinJingJieScope() {
        StringBuilder sb = new StringBuilder();
        sb.append("{")
                .append(this.minJingJie).append(",").append(this.maxJingJie)
                .append("}");
        return sb.toString();
    }

    public String getMaxJingJie() {

        return maxJingJie;
    }

    public String getMinJingJie() {

        return minJingJie;
    }

    /**
     * Accepts only text that has braces and exactly two comma-separated parts. So {8,30} sets 8
     * and 30, while {8,}, {8,30,40} or 8,30 leave both values unchanged. The parts are not trimmed
     * or checked as numbers.
     */
    public void parseJingJieScope(String jingJieScope) {
        String regex = "";
        if (jingJieScope.contains("{") || jingJieScope.contains("}")) {
            regex = jingJieScope.replace("{", "").replace("}", "");
            if (regex.contains(",")) {
                String[] values = regex.split(",");
                if (values.length == 2) {
                    minJingJie = values[0];
                    maxJingJie = values[1];
                }
            }
        }
    }

    public void setMaxJingJie(String maxJingJie) {
        this.maxJingJie = maxJingJie;
    }

    public void setMinJingJie(String minJingJie) {
        this.minJingJie = minJingJie;
    }
}
