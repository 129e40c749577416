/*
 * Joins an int array into one delimited string by passing both arguments to
 * a.a.a.d.ArrayHelper.join and returning its result unchanged.
 */
package com.valneria.common.tools;

/**
 * 数组相关工具类 <br>
 * 主要是对数组或集合转换相关方法进行封装 <br>
 * 示例如下 <br>
 * <pre>
 * {@code
 *   整数数组转字符串req:
 *   {
 *      ids: [1,2,3,4,5]
 *   }
 *   resp:
 *   {
 *      "1,2,3,4,5"
 *   }
 *   代码如下：
 *   ArrayUtil.join(ids, ",");
 * }
 * </pre>
 */
public class ArrayUtil {

    /**
     * 整数数组转字符串
     * @param arr 整数数据
     * @param symbol 分割符号
     * @return 由分割符号相隔组成的字符串，最左和最右不会有分割符
     */
    public static String join(int[] arr, CharSequence symbol) {
        // Any CharSequence works as the separator, such as a String or a StringBuilder.
        return a.a.a.d.ArrayHelper.join(arr, symbol);
    }

}
