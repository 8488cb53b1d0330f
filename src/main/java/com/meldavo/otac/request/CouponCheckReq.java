/*
 * Request for checking a coupon against a payment amount, built on the shared base fields.
 */
package com.meldavo.otac.request;

import java.math.BigDecimal;

/**
 * 优惠券校验-请求实体
 */
public class CouponCheckReq extends CouponBaseReq {
	// 校验类型
	private int checkType;

	// 优惠券代码(唯一code)
	private String couponUuid;

	// 交易金额
	private BigDecimal payAmount;
	
	public int getCheckType() {
		return checkType;
	}

	public void setCheckType(int checkType) {
		this.checkType = checkType;
	}

	public String getCouponUuid() {
		return couponUuid;
	}

	public void setCouponUuid(String couponUuid) {
		this.couponUuid = couponUuid;
	}

	public BigDecimal getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(BigDecimal payAmount) {
		this.payAmount = payAmount;
	}
}
