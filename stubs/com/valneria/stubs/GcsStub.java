/*
 * Answers every request from one handler over in-memory maps and, unlike Cloud Storage, creates
 * any bucket a path names on first use instead of answering 404.
 */
package com.valneria.stubs;

import cn.hutool.json.JSONUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.GZIPInputStream;

/**
 * Stand-in for Google Cloud Storage's JSON API, for tests and local runs; not Google's service.
 * It keeps objects in memory and answers only what the Java client sends for a multipart upload
 * (its body gzipped or not),
 * a list by prefix and a download: POST /upload/storage/v1/b/BUCKET/o, GET /storage/v1/b/BUCKET/o
 * and GET /download/storage/v1/b/BUCKET/o/OBJECT?alt=media. Anything else is answered 501.
 * Start: mvn -q compile exec:java -Dexec.mainClass=com.valneria.stubs.GcsStub -Dexec.args=PORT
 */
public class GcsStub {

    /** bucket/name to the object's bytes and times */
    private final Map<String, TreeMap<String, Stored>> buckets = new ConcurrentHashMap<>();
    private final HttpServer server;

    private static class Stored {
        final byte[] data;
        final String time = Instant.now().toString();

        Stored(byte[] data) {
            this.data = data;
        }
    }

    public GcsStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        Map<String, String> q = ZillowStub.query(ex.getRequestURI().getRawQuery());
        Matcher m = Pattern.compile("(/upload|/download)?/storage/v1/b/([^/]+)/o(?:/(.+))?").matcher(path);
        if (!m.matches()) {
            reply(ex, 501, "application/json", "{}".getBytes());
            return;
        }
        String bucket = URLDecoder.decode(m.group(2), StandardCharsets.UTF_8);
        TreeMap<String, Stored> objects = buckets.computeIfAbsent(bucket, b -> new TreeMap<>());
        if ("POST".equals(ex.getRequestMethod()) && "/upload".equals(m.group(1))) {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            InputStream in = "gzip".equals(ex.getRequestHeaders().getFirst("Content-Encoding"))
                    ? new GZIPInputStream(ex.getRequestBody()) : ex.getRequestBody();
            String body = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
            String[] parts = body.split(Pattern.quote(boundary));
            String meta = new String(parts[1].getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String name = JSONUtil.parseObj(meta.substring(meta.indexOf("\r\n\r\n") + 4)).getStr("name");
            String content = parts[2].substring(parts[2].indexOf("\r\n\r\n") + 4, parts[2].length() - 2);
            // Preconditions such as ifGenerationMatch are not checked; the upload always replaces
            // the object.
            objects.put(name, new Stored(content.getBytes(StandardCharsets.ISO_8859_1)));
            json(ex, 200, object(bucket, name, objects.get(name)));
        } else if (m.group(3) == null) {
            // Only prefix is read: delimiter, maxResults and pageToken are ignored, so all matches
            // come in one page with no prefixes or nextPageToken, unlike Cloud Storage.
            String prefix = q.getOrDefault("prefix", "");
            json(ex, 200, "{\"kind\":\"storage#objects\",\"items\":[" + objects.entrySet().stream()
                    .filter(e -> e.getKey().startsWith(prefix)).map(e -> object(bucket, e.getKey(), e.getValue()))
                    .collect(Collectors.joining(",")) + "]}");
        } else {
            String name = URLDecoder.decode(m.group(3), StandardCharsets.UTF_8);
            Stored stored = objects.get(name);
            if (stored == null) {
                json(ex, 404, "{\"error\":{\"code\":404,\"message\":" + JSONUtil.quote("No such object: " + bucket + "/" + name) + "}}");
            } else if ("media".equals(q.get("alt"))) {
                reply(ex, 200, "application/octet-stream", stored.data);
            } else {
                json(ex, 200, object(bucket, name, stored));
            }
        }
    }

    private static String object(String bucket, String name, Stored stored) {
        // Generation stays 1 across overwrites and no crc32c is returned, whereas Cloud Storage
        // bumps the one and always sends the other.
        return "{\"kind\":\"storage#object\",\"bucket\":\"" + bucket + "\",\"name\":" + JSONUtil.quote(name) + ",\"id\":"
                + JSONUtil.quote(bucket + "/" + name + "/1") + ",\"generation\":\"1\",\"metageneration\":\"1\",\"size\":\""
                + stored.data.length + "\",\"timeCreated\":\"" + stored.time + "\",\"updated\":\"" + stored.time + "\"}";
    }

    private static void json(HttpExchange ex, int code, String body) throws IOException {
        reply(ex, code, "application/json; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        new GcsStub(Integer.parseInt(args[0]));
    }
}
