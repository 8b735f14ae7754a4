// Stand-in for the ad network's server (not rebuilt): an HTTP server on 127.0.0.1 made from an
// inventory. It answers the loader's request with up to the asked number of the placement's ads (or
// an error, which the loader takes as no fill), serves the files of a folder under /files/, and
// counts each hit on the /impression/ and /click/ tracking URLs. "{server}" in the inventory stands
// for the server's own address. The inventory format is in the README.
package com.facebook.ads.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdServer implements AutoCloseable {
    private final HttpServer server;
    private final JSONObject inventory;
    private final File folder;
    private final Map<String, Integer> hits = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> lastQueries = new ConcurrentHashMap<>();

    public AdServer(JSONObject inventory, File folder) throws IOException {
        this.inventory = inventory;
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address of the ad request, for AdInternalSettings.setUrlPrefix. */
    public String adsUrl() {
        return address() + "/network_ads";
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** How often a path was asked for. */
    public int hits(String path) {
        return hits.getOrDefault(path, 0);
    }

    /** The query parameters of the last request for a path. */
    public Map<String, String> lastQuery(String path) {
        return lastQueries.get(path);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        hits.merge(path, 1, Integer::sum);
        lastQueries.put(path, query(exchange.getRequestURI().getRawQuery()));
        byte[] body = new byte[0];
        int status = 200;
        try {
            if (path.equals("/network_ads")) {
                body = ads(lastQueries.get(path)).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/files/")) {
                File file = new File(folder, path.substring("/files/".length()));
                if (file.isFile()) {
                    body = Files.readAllBytes(file.toPath());
                } else {
                    status = 404;
                }
            }
        } catch (JSONException e) {
            status = 500;
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String ads(Map<String, String> query) throws JSONException {
        JSONObject placement = inventory.optJSONObject(String.valueOf(query.get("placement_id")));
        JSONArray ads = placement == null ? null : placement.optJSONArray("ads");
        if (ads == null || ads.length() == 0) {
            return new JSONObject().put("error", "No ads for placement " + query.get("placement_id")).toString();
        }
        int count = Math.min(ads.length(), Integer.parseInt(query.getOrDefault("count", "1")));
        JSONArray answer = new JSONArray();
        for (int i = 0; i < count; i++) {
            answer.put(ads.get(i));
        }
        JSONObject response = new JSONObject().put("placement", placement.optJSONObject("placement")).put("ads", answer);
        return response.toString().replace("{server}", address());
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
