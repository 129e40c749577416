/*
 * Static wrappers that delegate to Hutool StrUtil to convert between underscore and camel case and
 * to change the case of a string's first character; null handling is StrUtil's.
 */
package a.a.a.d;

import cn.hutool.core.util.StrUtil;

/**
 * humpUtils 的实现
 */
public class HumpHelper {

    /** 下划线转驼峰 */
    public static String lineToHump(String string) {
        return StrUtil.toCamelCase(string);
    }

    /** 驼峰转下划线 */
    public static String humpToLine(String string) {
        return StrUtil.toUnderlineCase(string);
    }

    /** 首字母转小写 */
    public static String toLowerCaseFirstOne(String s) {
        return StrUtil.lowerFirst(s);
    }

    /** 首字母变大写 */
    public static String toUpperCaseFirstOne(String s) {
        return StrUtil.upperFirst(s);
    }
}
