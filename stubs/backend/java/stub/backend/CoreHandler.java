/*
 * Backend stand-in: the core SDK's endpoints (the SDK's own servers, under the "sn..." prefixes
 * that com.mivaro.service.ebuy.config.SuningUrl gives the "local" environment, and the retail base
 * library's "lsy/" prefix of com.mivaro.mobile.lsy.base.config.UrlConstants).
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class CoreHandler implements Handler {
    @Override
    public void register(Routes routes, Store store) {
        // 登录：核对账号与密码；成功时开会话，以 Cookie 带回会话、会员号与会员等级。
        routes.add("/snpassport/ids/login", request -> {
            JsonObject account = findAccount(store, request.param("username"));
            JsonObject answer = new JsonObject();
            if (account == null || !passwordMatches(store, account, request.param("password"))) {
                answer.addProperty("success", false);
                answer.addProperty("code", "0");
                answer.addProperty("msg", account == null ? "badAccount" : "badPassword.msg1");
                return Reply.json(answer);
            }
            String token = store.openSession(account.get("username").getAsString());
            answer.addProperty("success", true);
            answer.addProperty("code", "1");
            JsonArray data = new JsonArray();
            JsonObject status = new JsonObject();
            status.addProperty("status", "1");
            data.add(status);
            answer.add("data", data);
            return Reply.json(answer)
                    .cookie("TGC", token)
                    .cookie("custno", account.get("custno").getAsString())
                    .cookie("custLevel", account.get("custLevel").getAsString());
        });
        // 员工登录：凭 Cookie 中的会话取员工账号（会员号、角色、门店、渠道）；没有会话时 code 为 E0001。
        routes.add("/lsy/user/employeeLogin.tk", request -> Reply.json(employeeLogin(store, request)));
        // 地址服务（文件名中带编码与版本）：省、城市的区县、区县的镇（按物流编码或 B2C 编码）、热门城市，
        // 以及按城市名查城市编码。
        routes.add("/snipservice/app/py/", request -> {
            String name = request.path().substring(request.path().lastIndexOf('/') + 1);
            JsonArray data = new JsonArray();
            if (name.startsWith("getAllProvinceData_")) {
                for (JsonElement province : provinces(store)) {
                    data.add(copyWithout(province.getAsJsonObject(), "cities"));
                }
            } else if (name.startsWith("getAllDistrict_")) {
                String code = name.substring("getAllDistrict_".length()).split("_")[0];
                for (JsonObject city : cities(store)) {
                    if (code.equals(city.get("b2cCode").getAsString()) || code.equals(city.get("pdCode").getAsString())) {
                        for (JsonElement district : city.getAsJsonArray("districts")) {
                            data.add(copyWithout(district.getAsJsonObject(), "towns"));
                        }
                    }
                }
            }
            return Reply.json(wrap(data));
        });
        routes.add("/snipservice/app/pinyin/", request -> {
            String name = request.path().substring(request.path().lastIndexOf('/') + 1);
            boolean byLes = name.startsWith("getStreetByDistLesId_");
            String code = name.substring(name.indexOf('_') + 1).split("_")[0];
            JsonArray data = new JsonArray();
            for (JsonObject city : cities(store)) {
                for (JsonElement element : city.getAsJsonArray("districts")) {
                    JsonObject district = element.getAsJsonObject();
                    if (code.equals(district.get(byLes ? "lesCode" : "b2cCode").getAsString())) {
                        data.addAll(district.getAsJsonArray("towns"));
                    }
                }
            }
            return Reply.json(wrap(data));
        });
        routes.add("/snipservice/app/hotCity/", request -> {
            JsonArray data = new JsonArray();
            for (JsonElement element : provinces(store)) {
                JsonObject province = element.getAsJsonObject();
                for (JsonElement c : province.getAsJsonArray("cities")) {
                    JsonObject city = c.getAsJsonObject();
                    if (city.get("hot").getAsBoolean()) {
                        JsonObject hot = copyWithout(city, "districts");
                        hot.addProperty("provCode", province.get("b2cCode").getAsString());
                        hot.addProperty("allProvName", province.get("provName").getAsString());
                        hot.addProperty("allCityName", city.get("cityName").getAsString());
                        data.add(hot);
                    }
                }
            }
            return Reply.json(wrap(data));
        });
        routes.add("/snipservice/app/address/getCityByName.htm", request -> {
            String cityName = request.param("cityName", "");
            JsonObject answer = new JsonObject();
            for (JsonElement element : provinces(store)) {
                JsonObject province = element.getAsJsonObject();
                for (JsonElement c : province.getAsJsonArray("cities")) {
                    JsonObject city = c.getAsJsonObject();
                    String name = city.get("cityName").getAsString();
                    if (!cityName.isEmpty() && (name.startsWith(cityName) || cityName.startsWith(name))) {
                        JsonObject data = copyWithout(city, "districts");
                        data.addProperty("provName", province.get("provName").getAsString());
                        answer.add("data", data);
                    }
                }
            }
            return Reply.json(answer);
        });
        // 附近门店：城市（PD 编码）内的门店与到定位点的距离（米），由近到远。
        routes.add("/snipservice/app/store/getStoreDistanceList.htm", request -> {
            String city = request.param("cityCode", "");
            double lat = Double.parseDouble(request.param("lat", "0"));
            double lng = Double.parseDouble(request.param("lng", "0"));
            java.util.List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonElement element : store.data("core").getAsJsonArray("storeLocations")) {
                JsonObject location = element.getAsJsonObject();
                if (city.equals(location.get("cityPdCode").getAsString())) {
                    JsonObject item = new JsonObject();
                    item.addProperty("storeCode", location.get("storeCode").getAsString());
                    item.addProperty("storeName", location.get("storeName").getAsString());
                    item.addProperty("distance", Math.round(distance(lat, lng,
                            location.get("lat").getAsDouble(), location.get("lng").getAsDouble())));
                    found.add(item);
                }
            }
            found.sort(java.util.Comparator.comparingDouble(item -> item.get("distance").getAsDouble()));
            JsonArray data = new JsonArray();
            found.forEach(data::add);
            return Reply.json(wrap(data));
        });
        // 退出：关闭 Cookie 中的会话。
        routes.add("/snpassport/ids/logout", request -> {
            String token = request.cookie("TGC");
            boolean open = store.account(token) != null;
            store.closeSession(token);
            JsonObject answer = new JsonObject();
            answer.addProperty("success", open);
            return Reply.json(answer);
        });
    }

    private static JsonObject employeeLogin(Store store, Request request) {
        JsonObject account = findAccount(store, store.account(request.cookie("TGC")));
        JsonObject answer = new JsonObject();
        if (account == null) {
            answer.addProperty("code", "E0001");
            answer.addProperty("msg", "\u672a\u767b\u5f55");
            return answer;
        }
        JsonObject data = new JsonObject();
        data.addProperty("custNo", account.get("custno").getAsString());
        data.addProperty("userName", account.get("userName").getAsString());
        data.addProperty("roleCodes", account.get("roleCodes").getAsString());
        data.addProperty("employeeStore", account.get("employeeStore").getAsString());
        data.add("storeList", account.get("stores").deepCopy());
        data.add("channelTemplet", account.get("channel").deepCopy());
        answer.addProperty("code", "000000");
        answer.addProperty("msg", "");
        answer.add("data", data);
        return answer;
    }

    private static JsonArray provinces(Store store) {
        return store.data("core").getAsJsonArray("provinces");
    }

    private static java.util.List<JsonObject> cities(Store store) {
        java.util.List<JsonObject> cities = new java.util.ArrayList<>();
        for (JsonElement province : provinces(store)) {
            for (JsonElement city : province.getAsJsonObject().getAsJsonArray("cities")) {
                cities.add(city.getAsJsonObject());
            }
        }
        return cities;
    }

    private static JsonObject copyWithout(JsonObject object, String member) {
        JsonObject copy = object.deepCopy();
        copy.remove(member);
        return copy;
    }

    /** 两点间的球面距离（米）。 */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static JsonObject wrap(JsonArray data) {
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    /** 改过的密码（"我的"修改密码只留下新密码的 MD5）取代账号的原密码。 */
    private static boolean passwordMatches(Store store, JsonObject account, String sent) {
        JsonObject profiles = store.data("my").getAsJsonObject("profiles");
        String username = account.get("username").getAsString();
        String changed = profiles == null || !profiles.has(username) ? ""
                : profiles.getAsJsonObject(username).get("passwordMd5").getAsString();
        if (changed.isEmpty()) {
            return account.get("password").getAsString().equals(sent);
        }
        return sent != null && changed.equalsIgnoreCase(md5(sent));
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject findAccount(Store store, String username) {
        if (username == null) {
            return null;
        }
        for (JsonElement element : store.data("core").getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (username.equals(account.get("username").getAsString())) {
                return account;
            }
        }
        return null;
    }
}
