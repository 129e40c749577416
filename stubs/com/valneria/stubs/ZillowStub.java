/*
 * Answers one path from its query alone: citystatezip is never read, and any zws-id, even none,
 * passes unless listed as spent, whereas Zillow returns an error for those.
 */
package com.valneria.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Zillow's GetSearchResults web service, for tests and local runs; not Zillow's API.
 * It answers GET /webservice/GetSearchResults.htm with XML made from the request: code 0 and one
 * result whose zestimate follows from the address, code 500 for a blank address, and code 7 (the
 * key's call limit is reached) for a key it is told is spent.
 * Start: mvn -q compile exec:java -Dexec.mainClass=com.valneria.stubs.ZillowStub -Dexec.args="PORT [SPENT_KEY,...]"
 */
public class ZillowStub {

    private final HttpServer server;

    public ZillowStub(int port, Set<String> spentKeys) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/webservice/GetSearchResults.htm", exchange -> {
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            String address = q.getOrDefault("address", "");
            String body;
            if (spentKeys.contains(q.get("zws-id"))) {
                body = message("Error: this account has reached its maximum number of calls for today", 7);
            } else if (address.isBlank()) {
                body = message("Error: invalid or missing address parameter", 500);
            } else {
                int amount = 100000 + Math.abs(address.hashCode() % 900000);
                // Only the zestimate is returned, without the zpid, links or address that Zillow
                // sends with each result.
                body = message("Request successfully processed", 0) + "<response><results><result><zestimate>"
                        + "<amount currency=\"USD\">" + amount + "</amount>"
                        + "<last-updated>" + new SimpleDateFormat("MM/dd/yyyy").format(new Date()) + "</last-updated>"
                        + "<valuationRange><low currency=\"USD\">" + amount * 9 / 10 + "</low>"
                        + "<high currency=\"USD\">" + amount * 11 / 10 + "</high></valuationRange>"
                        + "<percentile>" + amount % 100 + "</percentile></zestimate></result></results></response>";
            }
            byte[] xml = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><SearchResults:searchresults "
                    + "xmlns:SearchResults=\"http://www.zillow.com/static/xsd/SearchResults.xsd\">" + body
                    + "</SearchResults:searchresults>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            exchange.sendResponseHeaders(200, xml.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(xml);
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static String message(String text, int code) {
        return "<message><text>" + text + "</text><code>" + code + "</code></message>";
    }

    static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return map;
    }

    public static void main(String[] args) throws IOException {
        new ZillowStub(Integer.parseInt(args[0]), args.length > 1 ? Set.of(args[1].split(",")) : Set.of());
    }
}
