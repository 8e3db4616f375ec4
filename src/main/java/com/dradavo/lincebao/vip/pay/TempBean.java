/*
 * Mutable holder for a product record with its identifiers, offline settings and a list of
 * ProductInfo rights entries. One instance can therefore nest products, and within them functions
 * and prices, two levels deep.
 */
package com.dradavo.lincebao.vip.pay;

import java.util.List;

public class TempBean {

    private int allowOffline;
    /**
     * Declared as Object while allowOffline is an int, so the day count may be any type or null
     * and needs a check before use.
     */
    private Object allowOfflineDays;
    private int authId;
    private int businessId;
    private String createDate;
    private int id;
    private String productCode;
    private String productName;
    private int productType;
    /**
     * Each entry is a ProductInfo. The list is null until its setter runs, and the getter returns
     * the same reference.
     */
    private List<ProductInfo> productRightsList;

    public int getAllowOffline() {
        return allowOffline;
    }

    public Object getAllowOfflineDays() {
        return allowOfflineDays;
    }

    public int getAuthId() {
        return authId;
    }

    public int getBusinessId() {
        return businessId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getId() {
        return id;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public List<ProductInfo> getProductRightsList() {
        return productRightsList;
    }

    public int getProductType() {
        return productType;
    }

    public void setAllowOffline(int allowOffline) {
        this.allowOffline = allowOffline;
    }

    public void setAllowOfflineDays(Object allowOfflineDays) {
        this.allowOfflineDays = allowOfflineDays;
    }

    public void setAuthId(int authId) {
        this.authId = authId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductRightsList(List<ProductInfo> productRightsList) {
        this.productRightsList = productRightsList;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

}
