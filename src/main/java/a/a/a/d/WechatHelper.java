/*
 * Calls WeChat's login, user-info, access-token, template-message and payment endpoints, and
 * decrypts data encrypted with a session key. Every URL is built by host, which prefers a
 * configured base address and falls back to the built-in default. JSON replies are bound to WeChat
 * model classes with Hutool JSONUtil, and the payment reply is XML turned into a Map.
 */
package a.a.a.d;

import a.a.a.b.HttpHelper;

import cn.hutool.http.HttpUtil;
import cn.hutool.json.JSONUtil;

import com.valneria.common.tools.ConfigUtils;
import com.valneria.common.tools.StringUtil;
import com.valneria.common.ui.WeChat;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * WechatUtils 的实现.<br>
 * application.properties: wechat.api.host 为接口地址, wechat.pay.host 为支付地址, 默认为微信自己的
 */
public class WechatHelper {

    private static final String DEFAULT_API_HOST = "https://api.weixin.qq.com";

    private static final String DEFAULT_PAY_HOST = "https://api.mch.weixin.qq.com";

    /** 小程序登录凭证 code 换取 session */
    public static WeChat.session getUserSession(String appId, String secret, String code) throws Exception {
        // LinkedHashMap keeps the parameters in the order they are put.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("appid", appId);
        params.put("secret", secret);
        params.put("js_code", code);
        params.put("grant_type", "authorization_code");
        return JSONUtil.toBean(HttpHelper.httpGet(host("wechat.api.host", DEFAULT_API_HOST) + "/sns/jscode2session", params), WeChat.session.class);
    }

    /** 统一下单, 返回的xml转为Map */
    public static Map<String, Object> prePay(String param) throws Exception {
        // param is posted as given, so the caller supplies the complete request body.
        return StringUtil.xmlStr2Map(HttpUtil.post(host("wechat.pay.host", DEFAULT_PAY_HOST) + "/pay/unifiedorder", param));
    }

    /** AES/CBC/PKCS7 解密, 三个参数均为base64 */
    public static String decryptData(String encryptedData, String sessionKey, String iv) throws Exception {
        Base64.Decoder decoder = Base64.getDecoder();
        // Java's PKCS5Padding pads AES's 16-byte blocks the same way as PKCS7. The decoded
        // sessionKey length picks AES-128, 192 or 256, and iv must decode to 16 bytes.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(decoder.decode(sessionKey), "AES"),
                new IvParameterSpec(decoder.decode(iv)));
        return new String(cipher.doFinal(decoder.decode(encryptedData)), StandardCharsets.UTF_8);
    }

    public static String getUserInfo(String accessToken, String openid) throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("access_token", accessToken);
        params.put("openid", openid);
        return HttpHelper.httpGet(host("wechat.api.host", DEFAULT_API_HOST) + "/sns/userinfo", params);
    }

    /** 带 errcode, errmsg(若有) */
    public static WeChat.token getAccessToken(String appId, String appSecret) throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("grant_type", "client_credential");
        params.put("appid", appId);
        params.put("secret", appSecret);
        return JSONUtil.toBean(HttpHelper.httpGet(host("wechat.api.host", DEFAULT_API_HOST) + "/cgi-bin/token", params), WeChat.token.class);
    }

    /** 发送模板消息 */
    public static String sendModelMessage(String accessToken, WeChat.modelMsg data) throws Exception {
        // The access token travels in the query string, and data is handed to HttpHelper.jsonPost.
        return HttpHelper.jsonPost(host("wechat.api.host", DEFAULT_API_HOST) + "/cgi-bin/message/template/send?access_token=" + accessToken, data);
    }

    private static String host(String setting, String defaultHost) {
        String host = ConfigUtils.getPropertyValue(setting);
        // Only a missing setting falls back; a value that is set but empty is used as the host.
        return host == null ? defaultHost : host;
    }
}
