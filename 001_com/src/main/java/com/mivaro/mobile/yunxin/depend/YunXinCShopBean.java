/*
 * Serializable holder for shop, product and order details: codes and ids, product URL, image,
 * price and name, shop name, a few boolean flags, and order code, cost, status and date-time.
 * Every value is stored as given by its setter and returned unchanged by its getter, with no
 * validation, parsing or defaults beyond Java's null and false.
 */
package com.mivaro.mobile.yunxin.depend;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping a field changes it, and instances serialized before such a change can then
 * no longer be deserialized.
 */
public class YunXinCShopBean implements Serializable{
	private String shopCode; // 商家编码
	private String shopId;//店铺编码
	private String b2cGroupId;//b2c集团id
	private String classCode;//品类编码
	/**
	 * Defaults to false. Its accessors are isCStore() and setCStore(), so JavaBean introspection
	 * names this property "CStore".
	 */
	private boolean isCStore;
	private String productUrl;// 商品url
	/**
	 * Defaults to false. Like isCStore, its accessor pair drops the "is" prefix in the setter,
	 * giving the bean property "SWL".
	 */
	private boolean isSWL;
	private String productId;
	private String productImg;
	/**
	 * Kept as text, not a number, so any formatting or arithmetic is left to the caller.
	 */
	private String goods_price;//商品价格
	private String brandId;
	private String comeFrompage;
	private String goodsName;// 商品描述
	private String shopName;
	private String order_productCode;
	/**
	 * Defaults to false until setFactorySendFlag is called.
	 */
	private boolean factorySendFlag;
	
	/**
	 * The order fields below, including cost and date-time, are plain strings stored exactly as
	 * set; nothing here parses or checks their format.
	 */
	private String orderCode;
	private String order_cost;
	private String order_status;
	private String order_datetime;
	
	

	public String getShopCode() {
		return shopCode;
	}


	public void setShopCode(String shopCode) {
		this.shopCode = shopCode;
	}


	public boolean isCStore() {
		return isCStore;
	}

	public void setCStore(boolean isCStore) {
		this.isCStore = isCStore;
	}

	public String getB2cGroupId() {
		return b2cGroupId;
	}


	public void setB2cGroupId(String b2cGroupId) {
		this.b2cGroupId = b2cGroupId;
	}


	public String getShopId() {
		return shopId;
	}


	public void setShopId(String shopId) {
		this.shopId = shopId;
	}


	public String getClassCode() {
		return classCode;
	}


	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}


	public boolean isSWL() {
		return isSWL;
	}


	public void setSWL(boolean isSWL) {
		this.isSWL = isSWL;
	}


	public String getProductUrl() {
		return productUrl;
	}

	public void setProductUrl(String productUrl) {
		this.productUrl = productUrl;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public boolean isFactorySendFlag() {
		return factorySendFlag;
	}

	public void setFactorySendFlag(boolean factorySendFlag) {
		this.factorySendFlag = factorySendFlag;
	}

	public String getGoods_price() {
		return goods_price;
	}

	public void setGoods_price(String goods_price) {
		this.goods_price = goods_price;
	}

	public String getProductImg() {
		return productImg;
	}

	public void setProductImg(String productImg) {
		this.productImg = productImg;
	}

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getComeFrompage() {
		return comeFrompage;
	}

	public void setComeFrompage(String comeFrompage) {
		this.comeFrompage = comeFrompage;
	}
	
	public String getOrder_productCode() {
		return order_productCode;
	}



	public void setOrder_productCode(String order_productCode) {
		this.order_productCode = order_productCode;
	}



	public String getOrderCode() {
		return orderCode;
	}



	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}



	public String getOrder_cost() {
		return order_cost;
	}



	public void setOrder_cost(String order_cost) {
		this.order_cost = order_cost;
	}



	public String getOrder_status() {
		return order_status;
	}



	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}



	public String getOrder_datetime() {
		return order_datetime;
	}



	public void setOrder_datetime(String order_datetime) {
		this.order_datetime = order_datetime;
	}

}
