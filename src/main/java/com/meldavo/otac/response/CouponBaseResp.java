/*
 * Common response holder with a return code and message; the cancel and write-off responses extend
 * it without adding fields.
 */
package com.meldavo.otac.response;

/**
 * 优惠券返回BaseResponse类
 */
public class CouponBaseResp {
	// 返回码
	private String code;

	// 返回信息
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
