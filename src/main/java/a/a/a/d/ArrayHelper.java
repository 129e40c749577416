/*
 * Joins an int array into text by delegating to Hutool's ArrayUtil.
 */
package a.a.a.d;

/**
 * ArrayUtil 的实现
 */
public class ArrayHelper {

    /** 整数数组以 symbol 相连, 两端没有分割符 */
    public static String join(int[] arr, CharSequence symbol) {
        return cn.hutool.core.util.ArrayUtil.join(arr, symbol);
    }
}
