/*
 * Checks the cron strings CronUtil builds, both from Cron parts and from a Date, in the field
 * order second, minute, hour, day, month, weekday and optional year. It also checks that Spring
 * can parse each result that has no year.
 */
package com.valneria.common.tools;

import static org.junit.jupiter.api.Assertions.*;

import com.valneria.common.ui.Cron;

import java.util.Date;

import cn.hutool.core.date.DateUtil;
import org.junit.jupiter.api.Test;
import org.springframework.scheduling.support.CronExpression;

class CronUtilTest {

    @Test
    void expressionsFromPartsAndDates() {
        Cron.Hour h = Cron.Hour.get(2, 14);
        Cron.Minute m = Cron.Minute.get(30);
        Cron.Second s = Cron.Second.get(0);
        assertEquals("0 30 2,14 1,15 6 ? 2030",
                CronUtil.once(Cron.Year.get(2030), Cron.Month.get(6), Cron.Day.get(1, 15), h, m, s));
        String[] six = {
                CronUtil.yearly(Cron.Month.get(6), Cron.Day.get(1), h, m, s),
                CronUtil.monthly(Cron.Day.get(1), h, m, s),
                CronUtil.daily(h, m, s),
                CronUtil.hourly(m, s),
                CronUtil.minutely(s),
                CronUtil.secondly(),
                CronUtil.weekly(h, m, s, Cron.Week.get(true, 0, 3, 7))};
        assertArrayEquals(new String[]{"0 30 2,14 1 6 ?", "0 30 2,14 1 * ?", "0 30 2,14 * * ?", "0 30 * * * ?",
                "0 * * * * ?", "* * * * * ?", "0 30 2,14 ? * 1,4,1"}, six);
        for (String e : six) {
            // Spring's CronExpression accepts six fields only, so the seven-field once results are
            // not parsed here.
            CronExpression.parse(e);
        }

        // This DateUtil is the imported Hutool class, which shadows
        // com.valneria.common.tools.DateUtil from the same package.
        Date date = DateUtil.parse("2024-03-05 08:09:10"); // a Tuesday
        assertEquals("10 9 8 5 3 ? 2024", CronUtil.once(date));
        assertEquals("10 9 8 5 3 ?", CronUtil.yearly(date));
        assertEquals("10 9 8 5 * ?", CronUtil.monthly(date));
        assertEquals("10 9 8 * * ?", CronUtil.daily(date));
        assertEquals("10 9 * * * ?", CronUtil.hourly(date));
        assertEquals("10 * * * * ?", CronUtil.minutely(date));
        // The parsed date is a Tuesday and weekly gives 3, so weekdays count from Sunday as 1.
        assertEquals("10 9 8 ? * 3", CronUtil.weekly(date));
    }
}
