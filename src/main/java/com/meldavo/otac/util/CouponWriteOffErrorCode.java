/*
 * Return codes for the write-off call, with a numbering of its own: 1001, 1002, 1003 and 1005 name
 * different failures here than in the check and cancel lists.
 */
package com.meldavo.otac.util;

/**
 * 优惠券核销请求-返回码
 */
public enum CouponWriteOffErrorCode {
	
	SUCCESS("0000", "处理成功"),
	REQUEST_PARAM_NULL("1001", "请求参数为NULL"),
	PARAM_NOT_COMPLETED("1002", "参数不完整"),
	MD5_CHECK_ERROR("1003", "MD5校验错"),
	TOKEN_INVALID("1004", "token无效"),
	WRITEOFFTYPE_INVALID("1009", "核销类型无效"),
	/**
	 * 1011 and 1012 reject a write-off whose status is not the one required, while 1006 and 1010
	 * report one already done or still in progress.
	 */
	WRITEOFF_STATUS_ERROR("1011", "非核销中状态"),
	WRITEOFF_STATUS_ERROR2("1012", "非未核销状态"),
	SHOP_INVALID("1005", "门店无效"),
	ALREADY_WRITEOFF("1006", "已核销"),
	DATABASE_EXCEPTION("1007", "数据库异常"),
	DEVICECODE_INVALID("1008", "设备编号无效"),
	SYSTEM_EXCEPTION("9999", "系统异常"),
	IN_WRITEOFF("1010", "核销中");
		

	CouponWriteOffErrorCode(String code, String msg){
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
