/*
 * Serves each endpoint from its own handler; only the token and session handlers check appid and
 * secret, and no handler checks the access_token, which WeChat rejects when invalid.
 */
package com.valneria.stubs;

import cn.hutool.crypto.digest.DigestUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for WeChat's sign-in and pay servers, for tests and local runs; it is not WeChat and
 * rebuilds nothing of it. It answers five endpoints from the request: a token for the one known
 * appid and secret and errcode 40125 for others, a session whose openid and AES session key (the
 * code's MD5) follow from the code, a user info for the openid, a template send answered ok, and a
 * unified order answered with a prepay id, never as paid.
 * Start: mvn -q compile exec:java -Dexec.mainClass=com.valneria.stubs.WechatStub -Dexec.args="PORT APPID SECRET"
 */
public class WechatStub {

    private final HttpServer server;

    public WechatStub(int port, String appId, String secret) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/cgi-bin/token", ex -> {
            Map<String, String> q = ZillowStub.query(ex.getRequestURI().getRawQuery());
            reply(ex, known(q, appId, secret) ? "{\"access_token\":\"token-" + System.nanoTime() + "\",\"expires_in\":7200}"
                    : "{\"errcode\":40125,\"errmsg\":\"invalid appsecret\"}");
        });
        server.createContext("/sns/jscode2session", ex -> {
            Map<String, String> q = ZillowStub.query(ex.getRequestURI().getRawQuery());
            String key = Base64.getEncoder().encodeToString(DigestUtil.md5(q.get("js_code")));
            // The same code gives the same openid and key on every call, while WeChat accepts a
            // code only once.
            reply(ex, known(q, appId, secret) ? "{\"openid\":\"o-" + q.get("js_code") + "\",\"session_key\":\"" + key + "\"}"
                    : "{\"errcode\":40029,\"errmsg\":\"invalid code\"}");
        });
        server.createContext("/sns/userinfo", ex -> reply(ex, "{\"openid\":\""
                + ZillowStub.query(ex.getRequestURI().getRawQuery()).get("openid") + "\",\"nickname\":\"stub user\"}"));
        server.createContext("/cgi-bin/message/template/send", ex -> {
            ex.getRequestBody().readAllBytes();
            reply(ex, "{\"errcode\":0,\"errmsg\":\"ok\",\"msgid\":" + System.nanoTime() + "}");
        });
        server.createContext("/pay/unifiedorder", ex -> {
            Matcher m = Pattern.compile("<(\\w+)>([^<]*)</\\1>").matcher(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // No sign or nonce_str is checked or returned, unlike WeChat Pay.
            StringBuilder xml = new StringBuilder("<xml><return_code>SUCCESS</return_code><result_code>SUCCESS</result_code>");
            while (m.find()) {
                if (m.group(1).equals("appid") || m.group(1).equals("mch_id") || m.group(1).equals("trade_type")) {
                    xml.append(m.group());
                } else if (m.group(1).equals("out_trade_no")) {
                    xml.append("<prepay_id>wx-prepay-").append(m.group(2)).append("</prepay_id>");
                }
            }
            reply(ex, xml.append("</xml>").toString());
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static boolean known(Map<String, String> q, String appId, String secret) {
        return appId.equals(q.get("appid")) && secret.equals(q.get("secret"));
    }

    private static void reply(HttpExchange ex, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", body.startsWith("<") ? "text/xml" : "application/json");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        new WechatStub(Integer.parseInt(args[0]), args[1], args[2]);
    }
}
