/*
 * Backend stand-in: what an endpoint answers.
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Reply {
    private static final Gson GSON = new Gson();

    private final int code;
    private final String body;
    private final String contentType;
    private final byte[] bytes;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final List<String> cookies = new ArrayList<>();

    private Reply(int code, String body, String contentType) {
        this(code, body, contentType, null);
    }

    private Reply(int code, String body, String contentType, byte[] bytes) {
        this.code = code;
        this.body = body;
        this.contentType = contentType;
        this.bytes = bytes;
    }

    /** A 200 answer: the object as JSON. */
    public static Reply json(Object value) {
        return new Reply(200, value instanceof String ? (String) value : GSON.toJson(value), "application/json;charset=UTF-8");
    }

    public static Reply text(String text) {
        return new Reply(200, text, "text/plain;charset=UTF-8");
    }

    /** A 200 answer: a plain HTML page with the title as its heading and one paragraph a line. */
    public static Reply html(String title, List<String> lines) {
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(title)).append("</title></head><body><h1>").append(escape(title)).append("</h1>");
        for (String line : lines) {
            page.append("<p>").append(escape(line)).append("</p>");
        }
        return new Reply(200, page.append("</body></html>").toString(), "text/html;charset=UTF-8");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A 200 answer with a binary body, e.g. an image. */
    public static Reply bytes(byte[] body, String contentType) {
        return new Reply(200, "", contentType, body);
    }

    public static Reply status(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return new Reply(code, error.toString(), "application/json;charset=UTF-8");
    }

    /** Adds a Set-Cookie header (one per cookie), e.g. for the session that later calls carry. */
    public Reply cookie(String name, String value) {
        cookies.add(name + "=" + value + "; Path=/");
        return this;
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    int code() {
        return code;
    }

    String body() {
        return body;
    }

    byte[] bodyBytes() {
        return bytes != null ? bytes : body.getBytes(StandardCharsets.UTF_8);
    }

    String contentType() {
        return contentType;
    }

    Map<String, String> headers() {
        return headers;
    }

    List<String> cookies() {
        return cookies;
    }
}
