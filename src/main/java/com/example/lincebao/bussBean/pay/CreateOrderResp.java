/*
 * Holds order code, error code and message; the Parcel constructor reads three strings in exactly
 * that order.
 */
package com.example.lincebao.bussBean.pay;

import android.os.Parcel;

public class CreateOrderResp {
    public String orderCode;
    public String errorCode;
    public String message;
     public CreateOrderResp() {
    }

    protected CreateOrderResp(Parcel in) {
        orderCode = in.readString();
        errorCode = in.readString();
        message = in.readString();
    }
}
