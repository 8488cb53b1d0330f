/*
 * Result of a coupon check, filled by CouponPay.couponCheck from the service's JSON with Gson. The
 * details sit in a nested data object. Its field names, including the counpon spellings, must
 * match the response keys exactly, because default Gson maps by field name.
 */
package com.meldavo.otac.response;

import java.math.BigDecimal;

/**
 * 优惠券校验-返回实体类
 */
public class CouponCheckResp extends CouponBaseResp{
	/**
	 * Null when the response has no data member, so check it before reading amounts.
	 */
	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * Static, so Gson can build it without an enclosing CouponCheckResp instance.
	 */
	public static class Data {
		// 折扣额
		private BigDecimal payAmount;

		// 折扣后金额
		private BigDecimal realPayAmount;

		// 交易号
		private int tradingID;

		// 币种
		private String currency;

		// 优惠券类型
		private String counponType;

		// 优惠券代码
		private String counponCode;
		
		// 优惠券名称
		private String counponName;
		
		// 优惠券礼劵标题
		private String counponGift;
		
		// 礼劵详情
		private String counponDetail;

		public String getCounponName() {
			return counponName;
		}

		public void setCounponName(String counponName) {
			this.counponName = counponName;
		}

		public String getCounponGift() {
			return counponGift;
		}

		public void setCounponGift(String counponGift) {
			this.counponGift = counponGift;
		}

		public String getCounponDetail() {
			return counponDetail;
		}

		public void setCounponDetail(String counponDetail) {
			this.counponDetail = counponDetail;
		}

		public String getCounponCode() {
			return counponCode;
		}

		public void setCounponCode(String counponCode) {
			this.counponCode = counponCode;
		}

		public String getCounponType() {
			return counponType;
		}

		public void setCounponType(String counponType) {
			this.counponType = counponType;
		}

		/**
		 * BigDecimal keeps the amounts' decimal digits exactly as given in the JSON, with no float
		 * rounding.
		 */
		public BigDecimal getPayAmount() {
			return payAmount;
		}

		public void setPayAmount(BigDecimal payAmount) {
			this.payAmount = payAmount;
		}

		public BigDecimal getRealPayAmount() {
			return realPayAmount;
		}

		public void setRealPayAmount(BigDecimal realPayAmount) {
			this.realPayAmount = realPayAmount;
		}

		/**
		 * An int, so a response with no tradingID reads as 0 rather than null.
		 */
		public int getTradingID() {
			return tradingID;
		}

		public void setTradingID(int tradingID) {
			this.tradingID = tradingID;
		}

		public String getCurrency() {
			return currency;
		}

		public void setCurrency(String currency) {
			this.currency = currency;
		}
	}
}
