/*
 * Process-wide store of the remaining quotas for rights-limited features, reached through a lazily
 * created static instance. The counters start at zero and the two maps start empty, so a fresh
 * instance reports no remaining quota until setters fill it in. Getters hand out the live maps, so
 * changes made through them are seen by every other user of the instance.
 */
package com.dradavo.lincebao.vip;

import java.util.HashMap;
import java.util.Map;

public class UserRightsInfo {
    /**
     * Public and mutable, so code may replace it or set it to null; getUserRightsBean then builds
     * a new, empty instance.
     */
    public static UserRightsInfo userRightsBean;

    private int myMarkerRemainingAmount = 0;//我的标注剩余数量
    /**
     * Keyed by string with count values. get on an absent key returns null, not zero, so unboxing
     * that result into an int throws NullPointerException.
     */
    private Map<String,Integer> teamMarkCount = new HashMap<>();//团队标注数量
    /**
     * Same map rules as teamMarkCount: the getter returns this live map, and a missing key yields
     * null.
     */
    private Map<String,Integer> memberCatalogInTeamRemainingAmount = new HashMap<>();//团队成员目录（该目录已剩余的子目录数量）
    /**
     * A double, unlike the other counters, so fractional amounts are kept.
     */
    private double userCloudSpaceRemainingAmount = 0;//云空间剩余量
    private int ldfxRemainingAmount = 0;//两点距离分析
    private int propertyTemplateRemainingAmount = 0;//属性表模板
    private int memberMarkFieldRemainingAmount = 0;//团队标注空间属性字段
    private int markPhotoRemainingAmount = 0;//标注照片数量
    private int trackRemainingAmount = 0;//轨迹剩余数量
    private int queryPointRemainingAmount = 0;
    /**
     * Later calls return the same instance for as long as the field stays non-null.
     */
    public static UserRightsInfo getUserRightsBean(){
        if(userRightsBean == null){
            userRightsBean = new UserRightsInfo();
        }
        return userRightsBean;
    }

    public int getLdfxRemainingAmount() {
        return ldfxRemainingAmount;
    }

    public int getMarkPhotoRemainingAmount() {
        return markPhotoRemainingAmount;
    }

    public Map<String, Integer> getMemberCatalogInTeamRemainingAmount() {
        // Returns the stored map itself, not a copy.
        return memberCatalogInTeamRemainingAmount;
    }

    public int getMemberMarkFieldRemainingAmount() {
        return memberMarkFieldRemainingAmount;
    }

    public int getMyMarkerRemainingAmount() {
        return myMarkerRemainingAmount;
    }

    public int getPropertyTemplateRemainingAmount() {
        return propertyTemplateRemainingAmount;
    }

    public int getQueryPointRemainingAmount() {
        return queryPointRemainingAmount;
    }

    public Map<String, Integer> getTeamMarkCount() {
        // Returns the stored map itself, so callers that modify it change the shared state.
        return teamMarkCount;
    }

    public int getTrackRemainingAmount() {
        return trackRemainingAmount;
    }

    public double getUserCloudSpaceRemainingAmount() {
        return userCloudSpaceRemainingAmount;
    }

    public void setLdfxRemainingAmount(int ldfxRemainingAmount) {
        this.ldfxRemainingAmount = ldfxRemainingAmount;
    }

    public void setMarkPhotoRemainingAmount(int markPhotoRemainingAmount) {
        this.markPhotoRemainingAmount = markPhotoRemainingAmount;
    }

    public void setMemberCatalogInTeamRemainingAmount(Map<String, Integer> memberCatalogInTeamRemainingAmount) {
        // Replaces the map reference. Passing null makes the getter return null instead of an
        // empty map.
        this.memberCatalogInTeamRemainingAmount = memberCatalogInTeamRemainingAmount;
    }

    public void setMemberMarkFieldRemainingAmount(int memberMarkFieldRemainingAmount) {
        this.memberMarkFieldRemainingAmount = memberMarkFieldRemainingAmount;
    }

    public void setMyMarkerRemainingAmount(int myMarkerRemainingAmount) {
        this.myMarkerRemainingAmount = myMarkerRemainingAmount;
    }

    public void setPropertyTemplateRemainingAmount(int propertyTemplateRemainingAmount) {
        this.propertyTemplateRemainingAmount = propertyTemplateRemainingAmount;
    }

    public void setQueryPointRemainingAmount(int queryPointRemainingAmount) {
        this.queryPointRemainingAmount = queryPointRemainingAmount;
    }

    public void setTeamMarkCount(Map<String, Integer> teamMarkCount) {
        // Same reference rule as setMemberCatalogInTeamRemainingAmount.
        this.teamMarkCount = teamMarkCount;
    }

    public void setTrackRemainingAmount(int trackRemainingAmount) {
        this.trackRemainingAmount = trackRemainingAmount;
    }

    public void setUserCloudSpaceRemainingAmount(double userCloudSpaceRemainingAmount) {
        this.userCloudSpaceRemainingAmount = userCloudSpaceRemainingAmount;
    }
}
