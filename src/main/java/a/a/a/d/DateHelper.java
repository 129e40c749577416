/*
 * Parses text into java.util.Date with Hutool. Slash-separated US dates are handled first;
 * everything else falls back to Hutool's format detection.
 */
package a.a.a.d;

import cn.hutool.core.date.DateUtil;

import java.util.Date;

/**
 * 日期解析的实现, 供 DateUtil 调用
 */
public class DateHelper {

    /**
     * 按指定格式解析
     */
    public static Date str2Date(String text, String format) {
        return DateUtil.parse(text, format).toJdkDate();
    }

    /**
     * 按常见格式解析, 美式的 MM/dd/yyyy 也可
     */
    public static Date str2Date(String text) {
        // Text such as 03/07/2024 is read month first, as March 7.
        if (text != null && text.trim().matches("\\d{1,2}/\\d{1,2}/\\d{4}")) {
            return str2Date(text.trim(), "MM/dd/yyyy");
        }
        return DateUtil.parse(text).toJdkDate();
    }
}
