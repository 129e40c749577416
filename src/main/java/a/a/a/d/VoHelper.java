/*
 * Copies same-named properties from source objects into new instances of the target class using
 * Hutool BeanUtil.
 */
package a.a.a.d;

import cn.hutool.core.bean.BeanUtil;

import java.util.List;

/**
 * VOUtils 的实现: 复制同名属性
 */
public class VoHelper {

    public static <V> V po2vo(Object po, Class<V> vo) {
        return BeanUtil.copyProperties(po, vo);
    }

    public static <P, V> List<V> po2vo(List<P> po, Class<V> vo) {
        return BeanUtil.copyToList(po, vo);
    }
}
