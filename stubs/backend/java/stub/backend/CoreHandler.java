/*
 * Backend stand-in: the endpoints of part 02-core (the SDK's own servers, under the "sn..." prefixes
 * that com.mivaro.service.ebuy.config.SuningUrl gives the "local" environment).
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
            if (account == null || !account.get("password").getAsString().equals(request.param("password"))) {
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

    private static JsonObject findAccount(Store store, String username) {
        if (username == null) {
            return null;
        }
        for (JsonElement element : store.data("02-core").getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (username.equals(account.get("username").getAsString())) {
                return account;
            }
        }
        return null;
    }
}
