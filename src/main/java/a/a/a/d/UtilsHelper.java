/*
 * Reflection, conversion and comparison helpers over Hutool. getVal and setVal read and write a
 * named property through its getter or setter, and fall back to the field found by field, which
 * throws NoSuchFieldException when it is absent. getMap, getMapListVal and getOvers2 key lists of
 * beans by such a property. getDayTime turns a date into the start and end of a shifted day, week,
 * month or year. isEquals compares values as text, and numbers by value.
 */
package a.a.a.d;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.ListUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.convert.NumberChineseFormatter;
import cn.hutool.core.date.DateField;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ClassUtil;
import cn.hutool.core.util.IdUtil;
import cn.hutool.core.util.ModifierUtil;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.URLUtil;
import cn.hutool.core.text.UnicodeUtil;

import com.valneria.common.enums.DayTimeEnum;
import com.valneria.common.ui.Over;
import com.valneria.common.ui.ResetDayTime;

import java.beans.PropertyDescriptor;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Utils 的实现
 */
@SuppressWarnings("unchecked")
public class UtilsHelper {

    /** 基本类型及其包装类、字符串、日期、大数等普通类型 */
    public static boolean isMinimumType(Class<?> type) {
        return ClassUtil.isSimpleValueType(type);
    }

    public static byte[] objectToByte(Object obj) {
        // Uses Java serialization, so obj and everything it reaches must be Serializable.
        return ObjectUtil.serialize(obj);
    }

    public static Object byteToObject(byte[] bytes) {
        return ObjectUtil.deserialize(bytes);
    }

    /** 新的 cls, 只含 start 与 end 不同的字段, 值取自 end */
    public static <T> T getChange(Class<T> cls, T start, T end) {
        // cls needs a constructor that ReflectUtil can call. Fields that match in start and end
        // keep the new instance's defaults, such as null or 0.
        T change = ReflectUtil.newInstanceIfPossible(cls);
        for (Field field : ReflectUtil.getFields(cls)) {
            if (!ModifierUtil.isStatic(field)) {
                Object value = ReflectUtil.getFieldValue(end, field);
                if (!Objects.equals(ReflectUtil.getFieldValue(start, field), value)) {
                    ReflectUtil.setFieldValue(change, field, value);
                }
            }
        }
        return change;
    }

    /** 不带横线的UUID */
    public static String getUUID() {
        return IdUtil.simpleUUID();
    }

    public static String unicode2Chinese(String unicode) {
        return UnicodeUtil.toString(unicode);
    }

    /** 123 转 一百二十三 */
    public static String int2ChineseNumber(String code) {
        // code must parse as a long; false selects ordinary numerals rather than traditional
        // financial ones.
        return NumberChineseFormatter.format(Long.parseLong(code), false);
    }

    /** 一百二十三 转 123 */
    public static int chineseNumber2Int(String code) {
        return NumberChineseFormatter.chineseToNumber(code);
    }

    /** 以 charset 做URL编码 */
    public static String encode(String value, String charset) {
        return URLUtil.encodeAll(value, java.nio.charset.Charset.forName(charset));
    }

    public static boolean containsOne(List<String> src, List<String> targets) {
        // True when any target is in src; an empty targets list gives false.
        return targets.stream().anyMatch(src::contains);
    }

    /**
     * target 以 "/" 开头时, 取到 "//" 之后第一个 target 为止(含协议);
     * 否则取 "//" 之后到 target 结束的域名
     */
    public static String getHostUrl(String src, String target) {
        // after points just past "://", or is 0 without it. With "://" ending at index 8 and
        // target "/p" found at 13, the result is src up to index 15, scheme included. A target
        // without a leading slash returns only from index 8. A target that is not found after the
        // scheme yields null.
        int after = src.contains("://") ? src.indexOf("://") + 3 : 0;
        int index = src.indexOf(target, after);
        if (index < 0) {
            return null;
        }
        return src.substring(target.startsWith("/") ? 0 : after, index + target.length());
    }

    public static String base64(String value, String charset) throws UnsupportedEncodingException {
        return Base64.getEncoder().encodeToString(value.getBytes(charset));
    }

    /** key 为字段 keyR 的值 */
    public static <T, V> Map<T, V> getMap(List<V> n, String keyR) throws Exception {
        Map<T, V> map = new LinkedHashMap<>();
        for (V v : n) {
            // Later elements with the same key value replace earlier ones; insertion order is
            // kept, and the key type T is not checked.
            map.put(getVal(keyR, v), v);
        }
        return map;
    }

    /** 同一个 keyR 的值对应一个集合 */
    public static <T, V> Map<T, List<V>> getMapListVal(List<V> n, String keyR) throws Exception {
        Map<T, List<V>> map = new LinkedHashMap<>();
        for (V v : n) {
            // Groups keep the order in which keys first appear, and the elements in each group
            // keep list order.
            map.computeIfAbsent(getVal(keyR, v), k -> new ArrayList<>()).add(v);
        }
        return map;
    }

    /** 经getter, 没有时直接读字段; 字段不存在时抛出 NoSuchFieldException */
    public static <V, O> V getVal(String name, O o) throws Exception {
        // A getter wins over direct field access, so properties without a backing field still work
        // through their getter.
        PropertyDescriptor pd = BeanUtil.getPropertyDescriptor(o.getClass(), name);
        if (pd != null && pd.getReadMethod() != null) {
            return (V) pd.getReadMethod().invoke(o);
        }
        return (V) ReflectUtil.getFieldValue(o, field(o, name));
    }

    /** 经setter, 没有时直接写字段 */
    public static <O> void setVal(String key, Object val, O t) throws Exception {
        PropertyDescriptor pd = BeanUtil.getPropertyDescriptor(t.getClass(), key);
        if (pd != null && pd.getWriteMethod() != null) {
            pd.getWriteMethod().invoke(t, val);
        } else {
            ReflectUtil.setFieldValue(t, field(t, key), val);
        }
    }

    /** 与 setVal 相同, 先把 val 转为字段的类型 */
    public static <O> void setValToned(String key, Object val, O t) throws Exception {
        // Needs a declared field even when a setter exists, because the target type comes from
        // field(t, key).getType().
        setVal(key, Convert.convert(field(t, key).getType(), val), t);
    }

    private static Field field(Object o, String name) throws NoSuchFieldException {
        Field field = ReflectUtil.getField(o.getClass(), name);
        if (field == null) {
            throw new NoSuchFieldException(o.getClass().getName() + "." + name);
        }
        return field;
    }

    public static <T> List<List<T>> groupList(List<T> ns, int size) {
        // Chunks of size elements in order, the last possibly shorter; 5 items with size 2 give
        // chunks of 2, 2 and 1.
        return ListUtil.split(ns, size);
    }

    /**
     * timeOf 所在时间段后移 num 个时间段: 开始为其第一刻, 结束为其最后一刻.
     * 先取移动后的时间段再由 ResetDayTime.add 填满各字段, 月末不会因逐月相加而错位.
     */
    public static ResetDayTime getDayTime(Date timeOf, DayTimeEnum dayTimeEnum, int num) throws ParseException {
        // A negative num moves backward, and any enum value other than DAY, WEEK and MONTH falls
        // to the year branch.
        DateTime moved = DateUtil.offset(timeOf, DateField.of(dayTimeEnum.getField()), num);
        ResetDayTime dayTime = new ResetDayTime();
        switch (dayTimeEnum) {
            case DAY:
                dayTime.setStartCa(DateUtil.beginOfDay(moved).toCalendar());
                dayTime.setEndCa(DateUtil.endOfDay(moved).toCalendar());
                break;
            case WEEK:
                dayTime.setStartCa(DateUtil.beginOfWeek(moved).toCalendar());
                dayTime.setEndCa(DateUtil.endOfWeek(moved).toCalendar());
                break;
            case MONTH:
                dayTime.setStartCa(DateUtil.beginOfMonth(moved).toCalendar());
                dayTime.setEndCa(DateUtil.endOfMonth(moved).toCalendar());
                break;
            default:
                dayTime.setStartCa(DateUtil.beginOfYear(moved).toCalendar());
                dayTime.setEndCa(DateUtil.endOfYear(moved).toCalendar());
        }
        dayTime.add(dayTimeEnum.getField(), 0);
        return dayTime;
    }

    /**
     * 按字段 keyR 匹配: news 有而 old 无的为 adds(isAdd 为 false 时不计算, adds 为空),
     * old 有而 news 无的为 dels, 两边都有且 keys 中任一字段不同的为 updates(取 news 中的)
     */
    public static <T> Over<T> getOvers2(List<T> news, List<T> old, boolean isAdd, String keyR, String... keys) throws Exception {
        // Keys duplicated within one list collapse to the last element, through getMap.
        Map<Object, T> newMap = getMap(news, keyR);
        Map<Object, T> oldMap = getMap(old, keyR);
        List<T> adds = new ArrayList<>();
        List<T> dels = new ArrayList<>();
        List<T> updates = new ArrayList<>();
        for (Map.Entry<Object, T> e : newMap.entrySet()) {
            T o = oldMap.get(e.getKey());
            if (o == null) {
                if (isAdd) {
                    adds.add(e.getValue());
                }
            } else {
                // Compares each listed property through getVal and stops at the first difference,
                // so an element enters updates at most once; with no keys nothing is ever an
                // update.
                for (String key : keys) {
                    if (!Objects.equals(getVal(key, e.getValue()), getVal(key, o))) {
                        updates.add(e.getValue());
                        break;
                    }
                }
            }
        }
        for (Map.Entry<Object, T> e : oldMap.entrySet()) {
            // With news keyed k1, k2 and old keyed k2, k3, k1 is an add and k3 a delete. k2 is an
            // update only if a listed property differs.
            if (!newMap.containsKey(e.getKey())) {
                dels.add(e.getValue());
            }
        }
        return new Over<>(adds, dels, updates);
    }

    /** 属性名(keyToGet 为 true 时为 getXxx/isXxx 方法名) 对应字符串值 */
    public static <O> Map<String, String> obj2Map(O obj, boolean keyToGet) throws Exception {
        Map<String, String> map = new LinkedHashMap<>();
        for (PropertyDescriptor pd : BeanUtil.getPropertyDescriptors(obj.getClass())) {
            // The "class" pseudo-property from getClass is skipped; with keyToGet, a property name
            // becomes its reader's name, such as getName or isActive.
            if (pd.getReadMethod() != null && !"class".equals(pd.getName())) {
                Object value = pd.getReadMethod().invoke(obj);
                map.put(keyToGet ? pd.getReadMethod().getName() : pd.getName(), value == null ? null : value.toString());
            }
        }
        return map;
    }

    /** 相等, 两边都是数字时按数值比较 */
    public static boolean isEquals(String objStr1, String objStr2) {
        if (objStr1 == null || objStr2 == null) {
            // Both null gives true; exactly one null gives false.
            return objStr1 == objStr2;
        }
        if (NumberUtil.isNumber(objStr1) && NumberUtil.isNumber(objStr2)) {
            // BigDecimal compareTo ignores scale, so "1.50" equals "1.5"; when either side is not
            // numeric, plain string equality decides.
            return NumberUtil.toBigDecimal(objStr1).compareTo(NumberUtil.toBigDecimal(objStr2)) == 0;
        }
        return objStr1.equals(objStr2);
    }

    public static boolean isEquals(Number objStr1, Number objStr2) {
        // Numbers go through their toString, so Integer 1 and Double 1.0 compare as equal.
        return isEquals(Objects.toString(objStr1, null), Objects.toString(objStr2, null));
    }

    public static boolean isEquals(Number objStr1, String objStr2) {
        return isEquals(Objects.toString(objStr1, null), objStr2);
    }

    public static boolean isEquals(String objStr1, Number objStr2) {
        return isEquals(objStr1, Objects.toString(objStr2, null));
    }
}
