/*
 * Checks ZillowUtils.get against a ZillowStub on which key k1 is spent: a first argument of 2
 * still gets results while 1 gets code 7, and a blank address gets code 500 with no response.
 */
package com.valneria.common.tools;

import static org.junit.jupiter.api.Assertions.*;

import com.valneria.common.ui.Zillow;
import com.valneria.stubs.ZillowStub;

import java.util.Set;

import cn.hutool.core.date.DateUtil;
import org.junit.jupiter.api.Test;

class ZillowUtilsTest {

    @Test
    void searchesWithTheNextKeyWhenOneIsSpent() throws Exception {
        ZillowStub stub = new ZillowStub(18092, Set.of("k1"));
        try {
            Zillow.Searchresults found = ZillowUtils.get(2, "2114 Bigelow Ave", "Seattle, WA", 0);
            assertEquals(0, found.getMessage().getCode());
            Zillow.Zestimate z = found.getResponse().getResults().get(0).getZestimate();
            assertTrue(z.getAmount() >= 100000);
            // The stub derives low, high and percentile from amount by integer division: an amount
            // of 123457 gives 111111, 135802 and 57.
            assertEquals(z.getAmount() * 9 / 10, z.getValuationRange().getLow());
            assertEquals(z.getAmount() * 11 / 10, z.getValuationRange().getHigh());
            assertEquals(z.getAmount() % 100, z.getPercentile());
            // The stub sends only the date, so lastUpdated parses to midnight today.
            assertEquals(DateUtil.beginOfDay(DateUtil.date()).getTime(), z.getLastUpdated().getTime());

            assertEquals(7, ZillowUtils.get(1, "2114 Bigelow Ave", "Seattle, WA", 0).getMessage().getCode());
            Zillow.Searchresults blank = ZillowUtils.get(2, " ", "Seattle, WA", 1);
            assertEquals(500, blank.getMessage().getCode());
            assertNull(blank.getResponse());
        } finally {
            stub.stop();
        }
    }
}
