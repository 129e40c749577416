/*
 * Offers static string-to-Date parsing by passing both overloads' arguments unchanged to
 * a.a.a.d.DateHelper and returning its result.
 */
package com.valneria.common.tools;

import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtil {

    /**
     * 按指定格式把字符串转为日期
     * @param text 日期字符串
     * @param format 日期格式, 如 yyyy-MM-dd HH:mm:ss
     * @return 日期, 无法解析时抛出异常
     */
    public static Date str2Date(String text, String format) {
        return a.a.a.d.DateHelper.str2Date(text, format);
    }

    /**
     * 按常见格式把字符串转为日期, 如 yyyy-MM-dd HH:mm:ss, yyyy-MM-dd, MM/dd/yyyy
     * @param text 日期字符串
     * @return 日期, 无法解析时抛出异常
     */
    public static Date str2Date(String text) {
        // No pattern is passed here, so which formats are tried rests wholly with DateHelper.
        return a.a.a.d.DateHelper.str2Date(text);
    }
}
