/*
 * Plain data holder for one membership product's rights, built with the implicit no-argument
 * constructor and filled through setters. It holds no logic or validation, and the setters accept
 * any value, null or negative numbers included.
 */
package com.dradavo.lincebao.bussBean;

public class MemberProduct
{

    private String createDate;

    private int id;

    private int maxDeviceNumber;

    /**
     * Starts at 1, while every other field starts at Java's default of 0 or null, so an object
     * whose viewType is never set reports 1.
     */
    private int viewType=1;

    private int needPay;

    private int productId;

    private String rightsDescribe;

    private String rightsName;

    private String rightsType;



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
