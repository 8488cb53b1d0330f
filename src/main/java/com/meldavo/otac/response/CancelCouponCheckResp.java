package com.meldavo.otac.response;

/**
 * 取消优惠券校验-返回实体类
 */
public class CancelCouponCheckResp extends CouponBaseResp {
}
