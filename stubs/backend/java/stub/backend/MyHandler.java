/*
 * Backend stand-in: the my-info endpoints (my info, commission, settings, analysis, evaluations,
 * sharing, third-party login), under the prefixes of the app's "local" environment (/mst/, /psc/, /lsy/ ...).
 * The account is the one of the request's session (TGC cookie, see HostHandler.sessionAccount); this
 * part's per-account data (stubs/backend/data/my.json) is keyed by its user name and changed in place.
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
        registerAccount(routes, store);
        registerLogins(routes, store);
        registerAnalysis(routes, store);
        registerReviews(routes, store);
        registerShare(routes, store);
    }

    // ------------------------------------------------------------------ 个人信息、密码、退出、门店

    private void registerAccount(Routes routes, Store store) {
        // 会员信息（“我的”页）：头像、姓名、手机号（账号）与易购账号
        routes.add("/psc//user/getUser.tk", request -> {
            String username = username(store, request);
            if (username == null) {
                return notLoggedIn();
            }
            JsonObject profile = profileOf(store, username);
            JsonObject user = new JsonObject();
            user.addProperty("headUrl", profile.get("headUrl").getAsString());
            user.addProperty("name", nameOf(store, username));
            user.addProperty("phone", username);
            user.addProperty("snAccount", profile.get("snAccount").getAsString());
            JsonObject data = new JsonObject();
            data.add("user", user);
            return ok(data);
        });

        // 个人信息页：姓名、性别、生日、学历、工作年限、易购账号与头像
        routes.add("/psc/user/pos/getUser.tk", request -> {
            String username = username(store, request);
            if (username == null) {
                return notLoggedIn();
            }
            JsonObject user = profileOf(store, username).deepCopy();
            user.remove("passwordMd5");
            user.addProperty("name", nameOf(store, username));
            return ok(user);
        });

        // 修改个人信息：只改带来的项；姓名为 1 到 6 个汉字、字母或数字，工作年限为 0 到 60，生日为不晚于今天的 yyyy-MM-dd，
        // 学历编码要在学历列表里
        routes.add("/mst/user/pos/modifyUser.tk", request -> {
            String username = username(store, request);
            if (username == null) {
                return notLoggedIn();
            }
            JsonObject profile = profileOf(store, username);
            String name = request.param("name");
            if (name != null && !name.matches("[0-9a-zA-Z\\u4E00-\\u9FA5]{1,6}")) {
                return fail("USER_MODIFY_001", "请输入正确的姓名");
            }
            String workYear = request.param("workYear");
            if (workYear != null && (!workYear.matches("\\d{1,2}") || Integer.parseInt(workYear) > 60)) {
                return fail("USER_MODIFY_002", "工作年限为 0 到 60 年");
            }
            String birthday = request.param("birthday");
            if (birthday != null) {
                try {
                    if (LocalDate.parse(birthday).isAfter(LocalDate.now())) {
                        return fail("USER_MODIFY_003", "生日不能晚于今天");
                    }
                } catch (java.time.format.DateTimeParseException e) {
                    return fail("USER_MODIFY_003", "生日格式不正确");
                }
            }
            String educationCode = request.param("educationBackgroundCode");
            JsonObject education = null;
            if (educationCode != null) {
                for (JsonElement element : data(store).getAsJsonArray("educations")) {
                    if (element.getAsJsonObject().get("educationBackgroundCode").getAsString().equals(educationCode)) {
                        education = element.getAsJsonObject();
                    }
                }
                if (education == null) {
                    return fail("USER_MODIFY_004", "学历不正确");
                }
            }
            String genderCode = request.param("genderCode");
            if (genderCode != null && !genderCode.equals("M") && !genderCode.equals("F")) {
                return fail("USER_MODIFY_005", "性别不正确");
            }
            if (name != null) {
                JsonObject account = hostAccount(store, username);
                if (account != null) {
                    account.addProperty("userName", name);
                } else {
                    profile.addProperty("name", name);
                }
            }
            if (workYear != null) {
                profile.addProperty("workYear", workYear);
            }
            if (birthday != null) {
                profile.addProperty("birthday", birthday);
            }
            if (education != null) {
                profile.addProperty("educationBackground", education.get("educationBackground").getAsString());
                profile.addProperty("educationBackgroundCode", educationCode);
            }
            if (genderCode != null) {
                profile.addProperty("genderCode", genderCode);
                profile.addProperty("gender", genderCode.equals("M") ? "男" : "女");
            }
            return okText("");
        });

        // 学历列表
        routes.add("/psc/user/pos/getEducationList.tk", request -> ok(data(store).getAsJsonArray("educations")));

        // 待评价的反馈数
        routes.add("/lsy/feedback/getToEvaluateCount.tk", request -> {
            String username = username(store, request);
            if (username == null) {
                return notLoggedIn();
            }
            int count = 0;
            JsonObject feedback = data(store).getAsJsonObject("feedback");
            if (feedback.has(username)) {
                for (JsonElement element : feedback.getAsJsonArray(username)) {
                    if ("toEvaluate".equals(element.getAsJsonObject().get("state").getAsString())) {
                        count++;
                    }
                }
            }
            return okText(String.valueOf(count));
        });

        // 修改密码：原密码与新密码为 MD5；原密码要与登录密码（或上次改的密码）一致，新密码不能与原密码相同
        routes.add("/psc/user/changePassword.tk", request -> {
            String username = username(store, request);
            if (username == null) {
                return notLoggedIn();
            }
            JsonObject profile = profileOf(store, username);
            String current = profile.get("passwordMd5").getAsString();
            if (current.isEmpty()) {
                JsonObject passport = passportAccount(store, username);
                current = passport == null ? "" : md5(passport.get("password").getAsString());
            }
            String oldPassword = request.param("oldPassword", "");
            String newPassword = request.param("newPassword", "");
            if (!oldPassword.equalsIgnoreCase(current)) {
                return fail("PWD_001", "原密码不正确");
            }
            if (newPassword.isEmpty() || newPassword.equalsIgnoreCase(oldPassword)) {
                return fail("PWD_002", "新密码不能与原密码相同");
            }
            profile.addProperty("passwordMd5", newPassword.toLowerCase());
            return okText("");
        });

        // 离职：退出当前门店（账号的第一家门店）
        routes.add("/psc/user/dropCurrentStore.tk", request -> {
            String username = username(store, request);
            if (username == null) {
                return notLoggedIn();
            }
            JsonObject account = hostAccount(store, username);
            if (account == null || account.getAsJsonArray("stores").size() == 0) {
                return fail("STORE_001", "当前没有所属门店");
            }
            account.getAsJsonArray("stores").remove(0);
            return okText("");
        });

        // 上传头像（multipart，文件名 headPhoto）
        routes.add("/mst/user/modifyPosHeadPhoto.tk", request -> modifyHeadPhoto(store, request));
        routes.add("/mst//user/modifyHeadPhoto.tk", request -> {
            String username = username(store, request);
            if (username == null) {
                return notLoggedIn();
            }
            String name = multipartField(request.body(), "name");
            if (name != null && !name.isEmpty()) {
                JsonObject account = hostAccount(store, username);
                if (account != null) {
                    account.addProperty("userName", name);
                }
                return okText("");
            }
            return modifyHeadPhoto(store, request);
        });
    }

    private static Reply modifyHeadPhoto(Store store, Request request) {
        String username = username(store, request);
        if (username == null) {
            return notLoggedIn();
        }
        if (!request.body().contains("name=\"headPhoto\"")) {
            return fail("HEAD_001", "请选择头像图片");
        }
        JsonObject profile = profileOf(store, username);
        int version = profile.has("headVersion") ? profile.get("headVersion").getAsInt() + 1 : 1;
        profile.addProperty("headVersion", version);
        profile.addProperty("headUrl", "head/" + username + "_" + version + ".jpg");
        return okText("");
    }

    /** A text field of a multipart/form-data body, or null. */
    private static String multipartField(String body, String name) {
        String marker = "name=\"" + name + "\"";
        int at = body.indexOf(marker);
        if (at < 0) {
            return null;
        }
        int start = body.indexOf("\r\n\r\n", at);
        if (start < 0) {
            return null;
        }
        int end = body.indexOf("\r\n", start + 4);
        return end < 0 ? null : body.substring(start + 4, end);
    }

    // ------------------------------------------------------------------ 扫码登录电脑端、导购端授权登录

    private void registerLogins(Routes routes, Store store) {
        // 二维码：未登录时 errCode "1"，没有或已过期的二维码 "2"，已被使用 "3"；可以登录时 errCode 为空
        routes.add("/mst/qrlogin/checkLogin.tk", request -> qrLogin(store, request, false));
        routes.add("/mst/qrlogin/confirmLogin.tk", request -> qrLogin(store, request, true));

        // 导购端授权登录：把授权码绑定到当前门店；授权码要存在且未使用
        routes.add("/mst/guide/authorization/bindStore.tk", request -> {
            if (username(store, request) == null) {
                return notLoggedIn();
            }
            String code = request.param("twoDimensional", "");
            JsonObject auths = data(store).getAsJsonObject("guideAuth");
            if (!auths.has(code) || !"waiting".equals(auths.get(code).getAsString())) {
                return fail("GUIDE_001", "登录失效，请重新扫码登录");
            }
            if (request.param("storeCode", "").isEmpty()) {
                return fail("GUIDE_002", "请先选择门店");
            }
            auths.addProperty(code, "bound:" + request.param("storeCode"));
            return okText("");
        });
    }

    private static Reply qrLogin(Store store, Request request, boolean confirm) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", OK);
        answer.addProperty("msg", "");
        String token = request.param("qrToken", request.param("uuid", ""));
        JsonObject tokens = data(store).getAsJsonObject("qrLogins");
        if (username(store, request) == null) {
            answer.addProperty("errCode", "1");
        } else if (!tokens.has(token) || "expired".equals(tokens.get(token).getAsString())) {
            answer.addProperty("errCode", "2");
        } else if ("used".equals(tokens.get(token).getAsString())) {
            answer.addProperty("errCode", "3");
        } else if (confirm) {
            tokens.addProperty(token, "used");
        }
        return Reply.json(answer);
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
                vo.addProperty("taxAmount", tax.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
                vo.addProperty("actualAmount", payable.subtract(tax).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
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

    // ------------------------------------------------------------------ 出样分析

    private void registerAnalysis(Routes routes, Store store) {
        // 品类出样统计：坑位数、计划出样数、已出样数与各比率（低于 80% 时给出提示）
        routes.add("/mst//prototype/category/sampleAnalysis.tk", request -> {
            JsonObject category = protoCategory(store, request.param("categoryCode", ""));
            if (category == null) {
                return fail("PROTO_001", "没有这个品类");
            }
            List<JsonObject> goods = list(category.getAsJsonArray("goods"));
            int positions = category.get("positionNum").getAsInt();
            int plan = category.get("planSampleNum").getAsInt();
            int onSample = 0;
            int onSampleSold = 0;
            int sold = 0;
            for (JsonObject item : goods) {
                boolean sample = item.get("onSample").getAsBoolean();
                boolean hasSales = item.get("salesNum").getAsInt() > 0;
                onSample += sample ? 1 : 0;
                onSampleSold += sample && hasSales ? 1 : 0;
                sold += hasSales ? 1 : 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("categoryName", request.param("categoryCode"));
            data.addProperty("positionNum", String.valueOf(positions));
            data.addProperty("prototypeNum", String.valueOf(onSample));
            data.addProperty("planSampleNum", String.valueOf(plan));
            data.addProperty("positionSampleRate", percent(onSample, positions));
            data.addProperty("positionSampleRateTip", onSample * 100 < positions * 80 ? "坑位出样不足" : "");
            data.addProperty("planSampleRate", percent(onSample, plan));
            data.addProperty("planSampleRateTip", onSample * 100 < plan * 80 ? "未完成出样计划" : "");
            data.addProperty("prototypeRate", percent(onSampleSold, onSample));
            data.addProperty("saleRate", percent(sold, goods.size()));
            return ok(data);
        });

        // 品类出样商品：按销量（orderBySalesNum）或毛利（orderByGrossProfit）排序，"1" 从高到低、"0" 从低到高，分页
        routes.add("/mst//prototype/category/querySingleAnalysisList.tk", request -> {
            JsonObject category = protoCategory(store, request.param("categoryCode", ""));
            if (category == null) {
                return fail("PROTO_001", "没有这个品类");
            }
            List<JsonObject> goods = list(category.getAsJsonArray("goods"));
            String salesOrder = request.param("orderBySalesNum", "");
            String profitOrder = request.param("orderByGrossProfit", "");
            if (!profitOrder.isEmpty()) {
                goods.sort((a, b) -> Double.compare(margin(a), margin(b)) * ("1".equals(profitOrder) ? -1 : 1));
            } else if (!salesOrder.isEmpty()) {
                goods.sort((a, b) -> Integer.compare(a.get("salesNum").getAsInt(), b.get("salesNum").getAsInt()) * ("1".equals(salesOrder) ? -1 : 1));
            }
            int pageNum = parseInt(request.param("pageNum", "1"), 1);
            int pageSize = parseInt(request.param("pageSize", "10"), 10);
            JsonArray dataList = new JsonArray();
            for (int i = (pageNum - 1) * pageSize; i >= 0 && i < goods.size() && i < pageNum * pageSize; i++) {
                JsonObject vo = new JsonObject();
                vo.addProperty("cmmdtyCode", goods.get(i).get("cmmdtyCode").getAsString());
                vo.addProperty("cmmdtyName", goods.get(i).get("cmmdtyName").getAsString());
                vo.addProperty("salesNum", goods.get(i).get("salesNum").getAsString());
                dataList.add(vo);
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalPageCount", String.valueOf(Math.max(1, (goods.size() + pageSize - 1) / pageSize)));
            data.add("dataList", dataList);
            return ok(data);
        });

        // 单品出样分析：销量、销售额、毛利率、品类内销量排名、上市天数、评级（前三分之一 "1" 畅销，末三分之一 "3" 滞销）
        // 与同品类商品的出样情况
        routes.add("/mst/prototype/single/analysis.tk", request -> {
            String code = request.param("cmmdtyCode", "");
            for (Map.Entry<String, JsonElement> entry : data(store).getAsJsonObject("protoCategories").entrySet()) {
                List<JsonObject> goods = list(entry.getValue().getAsJsonObject().getAsJsonArray("goods"));
                goods.sort((a, b) -> Integer.compare(b.get("salesNum").getAsInt(), a.get("salesNum").getAsInt()));
                for (int rank = 0; rank < goods.size(); rank++) {
                    JsonObject item = goods.get(rank);
                    if (!item.get("cmmdtyCode").getAsString().equals(code)) {
                        continue;
                    }
                    LocalDate saleDate = LocalDate.parse(item.get("saleDate").getAsString());
                    String level = rank * 3 < goods.size() ? "1" : (rank * 3 >= goods.size() * 2 ? "3" : "2");
                    JsonObject bean = new JsonObject();
                    bean.addProperty("spuCode", code);
                    bean.addProperty("spuName", item.get("cmmdtyName").getAsString());
                    bean.addProperty("salesNum", item.get("salesNum").getAsString());
                    bean.addProperty("salesMoney", item.get("salesMoney").getAsString());
                    bean.addProperty("grossMargin", item.get("grossMargin").getAsString());
                    bean.addProperty("categoryRanking", String.valueOf(rank + 1));
                    bean.addProperty("categoryTotalNum", String.valueOf(goods.size()));
                    bean.addProperty("storeRanking", String.valueOf(rank + 1));
                    bean.addProperty("storeTotalNum", String.valueOf(goods.size()));
                    bean.addProperty("saleDate", saleDate.toString());
                    bean.addProperty("saleDay", String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(saleDate, LocalDate.now())));
                    bean.addProperty("saleTotal", item.get("salesNum").getAsString());
                    bean.addProperty("evaluationLevel", level);
                    bean.addProperty("evaluation", "1".equals(level) ? "畅销，建议保持出样" : ("3".equals(level) ? "滞销，建议撤样换品" : "销量一般，建议关注"));
                    JsonArray details = new JsonArray();
                    for (JsonObject other : goods) {
                        JsonObject vo = new JsonObject();
                        vo.addProperty("snCmmdtyCode", other.get("cmmdtyCode").getAsString());
                        vo.addProperty("cmmdtyName", other.get("cmmdtyName").getAsString());
                        vo.addProperty("category", entry.getKey());
                        vo.addProperty("salesNum", other.get("salesNum").getAsString());
                        vo.addProperty("salesMoney", other.get("salesMoney").getAsString());
                        JsonArray labels = new JsonArray();
                        for (JsonElement label : other.getAsJsonArray("labels")) {
                            JsonObject l = new JsonObject();
                            l.addProperty("code", label.getAsString());
                            labels.add(l);
                        }
                        vo.add("cmmdtyLabel", labels);
                        details.add(vo);
                    }
                    bean.add("prototypeSkuRankVOList", details);
                    return ok(bean);
                }
            }
            return fail("PROTO_002", "暂无该商品的出样数据");
        });

        // 换样查询：第一个商品在出样时给出第二个商品编码
        routes.add("/mst/prototype/replace/queryCount.tk", request -> {
            JsonObject item = protoGoods(store, request.param("itemCode1", ""));
            if (item == null || !item.get("onSample").getAsBoolean()) {
                return fail("PROTO_003", "该商品没有出样");
            }
            return okText(request.param("itemCode2", ""));
        });

        // 撤样：出样中的商品撤下样机
        routes.add("/mst/prototype/replace/move.tk", request -> {
            JsonObject item = protoGoods(store, request.param("outItemCode", ""));
            if (item == null || !item.get("onSample").getAsBoolean()) {
                return fail("PROTO_004", "该商品没有出样，无法撤样");
            }
            item.addProperty("onSample", false);
            JsonArray labels = new JsonArray();
            item.add("labels", labels);
            return okText("");
        });
    }

    private static JsonObject protoCategory(Store store, String name) {
        JsonObject categories = data(store).getAsJsonObject("protoCategories");
        return categories.has(name) ? categories.getAsJsonObject(name) : null;
    }

    static JsonObject protoGoods(Store store, String code) {
        for (Map.Entry<String, JsonElement> entry : data(store).getAsJsonObject("protoCategories").entrySet()) {
            JsonObject item = find(entry.getValue().getAsJsonObject().getAsJsonArray("goods"), "cmmdtyCode", code);
            if (item != null) {
                return item;
            }
        }
        return null;
    }

    private static double margin(JsonObject goods) {
        return Double.parseDouble(goods.get("grossMargin").getAsString().replace("%", ""));
    }

    private static String percent(int part, int whole) {
        return whole == 0 ? "0%" : (part * 100 / whole) + "%";
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : array) {
            result.add(element.getAsJsonObject());
        }
        return result;
    }

    // ------------------------------------------------------------------ 商品评价

    private void registerReviews(Routes routes, Store store) {
        // 评价数：/snreview/mobile/getReviewCnt/{类别}-{商品编码}-{商家编码}-----.htm
        routes.add("/snreview/mobile/getReviewCnt/", request -> {
            String[] parts = fileName(request).split("-");
            List<JsonObject> reviews = reviewsOf(store, parts.length > 1 ? parts[1] : "");
            int[] stars = new int[6];
            int pictures = 0;
            for (JsonObject review : reviews) {
                stars[review.get("qualityStar").getAsInt()]++;
                pictures += review.get("picFlag").getAsBoolean() ? 1 : 0;
            }
            double total = 0;
            for (JsonObject review : reviews) {
                total += review.get("qualityStar").getAsInt();
            }
            JsonObject counts = new JsonObject();
            counts.addProperty("totalCount", reviews.size());
            counts.addProperty("oneStarCount", stars[1]);
            counts.addProperty("twoStarCount", stars[2]);
            counts.addProperty("threeStarCount", stars[3]);
            counts.addProperty("fourStarCount", stars[4]);
            counts.addProperty("fiveStarCount", stars[5]);
            counts.addProperty("picFlagCount", pictures);
            counts.addProperty("againCount", 0);
            counts.addProperty("smallVideoCount", 0);
            counts.addProperty("installCount", 0);
            counts.addProperty("qualityStar", reviews.isEmpty() ? 0 : total / reviews.size());
            JsonArray array = new JsonArray();
            array.add(counts);
            JsonObject answer = new JsonObject();
            answer.addProperty("returnCode", "1");
            answer.add("reviewCounts", array);
            return Reply.json(answer);
        });

        // 评价列表：/snreview/mobile/getReviewList/{类别}-{商品编码}-{商家编码}-{类型}-{页}-default-{每页条数或星级}-----.htm，
        // 类型 total / good（4、5 星；给出 1 到 3 时为该星级以上）/ normal（2、3 星）/ bad（1 星）/ picFlag（有图）；
        // 按标签：/snreview/mobile/reviewsByLables/{类别}-{商品编码}-{商家编码}-{类型}-{页}-{标签}-10-.htm
        Routes.Endpoint list = request -> {
            boolean byLabel = request.path().contains("/reviewsByLables/");
            String[] parts = fileName(request).split("-");
            String type = parts.length > 3 ? parts[3] : "total";
            int page = parts.length > 4 ? parseInt(parts[4], 1) : 1;
            int sizeOrStar = !byLabel && parts.length > 6 ? parseInt(parts[6], 10) : 10;
            int minStar = !byLabel && sizeOrStar <= 3 ? 6 - sizeOrStar : 0;
            int pageSize = minStar > 0 ? 10 : sizeOrStar;
            String label = byLabel && parts.length > 5 ? parts[5] : "";
            List<JsonObject> matched = new ArrayList<>();
            for (JsonObject review : reviewsOf(store, parts.length > 1 ? parts[1] : "")) {
                int star = review.get("qualityStar").getAsInt();
                boolean keep;
                switch (type) {
                    case "good":
                        keep = star >= Math.max(4, minStar);
                        break;
                    case "normal":
                        keep = star == 2 || star == 3;
                        break;
                    case "bad":
                        keep = star == 1;
                        break;
                    case "picFlag":
                        keep = review.get("picFlag").getAsBoolean();
                        break;
                    case "total":
                        keep = true;
                        break;
                    default:
                        keep = false;
                        break;
                }
                if (keep && !label.isEmpty()) {
                    keep = false;
                    for (JsonElement l : review.getAsJsonArray("labels")) {
                        keep |= l.getAsString().equals(label);
                    }
                }
                if (keep) {
                    matched.add(review);
                }
            }
            JsonArray array = new JsonArray();
            for (int i = (page - 1) * pageSize; i >= 0 && i < matched.size() && i < page * pageSize; i++) {
                JsonObject review = matched.get(i);
                JsonObject vo = new JsonObject();
                vo.addProperty("commodityReviewId", review.get("commodityReviewId").getAsString());
                vo.addProperty("content", review.get("content").getAsString());
                vo.addProperty("publishTime", review.get("publishTime").getAsString());
                vo.addProperty("qualityStar", review.get("qualityStar").getAsInt());
                JsonObject user = new JsonObject();
                user.addProperty("nickName", review.get("nickName").getAsString());
                vo.add("userInfo", user);
                array.add(vo);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("returnCode", "1");
            answer.add("install".equals(type) ? "doneInstallReviews" : "commodityReviews", array);
            return Reply.json(answer);
        };
        routes.add("/snreview/mobile/getReviewList/", list);
        routes.add("/snreview/mobile/reviewsByLables/", list);
    }

    private static String fileName(Request request) {
        String path = request.path();
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.endsWith(".htm") ? name.substring(0, name.length() - 4) : name;
    }

    private static List<JsonObject> reviewsOf(Store store, String cmmdtyCode) {
        JsonObject reviews = data(store).getAsJsonObject("reviews");
        return reviews.has(cmmdtyCode) ? list(reviews.getAsJsonArray(cmmdtyCode)) : new ArrayList<>();
    }

    // ------------------------------------------------------------------ 商品分享

    private void registerShare(Routes routes, Store store) {
        // 商品分享信息：由所问商品（商品数据）算出名称、售价与拼购价、图片、二维码与小程序参数（门店的小程序页面带商品与门店编码）
        routes.add("/posdomain/pos-dh/sharedPage/getSharingCmmdtyInfoVO.tk", request -> {
            String code = request.param("cmmdtyCode", "");
            JsonObject goods = GoodsHandler.find(store, code);
            if (goods == null) {
                return fail("SHARE_001", "该商品暂不支持分享");
            }
            String storeCode = request.param("storeCode", "");
            String base = "http://" + request.header("Host") + "/";
            JsonObject rou = new JsonObject();
            rou.addProperty("cmmdtyName", goods.get("goodsName").getAsString());
            rou.addProperty("cmmdtyType", request.param("cmmdtyType", "0"));
            rou.addProperty("sellPrice", goods.get("price").getAsString());
            if (goods.get("cps").isJsonObject()) {
                rou.addProperty("pgPrice", goods.getAsJsonObject("cps").get("pgPrice").getAsString());
            }
            rou.addProperty("distributorCode", goods.get("supplierCode").getAsString());
            // 图片与小程序码给完整地址：本服务的图片目录与分享图片目录
            JsonArray pictures = new JsonArray();
            for (JsonElement image : goods.getAsJsonArray("images")) {
                pictures.add(base + "img/" + image.getAsString());
            }
            rou.add("cmmdtyPicList", pictures);
            rou.addProperty("spQRCode", base + "share/shareImgs/picture/wxa_" + code + "_" + storeCode + ".png");
            rou.addProperty("spPromotionUrl", "pages/goods/detail?cmmdtyCode=" + code + "&storeCode=" + storeCode);
            rou.addProperty("wdOriginalId", "gh_store_mini");
            rou.addProperty("webPageUrl", "h5/goods/" + code + ".html");
            JsonObject data = new JsonObject();
            data.addProperty("microShopFlag", "1");
            data.addProperty("microShopTips", "");
            data.addProperty("sharedType", "1");
            data.add("sharedCmmRou", rou);
            return ok(data);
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

    private static String username(Store store, Request request) {
        return store.account(request.cookie("TGC"));
    }

    /** This part's profile of an account (made empty the first time). */
    private static JsonObject profileOf(Store store, String username) {
        JsonObject profiles = data(store).getAsJsonObject("profiles");
        if (!profiles.has(username)) {
            JsonObject profile = new JsonObject();
            for (String key : new String[]{"gender", "genderCode", "birthday", "educationBackground", "educationBackgroundCode", "workYear", "headUrl", "passwordMd5"}) {
                profile.addProperty(key, "");
            }
            profile.addProperty("snAccount", "sn_" + username);
            profiles.add(username, profile);
        }
        return profiles.getAsJsonObject(username);
    }

    /** The staff name: the host data's account, else this part's profile, else the passport account's. */
    private static String nameOf(Store store, String username) {
        JsonObject account = hostAccount(store, username);
        if (account != null && account.has("userName")) {
            return account.get("userName").getAsString();
        }
        JsonObject profile = profileOf(store, username);
        if (profile.has("name")) {
            return profile.get("name").getAsString();
        }
        JsonObject passport = passportAccount(store, username);
        return passport != null && passport.has("userName") ? passport.get("userName").getAsString() : "";
    }

    private static JsonObject hostAccount(Store store, String username) {
        return find(store.data("host").getAsJsonArray("accounts"), "username", username);
    }

    private static JsonObject passportAccount(Store store, String username) {
        return find(store.data("core").getAsJsonArray("accounts"), "username", username);
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        if (array == null || value == null) {
            return null;
        }
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(key) && object.get(key).getAsString().equals(value)) {
                return object;
            }
        }
        return null;
    }

    private static String md5(String text) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject data(Store store) {
        return store.data("my");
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
