/*
 * Backend stand-in: the in-memory store. Each part's data is seeded from its own file,
 * stubs/backend/data/<name>.json (on the test class path as backend/<name>.json), and changed by the
 * part's endpoints; sessions map a token to the account that logged in.
 */
package stub.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Store {
    private final Map<String, JsonObject> data = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();

    /** The part's data, read once from backend/<name>.json; an empty object when there is no such file. */
    public JsonObject data(String name) {
        return data.computeIfAbsent(name, Store::load);
    }

    private static JsonObject load(String name) {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("backend/" + name + ".json")) {
            if (in == null) {
                return new JsonObject();
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("can't read backend/" + name + ".json", e);
        }
    }

    /** Opens a session for the account and returns its token. */
    public String openSession(String account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, account);
        return token;
    }

    /** The account of a session token, or null when the token is unknown or closed. */
    public String account(String token) {
        return token == null ? null : sessions.get(token);
    }

    public void closeSession(String token) {
        if (token != null) {
            sessions.remove(token);
        }
    }
}
