/*
 * Holds the outcome of a payment. The constructor sets the trade code, payment type and error
 * code, and only the setters fill the optional sub-error code and message.
 */
package com.dradavo.pay.bean;

public class PayResponseEvent {
    private int errCode;
    private String tradeCode;//订单号
    private int payType;// 支付方式

    /**
     * The constructor does not set this, so it stays 0, and subErrMsg stays null, unless
     * setSubErrCode and setSubErrMsg are called.
     */
    private int subErrCode;
    private String subErrMsg;

    public PayResponseEvent(String tradeCode, int payType,int errCode) {
        this.tradeCode = tradeCode;
        this.payType=payType;
        this.errCode=errCode;
    }

    public int getErrCode() {
        return errCode;
    }

    public int getPayType() {
        return payType;
    }

    public int getSubErrCode() {
        return subErrCode;
    }

    public String getSubErrMsg() {
        return subErrMsg;
    }

    public String getTradeCode() {
        return tradeCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setSubErrCode(int subErrCode) {
        this.subErrCode = subErrCode;
    }

    public void setSubErrMsg(String subErrMsg) {
        this.subErrMsg = subErrMsg;
    }

    public void setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
    }
}
