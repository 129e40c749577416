/*
 * Intercepts methods annotated with CacheAvl or CacheDel and keeps their results in Redis hashes.
 * For CacheAvl, it resolves a hash key and a field key and returns the stored value when there is
 * one. Otherwise it runs the method, stores the result and sets the hash's expiry. For CacheDel,
 * it runs the method and then deletes the whole hash. Both share the same key default, so a blank
 * key on each refers to one hash named after the target class.
 */
package com.valneria.common.mvc.aspect.caching;

import com.valneria.common.mvc.aspect.caching.annotation.CacheAvl;
import com.valneria.common.mvc.aspect.caching.annotation.CacheDel;
import com.valneria.common.tools.DateUtil;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.Order;
import org.springframework.data.redis.core.BoundHashOperations;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;

/**
 * 缓存切面
 */
@Aspect
@Component
@Order(value = 1)
public class CachingAspect {

    /**
     * One Redis hash is used per key, with one field per hKey.
     */
    @Autowired
    private RedisTemplate<Object, Object> redisTemplate;

    /**
     * 缓存/删除缓存的环绕通知
     */
    @Around("@annotation(com.valneria.common.mvc.aspect.caching.annotation.CacheAvl) || @annotation(com.valneria.common.mvc.aspect.caching.annotation.CacheDel)")
    public Object caching(ProceedingJoinPoint joinPoint) throws Throwable {

        Signature signature = joinPoint.getSignature();
        Object[] args = joinPoint.getArgs();

        MethodSignature methodSignature = (MethodSignature) signature;
        Method method = methodSignature.getMethod();

        // 返回值
        Object result = null;

        // 切入点方法上的 缓存/删除缓存 注解
        CacheAvl cacheAvlAnnotation = method.getAnnotation(CacheAvl.class);
        // If a method carries both annotations, the CacheAvl branch runs and CacheDel is ignored.
        CacheDel cacheDelAnnotation = method.getAnnotation(CacheDel.class);

        // 方法是否需要缓存
        if (cacheAvlAnnotation != null) {

            String key = cacheAvlAnnotation.key();      // key or key的表达式
            String hKey = cacheAvlAnnotation.hKey();      // hKey or hKey的表达式

            // 以 # 开头时, key 取第一个参数, hKey 取第二个参数
            if (null != args && args.length > 0) {
                // For example, key "#id" with args [42, "a"] becomes "42"; a null first argument
                // becomes the string "null".
                if (StringUtils.isNotEmpty(key) && key.startsWith("#")) {
                    key = String.valueOf(args[0]);
                }
                // hKey substitution needs at least two arguments; with one argument, a "#x" hKey
                // stays literally "#x".
                if (args.length > 1 && StringUtils.isNotEmpty(hKey) && hKey.startsWith("#")) {
                    hKey = String.valueOf(args[1]);
                }
            }

            // Defaults from CacheAvl are 7 days, so a bare annotation gives a one-week expiry.
            long timeout = cacheAvlAnnotation.timeout();    // 默认的过期时间
            TimeUnit timeUnit = cacheAvlAnnotation.timeUnit();  // 默认的过期时间单位
            String expireAt = cacheAvlAnnotation.expireAt();    // 过期日期
            String expireAtFormat = cacheAvlAnnotation.format();    // 过期日期 的格式
            boolean isFreshExpire = cacheAvlAnnotation.freshExpire(); // 是否刷新过期时间

            // This runs after '#' substitution, so a '#' key with one or more arguments passes.
            if(StringUtils.isNotBlank(expireAt) && StringUtils.isBlank(key)) {
                throw new Exception("key, expireAt必须同时设置。");
            }

            if(StringUtils.isNotBlank(expireAt) && StringUtils.isBlank(expireAtFormat)) {
                throw new Exception("expireAt, format必须同时设置。");
            }

            // 无key 则 key = package + className
            if(StringUtils.isBlank(key)) {
                // With this default, every cached method of one class shares a single hash and
                // differs only by hKey.
                key = joinPoint.getTarget().getClass().getName();
            }

            // 无hkey 则 hKey = 方法签名 + 参数
            if(StringUtils.isBlank(hKey)) {
                // For example, args [1, "a"] append "[1, a]", so each distinct argument list gets
                // its own field.
                hKey = signature.toLongString() + Arrays.toString(args);
            }

            BoundHashOperations<Object, Object, Object> boundHashOp = redisTemplate.boundHashOps(key);

            // 需要缓存的方法在redis中存在 或 不存在
            result = boundHashOp.get(hKey);

            // A null from the hash counts as a miss, so a method that returns null runs again on
            // every call.
            if (result == null) {

                result = joinPoint.proceed();

                boundHashOp.put(hKey, result);

                // 设置默认过期时间
                if (timeout > 0) {
                    // Expiry is set on the whole hash, not the field, so each miss resets the
                    // lifetime of every entry under this key.
                    boundHashOp.expire(timeout, timeUnit);
                }

                // 按特殊日期过期
                if(StringUtils.isNotBlank(expireAt)) {
                    // This runs after expire, so when both are set, the fixed date replaces the
                    // relative timeout.
                    boundHashOp.expireAt(DateUtil.str2Date(expireAt, expireAtFormat));
                }
            }

            // 刷新过期
            if (isFreshExpire) {
                // This runs on hits too, pushing the whole hash's expiry forward by the timeout on
                // each call and replacing any expireAt date.
                boundHashOp.expire(timeout, timeUnit);
            }

        // 方法是否需要删除缓存
        } else if(cacheDelAnnotation != null) {

            // The method runs before the delete, so if it throws, the cache is left as it was.
            result = joinPoint.proceed();

            String key = cacheDelAnnotation.key();

            // 无key 则 key = package + className
            if(StringUtils.isBlank(key)) {
                key = joinPoint.getTarget().getClass().getName();
            }

            // Deletes the entire hash, clearing every hKey cached under this key.
            redisTemplate.delete(key);

        } else {
            result = joinPoint.proceed();
        }

        return result;
    }


}
