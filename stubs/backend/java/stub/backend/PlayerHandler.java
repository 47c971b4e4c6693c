/*
 * Backend stand-in: the player endpoints, under the player SDK's server prefix /player/:
 * the ad server (ad list per slot with a frequency cap, event tracking, ad materials), the DAC
 * play statistics receiver and the player settings server. Seed data: data/player.json.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;

final class PlayerHandler implements Handler {
    private static final String PREFIX = "/player/";

    @Override
    public void register(Routes routes, Store store) {
        final JsonObject data = store.data("player");
        routes.add(PREFIX + "ad/list", request -> adList(request, data));
        routes.add(PREFIX + "ad/track", request -> track(request, data));
        routes.add(PREFIX + "ad/material/", request -> material(request, data));
        routes.add(PREFIX + "dac/play", request -> dac(request, data, "dacPlays"));
        routes.add(PREFIX + "dac/online", request -> dac(request, data, "dacOnlines"));
        routes.add(PREFIX + "supcm-web/setting/", request -> settings(request, data));
    }

    private static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "0");
        return reply;
    }

    /** Starts recorded for an ad so far. */
    private static int starts(JsonObject data, String adId) {
        JsonObject tracks = data.getAsJsonObject("tracks");
        if (tracks == null || !tracks.has(adId)) {
            return 0;
        }
        JsonElement count = tracks.getAsJsonObject(adId).get("start");
        return count == null ? 0 : count.getAsInt();
    }

    /** The ads of the requested slot (adId) that have not reached their frequency cap. */
    private static Reply adList(Request request, JsonObject data) {
        String slot = request.param("adId");
        if (slot == null || slot.isEmpty()) {
            return Reply.status(400, "adId is required");
        }
        String base = "http://" + request.header("Host") + PREFIX + "ad/material/";
        JsonArray ads = new JsonArray();
        synchronized (data) {
            for (JsonElement element : data.getAsJsonArray("ads")) {
                JsonObject ad = element.getAsJsonObject();
                if (!slot.equals(ad.get("slot").getAsString()) || starts(data, ad.get("adId").getAsString()) >= ad.get("cap").getAsInt()) {
                    continue;
                }
                JsonObject out = new JsonObject();
                out.addProperty("adId", ad.get("adId").getAsString());
                out.addProperty("title", ad.get("title").getAsString());
                out.addProperty("duration", ad.get("duration").getAsInt());
                out.addProperty("materialUrl", base + ad.get("material").getAsString());
                out.addProperty("clickUrl", ad.get("clickUrl").getAsString());
                out.addProperty("skippable", ad.get("skippable").getAsBoolean());
                out.addProperty("skipTime", ad.get("skipTime").getAsInt());
                ads.add(out);
            }
        }
        JsonObject reply = ok();
        reply.add("ads", ads);
        return Reply.json(reply);
    }

    /** Counts one event (start, complete, click, skip) of an ad. */
    private static Reply track(Request request, JsonObject data) {
        String adId = request.param("adId");
        String event = request.param("event");
        if (adId == null || event == null) {
            return Reply.status(400, "adId and event are required");
        }
        synchronized (data) {
            if (!data.has("tracks")) {
                data.add("tracks", new JsonObject());
            }
            JsonObject tracks = data.getAsJsonObject("tracks");
            if (!tracks.has(adId)) {
                tracks.add(adId, new JsonObject());
            }
            JsonObject counts = tracks.getAsJsonObject(adId);
            counts.addProperty(event, counts.has(event) ? counts.get(event).getAsInt() + 1 : 1);
        }
        return Reply.json(ok());
    }

    /** Serves an ad material kept in the seed data (base64). */
    private static Reply material(Request request, JsonObject data) {
        String name = request.path().substring((PREFIX + "ad/material/").length());
        JsonObject materials = data.getAsJsonObject("materials");
        if (materials == null || !materials.has(name)) {
            return Reply.status(404, "no material " + name);
        }
        String type = name.endsWith(".png") ? "image/png" : "application/octet-stream";
        return Reply.bytes(Base64.getDecoder().decode(materials.get(name).getAsString()), type);
    }

    /** Keeps one DAC report (play end or online) as sent. */
    private static Reply dac(Request request, JsonObject data, String list) {
        JsonObject report = request.json();
        if (report.size() == 0) {
            return Reply.status(400, "empty report");
        }
        synchronized (data) {
            if (!data.has(list)) {
                data.add(list, new JsonArray());
            }
            data.getAsJsonArray(list).add(report);
        }
        return Reply.json(ok());
    }

    /** The settings of the requested scene (sceneid), or of the default scene. */
    private static Reply settings(Request request, JsonObject data) {
        JsonObject settings = data.getAsJsonObject("settings");
        String scene = request.param("sceneid", "default.oneplayer");
        JsonObject reply = new JsonObject();
        if (settings == null || !settings.has(scene)) {
            reply.addProperty("code", 404);
            return Reply.json(reply);
        }
        reply.addProperty("code", 200);
        reply.add("data", settings.getAsJsonObject(scene));
        return Reply.json(reply);
    }
}
