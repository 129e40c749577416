/*
 * Static entry point for HTTP calls: each method hands its arguments unchanged to the matching
 * HttpHelper method and returns that method's value. The overloads come in two forms. Those taking
 * an HttpSendCallback return an HttpResult typed by what the callback produces. The rest return a
 * String, or raw bytes for getBytes. No state is held here.
 */
package com.valneria.common.http;

import a.a.a.b.HttpHelper;

import com.valneria.common.http.callback.HttpSendCallback;
import com.valneria.common.ui.MultiFile;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

/**
 * Every member is static, so callers use the class without creating an instance.
 */
public class HttpUtils {

    /********** get *************/
    public static <T> HttpResult<T> httpGet(String url, Map<String, String> params, HttpSendCallback<T> httpSendCallback) throws UnsupportedEncodingException {
        // The callback forms differ in declared checked exceptions: this get declares
        // UnsupportedEncodingException, the callback post declares IOException, and the callback
        // jsonPost and httpUpload declare none.
        return HttpHelper.httpGet(url, params, httpSendCallback);
    }

    public static String httpGet(String url, Map<String, String> params) throws Exception {
        return HttpHelper.httpGet(url, params);
    }

    public static String httpGet(String url) throws Exception {
        return HttpHelper.httpGet(url);
    }

    /********** json post *************/
    public static <T, PARAMS> HttpResult<T> jsonPost(String url, PARAMS params, HttpSendCallback<T> httpSendCallback) {
        // PARAMS may be any object type and is forwarded as is.
        return HttpHelper.jsonPost(url, params, httpSendCallback);
    }

    public static <PARAMS> String jsonPost(String url, PARAMS params) throws Exception {
        return HttpHelper.jsonPost(url, params);
    }

    public static String jsonPost(String url) throws Exception {
        return HttpHelper.jsonPost(url);
    }

    /********** post *************/
    public static <T> HttpResult<T> httpPost(String url, Map<String, String> params, HttpSendCallback<T> httpSendCallback) throws IOException {
        return HttpHelper.httpPost(url, params, httpSendCallback);
    }

    public static String httpPost(String url, Map<String, String> params) throws Exception {
        return HttpHelper.httpPost(url, params);
    }

    public static String httpPost(String url) throws Exception {
        return HttpHelper.httpPost(url);
    }

    public static String origGet(String url, Map<String, String> params) throws Exception {
        return HttpHelper.origGet(url, params);
    }

    /********** bytes[] *************/
    public static byte[] getBytes(String url) throws Exception {
        return HttpHelper.getBytes(url);
    }

    /********** upload *************/
    public static <T> HttpResult<T> httpUpload(String urlWithoutParam, List<MultiFile> multiFileList, Map<String, String> params, HttpSendCallback<T> httpSendCallback) {
        // Files and form fields are passed as separate arguments, together with the callback that
        // builds the typed result.
        return HttpHelper.httpUpload(urlWithoutParam, multiFileList, params, httpSendCallback);
    }

}
