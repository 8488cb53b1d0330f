/*
 * Wraps three calls to a remote coupon service: checking a coupon, cancelling a check and writing
 * a coupon off. Each method puts the shared token on the caller's request and turns the request
 * into JSON with Gson. It then signs the request by hashing the token followed by that JSON into a
 * key query parameter, and POSTs the body through WebUtil. A non-empty response that parses into
 * the matching type is returned. Otherwise the post is repeated, up to three posts in all, and
 * null is returned if none succeeds or any exception escapes.
 */
package com.meldavo.otac.pay;

import com.google.gson.Gson;
import com.meldavo.otac.request.CancelCouponCheckReq;
import com.meldavo.otac.request.CouponCheckReq;
import com.meldavo.otac.request.CouponWriteOffReq;
import com.meldavo.otac.response.CancelCouponCheckResp;
import com.meldavo.otac.response.CouponCheckResp;
import com.meldavo.otac.response.CouponWriteOffResp;
import com.meldavo.otac.util.MD5Util;
import com.meldavo.otac.util.WebUtil;

import java.net.URLEncoder;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * 优惠券相关操作
 */
public class CouponPay {
	private static Logger log = Logger.getLogger(CouponPay.class);
	/**
	 * Endpoint URLs; the signed key is appended to each as a query parameter.
	 */
	private static String couponCheckUrl = "http://coupon-service.example/api/counpon/counpon/counponCheck";
	private static String cancelCouponCheckUrl = "http://coupon-service.example/api/counpon/counpon/cancelCounponCheck";
	private static String couponWriteOffUrl = "http://coupon-service.example/api/counpon/counpon/counponWriteOff";
	/**
	 * Sent inside every request body and put in front of the JSON before hashing; the logs replace
	 * it with asterisks.
	 */
	private static String token = "YOUR_TOKEN";
	
	/**
	 * 优惠券校验
	 */
	public CouponCheckResp couponCheck(CouponCheckReq req) {
		log.info("couponCheck start...");
		int count = 0;
		try {
			// This writes to the caller's object, so the token is still set after the call
			// returns.
			req.setToken(token);
			Gson gson = new Gson();
			String jsonReq = gson.toJson(req);
			log.info("couponCheck jsonReq=" + jsonReq.replace(token, "******"));
			// The key covers the exact JSON string that is sent, so any change to the request
			// after this point needs a new key, as the retry branch below does.
			String md5Str = MD5Util.md5(req.getToken() + jsonReq);
			String url = couponCheckUrl + "?key=" + md5Str;
			log.info("couponCheck url = " + url);
			String respStr = null;
			while (true) {
				log.info("retry = " + count);
				// retries are sent with checkType 2
				if(count > 0){
					// This also changes the caller's request; the body is serialized and signed
					// again so the key still matches it.
					req.setCheckType(2);
					jsonReq = gson.toJson(req);
					md5Str = MD5Util.md5(req.getToken() + jsonReq);
					url = couponCheckUrl + "?key=" + md5Str;
					log.info("retry... jsonReq=" + jsonReq.replace(token, "******") + ";url=" + url);
				}
				respStr = WebUtil.sendPostRequest(url, jsonReq);
				log.info("couponCheck respStr = " + respStr);
				// isEmpty is true for both null and "", so either counts as a failed post.
				if (!StringUtils.isEmpty(respStr)) {
					try {
						return gson.fromJson(respStr, CouponCheckResp.class);
					} catch (Exception e) {
						// unparsable response, try again
					}
				}
				// Counting: post 1 fails and count becomes 1; post 2 fails and count becomes 2;
				// post 3 fails and the loop breaks, so three posts are made before null is
				// returned.
				if (count < 2) {
					count++;
				} else {
					break;
				}
			}
		} catch (Exception e) {
			// An exception ends the call at once, with no further posts.
			log.error(e);
		}
		return null;
	}
	
	/**
	 * 取消优惠券校验
	 */
	public CancelCouponCheckResp cancelCouponCheck(CancelCouponCheckReq req) {
		log.info("cancelCoupon start...");
		int count = 0;
		try {
			req.setToken(token);
			Gson gson = new Gson();
			String jsonReq = gson.toJson(req);
			log.info("cancelCoupon jsonReq = " + jsonReq.replace(token, "******"));
			String md5Str = MD5Util.md5(req.getToken() + jsonReq);
			String url = cancelCouponCheckUrl + "?key=" + md5Str;
			log.info("cancelCoupon url = " + url);
			String respStr = null;
			while (true) {
				log.info("retry = " + count);
				// Unlike couponCheck, every post here resends the same body and key.
				respStr = WebUtil.sendPostRequest(url, jsonReq);
				log.info("cancelCoupon respStr = " + respStr);
				if (!StringUtils.isEmpty(respStr)) {
					try {
						return gson.fromJson(respStr, CancelCouponCheckResp.class);
					} catch (Exception e) {
						// unparsable response, try again
					}
				}
				if (count < 2) {
					count++;
				} else {
					break;
				}
			}
		} catch (Exception e) {
			log.error(e);
		}
		return null;
	}
	
	/**
	 * 优惠券核销
	 */
	public CouponWriteOffResp couponWriteOff(CouponWriteOffReq req) {
		log.info("couponWriteoff start...");
		int count = 0;
		try {
			req.setToken(token);
			Gson gson = new Gson();
			String jsonReq = gson.toJson(req);
			log.info("couponWriteoff jsonReq = " + jsonReq.replace(token, "******"));
			String md5Str = MD5Util.md5(req.getToken() + jsonReq);
			// Only this endpoint URL-encodes the key as UTF-8 before it goes into the query
			// string.
			md5Str = URLEncoder.encode(md5Str, "UTF-8");
			String url = couponWriteOffUrl + "?key=" + md5Str;
			log.info("couponWriteoff url = " + url);
			String respStr = null;
			while (true) {
				log.info("retry = " + count);
				respStr = WebUtil.sendPostRequest(url, jsonReq);
				log.info("couponWriteoff respStr = " + respStr);
				if (!StringUtils.isEmpty(respStr)) {
					try {
						return gson.fromJson(respStr, CouponWriteOffResp.class);
					} catch (Exception e) {
						// unparsable response, try again
					}
				}
				if (count < 2) {
					count++;
				} else {
					break;
				}
			}
		} catch (Exception e) {
			log.error(e);
		}
		return null;
	}
}
