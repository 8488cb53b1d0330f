/*
 * Returns the MD5 of a string's UTF-8 bytes as 32 lowercase hex digits, two per byte with leading
 * zeros kept.
 */
package com.meldavo.otac.util;

import java.security.MessageDigest;

/**
 * MD5工具类
 */
public class MD5Util {
	/**
	 * 字符串(UTF-8)的MD5, 32位小写十六进制
	 */
	public static String md5(String str) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
		StringBuilder sb = new StringBuilder();
		for (byte b : digest) {
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}
}
