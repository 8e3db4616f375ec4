/*
 * Describes one product rights entry: ids, a creation date string, a device limit, a needPay int,
 * a name and description, and two nested lists for the functions included and the price options.
 * The nested RightsPriceList and ProductFunctionList classes are plain holders of the same kind,
 * and TempBean keeps a list of ProductInfo objects, giving a tree from product to rights entry to
 * prices and functions. Nothing here validates values or fills defaults, so every list and String
 * stays null until its setter runs.
 */
package com.example.lincebao.bussBean.pay;

import java.util.List;

public class ProductInfo {
    private String createDate;
    private int id;
    private int maxDeviceNumber;
    private int needPay;
    /**
     * Null until setProductFunctionList runs; no empty list is created.
     */
    private List<ProductFunctionList> productFunctionList;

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

    /**
     * Returns the stored list itself, so edits through it change this object.
     */
    public List<ProductFunctionList> getProductFunctionList() {
        return productFunctionList;
    }

    /**
     * productId is a separate field from id; the fields behind these accessors are declared
     * further down, which Java allows.
     */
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

    /**
     * Keeps the caller's list reference rather than copying its items.
     */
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

    private int productId;
    private String rightsDescribe;
    private String rightsName;
    private List<RightsPriceList> rightsPriceList;

    /**
     * One price option: price and discountPrice as doubles, a periodType string and a rightsId
     * int; nothing here checks that rightsId matches any ProductInfo id.
     */
    public static class RightsPriceList{
        private double discountPrice;
        private int id;
        private String periodType;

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

        private double price;
        private int rightsId;
    }
    /**
     * One function in the rights entry, with code, name, description, chargeType, its own id and a
     * productId int.
     */
    public static class ProductFunctionList{
        private String chargeType;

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

        /**
         * totalNumber and unit are typed Object, so they hold whatever was set and callers must
         * check the runtime type before casting.
         */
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

        private String functionCode;
        private  String functionDescribe;
        private String functionName;
        private int id;
        private int productId;
        private Object totalNumber;
        private Object unit;
    }
}
