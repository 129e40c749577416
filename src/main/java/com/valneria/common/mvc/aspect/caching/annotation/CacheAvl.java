/*
 * Marks a method whose result CachingAspect caches in a Redis hash. A key or hKey starting with
 * '#' takes the first or second argument. A blank key falls back to the class name, and a blank
 * hKey to the signature plus the arguments.
 */
package com.valneria.common.mvc.aspect.caching.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.TimeUnit;

/**
 * Runtime retention lets CachingAspect read this annotation through Method.getAnnotation.
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface CacheAvl {

    /** 缓存key */
    String key() default "";

    /** 缓存hKey */
    String hKey() default "";

    /** 缓存过期时间 */
    long timeout() default 7;

    /** 缓存过期时间的单位 */
    TimeUnit timeUnit() default TimeUnit.DAYS;

    /** 缓存过期的日期 */
    String expireAt() default "";

    /** 缓存过期的日期的 format */
    String format() default "";

    /** 是否刷新过期时间 */
    boolean freshExpire() default false;

}
