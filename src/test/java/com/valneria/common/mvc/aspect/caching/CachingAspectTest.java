/*
 * Starts a Spring context that scans com.valneria.common with AspectJ proxies and a Redis template
 * for a local server on port 6379. It then uses the counter in Svc to tell cache hits from real
 * method runs, so a reachable Redis is required.
 */
package com.valneria.common.mvc.aspect.caching;

import static org.junit.jupiter.api.Assertions.*;

import com.valneria.common.mvc.aspect.caching.annotation.CacheAvl;
import com.valneria.common.mvc.aspect.caching.annotation.CacheDel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.data.redis.connection.lettuce.LettuceConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;

class CachingAspectTest {

    /**
     * runs grows only when a method body really executes, so a repeated suffix proves the proxy
     * answered from Redis.
     */
    public static class Svc {
        int runs;

        @CacheAvl
        public String get(String a) { return a + (++runs); }

        @CacheDel
        public void clear() { }

        /**
         * The SpEL keys take argument values: k names the Redis key and h the hash field, which
         * the test reads back with opsForHash; the fourth run yields svc-test-kh4.
         */
        @CacheAvl(key = "#k", hKey = "#h")
        public String pair(String k, String h) { return k + h + (++runs); }

        @CacheAvl(key = "svc-test-exp", expireAt = "2099-01-01 00:00:00", format = "yyyy-MM-dd HH:mm:ss")
        public String dated() { return "d"; }

        /**
         * expireAt without format is rejected by the aspect with the message checked below, so the
         * body never returns.
         */
        @CacheAvl(key = "svc-test-bad", expireAt = "2099-01-01")
        public String noFormat() throws Exception { return "x"; }
    }

    @ComponentScan("com.valneria.common")
    @EnableAspectJAutoProxy
    static class Config {
        @Bean LettuceConnectionFactory factory() { return new LettuceConnectionFactory("127.0.0.1", 6379); }
        @Bean RedisTemplate<Object, Object> redisTemplate(LettuceConnectionFactory f) {
            RedisTemplate<Object, Object> t = new RedisTemplate<>();
            t.setConnectionFactory(f);
            return t;
        }
        @Bean Svc svc() { return new Svc(); }
    }

    /**
     * JUnit builds a new instance per test method, so each test gets its own context, which
     * cleanUp closes.
     */
    final AnnotationConfigApplicationContext ctx = new AnnotationConfigApplicationContext(Config.class);
    final Svc svc = ctx.getBean(Svc.class);
    final RedisTemplate<Object, Object> redis = ctx.getBean(RedisTemplate.class);

    @AfterEach
    void cleanUp() {
        // Keys are deleted before ctx.close because the template's connection factory belongs to
        // the context.
        redis.delete(java.util.Arrays.asList(Svc.class.getName(), "svc-test-k", "svc-test-exp"));
        ctx.close();
    }

    @Test
    void cachesByArgumentsAndDeletesTheClassHash() throws Exception {
        // Clearing first drops stale entries from an earlier run. Then get a runs once (a1), the
        // repeat is cached, b runs (b2), clear evicts, and a runs again (a3).
        svc.clear();
        assertEquals("a1", svc.get("a"));
        assertEquals("a1", svc.get("a"));
        assertEquals("b2", svc.get("b"));
        svc.clear();
        assertEquals("a3", svc.get("a"));

        assertEquals("svc-test-kh4", svc.pair("svc-test-k", "h"));
        assertEquals("svc-test-kh4", redis.opsForHash().get("svc-test-k", "h"));

        svc.dated();
        // getExpire returns seconds, and 3600 * 24 * 365 is 31,536,000, one year; the far-future
        // expireAt must leave more than that.
        assertTrue(redis.getExpire("svc-test-exp") > 3600L * 24 * 365);
        Exception e = assertThrows(Exception.class, svc::noFormat);
        assertEquals("expireAt, format必须同时设置。", e.getMessage());
    }
}
