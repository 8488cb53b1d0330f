/*
 * Exercises CouponPay's check, cancel and write-off calls against a local coupon server started
 * once for the whole class. The JVM's http.proxyHost and http.proxyPort are pointed at whichever
 * server is in use, so HTTP connections go through it. couponCheckRetries repoints the proxy at
 * its own misbehaving server, and the @Before method points it back at the shared server before
 * each test.
 */
package com.meldavo.otac.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavo.otac.request.CancelCouponCheckReq;
import com.meldavo.otac.request.CouponCheckReq;
import com.meldavo.otac.request.CouponWriteOffReq;
import com.meldavo.otac.response.CouponCheckResp;
import com.meldavo.otac.stub.CouponServer;
import com.sun.net.httpserver.HttpServer;

/**
 * CouponPay 的三个调用, 经由优惠券服务替身(stubs/)
 */
public class CouponPayTest {
	private static HttpServer server;
	private CouponPay pay = new CouponPay();

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 takes any free port; proxy reads back the real one from the server address.
		server = CouponServer.start(0);
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	@Before
	public void useServer() {
		proxy(server);
	}

	private static void proxy(HttpServer target) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(target.getAddress().getPort()));
	}

	/**
	 * Each call makes a fresh check, so against this server every test works on its own tradingID.
	 */
	private CouponCheckResp check() {
		CouponCheckReq req = new CouponCheckReq();
		req.setStaticCouponCode("SC1001");
		req.setCouponUuid("SC1001-0002");
		req.setShopID("SHOP01");
		req.setCheckType(1);
		req.setPayAmount(new BigDecimal("58.50"));
		return pay.couponCheck(req);
	}

	@Test
	public void couponCheck() {
		CouponCheckResp resp = check();
		assertEquals("0000", resp.getCode());
		// BigDecimal.equals also compares scale, so the expected values are written as 10.00 and
		// 48.50 (58.50 - 10.00), not 10 or 48.5.
		assertEquals(new BigDecimal("10.00"), resp.getData().getPayAmount());
		assertEquals(new BigDecimal("48.50"), resp.getData().getRealPayAmount());
		assertTrue(resp.getData().getTradingID() > 0);
	}

	@Test
	public void cancelCouponCheck() {
		CancelCouponCheckReq req = new CancelCouponCheckReq();
		req.setTradingID(check().getData().getTradingID());
		assertEquals("0000", pay.cancelCouponCheck(req).getCode());
		// Cancelling the same trade a second time must be refused, with code 1017.
		assertEquals("1017", pay.cancelCouponCheck(req).getCode());
	}

	@Test
	public void couponWriteOff() {
		CouponWriteOffReq req = new CouponWriteOffReq();
		req.setShopID("SHOP01");
		req.setWriteOffType("1");
		req.setTradingID(check().getData().getTradingID());
		assertEquals("0000", pay.couponWriteOff(req).getCode());
		// Writing off the same trade a second time must be refused, with code 1006.
		assertEquals("1006", pay.couponWriteOff(req).getCode());
	}

	/**
	 * 空响应或无法解析的响应: 共发送三次, 重试时 checkType 为 2, 最终返回null
	 */
	@Test
	public void couponCheckRetries() throws Exception {
		final List<String> received = new ArrayList<String>();
		// This server replaces the shared one for this test only and records every request body it
		// receives.
		HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		broken.createContext("/", ex -> {
			// The "\\A" delimiter makes next() return the whole body as one token.
			received.add(new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A").next());
			// The first reply is text that is not JSON, and every later reply is empty.
			byte[] out = received.size() == 1 ? "not json".getBytes("UTF-8") : new byte[0];
			// A length of -1 sends no body at all, whereas 0 would mean a chunked body.
			ex.sendResponseHeaders(200, out.length > 0 ? out.length : -1);
			ex.getResponseBody().write(out);
			ex.close();
		});
		broken.start();
		proxy(broken);
		try {
			assertNull(check());
		} finally {
			// The server is stopped even if the assertion fails; the proxy still points at it
			// until the next @Before resets it.
			broken.stop(0);
		}
		// The recorded bodies show three posts: the first carries checkType 1 and both retries
		// carry 2.
		assertEquals(3, received.size());
		assertTrue(received.get(0).contains("\"checkType\":1"));
		assertTrue(received.get(1).contains("\"checkType\":2"));
		assertTrue(received.get(2).contains("\"checkType\":2"));
	}
}
