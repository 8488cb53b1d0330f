/*
 * 优惠券服务的替身(stand-in): 真实的优惠券服务在此无法访问.
 * 本机提供 counponCheck / cancelCounponCheck / counponWriteOff 三个接口,
 * token与优惠券来自 stubs/coupons.json, 状态只保存在内存中.
 * 客户端通过JVM的 http.proxyHost / http.proxyPort 指向本服务.
 */
package com.meldavo.otac.stub;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;

import com.google.gson.Gson;
import com.meldavo.otac.request.CancelCouponCheckReq;
import com.meldavo.otac.request.CouponCheckReq;
import com.meldavo.otac.request.CouponWriteOffReq;
import com.meldavo.otac.response.CouponCheckResp;
import com.meldavo.otac.util.CancelCouponCheckErrorCode;
import com.meldavo.otac.util.CouponCheckErrorCode;
import com.meldavo.otac.util.CouponWriteOffErrorCode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class CouponServer {
	private static Logger log = Logger.getLogger(CouponServer.class);
	private static Gson gson = new Gson();
	private static final String PATH = "/api/counpon/counpon/";

	// 接受的token
	private String token;

	// 优惠券
	private List<Coupon> coupons;

	// 交易, tradingID = 下标 + 1
	private transient List<Trade> trades = new ArrayList<Trade>();

	static class Coupon {
		String staticCouponCode;
		String name;
		String type;
		String shopID;
		BigDecimal amount;
		String currency;
		// 有效期 yyyy-MM-dd
		String expiry;
		int stock;
		List<String> couponUuids;
	}

	static class Trade {
		Coupon coupon;
		String shopID;
		boolean cancelled;
		boolean writtenOff;
	}

	public static void main(String[] args) throws IOException {
		BasicConfigurator.configure();
		HttpServer server = start(Integer.parseInt(args[0]));
		log.info("coupon service stand-in on port " + server.getAddress().getPort());
	}

	/**
	 * 在127.0.0.1启动, port为0时取空闲端口
	 */
	public static HttpServer start(int port) throws IOException {
		final CouponServer s = gson.fromJson(new String(Files.readAllBytes(Paths.get("stubs/coupons.json")), "UTF-8"), CouponServer.class);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext(PATH + "counponCheck", ex -> {
			String body = read(ex);
			CouponCheckResp.Data data = new CouponCheckResp.Data();
			CouponCheckErrorCode code = s.check(gson.fromJson(body, CouponCheckReq.class), s.signed(ex, body), data);
			send(ex, code.getCode(), code.getMsg(), code == CouponCheckErrorCode.SUCCESS ? data : null);
		});
		server.createContext(PATH + "cancelCounponCheck", ex -> {
			String body = read(ex);
			CancelCouponCheckErrorCode code = s.cancel(gson.fromJson(body, CancelCouponCheckReq.class), s.signed(ex, body));
			send(ex, code.getCode(), code.getMsg(), null);
		});
		server.createContext(PATH + "counponWriteOff", ex -> {
			String body = read(ex);
			CouponWriteOffErrorCode code = s.writeOff(gson.fromJson(body, CouponWriteOffReq.class), s.signed(ex, body));
			send(ex, code.getCode(), code.getMsg(), null);
		});
		server.start();
		return server;
	}

	// 优惠券校验
	private synchronized CouponCheckErrorCode check(CouponCheckReq req, boolean signed, CouponCheckResp.Data data) {
		if (!token.equals(req.getToken())) {
			return CouponCheckErrorCode.TOKEN_CHECK_FAILED;
		}
		if (!signed) {
			return CouponCheckErrorCode.KEY_CHECK_FAILED;
		}
		if (StringUtils.isEmpty(req.getStaticCouponCode()) || StringUtils.isEmpty(req.getCouponUuid())
				|| StringUtils.isEmpty(req.getShopID()) || req.getPayAmount() == null) {
			return CouponCheckErrorCode.REQUIRED_FIELD_IS_EMPTY;
		}
		Coupon coupon = null;
		for (Coupon c : coupons) {
			if (c.staticCouponCode.equals(req.getStaticCouponCode())) {
				coupon = c;
			}
		}
		if (coupon == null) {
			return CouponCheckErrorCode.STATIC_COUPON_NOT_EXIST;
		}
		if (!coupon.couponUuids.contains(req.getCouponUuid())) {
			return CouponCheckErrorCode.COUPON_NOT_EXIST;
		}
		if (!coupon.shopID.equals(req.getShopID())) {
			return CouponCheckErrorCode.COUPON_SHOP_NOT_CONSISTENT;
		}
		if (StringUtils.left(req.getDate(), 10) != null && StringUtils.left(req.getDate(), 10).compareTo(coupon.expiry) > 0) {
			return CouponCheckErrorCode.COUPON_BEYOND_EXPIRATION;
		}
		if (coupon.stock <= 0) {
			return CouponCheckErrorCode.COUPON_SHORT_STOCK;
		}
		coupon.stock--;
		Trade trade = new Trade();
		trade.coupon = coupon;
		trade.shopID = req.getShopID();
		trades.add(trade);
		BigDecimal discount = coupon.amount.min(req.getPayAmount());
		data.setPayAmount(discount);
		data.setRealPayAmount(req.getPayAmount().subtract(discount));
		data.setTradingID(trades.size());
		data.setCurrency(coupon.currency);
		data.setCounponType(coupon.type);
		data.setCounponCode(coupon.staticCouponCode);
		data.setCounponName(coupon.name);
		return CouponCheckErrorCode.SUCCESS;
	}

	// 取消优惠券校验
	private synchronized CancelCouponCheckErrorCode cancel(CancelCouponCheckReq req, boolean signed) {
		if (!token.equals(req.getToken())) {
			return CancelCouponCheckErrorCode.TOKEN_CHECK_FAILED;
		}
		if (!signed) {
			return CancelCouponCheckErrorCode.KEY_CHECK_FAILED;
		}
		Trade trade = trade(req.getTradingID());
		if (trade == null || trade.cancelled || trade.writtenOff) {
			return CancelCouponCheckErrorCode.COUPON_CANCELORNOT_FAILED;
		}
		trade.cancelled = true;
		trade.coupon.stock++;
		return CancelCouponCheckErrorCode.SUCCESS;
	}

	// 优惠券核销
	private synchronized CouponWriteOffErrorCode writeOff(CouponWriteOffReq req, boolean signed) {
		if (!token.equals(req.getToken())) {
			return CouponWriteOffErrorCode.TOKEN_INVALID;
		}
		if (!signed) {
			return CouponWriteOffErrorCode.MD5_CHECK_ERROR;
		}
		if (req.getTradingID() == 0 || StringUtils.isEmpty(req.getWriteOffType())) {
			return CouponWriteOffErrorCode.PARAM_NOT_COMPLETED;
		}
		Trade trade = trade(req.getTradingID());
		if (trade == null || trade.cancelled) {
			return CouponWriteOffErrorCode.WRITEOFF_STATUS_ERROR2;
		}
		if (trade.writtenOff) {
			return CouponWriteOffErrorCode.ALREADY_WRITEOFF;
		}
		if (!trade.shopID.equals(req.getShopID())) {
			return CouponWriteOffErrorCode.SHOP_INVALID;
		}
		trade.writtenOff = true;
		return CouponWriteOffErrorCode.SUCCESS;
	}

	private Trade trade(int tradingID) {
		return tradingID >= 1 && tradingID <= trades.size() ? trades.get(tradingID - 1) : null;
	}

	// key参数须为 MD5(token + 请求体)
	private boolean signed(HttpExchange ex, String body) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest((token + body).getBytes("UTF-8"));
			return ("key=" + String.format("%032x", new BigInteger(1, digest))).equals(ex.getRequestURI().getRawQuery());
		} catch (Exception e) {
			return false;
		}
	}

	private static String read(HttpExchange ex) {
		return new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
	}

	private static void send(HttpExchange ex, String code, String msg, Object data) throws IOException {
		Map<String, Object> reply = new LinkedHashMap<String, Object>();
		reply.put("code", code);
		reply.put("msg", msg);
		reply.put("data", data);
		byte[] out = gson.toJson(reply).getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		ex.sendResponseHeaders(200, out.length);
		ex.getResponseBody().write(out);
		ex.close();
	}
}
