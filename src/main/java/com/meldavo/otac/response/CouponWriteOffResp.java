package com.meldavo.otac.response;

/**
 * 优惠券核销-返回实体类
 */
public class CouponWriteOffResp extends CouponBaseResp {
}
