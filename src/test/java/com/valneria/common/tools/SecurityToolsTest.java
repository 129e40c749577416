/*
 * Round-trips the Base64, 3DES, MD5, JWT, sensitive-word and config helpers, checking each output
 * by decoding it or computing it again.
 */
package com.valneria.common.tools;

import static org.junit.jupiter.api.Assertions.*;

import com.auth0.jwt.exceptions.JWTVerificationException;
import com.auth0.jwt.interfaces.DecodedJWT;
import com.valneria.common.enums.MatchRuleEnum;

import java.io.ByteArrayInputStream;
import java.util.Set;

import org.junit.jupiter.api.Test;

class SecurityToolsTest {

    @Test
    void roundTrips() throws Exception {
        byte[] data = "中文 data".getBytes("UTF-8");
        assertArrayEquals(data, Base64Util.decode(Base64Util.encode(new ByteArrayInputStream(data))));
        String secret = ThreeDESUtils.encode3Des("msg 中", "my-key");
        // The ciphertext comes back as lowercase hex text.
        assertTrue(secret.matches("[0-9a-f]+"));
        assertEquals("msg 中", ThreeDESUtils.decode3Des(secret, "my-key"));
        // The one-argument overloads use a different key from the one passed above, so the
        // ciphertext differs, yet they still decode their own output.
        assertNotEquals(secret, ThreeDESUtils.encode3Des("msg 中"));
        assertEquals("msg 中", ThreeDESUtils.decode3Des(ThreeDESUtils.encode3Des("msg 中")));
        // The expected value is the MD5 of "abc". Several arguments are joined before hashing, so
        // "a", "bc" gives the same digest.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Utils.signature("abc"));
        assertEquals(MD5Utils.signature("abc"), MD5Utils.signature("a", "bc"));
    }

    @Test
    void jwtTokens() throws Exception {
        String token = JwtUtils.createToken(42L, new String[]{"admin", "user"});
        // The String overload strips the "Bearer " prefix and returns 42 as a Long, while the
        // DecodedJWT overload returns "42" as text.
        assertEquals(42L, JwtUtils.getPoint("Bearer " + token));
        DecodedJWT jwt = JwtUtils.verifyToken(token);
        assertEquals("42", JwtUtils.getPoint(jwt));
        assertArrayEquals(new String[]{"admin", "user"}, JwtUtils.getAuthorities(jwt));
        String refreshed = JwtUtils.refresh(token);
        assertEquals("42", JwtUtils.getFoo(refreshed));
        assertArrayEquals(new String[]{"admin", "user"}, JwtUtils.getAuthorities(JwtUtils.verifyToken(refreshed)));
        String[] parts = token.split("\\.");
        // Swapping in a new payload while keeping the old signature must make both verify and
        // refresh fail.
        String tampered = parts[0] + "." + Base64Util.encode("{\"foo\":1}".getBytes()).replace("=", "") + "." + parts[2];
        assertThrows(JWTVerificationException.class, () -> JwtUtils.verifyToken(tampered));
        assertThrows(JWTVerificationException.class, () -> JwtUtils.refresh(tampered));
    }

    @Test
    void sensitiveWordsAndConfig() throws Exception {
        SensitiveWordUtils.add(Set.of("bad", "badword"));
        // On "a badword here", MIN_MATCH stops at the shortest hit "bad" and MAX_MATCH takes the
        // longest, "badword".
        assertEquals(Set.of("bad"), SensitiveWordUtils.getSensitiveWords("a badword here", MatchRuleEnum.MIN_MATCH));
        assertEquals(Set.of("badword"), SensitiveWordUtils.getSensitiveWords("a badword here", MatchRuleEnum.MAX_MATCH));
        assertEquals("hello", ConfigUtils.getPropertyValue("test.greeting"));
        assertNull(ConfigUtils.getPropertyValue("test.missing"));
        // A properties file that does not exist yields null rather than an exception.
        assertNull(ConfigUtils.getPropertyValue("test.greeting", "missing.properties"));
    }
}
