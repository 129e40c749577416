/*
 * Sends HTTP requests through one shared OkHttpClient. It offers GET, form POST, JSON POST,
 * raw-byte download and multipart upload. Each public method builds a Request with the private
 * query, formRequest or jsonRequest helpers and hands it to one of two senders. send returns the
 * body bytes and raises HttpException on a non-2xx status. call passes the live Response to the
 * caller's HttpSendCallback and wraps the status code and the callback's result in an HttpResult.
 * String-returning variants decode the bytes as UTF-8.
 */
package a.a.a.b;

import a.a.a.d.StringHelper;

import cn.hutool.json.JSONUtil;

import com.valneria.common.http.HttpResult;
import com.valneria.common.http.callback.HttpSendCallback;
import com.valneria.common.ui.HttpException;
import com.valneria.common.ui.MultiFile;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HttpUtils 的实现, 基于 okhttp3, 所有请求共用一个 OkHttpClient
 */
public class HttpHelper {

    /**
     * Every request goes through this single client, so its connection pool and threads are reused
     * across all calls.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Content type given to every jsonRequest body.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /********** get *************/
    public static <T> HttpResult<T> httpGet(String url, Map<String, String> params, HttpSendCallback<T> httpSendCallback) {
        // The callback variants never check the status, so a 404 still reaches the callback, and
        // its code is recorded in the HttpResult.
        return call(new Request.Builder().url(query(url, params)).build(), httpSendCallback);
    }

    public static String httpGet(String url, Map<String, String> params) throws IOException {
        return new String(send(new Request.Builder().url(query(url, params)).build()), "UTF-8");
    }

    public static String httpGet(String url) throws IOException {
        // A null map adds no query parameters in query.
        return httpGet(url, null);
    }

    /********** json post *************/
    public static <T, PARAMS> HttpResult<T> jsonPost(String url, PARAMS params, HttpSendCallback<T> httpSendCallback) {
        return call(jsonRequest(url, params), httpSendCallback);
    }

    public static <PARAMS> String jsonPost(String url, PARAMS params) throws IOException {
        return new String(send(jsonRequest(url, params)), "UTF-8");
    }

    public static String jsonPost(String url) throws IOException {
        // An empty map serialises to {}, so the server still receives a JSON object body.
        return jsonPost(url, Collections.emptyMap());
    }

    /********** post *************/
    public static <T> HttpResult<T> httpPost(String url, Map<String, String> params, HttpSendCallback<T> httpSendCallback) {
        return call(formRequest(url, params), httpSendCallback);
    }

    public static String httpPost(String url, Map<String, String> params) throws IOException {
        return new String(send(formRequest(url, params)), "UTF-8");
    }

    public static String httpPost(String url) throws IOException {
        return httpPost(url, null);
    }

    /**
     * 参数原样拼接到url上, 不做编码
     */
    public static String origGet(String url, Map<String, String> params) throws IOException {
        if (params != null && !params.isEmpty()) {
            // The "?" check lets a URL that already has a query, such as a?x=1, continue with &
            // instead of starting a second query.
            url += (url.contains("?") ? "&" : "?") + StringHelper.map2Params(params);
        }
        return httpGet(url);
    }

    /********** bytes[] *************/
    public static byte[] getBytes(String url) throws IOException {
        return send(new Request.Builder().url(url).build());
    }

    /********** upload *************/
    public static <T> HttpResult<T> httpUpload(String urlWithoutParam, List<MultiFile> multiFileList, Map<String, String> params, HttpSendCallback<T> httpSendCallback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (multiFileList != null) {
            for (MultiFile f : multiFileList) {
                // Each file becomes a form part named by getName, carries the given file name, and
                // is always typed application/octet-stream.
                body.addFormDataPart(f.getName(), f.getFileName(),
                        RequestBody.create(f.getFile(), MediaType.get("application/octet-stream")));
            }
        }
        if (params != null) {
            // Plain parameters are added as text fields after all files, in the map's iteration
            // order.
            params.forEach(body::addFormDataPart);
        }
        return call(new Request.Builder().url(urlWithoutParam).post(body.build()).build(), httpSendCallback);
    }

    private static HttpUrl query(String url, Map<String, String> params) {
        // HttpUrl.get throws IllegalArgumentException for a malformed URL. addQueryParameter
        // percent-encodes each key and value, so {q: "a b"} appends q=a%20b after any existing
        // query.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            params.forEach(builder::addQueryParameter);
        }
        return builder.build();
    }

    private static Request formRequest(String url, Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            params.forEach(form::add);
        }
        return new Request.Builder().url(url).post(form.build()).build();
    }

    private static Request jsonRequest(String url, Object params) {
        return new Request.Builder().url(url).post(RequestBody.create(JSONUtil.toJsonStr(params), JSON)).build();
    }

    /**
     * 发送请求, 非2xx时抛出 HttpException
     */
    private static byte[] send(Request request) throws IOException {
        // try-with-resources closes the response and releases its connection on both the success
        // path and the throw path.
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new HttpException(response.code(), response.message(), request.url().toString());
            }
            // The whole body is read into memory while the response is still open; it cannot be
            // read after the block closes it.
            return response.body().bytes();
        }
    }

    /**
     * 发送请求, 由回调处理 Response; 异常以非受检异常抛出
     */
    private static <T> HttpResult<T> call(Request request, HttpSendCallback<T> httpSendCallback) {
        // The callback must consume the body inside this block, because the response is closed as
        // soon as call returns.
        try (Response response = CLIENT.newCall(request).execute()) {
            HttpResult<T> result = new HttpResult<>();
            result.setCode(response.code());
            result.setData(httpSendCallback.onResponse(response));
            return result;
        } catch (RuntimeException e) {
            // Runtime exceptions, including those thrown by the callback, pass through unchanged.
            // Checked ones such as IOException are wrapped below, so callers need no throws
            // clause.
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
