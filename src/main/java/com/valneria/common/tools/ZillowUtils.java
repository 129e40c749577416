/*
 * Exposes one static entry point that hands an address, a city-state-zip string and two counters
 * to ZillowSearcher.search and returns its Zillow.Searchresults; any exception it throws passes
 * through unchanged.
 */
package com.valneria.common.tools;

import a.a.a.d.ZillowSearcher;

import com.valneria.common.ui.Zillow;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @description ：zillow 查询类  使用引入zillow
 */
public class ZillowUtils {

    private static final Logger log = LoggerFactory.getLogger(ZillowUtils.class);

    public static Zillow.Searchresults get(Integer apiCount, String address, String cityStateZip, Integer keyCount) throws Exception {
        return ZillowSearcher.search(apiCount, address, cityStateZip, keyCount);
    }
}
