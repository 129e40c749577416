/*
 * Static string-case helpers. Each of the four methods passes its argument straight to the
 * HumpHelper method of the same name and returns that result, adding no checks of its own.
 */
package com.valneria.common.tools;

import a.a.a.d.HumpHelper;

/**
 * @description ：驼峰法
 */
public class humpUtils {

    /**
     * 下划线转驼峰
     */
    public static String lineToHump(String string) {
        return HumpHelper.lineToHump(string);
    }

    /**
     * 驼峰转下划线
     */
    public static String humpToLine(String string) {
        return HumpHelper.humpToLine(string);
    }

    /**
     * 首字母转小写
     */
    public static String toLowerCaseFirstOne(String s) {
        return HumpHelper.toLowerCaseFirstOne(s);
    }

    /**
     * 首字母变大写
     */
    public static String toUpperCaseFirstOne(String s) {
        return HumpHelper.toUpperCaseFirstOne(s);
    }
}
