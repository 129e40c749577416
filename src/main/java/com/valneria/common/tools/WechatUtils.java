/*
 * WeChat login, payment, decryption, user info, token and template-message calls, each forwarded
 * to a.a.a.d.WechatHelper, plus a fixed XML template for a prepay order.
 */
package com.valneria.common.tools;

import com.valneria.common.ui.WeChat;

import java.util.Map;

/**
 * 微信开放平台服务封装工具
 *
 */
public class WechatUtils {
    /*客户端统一下单接口模板*/
    public final static String prePayParamModel = "<xml>" +
            "<appid>${appid}</appid>" +
            "<mch_id>${mch_id}</mch_id>" +
            "<nonce_str>${nonce_str}</nonce_str>" +
            "<sign>${sign}</sign>" +
            "<body>${body}</body>" +
            "<out_trade_no>${out_trade_no}</out_trade_no>" +
            "<total_fee>${total_fee}</total_fee>" +
            "<spbill_create_ip>${spbill_create_ip}</spbill_create_ip>" +
            "<notify_url>${notify_url}</notify_url>" +
            "<trade_type>JSAPI</trade_type>" +
            "<openid>${openid}</openid>" +
            "</xml>";

    /**
     * getUserSession passes an appId, secret and code to the helper and returns its
     * WeChat.session.
     */
    public static WeChat.session getUserSession(String appId, String secret, String code) throws Exception {
        return a.a.a.d.WechatHelper.getUserSession(appId, secret, code);
    }

    /**
     * prePayParamModel above holds ${name} placeholders for every field except trade_type, which
     * is fixed at JSAPI. Built only from literals, it is a compile-time constant. prePay takes one
     * String and returns the helper's map unchanged.
     */
    public static Map<String, Object> prePay(String param) throws Exception {
        return a.a.a.d.WechatHelper.prePay(param);
    }

    /**
     * decryptData needs the session key and iv that go with encryptedData; all three are passed
     * through as strings.
     */
    public static String decryptData(String encryptedData, String sessionKey, String iv) throws Exception {
        return a.a.a.d.WechatHelper.decryptData(encryptedData, sessionKey, iv);
    }

    public static String getUserInfo(String accessToken, String openid) throws Exception {
        return a.a.a.d.WechatHelper.getUserInfo(accessToken, openid);
    }

    public static WeChat.token getAccessToken(String appId, String appSecret) throws Exception {
        return a.a.a.d.WechatHelper.getAccessToken(appId, appSecret);
    }

    public static String sendModelMessage(String accessToken, WeChat.modelMsg  data) throws Exception{
        return a.a.a.d.WechatHelper.sendModelMessage(accessToken, data);
    }
}
