/*
 * Carries the fields of an order-creation request and lets Android pass it between components as a
 * Parcel. writeToParcel, the Parcel constructor used by CREATOR, and readFromParcel all handle the
 * ten fields in one fixed order: name, desc, orderType, totalPrice, discountPrice, actualPrice,
 * payment, buyUserid, productMemberId, businessId. The three money amounts are kept as strings,
 * not numbers.
 */
package com.dradavo.pay.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateOrderReq implements Parcelable {
	
	/**
	 * Rebuilds instances from a Parcel through the protected constructor; newArray only allocates
	 * an array of nulls of the requested size.
	 */
	public static final Creator<CreateOrderReq> CREATOR = new Creator<CreateOrderReq>() {
		@Override
		public CreateOrderReq createFromParcel(Parcel in) {
			return new CreateOrderReq(in);
		}
		
		@Override
		public CreateOrderReq[] newArray(int size) {
			return new CreateOrderReq[size];
		}
	};
	
	private String name;//订单名称
	private String desc;//订单描述
	private int orderType;
	private String totalPrice;//合计金额
	private String discountPrice; //优惠金额
	private String actualPrice;// 实收金额
	private int payment;
	private String buyUserid;//购买人
	private int productMemberId;//产品套餐id
	private int businessId;//应用id
	
	public CreateOrderReq(String name, String desc, int orderType, String totalPrice, String discountPrice, String actualPrice, int payment, String buyUserid, int productMemberId, int businessId) {
		this.name = name;
		this.desc = desc;
		this.orderType = orderType;
		this.totalPrice = totalPrice;
		this.discountPrice = discountPrice;
		this.actualPrice = actualPrice;
		this.payment = payment;
		this.buyUserid = buyUserid;
		this.productMemberId = productMemberId;
		this.businessId = businessId;
	}
	
	/**
	 * Reads the fields in exactly the order writeToParcel writes them; if the two orders drift
	 * apart, every later value lands in the wrong field.
	 */
	protected CreateOrderReq(Parcel in) {
		name = in.readString();
		desc = in.readString();
		orderType = in.readInt();
		totalPrice = in.readString();
		discountPrice = in.readString();
		actualPrice = in.readString();
		payment = in.readInt();
		buyUserid = in.readString();
		productMemberId = in.readInt();
		businessId = in.readInt();
	}
	
	/**
	 * Leaves the strings null and the ints 0 until setters or readFromParcel fill them.
	 */
	public CreateOrderReq() {
		
	}
	
	@Override
	public int describeContents() {
		// Zero means the parcel holds no file descriptors.
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(desc);
		dest.writeInt(orderType);
		dest.writeString(totalPrice);
		dest.writeString(discountPrice);
		dest.writeString(actualPrice);
		dest.writeInt(payment);
		dest.writeString(buyUserid);
		dest.writeInt(productMemberId);
		dest.writeInt(businessId);
	}
	
	/**
	 * Overwrites every field of an existing instance from the parcel in the writeToParcel order,
	 * so reading must start at the beginning of this object's data.
	 */
	public void readFromParcel(Parcel dest) {
		name = dest.readString();
		desc = dest.readString();
		orderType = dest.readInt();
		totalPrice = dest.readString();
		discountPrice = dest.readString();
		actualPrice = dest.readString();
		payment = dest.readInt();
		buyUserid = dest.readString();
		productMemberId = dest.readInt();
		businessId = dest.readInt();
	}
	
	public String getActualPrice() {
		return actualPrice;
	}
	
	public int getBusinessId() {
		return businessId;
	}
	
	public String getBuyUserid() {
		return buyUserid;
	}
	
	public String getDesc() {
		return desc;
	}
	
	public String getDiscountPrice() {
		return discountPrice;
	}
	
	public String getName() {
		return name;
	}
	
	public int getOrderType() {
		return orderType;
	}
	
	public int getPayment() {
		return payment;
	}
	
	public int getProductMemberId() {
		return productMemberId;
	}
	
	public String getTotalPrice() {
		return totalPrice;
	}
	
	public void setActualPrice(String actualPrice) {
		this.actualPrice = actualPrice;
	}
	
	public void setBusinessId(int businessId) {
		this.businessId = businessId;
	}
	
	public void setBuyUserid(String buyUserid) {
		this.buyUserid = buyUserid;
	}
	
	public void setDesc(String desc) {
		this.desc = desc;
	}
	
	public void setDiscountPrice(String discountPrice) {
		this.discountPrice = discountPrice;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}
	
	public void setPayment(int payment) {
		this.payment = payment;
	}
	
	public void setProductMemberId(int productMemberId) {
		this.productMemberId = productMemberId;
	}
	
	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}
	
}
