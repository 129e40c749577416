/*
 * Checks the reflection, comparison, date-range, number, URL and ID helpers in Utils, VOUtils and
 * UIDGen on small DBInfo and PageParam values.
 */
package com.valneria.common.tools;

import static org.junit.jupiter.api.Assertions.*;

import cn.hutool.core.date.DateUtil;
import com.valneria.common.enums.DayTimeEnum;
import com.valneria.common.ui.DBInfo;
import com.valneria.common.ui.Over;
import com.valneria.common.ui.PageParam;
import com.valneria.common.ui.ResetDayTime;

import java.util.List;

import org.junit.jupiter.api.Test;

class UtilsTest {

    static DBInfo db(String name, int port) {
        DBInfo d = new DBInfo();
        d.setDbName(name);
        d.setPort(port);
        d.setIp("127.0.0.1");
        return d;
    }

    @Test
    void comparesObjects() throws Exception {
        DBInfo a = db("a", 1), b = db("b", 2), b2 = db("b", 3), c = db("c", 4);
        // The arguments are the new list, the old list, a flag, the key field dbName and the
        // compared field port. Here c is only new and a only old, while b2 shares b's name with
        // another port, so it is an update.
        Over<DBInfo> over = Utils.getOvers2(List.of(b2, c), List.of(a, b), true, "dbName", "port");
        assertEquals(List.of(c), over.getAdds());
        assertEquals(List.of(a), over.getDels());
        assertEquals(List.of(b2), over.getUpdates());
        // With the flag false and an empty old list, no adds come back.
        assertTrue(Utils.getOvers2(List.of(c), List.of(), false, "dbName").getAdds().isEmpty());

        // Only differing fields are set: port is 3 from b2, while the equal dbName stays null.
        DBInfo change = Utils.getChange(DBInfo.class, b, b2);
        assertEquals(3, change.getPort());
        assertNull(change.getDbName());
        // The text "8" is converted to the field's Integer type.
        Utils.setValToned("port", "8", change);
        assertEquals(Integer.valueOf(8), Utils.getVal("port", change));
        assertThrows(NoSuchFieldException.class, () -> Utils.getVal("nope", change));
        assertEquals(List.of(b, c), VOUtils.po2vo(List.of(b, c), DBInfo.class));
        // "1.0" equals 1 numerically, and equal strings such as "3F" compare equal.
        assertTrue(Utils.isEquals("1.0", 1) && !Utils.isEquals("a", "b") && Utils.isEquals("3F", "3F"));

        PageParam page = new PageParam();
        page.setKeyword("k");
        assertEquals("k", ((PageParam) Utils.byteToObject(Utils.objectToByte(page))).getKeyword());
    }

    @Test
    void datesNumbersUrlsAndIds() throws Exception {
        // The input is a Wednesday; offset 0 gives its Monday-to-Sunday week, from 00:00:00 on
        // Monday to 23:59:59 on Sunday.
        ResetDayTime week = Utils.getDayTime(DateUtil.parse("2024-01-31 10:00:00"), DayTimeEnum.WEEK, 0);
        assertEquals("2024-01-29 00:00:00", week.getStartTimeStr());
        assertEquals("2024-02-04 23:59:59", week.getEndTimeStr());
        // Offset 1 moves to the following month, here a 29-day leap February. Its end timestamp is
        // midnight at the start of that last day, not 23:59:59.
        ResetDayTime month = Utils.getDayTime(DateUtil.parse("2024-01-31 10:00:00"), DayTimeEnum.MONTH, 1);
        assertEquals("2024-02-01 00:00:00", month.getStartTimeStr());
        assertEquals("2024-02-29 23:59:59", month.getEndTimeStr());
        assertEquals(DateUtil.parse("2024-02-29").getTime(), month.getEndDateTs());

        assertEquals("一百二十三", Utils.int2ChineseNumber("123"));
        assertEquals(123, Utils.chineseNumber2Int("一百二十三"));
        assertEquals("中文", Utils.unicode2Chinese("\\u4e2d\\u6587"));
        String src = "https://www.host.example/demo?ms=xxxx";
        assertEquals("https://www.host.example/", Utils.getHostUrl(src, "/"));
        assertEquals("www.host.example", Utils.getHostUrl(src, "host.example"));

        // Successive IDs increase, and getUID(5) comes out below the earlier no-argument one.
        long first = UIDGen.getUID();
        assertTrue(UIDGen.getUID() > first);
        assertTrue(UIDGen.getUID(5) < first);
    }
}
