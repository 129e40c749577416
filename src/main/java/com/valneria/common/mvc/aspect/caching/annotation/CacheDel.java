/*
 * Marks a method after which CachingAspect deletes the Redis hash named by key.
 */
package com.valneria.common.mvc.aspect.caching.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A blank key means the target class name, matching the CacheAvl default.
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface CacheDel {

    /** 删除的缓存key */
    String key() default "";

}
