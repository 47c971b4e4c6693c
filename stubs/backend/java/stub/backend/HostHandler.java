/*
 * Backend stand-in: the host's endpoints (start, account, home), under the prefixes that the
 * app's UrlConfig gives the "local" environment: /mst/ (BASE_URL) and /psc/ (PSC_BASE_URL).
 * Account data is looked up by the session that the passport login (CoreHandler) opened: the TGC cookie.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

final class HostHandler implements Handler {
    private static final String OK = "000000";
    private static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();

    @Override
    public void register(Routes routes, Store store) {
        // 开关配置：不需登录
        routes.add("/mst/config/getSwitchConfig.tk", request -> ok(data(store).getAsJsonArray("switches")));

        // 账号信息：按会话找到账号，带上它的门店（第一家为当前门店）
        routes.add("/psc/user/getAccountInfo.tk", request -> {
            JsonObject account = sessionAccount(store, request);
            if (account == null) {
                return notLoggedIn();
            }
            JsonObject info = account.deepCopy();
            info.addProperty("account", account.get("username").getAsString());
            JsonArray stores = new JsonArray();
            for (JsonElement code : account.getAsJsonArray("stores")) {
                JsonObject found = storeOf(store, code.getAsString());
                if (found != null) {
                    stores.add(found);
                }
            }
            info.add("stores", stores);
            if (stores.size() > 0) {
                info.add("currentStore", stores.get(0));
            }
            return ok(info);
        });

        // 岗位账号登录（退货授权等）：账号与密码在登录服务的数据中核对
        routes.add("/psc/login/posLogin.tk", request -> {
            JsonObject passport = passportAccount(store, request.param("account"));
            if (passport == null || !passport.get("password").getAsString().equals(request.param("password"))) {
                return fail("LSY_LOGIN_002", "账号或密码错误");
            }
            JsonObject result = new JsonObject();
            result.addProperty("account", request.param("account"));
            JsonObject account = hostAccount(store, request.param("account"));
            result.addProperty("roleCodes", account == null ? "" : account.get("roleCodes").getAsString());
            return ok(result);
        });

        // 退出：关闭 Cookie 中的会话
        routes.add("/psc/logout.tk", request -> {
            String token = request.cookie("TGC");
            if (store.account(token) == null) {
                return notLoggedIn();
            }
            store.closeSession(token);
            return ok(new JsonObject());
        });

        // 注册 / 绑定的手机校验：注册时手机号不能已注册（794），绑定账号时账号要存在，绑定手机时手机号不能已被绑定；
        // 要发短信的场景把验证码记在 "sms" 下（手机收到的那条）
        routes.add("/psc/register/checkPhone.tk", request -> {
            String mobile = request.param("mobile", "");
            String scene = request.param("scene", "");
            JsonObject passport = passportAccount(store, mobile);
            if ("BIND_ACCOUNT".equals(scene)) {
                return passport == null ? fail("DAS_ACCOUNT_0001", "账号不存在") : ok(new JsonObject());
            }
            if (!mobile.matches("1\\d{10}")) {
                return fail("REG_001", "请输入正确的手机号");
            }
            if ("BIND_PHONE".equals(scene) && passport != null) {
                return fail("DAS_ACCOUNT_0002", "该手机号已绑定其他账号");
            }
            if (scene.startsWith("REG_") && passport != null) {
                return fail("794", "该手机号已注册");
            }
            sendSms(store, mobile);
            return ok(new JsonObject());
        });

        // 设密码完成注册：短信验证码对（否则 800），密码 6-20 位；账号建在登录服务的数据里（还没有门店）
        routes.add("/psc/register/setPassword.tk", request -> {
            String mobile = request.param("mobile", "");
            if (!smsMatches(store, mobile, request.param("checkCode"))) {
                return fail("800", "短信验证码错误");
            }
            String password = request.param("password", "");
            if (password.length() < 6 || password.length() > 20) {
                return fail("REG_003", "密码须为 6-20 位");
            }
            synchronized (store) {
                if (passportAccount(store, mobile) == null) {
                    JsonObject account = new JsonObject();
                    account.addProperty("username", mobile);
                    account.addProperty("password", password);
                    account.addProperty("custno", "70" + mobile.substring(3));
                    account.addProperty("custLevel", "");
                    account.addProperty("userName", "");
                    account.addProperty("roleCodes", "0");
                    account.addProperty("employeeStore", "");
                    account.add("stores", new JsonArray());
                    store.data("core").getAsJsonArray("accounts").add(account);
                } else {
                    passportAccount(store, mobile).addProperty("password", password);
                }
            }
            return ok(new JsonObject());
        });

        // 手机号 + 短信验证码登录（注册、绑定后）：验证码对时开会话（TGC），验证码用过即失效
        routes.add("/psc/login/phoneLogin.tk", request -> {
            String mobile = request.param("mobile", "");
            JsonObject passport = passportAccount(store, mobile);
            if (passport == null) {
                return fail("DAS_ACCOUNT_0001", "账号不存在");
            }
            if (!smsMatches(store, mobile, request.param("checkCode"))) {
                return fail("800", "短信验证码错误");
            }
            data(store).getAsJsonObject("sms").remove(mobile);
            JsonObject result = new JsonObject();
            result.addProperty("custNo", passport.get("custno").getAsString());
            return ok(result).cookie("TGC", store.openSession(mobile));
        });

        // 广告：门店的首页弹窗广告与闪屏广告
        routes.add("/mst/advertising/getAdvertiseContent.tk", request -> {
            String shopCode = request.param("shopCode", "");
            JsonArray home = new JsonArray();
            JsonArray screen = new JsonArray();
            for (JsonElement element : data(store).getAsJsonArray("advertising")) {
                JsonObject ad = element.getAsJsonObject();
                if (!contains(ad.getAsJsonArray("stores"), shopCode)) {
                    continue;
                }
                JsonObject vo = ad.deepCopy();
                vo.remove("stores");
                vo.remove("position");
                // 广告图给完整地址（应用直接下载它）：本服务的图片目录
                vo.addProperty("picUrl", "http://" + request.header("Host") + "/img/" + ad.get("picUrl").getAsString());
                ("home".equals(ad.get("position").getAsString()) ? home : screen).add(vo);
            }
            JsonObject result = new JsonObject();
            result.add("homeAdvertising", home);
            result.add("screenAdvertising", screen);
            return ok(result);
        });

        // 图片服务（UrlConfig.IMAGE_BASE_URL）：每个图片路径一张单色占位图，颜色由路径算出
        routes.add("/img/", request -> placeholder(request.path()));

        // 网页（UrlConfig.H5_BASE_URL）：每个地址一张由请求做成的简单页面，页面路径为标题，参数逐行列出；
        // 出样分析页（?name=账号）是账号当前门店与它的销售
        routes.add("/h5/", request -> {
            String page = request.path().substring("/h5/".length());
            JsonObject account = hostAccount(store, request.param("name", ""));
            List<String> lines = new ArrayList<>();
            if (page.equals("proto/analyse.html") && account != null && account.getAsJsonArray("stores").size() > 0) {
                String storeCode = account.getAsJsonArray("stores").get(0).getAsString();
                JsonObject spread = data(store).getAsJsonObject("spread");
                long cents = 0;
                int orders = 0;
                for (JsonElement day : spread.has(storeCode) ? spread.getAsJsonArray(storeCode) : new JsonArray()) {
                    for (JsonElement order : day.getAsJsonObject().getAsJsonArray("orders")) {
                        cents += Math.round(order.getAsJsonObject().get("orderAmount").getAsDouble() * 100);
                        orders++;
                    }
                }
                lines.add(storeOf(store, storeCode).get("storeName").getAsString());
                lines.add("销售额 ¥" + money(cents) + "，" + orders + " 单");
            } else {
                request.params().forEach((name, value) -> lines.add(name + "：" + value));
            }
            return Reply.html(page, lines);
        });

        // 学院新消息
        routes.add("/mst/college/getNews.tk", request -> {
            JsonObject news = data(store).getAsJsonObject("news");
            String storeCode = request.param("storeCode", "");
            JsonObject result = new JsonObject();
            result.addProperty("isHotNews", news.has(storeCode) ? news.get(storeCode).getAsString() : "0");
            return ok(result);
        });

        // 首页楼层：要登录
        routes.add("/mst/home/getFloors.tk", request -> {
            if (sessionAccount(store, request) == null) {
                return notLoggedIn();
            }
            return ok(data(store).getAsJsonArray("floors"));
        });

        // 每日推送：门店的推送商品与门店动态
        routes.add("/mst/home/getDayPush.tk", request -> {
            if (sessionAccount(store, request) == null) {
                return notLoggedIn();
            }
            String storeCode = request.param("storeCode", "");
            JsonObject floor = new JsonObject();
            floor.add("dailyPushCmmdtyList", goodsOf(store, "dayPush", storeCode, 0, Integer.MAX_VALUE));
            JsonObject result = new JsonObject();
            result.addProperty("storeCode", storeCode);
            result.add("posPushGoodsFloor", floor);
            JsonObject storeNews = data(store).getAsJsonObject("storeNews");
            result.add("posNewsFloor", storeNews.has(storeCode) ? storeNews.get(storeCode) : new JsonArray());
            return ok(result);
        });

        // 店长推荐：按页（pageNum 从 0 开始）
        routes.add("/mst/home/getRecommendGoods.tk", request -> {
            if (sessionAccount(store, request) == null) {
                return notLoggedIn();
            }
            String storeCode = request.param("storeCode", "");
            int pageNum = Integer.parseInt(request.param("pageNum", "0"));
            int pageSize = Integer.parseInt(request.param("pageSize", "10"));
            JsonArray all = goodsOf(store, "recommend", storeCode, 0, Integer.MAX_VALUE);
            JsonObject floor = new JsonObject();
            floor.addProperty("totalCount", all.size());
            floor.addProperty("totalPageCount", (all.size() + pageSize - 1) / pageSize);
            floor.add("dataList", goodsOf(store, "recommend", storeCode, pageNum * pageSize, pageSize));
            JsonObject result = new JsonObject();
            result.add("posPresidentRecommendGoodsFloor", floor);
            return ok(result);
        });

        // 推广数据：起止日期内（含）的分享、点击与成交，按订单渠道汇总
        routes.add("/mst/home/getSpreadData.tk", request -> {
            if (sessionAccount(store, request) == null) {
                return notLoggedIn();
            }
            LocalDate start;
            LocalDate end;
            try {
                start = LocalDate.parse(request.param("startDate", ""));
                end = LocalDate.parse(request.param("endDate", ""));
            } catch (DateTimeParseException e) {
                return fail("LSY_SPREAD_001", "日期格式错误");
            }
            if (end.isBefore(start)) {
                return fail("LSY_SPREAD_002", "结束日期不能早于开始日期");
            }
            JsonObject spread = data(store).getAsJsonObject("spread");
            String storeCode = request.param("storeCode", "");
            int shares = 0;
            int clicks = 0;
            long amountCents = 0;
            int payCount = 0;
            JsonObject channels = new JsonObject();
            if (spread.has(storeCode)) {
                for (JsonElement element : spread.getAsJsonArray(storeCode)) {
                    JsonObject day = element.getAsJsonObject();
                    LocalDate date = LocalDate.parse(day.get("date").getAsString());
                    if (date.isBefore(start) || date.isAfter(end)) {
                        continue;
                    }
                    shares += day.get("shareTimes").getAsInt();
                    clicks += day.get("clickedTimes").getAsInt();
                    for (JsonElement o : day.getAsJsonArray("orders")) {
                        JsonObject order = o.getAsJsonObject();
                        long cents = Math.round(order.get("orderAmount").getAsDouble() * 100);
                        amountCents += cents;
                        payCount++;
                        String channel = order.get("orderChannel").getAsString();
                        JsonObject sum = channels.has(channel) ? channels.getAsJsonObject(channel) : new JsonObject();
                        sum.addProperty("orderChannel", channel);
                        sum.addProperty("orderChannelName", order.get("orderChannelName").getAsString());
                        long total = (sum.has("cents") ? sum.get("cents").getAsLong() : 0) + cents;
                        sum.addProperty("cents", total);
                        sum.addProperty("orderAmount", money(total));
                        sum.addProperty("payCount", String.valueOf((sum.has("payCount") ? sum.get("payCount").getAsInt() : 0) + 1));
                        channels.add(channel, sum);
                    }
                }
            }
            JsonArray orderList = new JsonArray();
            for (String channel : channels.keySet()) {
                JsonObject sum = channels.getAsJsonObject(channel);
                sum.remove("cents");
                orderList.add(sum);
            }
            JsonObject result = new JsonObject();
            result.addProperty("shareTimes", String.valueOf(shares));
            result.addProperty("clickedTimes", String.valueOf(clicks));
            result.addProperty("saleAmount", money(amountCents));
            result.addProperty("payCount", String.valueOf(payCount));
            result.add("simpleOrderList", orderList);
            return ok(result);
        });
    }

    /** Sends an SMS code to the phone: kept under "sms" (phone -> code), as the phone would receive it. */
    private static void sendSms(Store store, String mobile) {
        synchronized (store) {
            JsonObject data = data(store);
            if (!data.has("sms")) {
                data.add("sms", new JsonObject());
            }
            data.getAsJsonObject("sms").addProperty(mobile, String.format("%06d", RANDOM.nextInt(1000000)));
        }
    }

    private static boolean smsMatches(Store store, String mobile, String code) {
        JsonObject sms = data(store).getAsJsonObject("sms");
        return code != null && sms != null && sms.has(mobile) && sms.get(mobile).getAsString().equals(code);
    }

    /** A 120 x 120 PNG of one colour, which the path decides (so different pictures look different). */
    static Reply placeholder(String path) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(120, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (path.hashCode() & 0xBFBFBF);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            return Reply.status(500, e.getMessage());
        }
        return Reply.bytes(out.toByteArray(), "image/png");
    }

    private static JsonObject data(Store store) {
        return store.data("host");
    }

    private static Reply ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", OK);
        answer.addProperty("msg", "");
        answer.add("data", data);
        return Reply.json(answer);
    }

    private static Reply fail(String code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return Reply.json(answer);
    }

    private static Reply notLoggedIn() {
        return fail("LSY_LOGIN_001", "请先登录");
    }

    /** The POS account of the request's session (TGC cookie), or null. */
    static JsonObject sessionAccount(Store store, Request request) {
        String username = store.account(request.cookie("TGC"));
        return username == null ? null : hostAccount(store, username);
    }

    private static JsonObject hostAccount(Store store, String username) {
        for (JsonElement element : data(store).getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("username").getAsString().equals(username)) {
                return account;
            }
        }
        return null;
    }

    private static JsonObject passportAccount(Store store, String username) {
        if (username == null || !store.data("core").has("accounts")) {
            return null;
        }
        for (JsonElement element : store.data("core").getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("username").getAsString().equals(username)) {
                return account;
            }
        }
        return null;
    }

    static JsonObject storeOf(Store store, String storeCode) {
        for (JsonElement element : data(store).getAsJsonArray("stores")) {
            if (element.getAsJsonObject().get("storeCode").getAsString().equals(storeCode)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The goods that list names for a store, from index from, at most count of them. */
    private static JsonArray goodsOf(Store store, String list, String storeCode, int from, int count) {
        JsonArray result = new JsonArray();
        JsonObject lists = data(store).getAsJsonObject(list);
        if (!lists.has(storeCode)) {
            return result;
        }
        JsonArray codes = lists.getAsJsonArray(storeCode);
        for (int i = from; i < codes.size() && result.size() < count; i++) {
            for (JsonElement element : data(store).getAsJsonArray("goods")) {
                if (element.getAsJsonObject().get("cmmdtyCode").getAsString().equals(codes.get(i).getAsString())) {
                    result.add(element.getAsJsonObject().deepCopy());
                }
            }
        }
        return result;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static String money(long cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }
}
