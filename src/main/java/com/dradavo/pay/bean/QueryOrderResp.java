/*
 * Holds the result of querying an order: trade code, amount, payment status, expiry time and trade
 * name.
 */
package com.dradavo.pay.bean;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class QueryOrderResp {
	public String tradeCode;
	public String amount;
	/**
	 * Gson maps the JSON key tradingStatus onto payStatus; the other fields use their own names.
	 */
	@SerializedName("tradingStatus")
	public int payStatus;
	public Long expirationTime;
	public String tradeName;
	
	protected QueryOrderResp(Parcel in) {
		tradeCode = in.readString();
		amount = in.readString();
		payStatus = in.readInt();
		expirationTime = in.readLong();
		tradeName = in.readString();
	}
	
	public QueryOrderResp() {
		
	}
	
	@Override
	public String toString() {
		return "QueryOrderResp{" + "tradeCode='" + tradeCode + '\'' + ", amount='" + amount + '\'' + ", payStatus=" + payStatus + ", expirationTime=" + expirationTime + ", tradeName='" + tradeName + '\'' + '}';
	}
}
