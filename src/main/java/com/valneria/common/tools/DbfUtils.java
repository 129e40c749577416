/*
 * Reads DBF content supplied as bytes into a list of String-to-String maps by forwarding to
 * a.a.a.d.DbfHelper.
 */
package com.valneria.common.tools;

import java.util.List;
import java.util.Map;

/**
 * 读取DBF文件
 *
 */
public class DbfUtils {
    private static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(DbfUtils.class);

    /**
     * 读码表
     *
     * @param bs files
     * @return 码表
     * @throws Exception 抛出异常
     */
    public static List<Map<String, String>> readDbf(byte[] bs) throws Exception {
        return a.a.a.d.DbfHelper.readDbf(bs);
    }
}
