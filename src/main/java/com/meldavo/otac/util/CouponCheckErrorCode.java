/*
 * Return codes for the coupon-check call. The constants are not in code order. Codes 1001, 1002,
 * 1003 and 1005 mean different things in CouponWriteOffErrorCode, so read a code against the list
 * for the call that returned it.
 */
package com.meldavo.otac.util;

/**
 * 优惠券校验-返回码
 */
public enum CouponCheckErrorCode {
	
	SUCCESS("0000", "处理成功"),
	SYSTEM_ERROR("9999", "系统错误"),
	
	HOST_CONFIG_ERROR("1001", "HOST配置错误"),
	REQUEST_PARAM_EXPECTION("1002", "请求参数异常"),
	REQUIRED_FIELD_IS_EMPTY("1003", "必填字段为空"),
	TOKEN_CHECK_FAILED("1004", "Token验证失败"),
	KEY_CHECK_FAILED("1005", "KEY校验失败"),
	PRICE_EXCEPTION("2000", "计算折扣价格异常"),
	COUPON_HANDEL_EXCEPTION("3001", "优惠券处理异常"),
	STATIC_COUPON_NOT_EXIST("1008", "当前静态优惠券不存在"),
	COUPON_NOT_EXIST("1009", "当前优惠券不存在"),
	COUPON_NOT_AVAILABLE("1011", "优惠券周X无法使用"),
	COUPON_SHOP_NOT_CONSISTENT("1012", "优惠券所在店铺与当前店铺不一致"),
	COUPON_NOT_IN_SHOP("1013", "优惠券所在店铺不在连锁店内"),
	COUPON_BEYOND_EXPIRATION("1014", "优惠券已超出有效期"),
	COUPON_SHORT_STOCK("1015", "优惠券库存不足"),
	COUPON_NETWORK_EXCEPTION("3000", "优惠券处理网络异常"),
	COUPON_CHECKRECORDS_NOT_EXIST("1010", "当前验券记录不存在");
		

	/**
	 * Codes are stored as text, so compare them as strings, with 0000 for success.
	 */
	CouponCheckErrorCode(String code, String msg){
		this.code = code;
		this.msg = msg;
	}
	private String code;
	private String msg;
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
}
