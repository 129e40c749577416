/*
 * Pairs each period kind (day, week, month and year) with the java.util.Calendar field constant
 * that getField returns.
 */
package com.valneria.common.enums;

import java.util.Calendar;

/**
 * 时间段的类型, 及其对应的 Calendar 字段
 */
public enum DayTimeEnum {

    /** 天 */
    DAY(Calendar.DAY_OF_MONTH),
    /** 周, 周一为第一天 */
    WEEK(Calendar.WEEK_OF_YEAR),
    /** 月 */
    MONTH(Calendar.MONTH),
    /** 年 */
    YEAR(Calendar.YEAR);

    private final int field;

    DayTimeEnum(int field) {
        this.field = field;
    }

    public int getField() {
        return field;
    }
}
