/*
 * Walks a coupon through its lifecycle: a check yields a tradingID, and a write-off then settles
 * that trade. A second check's tradingID is then cancelled. Results are printed to standard
 * output.
 */
package com.meldavo.otac.example;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.BasicConfigurator;

import com.meldavo.otac.pay.CouponPay;
import com.meldavo.otac.request.CancelCouponCheckReq;
import com.meldavo.otac.request.CouponCheckReq;
import com.meldavo.otac.request.CouponWriteOffReq;
import com.meldavo.otac.response.CouponBaseResp;
import com.meldavo.otac.response.CouponCheckResp;

/**
 * 调用示例: 校验优惠券 -> 核销; 再校验一次 -> 取消校验
 */
public class CouponPayExample {
	public static void main(String[] args) {
		// Sets up log4j console output, so logged errors such as WebUtil's are visible.
		BasicConfigurator.configure();
		CouponPay pay = new CouponPay();
		// One timestamp serves every request in the run.
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

		CouponCheckReq checkReq = new CouponCheckReq();
		checkReq.setStaticCouponCode("SC1001");
		checkReq.setCouponUuid("SC1001-0001");
		checkReq.setShopID("SHOP01");
		checkReq.setDeviceCode("POS01");
		checkReq.setDate(now);
		checkReq.setZone(8);
		checkReq.setCheckType(1);
		checkReq.setPayAmount(new BigDecimal("58.50"));
		CouponCheckResp check = pay.couponCheck(checkReq);
		System.out.println("couponCheck: " + check.getCode() + " " + check.getMsg() + ", discount " + check.getData().getPayAmount()
				+ ", after discount " + check.getData().getRealPayAmount() + ", tradingID " + check.getData().getTradingID());

		CouponWriteOffReq writeOffReq = new CouponWriteOffReq();
		writeOffReq.setShopID("SHOP01");
		writeOffReq.setDeviceCode("POS01");
		writeOffReq.setDate(now);
		// The write-off names its trade by the tradingID the check just returned.
		writeOffReq.setTradingID(check.getData().getTradingID());
		writeOffReq.setWriteOffType("1");
		writeOffReq.setPayType("CASH");
		writeOffReq.setPayTime(now);
		print("couponWriteOff", pay.couponWriteOff(writeOffReq));

		// Reuses the same check request; the cancel below names this second tradingID, not the one
		// already written off.
		check = pay.couponCheck(checkReq);
		print("couponCheck", check);
		CancelCouponCheckReq cancelReq = new CancelCouponCheckReq();
		cancelReq.setShopID("SHOP01");
		cancelReq.setTradingID(check.getData().getTradingID());
		print("cancelCouponCheck", pay.cancelCouponCheck(cancelReq));
	}

	/**
	 * Prints only code and msg, the fields every response type shares.
	 */
	private static void print(String call, CouponBaseResp resp) {
		System.out.println(call + ": " + resp.getCode() + " " + resp.getMsg());
	}
}
