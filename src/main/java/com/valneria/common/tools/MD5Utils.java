/*
 * MD5 digests of strings, files and byte arrays, forwarded to a.a.a.d.Md5Helper.
 */
package com.valneria.common.tools;

import java.io.File;

/**
 * md5工具封装, 主要用于用户密码加密签名
 *
 */
public class MD5Utils {

    /**
     * 以MD5加签
     * @param sign 字符串
     * @return MD5 加签后字符串
     * @throws Exception 加密算法异常, 可能包含加密类库不存在
     */
    public static String signature(String sign) throws Exception {
        return a.a.a.d.Md5Helper.signature(sign);
    }


    /**
     * 以多个字符串MD5加签
     * @param values 字符串
     * @return MD5 加签后字符串
     * @throws Exception 加密算法异常, 可能包含加密类库不存在
     */
    public static String signature(String... values) throws Exception {
       // A call with exactly one String binds to the single-argument signature above, because Java
       // tries fixed-arity overloads before varargs ones; two or more strings land here.
       return a.a.a.d.Md5Helper.signature(values);
    }

    /**
     * 获取文件 MD5 签名
     * @param filePath 文件路径
     */
    public static String getFileMD5(String filePath) {
       // The getFileMD5 forms declare no checked exception, so read failures cannot reach callers
       // as IOException.
       return a.a.a.d.Md5Helper.getFileMD5(filePath);
    }

    /**
     * 获取文件 MD5 签名
     * @param file 文件
     */
    public static String getFileMD5(File file) {
        return a.a.a.d.Md5Helper.getFileMD5(file);
    }

    /**
     * 获取文件 MD5 签名
     * @param filebyte 文件byte
     */
    public static String getFileMD5(byte[] filebyte) {
        return a.a.a.d.Md5Helper.getFileMD5(filebyte);
    }
}
