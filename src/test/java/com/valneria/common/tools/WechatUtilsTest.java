/*
 * Runs each WechatUtils call against a local WechatStub and checks that the stub's answers come
 * back intact: the token, session, user info, template message and unified order, plus AES
 * decryption of data sealed with a session key. The stub starts first and stops in finally, so its
 * port is freed even when an assertion fails.
 */
package com.valneria.common.tools;

import static org.junit.jupiter.api.Assertions.*;

import com.valneria.common.ui.WeChat;
import com.valneria.stubs.WechatStub;

import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;

class WechatUtilsTest {

    @Test
    void callsTheWechatApis() throws Exception {
        WechatStub stub = new WechatStub(18093, "wxapp", "s3cret");
        try {
            WeChat.token token = WechatUtils.getAccessToken("wxapp", "s3cret");
            assertEquals(7200L, token.getExpires_in());
            assertNull(token.getErrcode());
            // The stub knows only the secret s3cret, so a wrong one gets errcode 40125.
            assertEquals(40125, WechatUtils.getAccessToken("wxapp", "wrong").getErrcode());
            WeChat.session session = WechatUtils.getUserSession("wxapp", "s3cret", "c1");
            assertEquals("o-c1", session.getOpenid());
            assertTrue(WechatUtils.getUserInfo(token.getAccess_token(), "o-c1").contains("\"openid\":\"o-c1\""));
            WeChat.modelMsg msg = new WeChat.modelMsg();
            msg.setTouser("o-c1");
            msg.setData(Map.of("k", new WeChat.DATA("v")));
            assertTrue(WechatUtils.sendModelMessage(token.getAccess_token(), msg).contains("\"errmsg\":\"ok\""));

            // The stub echoes appid and mch_id and turns out_trade_no T1 into the prepay id
            // wx-prepay-T1.
            Map<String, Object> order = WechatUtils.prePay(StringUtil.parse(WechatUtils.prePayParamModel,
                    Map.of("appid", "wxapp", "mch_id", "m1", "out_trade_no", "T1", "total_fee", "100")));
            assertEquals("wx-prepay-T1", order.get("prepay_id"));
            assertEquals("m1", order.get("mch_id"));

            // The stub's session key is the Base64 of the code's MD5, so it decodes to 16 bytes
            // and gives AES-128; CBC also needs the 16-byte IV below.
            String sessionKey = WechatUtils.getUserSession("wxapp", "s3cret", "0123456789abcdef0123456789abcdef").getSession_key();
            byte[] key = Base64.getDecoder().decode(sessionKey), iv = "fedcba9876543210".getBytes();
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            Base64.Encoder b64 = Base64.getEncoder();
            String data = b64.encodeToString(c.doFinal("{\"openId\":\"o-c1\"}".getBytes()));
            assertEquals("{\"openId\":\"o-c1\"}", WechatUtils.decryptData(data, sessionKey, b64.encodeToString(iv)));
        } finally {
            stub.stop();
        }
    }
}
