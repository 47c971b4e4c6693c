/*
 * Backend stand-in: the services' endpoints (push, statistics).
 *   push/gather/device/startup.do  device info of a push registration (JSON); the app code must be known
 *   push/device/pushSwitch.do      push switch of a registered device (form: appCode, deviceToken, pushSwitch)
 *   cloudytrace/upload/<queue>     one statistics record (form: appKey, sys_data, ..., key_data)
 *   cloudytrace/upload/file        a zipped log file (form: appKey, name, file as Base64)
 *   sa/config                      SA statistics send periods of a known appKey (data: saConfig)
 *   sa/collect                     SA statistics data (JSON: device, sys, app, data[]), kept by type in saEvents
 * What they receive is kept in the part's data (devices, uploads by queue, files), where tests read it.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;

final class ServicesHandler implements Handler {

    @Override
    public void register(Routes routes, Store store) {
        final JsonObject data = store.data("services");
        routes.add("/push/gather/device/startup.do", request -> gather(data, request));
        routes.add("/push/device/pushSwitch.do", request -> pushSwitch(data, request));
        routes.add("/cloudytrace/upload/file", request -> uploadFile(data, request));
        routes.add("/cloudytrace/upload/", request -> upload(data, request));
        routes.add("/sa/config", request -> saConfig(data, request));
        routes.add("/sa/collect", request -> saCollect(data, request));
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject result(String result, String reason) {
        JsonObject out = new JsonObject();
        out.addProperty("result", result);
        if (reason != null) {
            out.addProperty("reason", reason);
        }
        return out;
    }

    private static Reply gather(JsonObject data, Request request) {
        String appCode = request.param("appCode", "");
        String token = request.param("youMengToken", "");
        if (token.isEmpty()) {
            token = request.param("deviceBrandsPushToken", "");
        }
        synchronized (data) {
            if (!contains(data.getAsJsonArray("pushApps"), appCode)) {
                return Reply.json(result("fail", "unknown appCode " + appCode));
            }
            if (token.isEmpty()) {
                return Reply.json(result("fail", "no device token"));
            }
            JsonObject device = request.json().deepCopy();
            device.addProperty("pushSwitch", "1");
            data.getAsJsonObject("devices").add(token, device);
        }
        return Reply.json(result("success", null));
    }

    private static Reply pushSwitch(JsonObject data, Request request) {
        String appCode = request.param("appCode", "");
        String token = request.param("deviceToken", "");
        String value = request.param("pushSwitch", "");
        synchronized (data) {
            JsonObject device = data.getAsJsonObject("devices").getAsJsonObject(token);
            if (device == null || !appCode.equals(device.has("appCode") ? device.get("appCode").getAsString() : "")) {
                return Reply.json(result("fail", "device not registered"));
            }
            if (!"0".equals(value) && !"1".equals(value)) {
                return Reply.json(result("fail", "pushSwitch must be 0 or 1"));
            }
            device.addProperty("pushSwitch", value);
        }
        return Reply.json(result("success", null));
    }

    private static JsonObject code(String code, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        if (msg != null) {
            out.addProperty("msg", msg);
        }
        return out;
    }

    private static Reply upload(JsonObject data, Request request) {
        String queue = request.path().substring(request.path().lastIndexOf('/') + 1);
        String appKey = request.param("appKey", "");
        synchronized (data) {
            if (!contains(data.getAsJsonArray("statisticsAppKeys"), appKey)) {
                return Reply.json(code("1", "unknown appKey " + appKey));
            }
            if (queue.isEmpty() || request.param("key_data") == null) {
                return Reply.json(code("1", "no data"));
            }
            JsonObject record = new JsonObject();
            for (Map.Entry<String, String> e : request.params().entrySet()) {
                record.addProperty(e.getKey(), e.getValue());
            }
            JsonObject uploads = data.getAsJsonObject("uploads");
            if (!uploads.has(queue)) {
                uploads.add(queue, new JsonArray());
            }
            uploads.getAsJsonArray(queue).add(record);
            JsonObject out = code("0", null);
            out.addProperty("count", uploads.getAsJsonArray(queue).size());
            return Reply.json(out);
        }
    }

    private static Reply uploadFile(JsonObject data, Request request) {
        String name = request.param("name", "");
        String content = request.param("file", "");
        if (name.isEmpty() || content.isEmpty()) {
            return Reply.json(code("1", "no file"));
        }
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(content);
        } catch (IllegalArgumentException e) {
            return Reply.json(code("1", "file is not Base64"));
        }
        JsonObject file = new JsonObject();
        file.addProperty("name", name);
        file.addProperty("size", bytes.length);
        synchronized (data) {
            data.getAsJsonArray("files").add(file);
        }
        return Reply.json(code("0", null));
    }

    private static Reply saConfig(JsonObject data, Request request) {
        synchronized (data) {
            if (!contains(data.getAsJsonArray("statisticsAppKeys"), request.param("appKey", ""))) {
                return Reply.json(code("1", "unknown appKey"));
            }
            JsonObject out = code("0", null);
            out.add("appConfig", data.getAsJsonObject("saConfig").deepCopy());
            return Reply.json(out);
        }
    }

    private static Reply saCollect(JsonObject data, Request request) {
        JsonObject body = request.json();
        JsonObject sys = body.getAsJsonObject("sys");
        JsonArray items = body.getAsJsonArray("data");
        synchronized (data) {
            if (sys == null || !sys.has("appKey")
                    || !contains(data.getAsJsonArray("statisticsAppKeys"), sys.get("appKey").getAsString())) {
                return Reply.json(code("1", "unknown appKey"));
            }
            if (items == null || items.size() == 0) {
                return Reply.json(code("1", "no data"));
            }
            JsonObject events = data.getAsJsonObject("saEvents");
            for (JsonElement item : items) {
                String type = item.getAsJsonObject().get("type").getAsString();
                if (!events.has(type)) {
                    events.add(type, new JsonArray());
                }
                JsonObject info = item.getAsJsonObject().getAsJsonObject("info").deepCopy();
                info.addProperty("deviceId", sys.has("deviceId") ? sys.get("deviceId").getAsString() : "");
                events.getAsJsonArray(type).add(info);
            }
            JsonObject out = code("0", null);
            out.addProperty("count", items.size());
            return Reply.json(out);
        }
    }
}
