/*
 * Triple DES encoding and decoding of strings with an explicit or built-in key, plus a
 * hex-to-bytes conversion, all through a.a.a.d.ThreeDesHelper.
 */
package com.valneria.common.tools;

/**
 * 三次加密DES编码、解码
 */
public class ThreeDESUtils {
    /**
     * 转换16进制字符压缩为byte数组
     * @return 16进制字符压缩数组
     */
    public static byte[] hex(String arg) {
        return a.a.a.d.ThreeDesHelper.hex(arg);
    }

    /**
     * 加密请求串
     * @param key 密钥
     */
    public static String encode3Des(String msg, String key) throws Exception {
        return a.a.a.d.ThreeDesHelper.encode3Des(msg, key);
    }

    /**
     * 加密请求串,使用默认key
     * @return chipher
     */
    public static String encode3Des(String msg) throws Exception {
        // The one-argument forms never receive a key from the caller. Text must be decoded with
        // the key it was encoded with, so pair encode3Des(msg) with decode3Des(msg).
        return a.a.a.d.ThreeDesHelper.encode3Des(msg);
    }

    /**
     * 将3DES解码
     * @param msg 3DES串
     * @param key 密钥
     * @return 解码字符
     */
    public static String decode3Des(String msg, String key) throws Exception {
        return a.a.a.d.ThreeDesHelper.decode3Des(msg, key);
    }

    /**
     * 将3DES解码, 使用默认key
     * @param msg 3DES串
     * @return 解码字符
     */
    public static String decode3Des(String msg) throws Exception {
        return a.a.a.d.ThreeDesHelper.decode3Des(msg);
    }
}
