/*
 * Builds Quartz-style cron strings either from Cron field objects or from a Date, whose fields are
 * read with Calendar. The fields a method names are joined from their getVals arrays with commas,
 * and coarser fields become *. Day-of-month or day-of-week is set to ?, because Quartz requires
 * one of the two to be ?. The Date overloads extract each field through the small private helpers
 * and delegate to the field-object overloads.
 */
package a.a.a.d;

import cn.hutool.core.util.ArrayUtil;

import com.valneria.common.ui.Cron;

import java.util.Calendar;
import java.util.Date;

/**
 * CronUtil 的实现, 生成 Quartz 风格的表达式: 秒 分 时 日 月 周 [年]
 */
public class CronHelper {

    public static String once(Cron.Year year, Cron.Month month, Cron.Day day, Cron.Hour hour, Cron.Minute minute, Cron.Second second) {
        // Appends the year as a seventh field to a yearly expression.
        return yearly(month, day, hour, minute, second) + " " + join(year.getVals());
    }

    public static String once(Date date) {
        return once(Cron.Year.get(field(date, Calendar.YEAR)), month(date), day(date), hour(date), minute(date), second(date));
    }

    public static String yearly(Cron.Month month, Cron.Day day, Cron.Hour hour, Cron.Minute minute, Cron.Second second) {
        // Day-of-week is ? because day-of-month is fixed. Month [3], day [15], hour [8], minute
        // [0] and second [0] give "0 0 8 15 3 ?".
        return cron(second.getVals(), minute.getVals(), hour.getVals(), join(day.getVals()), join(month.getVals()), "?");
    }

    public static String yearly(Date date) {
        return yearly(month(date), day(date), hour(date), minute(date), second(date));
    }

    public static String monthly(Cron.Day day, Cron.Hour hour, Cron.Minute minute, Cron.Second second) {
        return cron(second.getVals(), minute.getVals(), hour.getVals(), join(day.getVals()), "*", "?");
    }

    public static String monthly(Date date) {
        return monthly(day(date), hour(date), minute(date), second(date));
    }

    public static String daily(Cron.Hour hour, Cron.Minute minute, Cron.Second second) {
        return cron(second.getVals(), minute.getVals(), hour.getVals(), "*", "*", "?");
    }

    public static String daily(Date date) {
        return daily(hour(date), minute(date), second(date));
    }

    public static String hourly(Cron.Minute minute, Cron.Second second) {
        // Minute [5] and second [0] give "0 5 * * * ?".
        return join(second.getVals()) + " " + join(minute.getVals()) + " * * * ?";
    }

    public static String hourly(Date date) {
        return hourly(minute(date), second(date));
    }

    public static String minutely(Cron.Second second) {
        return join(second.getVals()) + " * * * * ?";
    }

    public static String minutely(Date date) {
        return minutely(second(date));
    }

    public static String secondly() {
        return "* * * * * ?";
    }

    /** 周的值原样使用 */
    public static String weekly(Cron.Hour hour, Cron.Minute minute, Cron.Second second, Cron.Week week) {
        // Day-of-month is ? here because day-of-week is set.
        return cron(second.getVals(), minute.getVals(), hour.getVals(), "?", "*", join(week.getVals()));
    }

    /** 周取自 Calendar.DAY_OF_WEEK, 周日为 1 */
    public static String weekly(Date date) {
        // Calendar counts Sunday as 1 and Saturday as 7, which is the same numbering Quartz uses
        // for day-of-week.
        return weekly(hour(date), minute(date), second(date), Cron.Week.get(field(date, Calendar.DAY_OF_WEEK)));
    }

    private static String cron(int[] seconds, int[] minutes, int[] hours, String day, String month, String week) {
        return join(seconds) + " " + join(minutes) + " " + join(hours) + " " + day + " " + month + " " + week;
    }

    private static String join(int[] vals) {
        // An array {0, 30} becomes "0,30".
        return ArrayUtil.join(vals, ",");
    }

    private static int field(Date date, int field) {
        // Calendar.getInstance uses the default time zone and locale, so the same Date can give
        // different fields on differently configured machines.
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(field);
    }

    private static Cron.Month month(Date date) {
        // Calendar.MONTH is zero-based, so January (0) becomes 1, as cron expects.
        return Cron.Month.get(field(date, Calendar.MONTH) + 1);
    }

    private static Cron.Day day(Date date) {
        return Cron.Day.get(field(date, Calendar.DAY_OF_MONTH));
    }

    private static Cron.Hour hour(Date date) {
        return Cron.Hour.get(field(date, Calendar.HOUR_OF_DAY));
    }

    private static Cron.Minute minute(Date date) {
        return Cron.Minute.get(field(date, Calendar.MINUTE));
    }

    private static Cron.Second second(Date date) {
        return Cron.Second.get(field(date, Calendar.SECOND));
    }
}
