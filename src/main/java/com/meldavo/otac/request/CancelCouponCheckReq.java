/*
 * Request for cancelling a coupon check; it adds a trade number and a cancel type, both ints that
 * Gson sends as 0 when unset.
 */
package com.meldavo.otac.request;

/**
 * 取消优惠券校验-请求实体
 */
public class CancelCouponCheckReq extends CouponBaseReq {
	// 交易号
	private int tradingID;

	// 取消类型
	private int type;

	public int getTradingID() {
		return tradingID;
	}

	public void setTradingID(int tradingID) {
		this.tradingID = tradingID;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
