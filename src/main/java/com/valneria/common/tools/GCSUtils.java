/*
 * Upload, listing and download for Google Cloud Storage objects named by bucket and file name,
 * forwarded to a.a.a.d.GcsHelper.
 */
package com.valneria.common.tools;

import com.valneria.common.ui.GCS;

import java.io.IOException;
import java.text.ParseException;
import java.util.List;

/**
 * Google云存储工具类
 * 
 *
 */
public class GCSUtils {

	/**
	 * 上传
	 * @param bucketName 某个桶名
	 * @param fileName 文件名字
	 * @param bs 文件byte
	 * @throws IOException
	 */
	public static void upload(String bucketName, String fileName, byte[] bs) throws IOException {
		a.a.a.d.GcsHelper.upload(bucketName, fileName, bs);
	}
	
	/**
	 * 获取某个桶及子目录下所有的文件
	 * @param bucketName 某个桶
	 * @param subdir 子目录
	 * @return 文件
	 * @throws IOException io
	 * @throws ParseException eof
	 */
	public static List<GCS.GCSFileInfo> list(String bucketName, String subdir) throws IOException, ParseException{
		// Listing can also throw ParseException, so callers must handle it alongside IOException;
		// each entry comes back as a GCS.GCSFileInfo.
		return a.a.a.d.GcsHelper.list(bucketName, subdir);
	}
	
	/**
	 * 下载某桶子目录下某文件
	 * @param bucketName 桶
	 * @param fileName 文件名
	 * @return 文件byte[]
	 * @throws IOException
	 */
	public static byte[] download(String bucketName, String fileName) throws IOException{
		// The whole object is returned as one byte array.
		return a.a.a.d.GcsHelper.download(bucketName, fileName);
	}
	
}
