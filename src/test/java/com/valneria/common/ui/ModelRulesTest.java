/*
 * Checks the ResultApi codes (1000 on success, and 2000 from an exception whose message becomes
 * the single msg entry, while an explicit code is kept) and that MongoPageParam rejects page 0 and
 * indexes pages from zero.
 */
package com.valneria.common.ui;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ModelRulesTest {

    @Test
    void resultCodesAndPaging() {
        ResultApi<String> ok = ResultApi.success("d");
        assertEquals(1000, ok.getCode());
        assertTrue(ok.isSuccess());
        assertNull(ok.getMsg());
        ResultApi<Object> err = ResultApi.error(new RuntimeException("boom"));
        assertEquals(2000, err.getCode());
        assertFalse(err.isSuccess());
        assertArrayEquals(new String[]{"boom"}, err.getMsg());
        assertEquals(7, ResultApi.error(7, "m").getCode());

        MongoPageParam page = new MongoPageParam();
        assertThrows(RuntimeException.class, () -> page.setPageNum(0));
        page.setPageNum(3);
        // Page 3 maps to index 2.
        assertEquals(2, page.getPageIdx());
    }
}
