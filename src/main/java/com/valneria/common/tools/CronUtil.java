/*
 * Builds cron expression strings for one-off and repeating schedules, delegating every call to
 * a.a.a.d.CronHelper. Each schedule kind comes in two forms: one taking Cron field values and one
 * taking a Date instead. Coarser kinds take fewer fields, down to secondly, which takes none.
 */
package com.valneria.common.tools;

import com.valneria.common.ui.Cron;

import java.util.Date;

/**
 * 定时框架
 *
 */

public class CronUtil {

	public static String once(Cron.Year year, Cron.Month month, Cron.Day day, Cron.Hour hour, Cron.Minute minute, Cron.Second second) {
		return a.a.a.d.CronHelper.once(year, month, day, hour, minute, second);
	}

	/**
	 * once(Date) is the Date counterpart of the six-field form above; both return the expression
	 * string the helper builds.
	 */
	public static String once(Date date) {
		return a.a.a.d.CronHelper.once(date);
	}

	public static String yearly(Cron.Month month, Cron.Day day, Cron.Hour hour, Cron.Minute minute, Cron.Second second) {
		return a.a.a.d.CronHelper.yearly(month, day, hour, minute, second);
	}

	public static String yearly(Date date) {
		return a.a.a.d.CronHelper.yearly(date);
	}

	public static String monthly(Cron.Day day, Cron.Hour hour, Cron.Minute minute, Cron.Second second) {
		return a.a.a.d.CronHelper.monthly(day, hour, minute, second);
	}

	public static String monthly(Date date) {
		return a.a.a.d.CronHelper.monthly(date);
	}

	public static String daily(Cron.Hour hour, Cron.Minute minute, Cron.Second second) {
		return a.a.a.d.CronHelper.daily(hour, minute, second);
	}

	public static String daily(Date date) {
		return a.a.a.d.CronHelper.daily(date);
	}

	public static String hourly(Cron.Minute minute, Cron.Second second) {
		return a.a.a.d.CronHelper.hourly(minute, second);
	}

	public static String hourly(Date date) {
		return a.a.a.d.CronHelper.hourly(date);
	}

	public static String minutely(Cron.Second second) {
		return a.a.a.d.CronHelper.minutely(second);
	}

	public static String minutely(Date date) {
		return a.a.a.d.CronHelper.minutely(date);
	}

	public static String secondly() {
		return a.a.a.d.CronHelper.secondly();
	}

	/**
	 * Unlike the other field-based methods, weekly takes its Cron.Week value last, after hour,
	 * minute and second.
	 */
	public static String weekly(Cron.Hour hour, Cron.Minute minute, Cron.Second second, Cron.Week week) {
		return a.a.a.d.CronHelper.weekly(hour, minute, second, week);
	}

	public static String weekly(Date date) {
		return a.a.a.d.CronHelper.weekly(date);
	}
	
}
