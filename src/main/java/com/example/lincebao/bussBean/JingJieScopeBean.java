/*
 * Holds a range of two values as strings, 4 to 60 by default, and turns it into text and back.
 * getJoinJingJieScope writes "{min,max}", for example "{4,60}" for the defaults, which
 * parseJingJieScope reads back into the same two fields.
 */
package com.example.lincebao.bussBean;

public class JingJieScopeBean {
    /**
     * 默认起始径阶为4
     */
    private String minJingJie = "4";

    /**
     * 默认结束径阶为60
     */
    private String maxJingJie = "60";

    public JingJieScopeBean() {
    }

    public JingJieScopeBean(String minJingJie, String maxJingJie) {
        this.minJingJie = minJingJie;
        this.maxJingJie = maxJingJie;
    }

    /**
     * No check that min is below max or that either is numeric. The values are joined as stored.
     */
    public String getJoinJingJieScope() {
        StringBuilder sb = new StringBuilder();

        sb.append("{").append(minJingJie).append(",").append(maxJingJie).append("}");

        return sb.toString();
    }

    public String getMaxJingJie() {
        return maxJingJie;
    }

    public String getMinJingJie() {
        return minJingJie;
    }

    /**
     * Needs a brace and exactly two comma-separated parts; otherwise the old values stay. Parts
     * are not trimmed or checked, so "{4, 60}" sets max to " 60". A null scopeText throws.
     */
    public void parseJingJieScope(String scopeText) {
        // Either brace is enough, so "{4,60" is accepted, while "4,60" with no brace is ignored.
        if (scopeText.contains("{") || scopeText.contains("}")) {
            scopeText = scopeText.replace("{", "").replace("}", "");

            if (scopeText.contains(",")) {
                // split drops trailing empty parts: "{4,}" gives one part and is ignored, while
                // "{,60}" gives ["", "60"] and sets min to "".
                String[] array = scopeText.split(",");
                if (array.length == 2) {
                    minJingJie = array[0];
                    maxJingJie = array[1];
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
