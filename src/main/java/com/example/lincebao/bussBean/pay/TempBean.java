/*
 * Describes one product: its own id, businessId and authId, code, name, type, creation date
 * string, offline settings and productRightsList, a list of ProductInfo rights entries that each
 * carry their own price and function lists. It only stores values; nothing checks that ids match
 * across the nested objects. Fields declared after the accessors are ordinary members like those
 * above.
 */
package com.example.lincebao.bussBean.pay;

import java.util.List;

public class TempBean {
    private int allowOffline;
    /**
     * allowOffline is an int, but allowOfflineDays is Object, so its runtime type depends on what
     * was set and readers must check it.
     */
    private Object allowOfflineDays;
    private int authId;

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

    /**
     * Returns the stored list itself, or null if never set.
     */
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

    private int businessId;
    private String createDate;
    private int id;
    private String productCode;
    private String productName;
    private List<ProductInfo> productRightsList;
    private int productType;


}
