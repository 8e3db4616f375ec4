/*
 * Describes a product with its code, name, type and offline permission, and lists the ProductInfo
 * rights tiers it offers, making it the parent record of ProductInfo.
 */
package com.dradavo.pay.bean;

import java.util.List;

public class TempBean {
	
	private int allowOffline;// 是否允许离线
	/**
	 * Typed Object, so its value is kept as assigned and readers must check its runtime type;
	 * allowOffline itself is an int flag, not a boolean.
	 */
	private Object allowOfflineDays;
	private int authId;
	private int businessId;
	private String createDate;
	private int id;
	private String productCode;// 产品码
	private String productName;// 产品名称
	/**
	 * Each entry is a ProductInfo with its own price and function lists; the list is stored and
	 * returned by reference and is null until set.
	 */
	private List<ProductInfo> productRightsList;
	private int productType;// 产品类型
	
	public int getAllowOffline() {
		return allowOffline;
	}
	
	public Object getAllowOfflineDays() {
		return allowOfflineDays;
	}
	
	public int getAuthId() {
		return authId;
	}
	
	public int getBusinessId() {
		return businessId;
	}
	
	public String getCreateDate() {
		return createDate;
	}
	
	public int getId() {
		return id;
	}
	
	public String getProductCode() {
		return productCode;
	}
	
	public String getProductName() {
		return productName;
	}
	
	public List<ProductInfo> getProductRightsList() {
		return productRightsList;
	}
	
	public int getProductType() {
		return productType;
	}
	
	public void setAllowOffline(int allowOffline) {
		this.allowOffline = allowOffline;
	}
	
	public void setAllowOfflineDays(Object allowOfflineDays) {
		this.allowOfflineDays = allowOfflineDays;
	}
	
	public void setAuthId(int authId) {
		this.authId = authId;
	}
	
	public void setBusinessId(int businessId) {
		this.businessId = businessId;
	}
	
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	
	public void setProductName(String productName) {
		this.productName = productName;
	}
	
	public void setProductRightsList(List<ProductInfo> productRightsList) {
		this.productRightsList = productRightsList;
	}
	
	public void setProductType(int productType) {
		this.productType = productType;
	}
}
