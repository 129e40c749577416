/*
 * General helpers forwarded one-to-one to a.a.a.d.UtilsHelper. They cover type checks, object and
 * byte conversion, Chinese numeral and unicode conversion, encoding and URL trimming. They also
 * cover reflective field access and the grouping and comparing of lists. Several generic methods
 * take their result type only from the caller's assignment target, so the compiler does not tie it
 * to the arguments. No state is kept here.
 */
package com.valneria.common.tools;

import com.valneria.common.enums.DayTimeEnum;
import com.valneria.common.ui.Over;
import com.valneria.common.ui.ResetDayTime;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 基础工具类<br>
 * 包括: 对象转字符、字节转对象、简单变量类型校验、自带同流程内唯一标识、<br>
 * unicode转中文、<br>
 * 中文数字转阿拉伯数字、<br>
 * 根据字符编码修改字符集、List<xxx>判定包含关系检查、<br>
 * 根据URL分层截取数据，例如：<br>
 * https://www.host.example/demo?ms=xxxx
 * Utils.getHostUrl("https://www.host.example/demo?ms=xxxx", "/") output：https://www.host.example/<br>
 * Utils.getHostUrl("https://www.host.example/demo?ms=xxxx", "host.example") output：www.host.example<br>
 * base64加密字符串（可指定字符集编码）<br>
 *
 */
@SuppressWarnings({"all"})
public class Utils {

    /**
     * 验证字段是否为普通类型,用于也对象
     *
     * @param type 校验的参数类型
     * @return 结果
     */
    public static boolean isMinimumType(Class<?> type) {
       return a.a.a.d.UtilsHelper.isMinimumType(type);
    }

    /**
     * 对象转Byte[]
     *
     * @param obj 要被转换的对象
     * @return byte
     * @throws IOException IO异常
     */
    public static byte[] objectToByte(Object obj) throws IOException {
        return a.a.a.d.UtilsHelper.objectToByte(obj);
    }


    /**
     * byte流转对象
     *
     * @param bytes 字节流
     * @return 恢复的对象
     */
    public static Object byteToObject(byte[] bytes) {
        // Unlike objectToByte, this declares no checked exception, so a bad byte array cannot
        // reach callers as IOException; the result is a plain Object that must be cast.
        return a.a.a.d.UtilsHelper.byteToObject(bytes);
    }

    /**
     * 得到变化的value
     * @param cls 类型
     * @param start 开始
     * @param end 结束
     * @return 变化
     * @throws Exception 异常
     */
    public static <T> T getChange(Class<T> cls, T start, T end) throws Exception {
    	// Class<T> is invariant, so cls fixes T exactly, and start and end must be instances of
    	// that class or its subtypes.
    	return a.a.a.d.UtilsHelper.getChange(cls, start, end);
    }

    /**
     * 获取唯一id
     * @return id
     */
    public static String getUUID(){
        return a.a.a.d.UtilsHelper.getUUID();
    }

    /**
     * unicode转中文
     * @param unicode unicode
     * @return 中文
     */
    public static String unicode2Chinese(String unicode){
    	return a.a.a.d.UtilsHelper.unicode2Chinese(unicode);
    }

    /**
     * 阿拉伯数字转中文数字
     *
     * @param code 阿拉伯数字
     * @return 中文数字
     */
    public static String int2ChineseNumber(String code){
        // int2ChineseNumber takes its Arabic number as a String, while chineseNumber2Int returns a
        // primitive int, whose range ends at Integer.MAX_VALUE.
        return a.a.a.d.UtilsHelper.int2ChineseNumber(code);
    }

    /**
     * 中文数字转阿拉伯数字
     *
     * @param code 中文数字
     * @return 阿拉伯数字
     */
    public static int chineseNumber2Int(String code){
        return a.a.a.d.UtilsHelper.chineseNumber2Int(code);
    }

    /**
     * 修改字符编码
     *
     * @param value String
     * @param charset UTF-8
     * @return String
     */
    @SuppressWarnings({"unchecked", "unused"})
    public static String encode(String value, String charset) {
    	return a.a.a.d.UtilsHelper.encode(value, charset);
    }

    /**
     * List<String> src中是否存在target
     *
     * @param src   原始
     * @param targets 只有存在一个满足条件，立刻返回true
     * @return Boolean
     */
    @SuppressWarnings("unused")
    public static boolean containsOne(List<String> src, List<String> targets) {
    	return a.a.a.d.UtilsHelper.containsOne(src, targets);
    }

    /**
     * string imgSrc 转 hostUrl
     * @param src   隐私地址
     * @param target 域名
     * @return String
     */
    public static String getHostUrl(String src, String target) {
    	return a.a.a.d.UtilsHelper.getHostUrl(src, target);
    }

    /**
     * Base64 加密字符串
     * @param value 加密字符串
     * @param charset 字符集
     * @return String base64 字符串
     * @throws UnsupportedEncodingException 不支持的字符集
     */
    public static String base64(String value, String charset) throws UnsupportedEncodingException{
    	// Unlike encode above, base64 declares UnsupportedEncodingException, so callers must
    	// handle charset problems themselves.
    	return  a.a.a.d.UtilsHelper.base64(value, charset);
    }


    /**
     * 获取map
     *
     * @return 不可以为空
     */
    public static <T, V> Map<T, V> getMap(List<V> n, String keyR) throws Exception {
        // The key type T appears in no argument, so it is taken from the variable the result is
        // assigned to; keyR is forwarded as the key selector.
        return a.a.a.d.UtilsHelper.getMap(n, keyR);
    }


    /**
     * 对应 getMap, 允许规定值为某个类型的集合
     *
     * @return 不可以为空
     */
    public static <T, V> Map<T, List<V>> getMapListVal(List<V> n, String keyR) throws Exception {
        // T is inferred the same way as in getMap; here each key maps to a List<V> instead of a
        // single V.
        return a.a.a.d.UtilsHelper.getMapListVal(n, keyR);
    }

    /**
     * 获取字段
     * @param name 名字
     * @param o 对象
     * @return 值
     * @throws Exception 异常
     */
    public static <V, O> V getVal(String name, O o) throws Exception {
    	// V is the caller's target type and is not checked against the field; a mismatch shows up
    	// as a ClassCastException where the value is used.
    	return a.a.a.d.UtilsHelper.getVal(name, o);
    }

    /**
     * 赋值
     * @param key 名字
     * @param val 名字
     * @param t 类型
     * @throws Exception 异常
     */
    public static <O> void setVal(String key, Object val, O t) throws Exception{
        a.a.a.d.UtilsHelper.setVal(key, val, t);
    }


    /**
     * 赋值
     * @param key 名字
     * @param val 名字
     * @param t 类型
     * @throws Exception 异常
     */
    public static <O> void setValToned(String key, Object val, O t) throws Exception{
    	a.a.a.d.UtilsHelper.setValToned(key, val, t);
    }

    /**
     * 将查询的数据集分组
     * page查询多条时可用
     * @param ns 原始集合
     * @param size 分割大小
     */
    public static <T> List<List<T>> groupList(List<T> ns, int size) {
        // size is not validated here, so zero or negative values go straight to the helper.
        return a.a.a.d.UtilsHelper.groupList(ns, size);
    }

    /**
     * 获取一段时间的时间段
     * @param timeOf 当前时间
     * @param dayTimeEnum 类型
     * @param num 几轮的数量
     * @return 对外
     */
    @SuppressWarnings("Duplicates")
    public static ResetDayTime getDayTime(Date timeOf, DayTimeEnum dayTimeEnum, int num) throws ParseException {
        return a.a.a.d.UtilsHelper.getDayTime(timeOf, dayTimeEnum, num);
    }

    /**
     * 比较两个list集合中不同的内容
     * 类似HashMap 的 KeyList包含的情况
     * @param news 新的集合或地址
     * @param old 已存在的集合或地址
     * @param isAdd 即以本集合为准，计算得到的 overs的 add List
     * @param keyR 主键值
     * @return 剩余的
     */
    public static <T> Over<T> getOvers2(List<T> news, List<T> old, boolean isAdd, String keyR, String... keys) throws Exception {
        // keys is varargs after keyR, so a caller may stop at keyR and the helper then receives an
        // empty keys array.
        return a.a.a.d.UtilsHelper.getOvers2(news, old, isAdd, keyR, keys);
    }


    /**
     * Obj 转 Map
     * get 或 is 区分,只有单词参数为 get
     * @param obj 对象
     * @param keyToGet 节点
     * @return map
     * @throws Exception e
     */
    public static <O> Map<String, String> obj2Map (O obj, boolean keyToGet) throws Exception {
        // keyToGet is forwarded unchanged, and the returned map holds String values only.
        return a.a.a.d.UtilsHelper.obj2Map(obj, keyToGet);
    }

    /**
     * objStr
     * 判断两个对象相等
     * @param objStr1 对象
     * @param objStr2 对象
     * @return result
     */
    public static boolean isEquals(String objStr1, String objStr2) {
    	// The four isEquals overloads are chosen by static argument types. Two Integers go to
    	// (Number, Number), and a String with a Long goes to (String, Number). A bare null pair
    	// does not compile, because no overload is most specific.
    	return a.a.a.d.UtilsHelper.isEquals(objStr1, objStr2);
    }

    /**
     * objStr
     * 判断两个对象相等
     * @param objStr1 对象
     * @param objStr2 对象
     * @return result
     */
    public static boolean isEquals(Number objStr1,Number objStr2){
    	return a.a.a.d.UtilsHelper.isEquals(objStr1, objStr2);
    }

    /**
     * objStr
     * 判断两个对象相等
     * @param objStr1 对象
     * @param objStr2 对象
     * @return result
     */
    public static boolean isEquals(Number objStr1,String objStr2){
    	return a.a.a.d.UtilsHelper.isEquals(objStr1, objStr2);
    }

    /**
     * objStr
     * 判断两个对象相等
     * @param objStr1 对象
     * @param objStr2 对象
     * @return result
     */
    public static boolean isEquals(String objStr1,Number objStr2){
    	return a.a.a.d.UtilsHelper.isEquals(objStr1, objStr2);
    }

}
