/*
 * Computes lowercase hex MD5 digests of strings, joined string arguments, files and byte arrays by
 * delegating to Hutool DigestUtil.
 */
package a.a.a.d;

import cn.hutool.crypto.digest.DigestUtil;

import java.io.File;

/**
 * MD5Utils 的实现, 结果为32位小写16进制
 */
public class Md5Helper {

    public static String signature(String sign) {
        return DigestUtil.md5Hex(sign);
    }

    /** 多个字符串拼接后加签 */
    public static String signature(String... values) {
        // Values are joined with no separator, so ("ab","c") and ("a","bc") give the same digest.
        return DigestUtil.md5Hex(String.join("", values));
    }

    public static String getFileMD5(String filePath) {
        return getFileMD5(new File(filePath));
    }

    public static String getFileMD5(File file) {
        return DigestUtil.md5Hex(file);
    }

    public static String getFileMD5(byte[] filebyte) {
        return DigestUtil.md5Hex(filebyte);
    }
}
