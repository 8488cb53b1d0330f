/*
 * Fields shared by every coupon request; default Gson serialization uses the field names as JSON
 * keys, so renaming a field changes what the service receives.
 */
package com.meldavo.otac.request;

/**
 * 优惠券请求BaseRequest类
 */
public class CouponBaseReq {
	// token
	private String token;
	
	// 优惠券代码(公共部分)
	private String staticCouponCode;

	// 店铺编码
	private String shopID;

	// 设备号
	private String deviceCode;

	// 日期	
	private String date;

	// 时区
	private float zone;
	
	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getStaticCouponCode() {
		return staticCouponCode;
	}

	public void setStaticCouponCode(String staticCouponCode) {
		this.staticCouponCode = staticCouponCode;
	}

	public String getShopID() {
		return shopID;
	}

	public void setShopID(String shopID) {
		this.shopID = shopID;
	}

	public String getDeviceCode() {
		return deviceCode;
	}

	public void setDeviceCode(String deviceCode) {
		this.deviceCode = deviceCode;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public float getZone() {
		return zone;
	}

	public void setZone(float zone) {
		this.zone = zone;
	}
}
