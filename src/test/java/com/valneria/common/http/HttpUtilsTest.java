/*
 * Exercises HttpUtils against one MockWebServer: six queued responses are consumed in order by six
 * calls. After each call, takeRequest pulls the matching recorded request so its path, body or
 * headers can be checked.
 */
package com.valneria.common.http;

import static org.junit.jupiter.api.Assertions.*;

import com.valneria.common.ui.HttpException;
import com.valneria.common.ui.MultiFile;
import com.valneria.common.ui.ZipLayer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.jupiter.api.Test;

class HttpUtilsTest {

    /**
     * Builds an upload part whose form name is name and whose file name is name plus ".txt", with
     * the content as platform-default bytes.
     */
    static MultiFile file(String name, String content) {
        MultiFile f = new MultiFile();
        f.setName(name);
        f.setFileName(name + ".txt");
        f.setFile(content.getBytes());
        return f;
    }

    @Test
    void sendsWhatTheCallerGives() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // Responses are served strictly in queue order: the five calls before getBytes each
            // get "ok", so only getBytes meets the 500, and adding a call shifts which one fails.
            for (int i = 0; i < 5; i++) server.enqueue(new MockResponse().setBody("ok"));
            server.enqueue(new MockResponse().setResponseCode(500));
            String url = server.url("/p").toString();
            // LinkedHashMap keeps a before b, so the query and the form body come out as exactly
            // a=1&b=x%20y, with the space written as %20.
            Map<String, String> params = new LinkedHashMap<>();
            params.put("a", "1");
            params.put("b", "x y");

            assertEquals("ok", HttpUtils.httpGet(url, params));
            assertEquals("/p?a=1&b=x%20y", server.takeRequest().getPath());

            HttpUtils.httpPost(url, params);
            assertEquals("a=1&b=x%20y", server.takeRequest().getBody().readUtf8());

            HttpUtils.jsonPost(url, new ZipLayer("p", "f", "n"));
            RecordedRequest json = server.takeRequest();
            assertEquals("{\"path\":\"p\",\"folderInZip\":\"f\",\"fileName\":\"n\"}", json.getBody().readUtf8());
            assertTrue(json.getHeader("Content-Type").startsWith("application/json"));

            HttpResult<String> up = HttpUtils.httpUpload(url, List.of(file("f1", "one"), file("f2", "two")), params,
                    r -> r.body().string());
            assertEquals(200, up.getCode());
            assertEquals("ok", up.getData());
            String body = server.takeRequest().getBody().readUtf8();
            assertTrue(body.contains("name=\"f1\"; filename=\"f1.txt\"") && body.contains("one"));
            assertTrue(body.contains("name=\"f2\"; filename=\"f2.txt\"") && body.contains("two"));
            assertTrue(body.contains("name=\"b\"") && body.contains("x y"));

            // With null params and a callback returning r.code(), the result's data is the status
            // itself, 200.
            assertEquals(200, HttpUtils.httpGet(url, null, r -> r.code()).getData());
            HttpException e = assertThrows(HttpException.class, () -> HttpUtils.getBytes(url));
            assertTrue(e.getMessage().contains("code: 500"));
        }
    }
}
