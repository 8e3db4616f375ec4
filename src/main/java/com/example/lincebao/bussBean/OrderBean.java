/*
 * Holds one order: code, type, trading status, amount paid, payment type, user name and phone,
 * creation and expiry dates, pay content and invoice status. Types, statuses and payment kinds are
 * plain int codes whose meanings are not defined here. It implements Serializable without
 * declaring serialVersionUID, so the JVM derives one from the class shape. Adding or changing
 * members changes that value and stops earlier serialized orders from being read back.
 */
package com.example.lincebao.bussBean;

import java.io.Serializable;

public class OrderBean implements Serializable {

    private String orderCode;//订单编码

    private int orderType;//订单类别

    private int tradingStatus;//交易状态

    private double actualPrice;//实付款

    private int paymentType;//支付方式

    private String userName;//用户名

    private String userPhone;//用户手机

    private String createDate;//交易创建时间

    private String expirationDate;//会员失效时间

    private String payContent;//支付内容

    private int invoiceStatus;//开票/未开票

    /**
     * Leaves the int codes at 0, actualPrice at 0.0 and every String null.
     */
    public OrderBean() {
    }

    /**
     * Eleven parameters whose order differs from the field order: invoiceStatus comes before
     * payContent. The int codes and the adjacent Strings can be swapped without a compile error.
     */
    public OrderBean(String orderCode, int orderType, int tradingStatus, double actualPrice, int paymentType, String userName, String userPhone, String createDate, String expirationDate, int invoiceStatus, String payContent) {
        this.orderCode = orderCode;
        this.orderType = orderType;
        this.tradingStatus = tradingStatus;
        this.actualPrice = actualPrice;
        this.paymentType = paymentType;
        this.userName = userName;
        this.userPhone = userPhone;
        this.createDate = createDate;
        this.expirationDate = expirationDate;
        this.invoiceStatus = invoiceStatus;
        this.payContent = payContent;
    }

    /**
     * Returned as a double exactly as stored. No rounding or currency formatting happens in this
     * class.
     */
    public double getActualPrice() {
        return actualPrice;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getPayContent() {
        return payContent;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public int getTradingStatus() {
        return tradingStatus;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setActualPrice(double actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPayContent(String payContent) {
        this.payContent = payContent;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public void setTradingStatus(int tradingStatus) {
        this.tradingStatus = tradingStatus;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
