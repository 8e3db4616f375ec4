/*
 * Holds four integer identifiers of an order: business, member period, member type and product.
 * Every field starts at 0 until its setter is called.
 */
package com.dradavo.pay.bean;

public class OrderDetails {
	
	private int businessId;// 应用id
	private int memberPeriod;
	private int memberType;
	private int productId;
	
	public int getBusinessId() {
		return businessId;
	}
	
	public int getMemberPeriod() {
		return memberPeriod;
	}
	
	public int getMemberType() {
		return memberType;
	}
	
	public int getProductId() {
		return productId;
	}
	
	public void setBusinessId(int businessId) {
		this.businessId = businessId;
	}
	
	public void setMemberPeriod(int memberPeriod) {
		this.memberPeriod = memberPeriod;
	}
	
	public void setMemberType(int memberType) {
		this.memberType = memberType;
	}
	
	public void setProductId(int productId) {
		this.productId = productId;
	}
}
