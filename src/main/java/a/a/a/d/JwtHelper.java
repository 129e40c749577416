/*
 * Issues and reads HMAC256-signed JWTs that carry a user id in the claim "foo", an optional
 * "authorities" array, an issued-at time and an expiry two hours later. Every read path goes
 * through verifyToken, which first strips an optional "Bearer " prefix and then checks signature
 * and expiry. An expired or altered token therefore throws before any claim is read. refresh
 * reuses both claims to sign a token with a fresh lifetime.
 */
package a.a.a.d;

import com.auth0.jwt.JWT;
import com.auth0.jwt.JWTCreator;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.interfaces.DecodedJWT;

import java.util.Date;
import java.util.Objects;

/**
 * JwtUtils 的实现, HMAC256 签名
 */
public class JwtHelper {

    /** 签名密钥 */
    private static final String SECRET = "valneria-common-jwt-secret";

    /** 有效期, 毫秒 */
    private static final long LIFETIME = 2 * 60 * 60 * 1000L;

    private static final String BEARER = "Bearer ";

    /**
     * Built once and shared: the same instance signs in createToken and checks in verifyToken, so
     * both always use the same key.
     */
    private static final Algorithm ALGORITHM = Algorithm.HMAC256(SECRET);

    public static String createToken(Long userId) {
        return createToken(userId, null);
    }

    public static String createToken(Long userId, String[] auths) {
        JWTCreator.Builder builder = JWT.create().withClaim("foo", userId).withIssuedAt(new Date())
                .withExpiresAt(new Date(System.currentTimeMillis() + LIFETIME));
        // Without auths the token carries no authorities claim at all.
        if (auths != null) {
            builder.withArrayClaim("authorities", auths);
        }
        return builder.sign(ALGORITHM);
    }

    /** 校验签名和有效期, 失败时抛出 JWTVerificationException */
    public static DecodedJWT verifyToken(String token) {
        return JWT.require(ALGORITHM).build().verify(getRealToken(token));
    }

    /** 去掉 Bearer 前缀 */
    public static String getRealToken(String token) {
        // The prefix match is case-sensitive and needs exactly one space; null and unprefixed
        // tokens are returned unchanged.
        return token != null && token.startsWith(BEARER) ? token.substring(BEARER.length()) : token;
    }

    public static Long getPoint(String token) {
        return verifyToken(token).getClaim("foo").asLong();
    }

    public static String getPoint(DecodedJWT jwt) {
        // Returns the id as text, or null when the claim yields no Long.
        return Objects.toString(jwt.getClaim("foo").asLong(), null);
    }

    public static String[] getAuthorities(DecodedJWT jwt) {
        return jwt.getClaim("authorities").asArray(String.class);
    }

    public static String getFoo(String token) {
        return getPoint(verifyToken(token));
    }

    /** 校验通过后, 以同样的声明和新的有效期生成token */
    public static String refresh(String token) {
        DecodedJWT jwt = verifyToken(token);
        return createToken(jwt.getClaim("foo").asLong(), getAuthorities(jwt));
    }
}
