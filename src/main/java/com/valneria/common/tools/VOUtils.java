/*
 * Static wrappers that forward an object or list, with a target class, to VoHelper.po2vo and
 * return its result.
 */
package com.valneria.common.tools;

import java.util.List;

/**
 *辅助实现VO层级转化
 *业务层会出现VO与PO之间的转化问题
 *此工具实现VO与PO快速转化
 */
public class VOUtils {

    public static <V> V po2vo(Object po, Class<V> vo) throws Exception {
        return a.a.a.d.VoHelper.po2vo(po, vo);
    }

    /**
     * Exceptions thrown by VoHelper are not caught here.
     */
    public static <P,V> List<V> po2vo(List<P> po, Class<V> vo) throws Exception {
        return a.a.a.d.VoHelper.po2vo(po, vo);
    }
}
