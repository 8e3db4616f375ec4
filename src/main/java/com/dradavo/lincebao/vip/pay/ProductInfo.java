/*
 * Mutable holder for one purchasable rights product, with two nested holder types for the
 * functions it includes and its price options. Each list is set as a whole, and the getter returns
 * that same reference. Nothing here validates or fills the lists, so they stay null until a setter
 * runs.
 */
package com.dradavo.lincebao.vip.pay;

import java.util.List;

public class ProductInfo {

    private String createDate;
    /**
     * Both id and productId are stored; they are separate values and nothing here ties them
     * together.
     */
    private int id;
    private int maxDeviceNumber;
    private int needPay;
    private int productId;
    private String rightsDescribe;
    private String rightsName;
    /**
     * Null until setProductFunctionList is called; changes made to the returned list are seen by
     * this object.
     */
    private List<ProductFunctionList> productFunctionList;
    /**
     * Same rules as productFunctionList: null until set, and shared by reference.
     */
    private List<RightsPriceList> rightsPriceList;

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

    public List<ProductFunctionList> getProductFunctionList() {
        return productFunctionList;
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

    public List<RightsPriceList> getRightsPriceList() {
        return rightsPriceList;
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

    public void setProductFunctionList(List<ProductFunctionList> productFunctionList) {
        this.productFunctionList = productFunctionList;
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

    public void setRightsPriceList(List<RightsPriceList> rightsPriceList) {
        this.rightsPriceList = rightsPriceList;
    }

    /**
     * One function entry of a product. Despite the List in its name, each instance holds a single
     * entry.
     */
    public static class ProductFunctionList {

        private String chargeType;
        private String functionCode;
        private String functionDescribe;
        private String functionName;
        private int id;
        /**
         * Mirrors the outer product's productId field, but nothing here checks that the two match.
         */
        private int productId;
        /**
         * Declared as Object, so the getter may return any type or null. Callers need an
         * instanceof check or a cast before treating it as a number.
         */
        private Object totalNumber;
        /**
         * Also Object; its type is not fixed by this class.
         */
        private Object unit;

        public String getChargeType() {
            return chargeType;
        }

        public String getFunctionCode() {
            return functionCode;
        }

        public String getFunctionDescribe() {
            return functionDescribe;
        }

        public String getFunctionName() {
            return functionName;
        }

        public int getId() {
            return id;
        }

        public int getProductId() {
            return productId;
        }

        public Object getTotalNumber() {
            return totalNumber;
        }

        public Object getUnit() {
            return unit;
        }

        public void setChargeType(String chargeType) {
            this.chargeType = chargeType;
        }

        public void setFunctionCode(String functionCode) {
            this.functionCode = functionCode;
        }

        public void setFunctionDescribe(String functionDescribe) {
            this.functionDescribe = functionDescribe;
        }

        public void setFunctionName(String functionName) {
            this.functionName = functionName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setTotalNumber(Object totalNumber) {
            this.totalNumber = totalNumber;
        }

        public void setUnit(Object unit) {
            this.unit = unit;
        }
    }

    /**
     * One price option of a product. Like ProductFunctionList, each instance is a single entry
     * despite its name.
     */
    public static class RightsPriceList {

        /**
         * Held separately from price; nothing here computes one from the other or checks that it
         * is lower.
         */
        private double discountPrice;
        private int id;
        private String periodType;
        private double price;
        /**
         * Refers to a rights record by id; no lookup happens in this class.
         */
        private int rightsId;

        public double getDiscountPrice() {
            return discountPrice;
        }

        public int getId() {
            return id;
        }

        public String getPeriodType() {
            return periodType;
        }

        public double getPrice() {
            return price;
        }

        public int getRightsId() {
            return rightsId;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPeriodType(String periodType) {
            this.periodType = periodType;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setRightsId(int rightsId) {
            this.rightsId = rightsId;
        }
    }
}
