/*
 * The shop server stand-in's files: uploads (multipart, each file part kept under a new name),
 * serving them back, and the absolute addresses of the files a reply names.
 */
package com.sylelio.shop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

final class Uploads {

    /** where files are */
    static final String PREFIX = "/upload/";
    /** the path images are uploaded to */
    static final String UPLOAD_ACTION = "/uploadcontroller/uploadimg.controller";

    private Uploads() {
    }

    static void serve(ShopServer server, HttpExchange exchange, String action, String base) throws IOException {
        byte[] file;
        synchronized (server.state) {
            file = server.files.get(action.substring(PREFIX.length()));
        }
        java.io.File shipped = new java.io.File("stubs/server/upload", action.substring(PREFIX.length()));
        if (file == null && shipped.isFile()) {
            // the seeded goods' description images, shipped beside the data
            file = java.nio.file.Files.readAllBytes(shipped.toPath());
        }
        if (file == null) {
            ShopServer.send(exchange, 404, "");
            return;
        }
        exchange.sendResponseHeaders(200, file.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(file);
        }
    }

    /** keeps each file part of a multipart upload; replies the files' addresses in order */
    static void upload(ShopServer server, HttpExchange exchange, String base) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        byte[] body = ShopServer.readAll(exchange.getRequestBody());
        String text = new String(body, StandardCharsets.ISO_8859_1);
        JsonArray paths = new JsonArray();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0 || !part.substring(0, headerEnd).contains("filename=")) {
                continue;
            }
            String content = part.substring(headerEnd + 4, part.length() - 2);
            String name = UUID.randomUUID().toString().replace("-", "") + ".png";
            synchronized (server.state) {
                server.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            }
            paths.add(base + PREFIX + name);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", ShopServer.SUCCESS);
        reply.addProperty("msg", "成功");
        reply.add("data", paths);
        ShopServer.send(exchange, reply);
    }

    /** data with each text that starts with PREFIX made an address under base */
    static JsonElement absolute(JsonElement data, String base) {
        if (data.isJsonPrimitive() && data.getAsJsonPrimitive().isString() && data.getAsString().startsWith(PREFIX)) {
            return new JsonPrimitive(base + data.getAsString());
        }
        if (data.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : data.getAsJsonArray()) {
                out.add(absolute(e, base));
            }
            return out;
        }
        if (data.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) {
                out.add(e.getKey(), absolute(e.getValue(), base));
            }
            return out;
        }
        return data;
    }
}
