/*
 * Holds the order code, error code and message returned when an order is created.
 */
package com.dradavo.pay.bean;

import android.os.Parcel;

public class CreateOrderResp {
	
	public String orderCode;
	public String errorCode;
	public String message;
	
	protected CreateOrderResp(Parcel in) {
		orderCode = in.readString();
		errorCode = in.readString();
		message = in.readString();
	}
	
	public CreateOrderResp() {
		
	}
	
}
