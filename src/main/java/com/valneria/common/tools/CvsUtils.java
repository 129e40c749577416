/*
 * Parses byte content into a list of objects of the requested class via a.a.a.d.CsvHelper.
 */
package com.valneria.common.tools;

import java.util.List;

public class CvsUtils {

	/**
	 * 读取cvs文件
	 * @param bs cvs文件的byte[]
	 * @param cls 需要解析成的对象类型
	 * @return 对象集合
	 * @throws Exception 抛出异常
	 */
	public static <T> List<T> redCvs(byte[] bs, Class<T> cls) throws Exception {
		return a.a.a.d.CsvHelper.redCvs(bs, cls);
	}
}
