/*
 * Describes one product's rights tier: its name and description, device limit, whether payment is
 * needed, and two nested lists. RightsPriceList gives each price option for the tier, with
 * original and discounted prices and a period type. ProductFunctionList names each feature the
 * tier includes, with its charge type. All three classes are plain getters and setters with no
 * checks, so the list fields stay null until they are set.
 */
package com.dradavo.pay.bean;

import java.util.List;

public class ProductInfo {
	
	private String createDate;// 创建时间
	private int id;
	private int maxDeviceNumber;
	/**
	 * Stored as an int flag rather than a boolean; the code here does not fix which values mean
	 * paid or free.
	 */
	private int needPay;// 是否需要支付
	/**
	 * Both lists are stored and returned by reference with no copy, so changes made through a
	 * getter's result alter this object.
	 */
	private List<ProductFunctionList> productFunctionList;
	private int productId;
	private String rightsDescribe; // 权限类型描述
	private String rightsName; // 权限类型名称
	private List<RightsPriceList> rightsPriceList;  //  价格和期限
	
	public String getCreateDate() {
		return createDate;
	}
	
	public int getId() {
		return id;
	}
	
	public int getMaxDeviceNumber() {
		return maxDeviceNumber;
	}
	
	public int getNeedPay() {
		return needPay;
	}
	
	public List<ProductFunctionList> getProductFunctionList() {
		return productFunctionList;
	}
	
	public int getProductId() {
		return productId;
	}
	
	public String getRightsDescribe() {
		return rightsDescribe;
	}
	
	public String getRightsName() {
		return rightsName;
	}
	
	public List<RightsPriceList> getRightsPriceList() {
		return rightsPriceList;
	}
	
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public void setMaxDeviceNumber(int maxDeviceNumber) {
		this.maxDeviceNumber = maxDeviceNumber;
	}
	
	public void setNeedPay(int needPay) {
		this.needPay = needPay;
	}
	
	public void setProductFunctionList(List<ProductFunctionList> productFunctionList) {
		this.productFunctionList = productFunctionList;
	}
	
	public void setProductId(int productId) {
		this.productId = productId;
	}
	
	public void setRightsDescribe(String rightsDescribe) {
		this.rightsDescribe = rightsDescribe;
	}
	
	public void setRightsName(String rightsName) {
		this.rightsName = rightsName;
	}
	
	public void setRightsPriceList(List<RightsPriceList> rightsPriceList) {
		this.rightsPriceList = rightsPriceList;
	}
	
	/**
	 * One price option: original price, discounted price and a period given as a string. Prices
	 * here are doubles, unlike the string amounts in CreateOrderReq, so a caller converting
	 * between them must choose the formatting.
	 */
	public static class RightsPriceList {
		private double discountPrice;// 折扣价格
		private int id;
		private String periodType;
		private double price;// 原价
		private int rightsId;
		
		public double getDiscountPrice() {
			return discountPrice;
		}
		
		public int getId() {
			return id;
		}
		
		public String getPeriodType() {
			return periodType;
		}
		
		public double getPrice() {
			return price;
		}
		
		public int getRightsId() {
			return rightsId;
		}
		
		public void setDiscountPrice(double discountPrice) {
			this.discountPrice = discountPrice;
		}
		
		public void setId(int id) {
			this.id = id;
		}
		
		public void setPeriodType(String periodType) {
			this.periodType = periodType;
		}
		
		public void setPrice(double price) {
			this.price = price;
		}
		
		public void setRightsId(int rightsId) {
			this.rightsId = rightsId;
		}
	}
	
	/**
	 * One feature included in the product, identified by functionCode, with a display name and
	 * description.
	 */
	public static class ProductFunctionList {
		private String chargeType;// 计费类型
		private String functionCode;// 功能编码
		private String functionDescribe;// 功能描述
		private String functionName;// 功能名称
		private int id;
		private int productId;
		/**
		 * totalNumber and unit are typed Object, so whatever value is assigned is kept as is, and
		 * callers must check its runtime type before using it.
		 */
		private Object totalNumber;
		private Object unit;
		
		public String getChargeType() {
			return chargeType;
		}
		
		public String getFunctionCode() {
			return functionCode;
		}
		
		public String getFunctionDescribe() {
			return functionDescribe;
		}
		
		public String getFunctionName() {
			return functionName;
		}
		
		public int getId() {
			return id;
		}
		
		public int getProductId() {
			return productId;
		}
		
		public Object getTotalNumber() {
			return totalNumber;
		}
		
		public Object getUnit() {
			return unit;
		}
		
		public void setChargeType(String chargeType) {
			this.chargeType = chargeType;
		}
		
		public void setFunctionCode(String functionCode) {
			this.functionCode = functionCode;
		}
		
		public void setFunctionDescribe(String functionDescribe) {
			this.functionDescribe = functionDescribe;
		}
		
		public void setFunctionName(String functionName) {
			this.functionName = functionName;
		}
		
		public void setId(int id) {
			this.id = id;
		}
		
		public void setProductId(int productId) {
			this.productId = productId;
		}
		
		public void setTotalNumber(Object totalNumber) {
			this.totalNumber = totalNumber;
		}
		
		public void setUnit(Object unit) {
			this.unit = unit;
		}
	}
}
