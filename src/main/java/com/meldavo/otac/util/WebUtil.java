/*
 * Posts a UTF-8 JSON body over HTTP and returns the response text, turning every failure into a
 * logged null.
 */
package com.meldavo.otac.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.log4j.Logger;

/**
 * HTTP请求工具类
 */
public class WebUtil {
	private static Logger log = Logger.getLogger(WebUtil.class);

	/**
	 * POST发送JSON请求, 返回响应内容; 任何失败返回null
	 */
	public static String sendPostRequest(String url, String body) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			// Connecting and reading each give up after five seconds, and a timeout ends in the
			// catch as null.
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			// getInputStream throws for HTTP statuses of 400 and up, so those end as null rather
			// than returning the error body.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			for (int n; (n = in.read(b)) != -1;) {
				buf.write(b, 0, n);
			}
			in.close();
			return buf.toString("UTF-8");
		} catch (Exception e) {
			log.error(e);
			return null;
		} finally {
			// Runs on success and failure alike; conn is still null only if building the URL or
			// opening the connection threw.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
