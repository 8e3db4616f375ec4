/*
 * Plain response holder for order creation with three public string fields, filled either directly
 * or from a Parcel.
 */
package com.dradavo.lincebao.vip.pay;

import android.os.Parcel;

public class CreateOrderResp {

    public CreateOrderResp() {
    }

    public String  orderCode;
    public String  errorCode;
    public String  message;

    protected CreateOrderResp(Parcel in) {
        // Reads orderCode, errorCode and message in that sequence, so the Parcel must have been
        // written in the same order.
        orderCode = in.readString();
        errorCode = in.readString();
        message = in.readString();
    }

}
