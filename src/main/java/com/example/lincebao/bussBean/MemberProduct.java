/*
 * Holds one product record: ids, rights type, name and description, needPay, maxDeviceNumber and
 * creation date, all filled through setters. viewType starts at 1, not 0, so an instance whose
 * viewType was never set still reports 1. The other ints start at 0 and the Strings at null.
 */
package com.example.lincebao.bussBean;

/**
 * 会员产品.
 */
public class MemberProduct {
    private int id;
    private String rightsType;
    private String rightsName;
    private String rightsDescribe;
    private int needPay;
    private int maxDeviceNumber;
    private String createDate;
    private int productId;

    public String getCreateDate() {
        return createDate;
    }

    public int getId() {
        return id;
    }

    public int getMaxDeviceNumber() {
        return maxDeviceNumber;
    }

    public int getNeedPay() {
        return needPay;
    }

    public int getProductId() {
        return productId;
    }

    public String getRightsDescribe() {
        return rightsDescribe;
    }

    public String getRightsName() {
        return rightsName;
    }

    public String getRightsType() {
        return rightsType;
    }

    /**
     * Declared among the methods, but still initialized to 1 before any constructor body runs.
     */
    private int viewType = 1;

    public int getViewType() {
        return viewType;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaxDeviceNumber(int maxDeviceNumber) {
        this.maxDeviceNumber = maxDeviceNumber;
    }

    public void setNeedPay(int needPay) {
        this.needPay = needPay;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setRightsDescribe(String rightsDescribe) {
        this.rightsDescribe = rightsDescribe;
    }

    public void setRightsName(String rightsName) {
        this.rightsName = rightsName;
    }

    public void setRightsType(String rightsType) {
        this.rightsType = rightsType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
