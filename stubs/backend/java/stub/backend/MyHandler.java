/*
 * Backend stand-in: the endpoints of part 04-my (my info, commission, settings, analysis, evaluations,
 * sharing, third-party login), under the prefixes of the app's "local" environment (/mst/, /psc/, /lsy/ ...).
 * The account is the one of the request's session (TGC cookie, see HostHandler.sessionAccount); this
 * part's per-account data (stubs/backend/data/04-my.json) is keyed by its user name and changed in place.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class MyHandler implements Handler {
    private static final String OK = "000000";
    private static final DateTimeFormatter YM = DateTimeFormatter.ofPattern("yyyyMM");
    private static final BigDecimal TAX_FREE = new BigDecimal("800");
    private static final BigDecimal TAX_RATE = new BigDecimal("0.2");

    @Override
    public void register(Routes routes, Store store) {
        registerCommission(routes, store);
    }

    // ------------------------------------------------------------------ 提成

    private void registerCommission(Routes routes, Store store) {
        // 我的提成：queryYear 一年里的当月预估（已结算 / 未结算）与之前各月的到账情况，按 orderType 过滤
        routes.add("/mst/commision/getMyCommision.tk", request -> {
            JsonObject commission = commissionOf(store, request);
            if (commission == null) {
                return notLoggedIn();
            }
            int year;
            try {
                year = Integer.parseInt(request.param("queryYear", ""));
            } catch (NumberFormatException e) {
                return fail("COMMISION_001", "查询年份不正确");
            }
            String orderType = request.param("orderType", "");
            YearMonth now = YearMonth.now();
            JsonObject info = new JsonObject();
            info.addProperty("checkState", commission.get("checkState").getAsString());
            info.addProperty("realCheckTip", commission.get("realCheckTip").getAsString());
            if (year == now.getYear()) {
                BigDecimal settled = BigDecimal.ZERO;
                BigDecimal unsettled = BigDecimal.ZERO;
                for (JsonObject order : orders(commission, orderType)) {
                    if (monthOf(order).equals(now) && !"9".equals(order.get("orderFrom").getAsString())) {
                        BigDecimal amount = new BigDecimal(order.get("amount").getAsString());
                        if (order.get("settled").getAsBoolean()) {
                            settled = settled.add(amount);
                        } else {
                            unsettled = unsettled.add(amount);
                        }
                    }
                }
                JsonObject cur = new JsonObject();
                cur.addProperty("yearAndMonth", now.format(YM));
                cur.addProperty("curMonthPreAmount", settled.add(unsettled).toPlainString());
                cur.addProperty("settledAmount", settled.toPlainString());
                cur.addProperty("unSettledAmount", unsettled.toPlainString());
                info.add("curMonthCommision", cur);
            }
            // 之前各月：按月汇总计提成的订单，超过 800 元的部分扣 20% 的税，累计金额为当年累计；新的月份在前
            Map<YearMonth, BigDecimal> months = new TreeMap<>();
            for (JsonObject order : orders(commission, orderType)) {
                YearMonth month = monthOf(order);
                if (month.getYear() == year && month.isBefore(now) && !"9".equals(order.get("orderFrom").getAsString())) {
                    months.merge(month, new BigDecimal(order.get("amount").getAsString()), BigDecimal::add);
                }
            }
            List<JsonObject> history = new ArrayList<>();
            BigDecimal cumulative = BigDecimal.ZERO;
            for (Map.Entry<YearMonth, BigDecimal> entry : months.entrySet()) {
                BigDecimal payable = entry.getValue();
                BigDecimal tax = payable.compareTo(TAX_FREE) > 0 ? payable.subtract(TAX_FREE).multiply(TAX_RATE) : BigDecimal.ZERO;
                cumulative = cumulative.add(payable);
                JsonObject vo = new JsonObject();
                vo.addProperty("yearAndMonth", entry.getKey().format(YM));
                vo.addProperty("month", String.valueOf(entry.getKey().getMonthValue()));
                vo.addProperty("payableAmount", payable.toPlainString());
                vo.addProperty("taxAmount", tax.setScale(2).toPlainString());
                vo.addProperty("actualAmount", payable.subtract(tax).setScale(2).toPlainString());
                vo.addProperty("cumulativeAmount", cumulative.toPlainString());
                long monthsAgo = entry.getKey().until(now, java.time.temporal.ChronoUnit.MONTHS);
                JsonObject payouts = commission.getAsJsonObject("payouts");
                vo.addProperty("state", payouts.has(String.valueOf(monthsAgo)) ? payouts.get(String.valueOf(monthsAgo)).getAsString() : "0");
                history.add(0, vo);
            }
            JsonArray list = new JsonArray();
            history.forEach(list::add);
            info.add("hisMonthCommisionList", list);
            return ok(info);
        });

        // 提成订单明细：queryDate 月份、订单来源（"9" 为不计提成的订单，其余为计提成的订单）、类型与订单号筛选，分页
        routes.add("/mst/commision/getCommisionDetail.tk", request -> {
            JsonObject commission = commissionOf(store, request);
            if (commission == null) {
                return notLoggedIn();
            }
            String queryDate = request.param("queryDate", "");
            boolean uncounted = "9".equals(request.param("orderFrom", ""));
            String orderCode = request.param("orderCode", "");
            int pageNum = parseInt(request.param("pageNum", "1"), 1);
            int pageSize = parseInt(request.param("pageSize", "10"), 10);
            List<JsonObject> matched = new ArrayList<>();
            for (JsonObject order : orders(commission, request.param("orderType", ""))) {
                boolean orderUncounted = "9".equals(order.get("orderFrom").getAsString());
                if (monthOf(order).format(YM).equals(queryDate) && orderUncounted == uncounted
                        && (orderCode.isEmpty() || order.get("orderCode").getAsString().contains(orderCode))) {
                    JsonObject vo = new JsonObject();
                    vo.addProperty("orderCode", order.get("orderCode").getAsString());
                    vo.addProperty("orderTime", monthOf(order).atDay(order.get("day").getAsInt()).format(DateTimeFormatter.BASIC_ISO_DATE));
                    vo.addProperty("orderStateText", order.get("orderStateText").getAsString());
                    vo.addProperty("amount", order.get("amount").getAsString());
                    vo.addProperty("snCmmdtyName", order.get("snCmmdtyName").getAsString());
                    vo.addProperty("imageUrl", order.get("imageUrl").getAsString());
                    matched.add(vo);
                }
            }
            JsonObject page = new JsonObject();
            page.addProperty("totalPageCount", String.valueOf(Math.max(1, (matched.size() + pageSize - 1) / pageSize)));
            JsonArray dataList = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i >= 0 && i < matched.size() && i < pageNum * pageSize; i++) {
                dataList.add(matched.get(i));
            }
            page.add("dataList", dataList);
            return ok(page);
        });

        // 隐私协议：查询（"1" 已同意，"0" 未同意）与同意
        routes.add("/mst/commision/checkPrivacy.tk", request -> {
            JsonObject commission = commissionOf(store, request);
            if (commission == null) {
                return notLoggedIn();
            }
            return okText(commission.get("privacyAgreed").getAsBoolean() ? "1" : "0");
        });
        routes.add("/mst/commision/confirmPrivacy.tk", request -> {
            JsonObject commission = commissionOf(store, request);
            if (commission == null) {
                return notLoggedIn();
            }
            commission.addProperty("privacyAgreed", true);
            return okText("1");
        });

        // 实名认证：先保存易付宝账号与手机号，再以同一账号确认，认证状态变为 "3"（已认证）
        routes.add("/mst/commision/saveUserInfo.tk", request -> {
            JsonObject commission = commissionOf(store, request);
            if (commission == null) {
                return notLoggedIn();
            }
            String account = request.param("yfbAccount", "");
            String tel = request.param("tel", "");
            if (account.isEmpty()) {
                return fail("COMMISION_002", "请输入易付宝账号");
            }
            if (!tel.matches("1\\d{10}")) {
                return fail("COMMISION_003", "手机号格式不正确");
            }
            commission.addProperty("yfbAccount", account);
            commission.addProperty("yfbTel", tel);
            return okText("");
        });
        routes.add("/mst/commision/confirmYfbCertification.tk", request -> {
            JsonObject commission = commissionOf(store, request);
            if (commission == null) {
                return notLoggedIn();
            }
            if (!commission.has("yfbAccount")) {
                return fail("COMMISION_004", "请先填写易付宝账号");
            }
            if (!commission.get("yfbAccount").getAsString().equals(request.param("yfbCode", ""))) {
                return fail("COMMISION_005", "易付宝账号与填写的不一致");
            }
            commission.addProperty("checkState", "3");
            commission.addProperty("realCheckTip", "");
            return okText("3");
        });
    }

    /** The commission data of the session's account (an empty one is made for an account without any), or null without a session. */
    private static JsonObject commissionOf(Store store, Request request) {
        String username = store.account(request.cookie("TGC"));
        if (username == null) {
            return null;
        }
        JsonObject all = data(store).getAsJsonObject("commission");
        if (!all.has(username)) {
            JsonObject empty = new JsonObject();
            empty.addProperty("checkState", "3");
            empty.addProperty("realCheckTip", "");
            empty.addProperty("privacyAgreed", false);
            empty.add("payouts", new JsonObject());
            empty.add("orders", new JsonArray());
            all.add(username, empty);
        }
        return all.getAsJsonObject(username);
    }

    private static List<JsonObject> orders(JsonObject commission, String orderType) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : commission.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (orderType.isEmpty() || orderType.equals(order.get("orderType").getAsString())) {
                result.add(order);
            }
        }
        return result;
    }

    /** Seed orders are placed a number of months before today, so the current month always has some. */
    private static YearMonth monthOf(JsonObject order) {
        return YearMonth.from(LocalDate.now()).minusMonths(order.get("monthsAgo").getAsInt());
    }

    // ------------------------------------------------------------------ 公共

    private static JsonObject data(Store store) {
        return store.data("04-my");
    }

    private static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Reply ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", OK);
        answer.addProperty("msg", "");
        answer.add("data", data);
        return Reply.json(answer);
    }

    private static Reply okText(String data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", OK);
        answer.addProperty("msg", "");
        answer.addProperty("data", data);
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
}
