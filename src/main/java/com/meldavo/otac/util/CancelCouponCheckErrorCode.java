/*
 * Return codes the cancel-check call can report, each pairing the service's code string with a
 * Chinese message. Nothing here maps a code string back to a constant.
 */
package com.meldavo.otac.util;

/**
 * 取消优惠券校验-返回码
 */
public enum CancelCouponCheckErrorCode {	
	SUCCESS("0000", "处理成功"),
	SYSTEM_ERROR("9999", "系统错误"),
		
	HOST_CONFIG_ERROR("1001", "HOST配置错误"),
	REQUEST_PARAM_EXPECTION("1002", "请求参数异常"),
	REQUIRED_FIELD_IS_EMPTY("1003", "必填字段为空"),
	TOKEN_CHECK_FAILED("1004", "Token验证失败"),
	KEY_CHECK_FAILED("1005", "KEY校验失败"),
	COUPON_CANCELORNOT_EXCEPTION("1016", "校验优惠券是否可以取消网络异常"),
	COUPON_CANCELORNOT_FAILED("1017", "校验优惠券是否可以取消失败"),
	COUPON_VALIDATE_CANCEL_NETWORK_EXCEPTION("3002", "优惠券校验取消处理网络异常"),
	COUPON_VALIDATE_CANCEL_EXCEPTION("3002", "优惠券校验取消处理异常");
		

	/**
	 * Stores the code and message for each constant; codes are strings, so leading zeros such as
	 * those in 0000 are kept.
	 */
	CancelCouponCheckErrorCode(String code, String msg){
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
