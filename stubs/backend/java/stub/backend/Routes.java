/*
 * Backend stand-in: finds the endpoint for a request by its path (the longest registered prefix that
 * ends the path or a path segment) and writes its reply as JSON.
 */
package stub.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Routes implements HttpHandler {

    /** Computes the reply to one request. */
    public interface Endpoint {
        Reply handle(Request request);
    }

    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();

    /** Registers an endpoint for a path such as "/mst/login.do"; a path ending in "/" serves the whole folder. */
    public void add(String path, Endpoint endpoint) {
        if (endpoints.putIfAbsent(path, endpoint) != null) {
            throw new IllegalStateException("path registered twice: " + path);
        }
    }

    Endpoint find(String path) {
        Endpoint endpoint = endpoints.get(path);
        String prefix = path;
        while (endpoint == null && !prefix.isEmpty()) {
            int slash = prefix.lastIndexOf('/', prefix.endsWith("/") ? prefix.length() - 2 : prefix.length() - 1);
            if (slash < 0) {
                break;
            }
            prefix = prefix.substring(0, slash + 1);
            endpoint = endpoints.get(prefix);
        }
        return endpoint;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            Endpoint endpoint = find(request.path());
            reply = endpoint == null ? Reply.status(404, "no endpoint for " + request.path()) : endpoint.handle(request);
        } catch (RuntimeException e) {
            reply = Reply.status(500, String.valueOf(e));
        }
        byte[] body = reply.bodyBytes();
        exchange.getResponseHeaders().set("Content-Type", reply.contentType());
        for (Map.Entry<String, String> header : reply.headers().entrySet()) {
            exchange.getResponseHeaders().add(header.getKey(), header.getValue());
        }
        for (String cookie : reply.cookies()) {
            exchange.getResponseHeaders().add("Set-Cookie", cookie);
        }
        exchange.sendResponseHeaders(reply.code(), body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
