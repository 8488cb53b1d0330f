/*
 * Request for writing off a coupon after payment, adding payment and write-off details to the
 * shared base fields. Gson leaves unset String fields out of the JSON but always writes tradingID,
 * as 0 when it was never set.
 */
package com.meldavo.otac.request;

/**
 * 优惠券核销接口-请求实体
 */
public class CouponWriteOffReq extends CouponBaseReq {
	// 支付类型
	private String payType;

	// paymentCode
	private String payCode;
	
	// 支付时间
	private String payTime;
	
	// 支付设备号
	private String equipmentCode;

	// 支付流水
	private String paySerial;

	// 核销流水
	private String bussnessCode;
	
	// 核销类型
	private String writeOffType;
	
	// 交易号
	private int tradingID;
	
	public int getTradingID() {
		return tradingID;
	}
	public void setTradingID(int tradingID) {
		this.tradingID = tradingID;
	}
	public String getPayCode() {
		return payCode;
	}
	public void setPayCode(String payCode) {
		this.payCode = payCode;
	}
	public String getPayTime() {
		return payTime;
	}
	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}
	public String getEquipmentCode() {
		return equipmentCode;
	}
	public void setEquipmentCode(String equipmentCode) {
		this.equipmentCode = equipmentCode;
	}
	public String getPaySerial() {
		return paySerial;
	}
	public void setPaySerial(String paySerial) {
		this.paySerial = paySerial;
	}
	public String getBussnessCode() {
		return bussnessCode;
	}
	public void setBussnessCode(String bussnessCode) {
		this.bussnessCode = bussnessCode;
	}

	/**
	 * Sent as a string; the write-off return codes include 1009 for a write-off type the service
	 * does not accept.
	 */
	public String getWriteOffType() {
		return writeOffType;
	}

	public void setWriteOffType(String writeOffType) {
		this.writeOffType = writeOffType;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}
}
