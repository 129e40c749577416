/*
 * Base64 encoding of several input kinds and decoding back to bytes, all forwarded to
 * a.a.a.d.Base64Helper.
 */
package com.valneria.common.tools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Base64相关工具类 <br>
 * 主要封装了对象、文件转Base64流程, 同时支持Base64转字节流 <br>
 * <br>
 *
 */
public class Base64Util {

	/**
	 * Because encode has String, File, InputStream and byte[] overloads, a bare null argument does
	 * not compile; cast it to pick one.
	 */
	public static String encode(String url) throws IOException {
		return a.a.a.d.Base64Helper.encode(url);
	}

	public static String encode(File file) throws IOException {
		return a.a.a.d.Base64Helper.encode(file);
	}

	public static String encode(InputStream in) throws IOException {
		return a.a.a.d.Base64Helper.encode(in);
	}

	public static String encode(byte[] arr) {
		return a.a.a.d.Base64Helper.encode(arr);
	}

	public static byte[] decode(String arr) {
		return a.a.a.d.Base64Helper.decode(arr);
	}
}
