/*
 * Holds one order's details: code, type, trading status, price, payment method, buyer name and
 * phone, dates, invoice state and paid content. It implements Serializable, so a whole order can
 * be put in an Intent extra or a Bundle. Every field is a String, int or double, all of which
 * serialize. There is no logic; getters and setters read and write the fields directly.
 */
package com.dradavo.lincebao.bussBean;

import java.io.Serializable;

public class OrderBean implements Serializable {
    //订单号
    private String orderCode;
    //	订单类型
    private int orderType;
    //	交易状态
    private int tradingStatus;
    //	实际支付金额
    private double actualPrice;
    //	支付方式
    private int paymentType;
    //	下单人名称
    private String userName;
    //	下单人手机号
    private String userPhone;
    //	创建时间
    private String createDate;
    //	产品到期时间
    private String expirationDate;
    //	发票开票情况
    private int invoiceStatus;
    //订单支付的产品
    private String payContent;

    /**
     * Arguments follow the field declaration order. Four are int (orderType, tradingStatus,
     * paymentType, invoiceStatus) and six are String, so swapping two of the same type still
     * compiles and quietly stores values in the wrong fields.
     */
    public OrderBean(String orderCode, int orderType, int tradingStatus, double actualPrice, int paymentType, String userName, String userPhone, String createDate, String expirationDate, int invoiceStatus, String payContent) {
        this.orderCode = orderCode;
        this.orderType = orderType;
        this.tradingStatus = tradingStatus;
        // actualPrice is a double, so an amount such as 0.1 is held in binary floating point
        // rather than as an exact decimal.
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
     * Leaves every String null, every int 0 and actualPrice 0.0 until the setters fill them.
     * Deserialization does not call this constructor, since Java serialization skips the
     * constructors of serializable classes.
     */
    public OrderBean() {
    }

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
