/*
 * Base64-encodes bytes taken from a URL, a file, a stream or an array. Each overload reads
 * everything into memory and then calls the byte-array encoder; decode uses the standard decoder.
 */
package a.a.a.d;

import a.a.a.b.HttpHelper;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.io.IoUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;

/**
 * Base64Util 的实现
 */
public class Base64Helper {

    /** 下载url的内容并编码 */
    public static String encode(String url) throws IOException {
        // The download goes through HttpHelper.getBytes, so a non-2xx status raises HttpException
        // before any encoding.
        return encode(HttpHelper.getBytes(url));
    }

    public static String encode(File file) throws IOException {
        return encode(FileUtil.readBytes(file));
    }

    public static String encode(InputStream in) throws IOException {
        return encode(IoUtil.readBytes(in));
    }

    public static String encode(byte[] arr) {
        return Base64.getEncoder().encodeToString(arr);
    }

    public static byte[] decode(String arr) {
        return Base64.getDecoder().decode(arr);
    }
}
