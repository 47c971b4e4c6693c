/*
 * Backend stand-in: the pay endpoints, the pay servers that the pay SDKs reach under the
 * prefix "epp/<server>/" of the local environment (com.mivaro.mobile.epa.kits.common.Environment_Config):
 *   epp/key/rsaPublicKey        the servers' RSA public key (a key pair made when the stand-in starts)
 *   epp/member/...              random number exchange, pay password (set, reset, SMS, ID, face),
 *                               uploads, advanced authentication
 *   epp/risk/check              the risk check of a way of proving who one is
 *   epp/fund/unfreeze/...       fund unfreeze
 *   epp/trade/...               cashier render, payments, SMS checks, first card, switches, fingerprint pay
 *   epp/account/...             operation records
 * Answers: {"responseCode": "0000" | code, "responseMsg", "responseData"}; "5015" when no one is
 * logged in (the passport session, TGC cookie, or the random number exchanged for it).
 * The cashier's requests come encrypted ("data": Base64(RSA(key)) + "." + Base64(iv + AES/CBC(json)));
 * fingerprint requests as "data=AES/ECB(urlencoded json)&rpd=RSA(key)". SMS codes sent are kept in
 * the store under "sms" (phone -> code), as a phone would receive them.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class PayHandler implements Handler {
    private static final String PART = "pay";
    private final SecureRandom random = new SecureRandom();
    private final KeyPair keys;
    /** Random number exchanged for a login -> user name. */
    private final Map<String, String> rmdNums = new ConcurrentHashMap<>();
    /** Proofs handed out (SMS, ID, face, risk) -> user name. */
    private final Map<String, String> proofs = new ConcurrentHashMap<>();
    /** Fingerprint challenges -> user name. */
    private final Map<String, String> challenges = new ConcurrentHashMap<>();
    /** Names given in a rebind, by the token of its next step. */
    private final Map<String, String> rebindNames = new ConcurrentHashMap<>();
    private Store store;

    PayHandler() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            keys = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void register(Routes routes, Store store) {
        this.store = store;
        routes.add("/epp/key/rsaPublicKey", request -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("publicKey", publicKey());
            return Reply.json(answer);
        });
        registerMember(routes);
        registerRisk(routes);
        registerFund(routes);
        registerTrade(routes);
        registerRebind(routes);
        routes.add("/epp/account/record/recordOperation.do", request -> {
            JsonObject body = cashierBody(request);
            String user = user(request);
            if (user == null) {
                return needLogon();
            }
            synchronized (data()) {
                JsonObject flagged = null;
                for (JsonElement e : data().getAsJsonArray("payOrders")) {
                    JsonObject order = e.getAsJsonObject();
                    if (body != null && user.equals(str(order, "account")) && !str(order, "operationTokenNo").isEmpty()
                            && str(order, "operationTokenNo").equals(str(body, "operationTokenNo"))) {
                        flagged = order;
                    }
                }
                if (flagged == null) {
                    return fail("1001", "操作令牌无效");
                }
                records().add(body);
            }
            return ok(new JsonObject());
        });
    }

    // ---------------------------------------------------------------- member server

    private void registerMember(Routes routes) {
        routes.add("/epp/member/exchangeRmdNum", request -> {
            String user = store.account(request.cookie("TGC"));
            if (user == null) {
                return needLogon();
            }
            JsonObject account = account(user);
            String rmdNum = token("RMD");
            rmdNums.put(rmdNum, user);
            JsonObject answer = new JsonObject();
            answer.addProperty("rmdNum", rmdNum);
            answer.addProperty("status", str(account, "authStatus"));
            answer.addProperty("accountNo", str(account, "accountNo"));
            answer.addProperty("accountName", str(account, "userName"));
            return ok(answer);
        });
        routes.add("/epp/member/ppm/", request -> {
            String user = user(request);
            if (user == null) {
                return needLogon();
            }
            JsonObject account = account(user);
            String action = request.path().substring("/epp/member/ppm/".length());
            synchronized (data()) {
                return ppm(action, request, user, account);
            }
        });
        routes.add("/epp/member/upload/", request -> {
            String user = user(request);
            if (user == null) {
                return needLogon();
            }
            String tag = request.path().substring("/epp/member/upload/".length());
            JsonObject ids = new JsonObject();
            JsonObject stored = new JsonObject();
            for (Map.Entry<String, String> e : request.params().entrySet()) {
                String key = e.getKey();
                if (key.equals("tag") || key.equals("names") || key.equals("rmdNum")) {
                    continue;
                }
                if (e.getValue() == null || e.getValue().isEmpty()) {
                    return fail("2001", "上传内容为空");
                }
                String id = token("F");
                ids.addProperty(key, id);
                stored.addProperty(key, id);
            }
            if (ids.size() == 0) {
                return fail("2001", "上传内容为空");
            }
            synchronized (data()) {
                JsonObject upload = new JsonObject();
                upload.addProperty("user", user);
                upload.add("files", stored);
                uploads().add(tag, upload);
            }
            return ok(ids);
        });
        routes.add("/epp/member/advancedAuth/", request -> {
            String user = user(request);
            if (user == null) {
                return needLogon();
            }
            JsonObject account = account(user);
            String action = request.path().substring("/epp/member/advancedAuth/".length());
            synchronized (data()) {
                return advancedAuth(action, request, user, account);
            }
        });
    }

    private Reply ppm(String action, Request request, String user, JsonObject account) {
        JsonObject answer = new JsonObject();
        switch (action) {
            case "queryPwdStatus":
                answer.addProperty("pwdFlag", str(account, "payPwd").isEmpty() ? "0" : "1");
                answer.addProperty("riskCode", str(account, "payPwd").isEmpty() && bool(account, "trusted") ? "10" : "");
                return ok(answer);
            case "queryResetRiskList":
            case "querySetRiskList": {
                JsonArray list = new JsonArray();
                for (JsonElement e : data().getAsJsonObject("riskList").getAsJsonArray(action.equals("queryResetRiskList") ? "reset" : "set")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("riskCode", str(e.getAsJsonObject(), "riskCode"));
                    item.addProperty("riskName", str(e.getAsJsonObject(), "riskName"));
                    list.add(item);
                }
                answer.add("riskList", list);
                return ok(answer);
            }
            case "sendSms": {
                String phone = request.param("phoneNumber", str(account, "phone"));
                if (!phone.equals(str(account, "phone"))) {
                    return fail("3001", "手机号与账户绑定的手机号不一致");
                }
                sendSms(phone);
                return ok(answer);
            }
            case "verifySms": {
                String phone = request.param("phoneNumber", str(account, "phone"));
                if (!smsMatches(phone, request.param("smsCode"))) {
                    return fail("3002", "短信验证码错误");
                }
                answer.addProperty("smsValidateId", proof("SMS", user));
                return ok(answer);
            }
            case "queryResetStatus":
                answer.addProperty("needIdVerify", bool(account, "needIdVerify"));
                return ok(answer);
            case "queryPwdRules":
                answer.add("rules", data().getAsJsonArray("pwdRules"));
                return ok(answer);
            case "verifyId": {
                // after an SMS check its proof must hold; the ID check chosen on its own needs none
                String smsProof = request.param("smsValidateId", "");
                if (!smsProof.isEmpty() && !isProof(smsProof, "SMS", user)) {
                    return fail("3003", "短信验证已失效，请重新验证");
                }
                if (!uploads().has("ppm_" + request.param("uploadToken", ""))) {
                    return fail("3004", "请先上传身份证照片");
                }
                answer.addProperty("idCardValidateId", proof("ID", user));
                return ok(answer);
            }
            case "verifyFace": {
                if (!isProof(request.param("idCardValidateId"), "ID", user)) {
                    return fail("3005", "请先完成身份证验证");
                }
                if (!uploads().has("ppm_" + request.param("uploadToken", ""))) {
                    return fail("3004", "请先上传人脸照片");
                }
                answer.addProperty("faceValidateId", proof("FACE", user));
                return ok(answer);
            }
            case "setPayPwdByFace":
                if (!isProof(request.param("faceValidateId"), "FACE", user)) {
                    return fail("3006", "人脸验证未通过");
                }
                return setPwd(account, request.param("payPwd"));
            case "setPayPwd": {
                boolean proven = isProof(request.param("smsValidateId"), "SMS", user)
                        || isProof(request.param("riskToken"), "RISK", user)
                        || isProof(request.param("faceValidateId"), "FACE", user)
                        || ("10".equals(request.param("code")) && str(account, "payPwd").isEmpty() && bool(account, "trusted"));
                if (!proven) {
                    return fail("3007", "身份验证已失效，请重新验证");
                }
                return setPwd(account, request.param("payPwd"));
            }
            case "queryFpStatus":
                answer.addProperty("resultCode", account.has("fingerprintKey") ? "0" : "1");
                answer.addProperty("resultMessage", account.has("fingerprintKey") ? "指纹支付已开通" : "指纹支付未开通");
                return ok(answer);
            default:
                return Reply.status(404, "no endpoint for " + request.path());
        }
    }

    private Reply setPwd(JsonObject account, String encrypted) {
        String pwd = decryptPwd(encrypted);
        if (pwd == null || !pwd.matches("\\d{6}")) {
            return fail("3008", "支付密码格式错误");
        }
        for (JsonElement rule : data().getAsJsonArray("pwdRules")) {
            if (pwd.matches(str(rule.getAsJsonObject(), "regex"))) {
                return fail("3009", str(rule.getAsJsonObject(), "tips"));
            }
        }
        account.addProperty("payPwd", pwd);
        account.addProperty("pwdType", "00");
        return ok(new JsonObject());
    }

    private Reply advancedAuth(String action, Request request, String user, JsonObject account) {
        JsonObject answer = new JsonObject();
        switch (action) {
            case "queryStatus":
                // 01 none, 02 under review, 03 passed, 04 refused; the next step of the unfinished one
                answer.addProperty("status", str(account, "authStatus"));
                answer.addProperty("nextStep", account.has("authIdCard") ? "FACE" : "ID");
                return ok(answer);
            case "uploadIdCard": {
                String front = request.param("frontFileId", "");
                String back = request.param("backFileId", "");
                if (!uploaded(user, front) || !uploaded(user, back)) {
                    return fail("4001", "身份证照片未上传");
                }
                JsonObject card = new JsonObject();
                card.addProperty("front", front);
                card.addProperty("back", back);
                account.add("authIdCard", card);
                return ok(answer);
            }
            case "submit":
                if (!account.has("authIdCard")) {
                    return fail("4002", "请先上传身份证照片");
                }
                account.addProperty("authStatus", "03");
                return ok(answer);
            case "uploadPhoto":
                if (request.param("image", "").isEmpty()) {
                    return fail("4003", "照片为空");
                }
                account.addProperty("authStatus", "02");
                return ok(answer);
            default:
                return Reply.status(404, "no endpoint for " + request.path());
        }
    }

    // ---------------------------------------------------------------- risk server

    private void registerRisk(Routes routes) {
        routes.add("/epp/risk/check", request -> {
            String user = user(request);
            if (user == null) {
                return needLogon();
            }
            String riskCode = request.param("riskCode", "");
            JsonObject risk = null;
            for (String list : new String[]{"reset", "set"}) {
                for (JsonElement e : data().getAsJsonObject("riskList").getAsJsonArray(list)) {
                    if (riskCode.equals(str(e.getAsJsonObject(), "riskCode"))) {
                        risk = e.getAsJsonObject();
                    }
                }
            }
            if (risk == null) {
                return fail("5001", "不支持的验证方式");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("checkType", str(risk, "checkType"));
            if ("PASS".equals(str(risk, "checkType"))) {
                JsonObject session = new JsonObject();
                session.addProperty("riskToken", proof("RISK", user));
                answer.addProperty("sessionCode", session.toString());
            }
            return ok(answer);
        });
    }

    // ---------------------------------------------------------------- fund server

    private void registerFund(Routes routes) {
        routes.add("/epp/fund/unfreeze/", request -> {
            String user = user(request);
            if (user == null) {
                return needLogon();
            }
            JsonObject account = account(user);
            String action = request.path().substring("/epp/fund/unfreeze/".length());
            synchronized (data()) {
                return unfreeze(action, request, user, account);
            }
        });
    }

    private Reply unfreeze(String action, Request request, String user, JsonObject account) {
        JsonObject answer = new JsonObject();
        switch (action) {
            case "queryStatus":
                answer.addProperty("frozen", bool(account, "frozen"));
                answer.addProperty("userName", str(account, "userName"));
                answer.addProperty("phoneNo", mask(str(account, "phone")));
                answer.addProperty("validateType", str(account, "unfreezeType"));
                return ok(answer);
            case "sendSms":
                sendSms(str(account, "phone"));
                return ok(answer);
            case "checkSms":
                if (!smsMatches(str(account, "phone"), request.param("smsCode"))) {
                    return fail("1781", "短信验证码错误");
                }
                answer.addProperty("validateId", proof("SMS", user));
                return ok(answer);
            case "verifyIdNo":
                if (!isProof(request.param("validateId"), "SMS", user)) {
                    return fail("1782", "请先完成短信验证");
                }
                if (!str(account, "idNo").equalsIgnoreCase(request.param("idNo", ""))) {
                    return fail("1784", "身份证号与账户实名信息不一致");
                }
                account.addProperty("frozen", false);
                return ok(answer);
            case "queryIdCard": {
                if (!uploaded(user, request.param("frontId", "")) || !uploaded(user, request.param("backId", ""))) {
                    return fail("1783", "身份证照片未上传");
                }
                String idNo = str(account, "idNo");
                answer.addProperty("name", str(account, "userName"));
                answer.addProperty("number", idNo);
                answer.addProperty("start", "2015.01.01");
                answer.addProperty("expire", "2035.01.01");
                answer.addProperty("certCode", proof("CERT", user));
                return ok(answer);
            }
            case "commitIdCard":
                if (!isProof(request.param("validateId"), "SMS", user)) {
                    return fail("1782", "请先完成短信验证");
                }
                if (!isProof(request.param("certCode"), "CERT", user)) {
                    return fail("1786", "身份证信息未通过校验");
                }
                // the card read from the pictures is accepted for review: the funds stay frozen until it is done
                account.addProperty("unfreezeReview", true);
                return ok(answer);
            case "commitManual":
                if (bool(account, "unfreezeReview")) {
                    return fail("1765", "您的解冻申请正在审核中");
                }
                for (String key : new String[]{"serverId1", "serverId2", "serverId3"}) {
                    String id = request.param(key, "");
                    if (!id.isEmpty() && !uploaded(user, id)) {
                        return fail("1783", "照片未上传");
                    }
                }
                account.addProperty("unfreezeReview", true);
                return ok(answer);
            case "faceUnfreeze":
                if (!isProof(request.param("validateId"), "SMS", user)) {
                    return fail("1782", "请先完成短信验证");
                }
                boolean photo = false;
                for (Map.Entry<String, String> e : request.params().entrySet()) {
                    photo |= uploaded(user, e.getValue());
                }
                if (!photo) {
                    return fail("1786", "人脸照片未上传");
                }
                account.addProperty("frozen", false);
                return ok(answer);
            default:
                return Reply.status(404, "no endpoint for " + request.path());
        }
    }

    // ---------------------------------------------------------------- trade server

    private void registerTrade(Routes routes) {
        routes.add("/epp/trade/switch/querySwitch.do", request -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("publicKey", publicKey());
            answer.addProperty("encryptType", "RSA");
            answer.addProperty("payFlag", "1");
            answer.addProperty("keyboardSwitchValue", "0");
            return ok(answer);
        });
        for (String render : new String[]{"showCashier.do", "showFrontCashier.do", "showExternalCashier.do", "showCashierWithoutFastPay.do"}) {
            routes.add("/epp/trade/showNewCashier/" + render, request -> trade(request, this::render));
        }
        routes.add("/epp/trade/newPayment/pay.do", request -> trade(request, this::pay));
        routes.add("/epp/trade/newPayment/sendSms.do", request -> trade(request, this::paySms));
        routes.add("/epp/trade/newPayment/confirmSms.do", request -> trade(request, this::confirmSms));
        routes.add("/epp/trade/creditPay/pay.do", request -> trade(request, this::pay));
        // The recharge cashier: cards only (the balance is what is recharged), its own SMS check,
        // giving up an order, and completing the account by a phone's SMS code.
        routes.add("/epp/trade/recharge/showCashier.do", request -> trade(request, this::rechargeRender));
        routes.add("/epp/trade/recharge/pay.do", request -> trade(request, this::pay));
        routes.add("/epp/trade/recharge/sendSms.do", request -> trade(request, this::paySms));
        routes.add("/epp/trade/recharge/confirmSms.do", request -> trade(request, this::confirmSms));
        routes.add("/epp/trade/recharge/cancelOrder.do", request -> trade(request, (body, user, account) -> {
            JsonObject order = order(str(body, "payOrderId"));
            if (order == null || !user.equals(str(order, "account"))) {
                return fail("1002", "支付订单不存在");
            }
            if ("paid".equals(str(order, "status"))) {
                return fail("1003", "订单已支付");
            }
            order.addProperty("status", "cancelled");
            return ok(new JsonObject());
        }));
        routes.add("/epp/trade/recharge/activate/sendSms.do", request -> trade(request, (body, user, account) -> {
            if (!str(body, "phone").matches("1\\d{10}")) {
                return fail("3001", "请输入正确手机号");
            }
            sendSms(str(body, "phone"));
            return ok(new JsonObject());
        }));
        routes.add("/epp/trade/recharge/activate/submit.do", request -> trade(request, (body, user, account) -> {
            if (!smsMatches(str(body, "phone"), str(body, "smsCode"))) {
                return fail("3002", "短信验证码错误");
            }
            account.addProperty("phone", str(body, "phone"));
            account.addProperty("activated", true);
            return ok(new JsonObject());
        }));
        routes.add("/epp/trade/installment/queryInstallment.do", request -> trade(request, this::installments));
        routes.add("/epp/trade/installment/queryRxfInstallment.do", request -> trade(request, this::installments));
        routes.add("/epp/trade/protocol/queryLoanProtocol.do", request -> trade(request, (body, user, account) -> {
            JsonObject protocol = new JsonObject();
            protocol.addProperty("title", "消费信贷服务协议");
            protocol.addProperty("url", base(request) + "epp/trade/protocol/loan.htm");
            return ok(protocol);
        }));
        // The first cashier ("sdk/"): the same server work, answered as {success, message, data}.
        routes.add("/epp/trade/sdk/prepare.do", request -> first(trade(request, (body, user, account) -> firstRender(body, user, account))));
        routes.add("/epp/trade/sdk/pay.do", request -> first(trade(request, this::pay)));
        routes.add("/epp/trade/sdk/sendSms.do", request -> first(trade(request, this::paySms)));
        routes.add("/epp/trade/sdk/confirmSms.do", request -> first(trade(request, this::confirmSms)));
        routes.add("/epp/trade/sdk/activate/sendSms.do", request -> first(trade(request, (body, user, account) -> {
            if (!str(body, "phone").matches("1\\d{10}")) {
                return fail("3001", "请输入正确手机号");
            }
            sendSms(str(body, "phone"));
            return ok(new JsonObject());
        })));
        routes.add("/epp/trade/sdk/activate/submit.do", request -> first(trade(request, (body, user, account) -> {
            if (!smsMatches(str(body, "phone"), str(body, "smsCode"))) {
                return fail("3002", "短信验证码错误");
            }
            account.addProperty("phone", str(body, "phone"));
            account.addProperty("activated", true);
            return ok(new JsonObject());
        })));
        routes.add("/epp/trade/sdk/payOrder.do", request -> first(trade(request, (body, user, account) -> {
            JsonObject order = order(str(body, "payOrderId"));
            if (order == null || !user.equals(str(order, "account"))) {
                return fail("1002", "支付订单不存在");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("payOrderId", str(order, "payOrderId"));
            answer.addProperty("status", str(order, "status"));
            return ok(answer);
        })));
        routes.add("/epp/trade/sdk/bankList.do", request -> first(trade(request, (body, user, account) -> {
            StringBuilder credit = new StringBuilder();
            StringBuilder creditIcons = new StringBuilder();
            StringBuilder debit = new StringBuilder();
            StringBuilder debitIcons = new StringBuilder();
            for (JsonElement e : data().getAsJsonArray("banks")) {
                JsonObject bank = e.getAsJsonObject();
                String icon = base(request) + "epp/trade/bankIcon/" + str(bank, "bankCode") + ".png";
                for (JsonElement t : bank.getAsJsonArray("cardTypes")) {
                    StringBuilder names = "2".equals(t.getAsString()) ? credit : debit;
                    StringBuilder icons = "2".equals(t.getAsString()) ? creditIcons : debitIcons;
                    names.append(names.length() == 0 ? "" : "|").append(str(bank, "bankName"));
                    icons.append(icons.length() == 0 ? "" : "|").append(icon);
                }
            }
            JsonObject answer = new JsonObject();
            if (credit.length() > 0) {
                answer.addProperty("creditBank", credit.toString());
                answer.addProperty("creditCardUrl", creditIcons.toString());
            }
            answer.addProperty("depositBank", debit.toString());
            answer.addProperty("depositCardUrl", debitIcons.toString());
            return ok(answer);
        })));
        routes.add("/epp/trade/qpay/queryAddCardBanks.do", request -> trade(request, (body, user, account) -> addCardBanks(request, body, user, account)));
        routes.add("/epp/trade/qpay/validateCard.do", request -> trade(request, (body, user, account) -> validateCard(request, body, user, account)));
        routes.add("/epp/trade/qpay/delegate.do", request -> {
            JsonObject body = cashierBody(request);
            Map<String, String> p = request.params();
            String url = body != null && body.has("url") ? str(body, "url") : p.getOrDefault("url", "");
            String name = body != null && body.has("secFieldName") ? str(body, "secFieldName") : p.getOrDefault("secFieldName", "");
            String value = body != null && body.has("secFieldValue") ? str(body, "secFieldValue") : p.getOrDefault("secFieldValue", "");
            if (url.isEmpty() || name.isEmpty() || value.isEmpty()) {
                return fail("6101", "签约参数缺失");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("html", "<html><body onload=\"document.forms[0].submit()\"><form method=\"post\" action=\""
                    + url + "\"><input type=\"hidden\" name=\"" + name + "\" value=\"" + value + "\"/></form></body></html>");
            return ok(answer);
        });
        // The bank's signing page: the posted signing ticket binds the card, activates the account and
        // pays the order; the browser is sent back to the cashier's return address.
        routes.add("/epp/trade/qpay/bankSign.htm", request -> {
            String ticket = request.param("signData", "");
            JsonObject sign;
            synchronized (data()) {
                sign = signs().has(ticket) ? signs().getAsJsonObject(ticket) : null;
                if (sign == null || bool(sign, "done")) {
                    return Reply.text("签约失败：签约信息无效");
                }
                sign.addProperty("done", true);
                JsonObject account = account(str(sign, "user"));
                JsonObject card = new JsonObject();
                card.addProperty("quickAuthId", token("QA"));
                card.addProperty("bankName", str(sign, "bankName"));
                card.addProperty("cardType", str(sign, "cardType"));
                card.addProperty("endNum", String.format("%04d", random.nextInt(10000)));
                card.addProperty("smsCheck", false);
                account.getAsJsonArray("cards").add(card);
                account.addProperty("activated", true);
                JsonObject order = order(str(sign, "payOrderId"));
                if (order != null) {
                    order.addProperty("status", "paid");
                    order.addProperty("paidBy", card.get("quickAuthId").getAsString());
                }
            }
            return Reply.text("<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + str(sign, "backUrl")
                    + "\"></head><body>签约成功</body></html>");
        });
        routes.add("/epp/trade/qpay/signBack.htm", request -> Reply.text("<html><body>签约完成</body></html>"));
        routes.add("/epp/trade/protocol/", request -> Reply.text("<html><body><h3>服务协议</h3></body></html>"));
        routes.add("/epp/trade/singleClickPay/open.do", request -> trade(request, (body, user, account) -> {
            account.addProperty("singleClickPay", true);
            return ok(new JsonObject());
        }));
        routes.add("/epp/trade/singleClickPay/sendSms.do", request -> trade(request, this::paySms));
        routes.add("/epp/trade/singleClickPay/pay.do", request -> trade(request, this::confirmSms));
        routes.add("/epp/trade/singleClickPay/payByPwd.do", request -> trade(request, this::pay));
        // The transfer page of the transfer SDK and the address it finishes on.
        routes.add("/epp/trade/transfer/page.htm", request -> {
            String user = user(request);
            if (user == null) {
                return Reply.text("<html><body>请先登录</body></html>");
            }
            return Reply.text("<html><body><h3>转账到银行卡</h3><p>" + str(account(user), "userName")
                    + "</p><a href=\"" + base(request) + "epp/trade/transfer/finish.htm\">完成</a></body></html>");
        });
        routes.add("/epp/trade/transfer/finish.htm", request -> Reply.text("<html><body>转账完成</body></html>"));
        routes.add("/epp/trade/paytype/paytypeBiometric", this::biometric);
    }

    interface TradeAction {
        Reply handle(JsonObject body, String user, JsonObject account);
    }

    private Reply trade(Request request, TradeAction action) {
        JsonObject body = cashierBody(request);
        if (body == null) {
            return fail("9999", "请求数据无法解密");
        }
        String user = user(request);
        if (user == null) {
            return needLogon();
        }
        JsonObject account = account(user);
        synchronized (data()) {
            return action.handle(body, user, account);
        }
    }

    private Reply render(JsonObject body, String user, JsonObject account) {
        JsonObject order = order(str(body, "payOrderId"));
        if (order == null || !user.equals(str(order, "account"))) {
            return fail("1002", "支付订单不存在");
        }
        if ("paid".equals(str(order, "status"))) {
            return fail("1003", "订单已支付");
        }
        if ("cancelled".equals(str(order, "status"))) {
            return fail("1008", "订单已取消");
        }
        JsonObject answer = new JsonObject();
        answer.add("orderInfo", orderInfo(order));
        JsonArray accounts = new JsonArray();
        JsonObject info = new JsonObject();
        info.addProperty("userName", str(account, "userName"));
        info.addProperty("isActivate", bool(account, "activated"));
        info.addProperty("accountNo", str(account, "accountNo"));
        info.addProperty("phone", mask(str(account, "phone")));
        accounts.add(info);
        answer.add("eppAccountUserInfoList", accounts);
        JsonArray channels = new JsonArray();
        long fee = order.get("totalFee").getAsLong();
        JsonObject balance = new JsonObject();
        balance.addProperty("name", "账户余额");
        balance.addProperty("payTypeCode", "EPP_BALANCE");
        balance.addProperty("payChannelCode", "BALANCE");
        balance.addProperty("providerCode", "EPP");
        balance.addProperty("balance", account.get("balance").getAsLong());
        balance.addProperty("usable", account.get("balance").getAsLong() >= fee);
        channels.add(balance);
        for (JsonElement e : account.getAsJsonArray("cards")) {
            JsonObject card = e.getAsJsonObject();
            JsonObject channel = new JsonObject();
            channel.addProperty("name", str(card, "bankName") + ("2".equals(str(card, "cardType")) ? "信用卡" : "储蓄卡") + "(" + str(card, "endNum") + ")");
            channel.addProperty("payTypeCode", "QUICK_PAY");
            channel.addProperty("payChannelCode", "2".equals(str(card, "cardType")) ? "CREDIT" : "DEBIT");
            channel.addProperty("providerCode", str(card, "quickAuthId"));
            channel.addProperty("usable", true);
            channel.addProperty("supportQuickPayInstallment", "2".equals(str(card, "cardType")));
            JsonObject stamp = new JsonObject();
            stamp.addProperty("bankName", str(card, "bankName"));
            stamp.addProperty("typecn", "2".equals(str(card, "cardType")) ? "信用卡" : "储蓄卡");
            stamp.addProperty("endNum", str(card, "endNum"));
            stamp.addProperty("quikAuthId", str(card, "quickAuthId"));
            stamp.addProperty("quickAuthType", str(card, "cardType"));
            channel.add("qpayStamp", stamp);
            channels.add(channel);
        }
        boolean checked = false;
        for (JsonElement e : channels) {
            JsonObject channel = e.getAsJsonObject();
            channel.addProperty("checked", !checked && channel.get("usable").getAsBoolean());
            checked |= channel.get("usable").getAsBoolean();
        }
        answer.add("payModeStamp", channels);
        // A payment the risk control flags asks the user once to change the pay password first
        // ("0"); the guide's answer is recorded under the operation token.
        JsonObject changePwd = new JsonObject();
        changePwd.addProperty("ifChangePwd", bool(order, "riskChangePwd") ? "0" : "1");
        answer.add("changePwdInfo", changePwd);
        if (bool(order, "riskChangePwd")) {
            order.addProperty("riskChangePwd", false);
            order.addProperty("operationTokenNo", token("OP"));
            answer.addProperty("operationTokenNo", str(order, "operationTokenNo"));
        }
        answer.addProperty("simplePass", "00".equals(str(account, "pwdType")) ? "1" : "0");
        answer.addProperty("fingerprint", account.has("fingerprintKey"));
        answer.addProperty("showResetPayPwd", true);
        return ok(answer);
    }

    /** The recharge cashier: the render without the balance, with the flags the recharge beans read. */
    private Reply rechargeRender(JsonObject body, String user, JsonObject account) {
        JsonObject order = order(str(body, "payOrderId"));
        if (order == null || !bool(order, "recharge")) {
            return fail("1002", "充值订单不存在");
        }
        Reply reply = render(body, user, account);
        JsonObject answer = JsonParser.parseString(reply.body()).getAsJsonObject();
        if (!answer.has("responseData")) {
            return reply;
        }
        JsonObject data = answer.getAsJsonObject("responseData");
        JsonArray cards = new JsonArray();
        boolean checked = false;
        for (JsonElement e : data.getAsJsonArray("payModeStamp")) {
            JsonObject channel = e.getAsJsonObject();
            if ("BALANCE".equals(str(channel, "payChannelCode"))) {
                continue;
            }
            channel.addProperty("isUsable", bool(channel, "usable"));
            channel.addProperty("isChecked", !checked && bool(channel, "usable"));
            checked |= bool(channel, "usable");
            cards.add(channel);
        }
        data.add("payModeStamp", cards);
        JsonObject security = new JsonObject();
        security.addProperty("isOpenPhonePwd", false);
        security.addProperty("isFirstSimplePwd", "00".equals(str(account, "pwdType")));
        data.add("security", security);
        return ok(data);
    }

    /** An answer in the first cashier's shape: {success, message, data}. */
    private static Reply first(Reply reply) {
        JsonObject answer = JsonParser.parseString(reply.body()).getAsJsonObject();
        JsonObject old = new JsonObject();
        old.addProperty("success", "0000".equals(str(answer, "responseCode")));
        old.addProperty("message", str(answer, "responseMsg"));
        old.addProperty("responseCode", str(answer, "responseCode"));
        if (answer.has("responseData")) {
            old.add("data", answer.get("responseData"));
        }
        return Reply.json(old);
    }

    /** The first cashier's render: its channels carry balances and limits as fen texts. */
    private Reply firstRender(JsonObject body, String user, JsonObject account) {
        Reply reply = render(body, user, account);
        JsonObject answer = JsonParser.parseString(reply.body()).getAsJsonObject();
        if (!answer.has("responseData")) {
            return reply;
        }
        JsonObject data = answer.getAsJsonObject("responseData");
        for (JsonElement e : data.getAsJsonArray("payModeStamp")) {
            JsonObject channel = e.getAsJsonObject();
            channel.addProperty("isUsable", bool(channel, "usable"));
            channel.addProperty("isChecked", bool(channel, "checked"));
            channel.addProperty("balance", String.valueOf(channel.has("balance") ? channel.get("balance").getAsLong() : 0));
            channel.addProperty("singleLimit", "0");
        }
        return ok(data);
    }

    private JsonObject orderInfo(JsonObject order) {
        JsonObject info = new JsonObject();
        info.addProperty("payOrderId", str(order, "payOrderId"));
        info.addProperty("orderType", str(order, "orderType"));
        info.addProperty("merchantNo", str(order, "merchantNo"));
        info.add("merchantOrderIds", order.get("merchantOrderIds"));
        info.addProperty("totalFee", order.get("totalFee").getAsLong());
        info.addProperty("productName", str(order, "productName"));
        return info;
    }

    private Reply pay(JsonObject body, String user, JsonObject account) {
        JsonObject order = order(str(body, "payOrderId"));
        if (order == null || !user.equals(str(order, "account"))) {
            return fail("1002", "支付订单不存在");
        }
        if ("paid".equals(str(order, "status"))) {
            return fail("1003", "订单已支付");
        }
        boolean fingerprint = body.has("ifaaMessage") && !str(body, "ifaaMessage").isEmpty();
        if (fingerprint ? !fingerprintSigned(account, str(body, "ifaaMessage")) : !pwdMatches(account, str(body, "payPwd"))) {
            return fail("1001", fingerprint ? "指纹验证失败" : "支付密码错误");
        }
        long fee = order.get("totalFee").getAsLong();
        JsonObject answer = new JsonObject();
        JsonObject card = card(account, str(body, "providerCode"));
        if (card == null && !str(body, "quickAuthId").isEmpty()) {
            card = card(account, str(body, "quickAuthId"));
        }
        if (card != null) {
            if (bool(card, "smsCheck")) {
                String serialNo = token("SN");
                JsonObject pending = new JsonObject();
                pending.addProperty("payOrderId", str(order, "payOrderId"));
                pending.addProperty("user", user);
                pending.addProperty("quickAuthId", str(card, "quickAuthId"));
                pendingSms().add(serialNo, pending);
                sendSms(str(account, "phone"));
                answer.addProperty("needSms", true);
                answer.addProperty("serialNo", serialNo);
                JsonObject sms = new JsonObject();
                sms.addProperty("hidePhone", mask(str(account, "phone")));
                answer.add("smsInfo", sms);
                return ok(answer);
            }
            order.addProperty("paidBy", str(card, "quickAuthId"));
        } else if ("EPP_BALANCE".equals(str(body, "payTypeCode")) || body.has("payModeKey")) {
            long balance = account.get("balance").getAsLong();
            if (balance < fee) {
                return fail("1004", "账户余额不足");
            }
            account.addProperty("balance", balance - fee);
            order.addProperty("paidBy", "BALANCE");
        } else {
            return fail("1005", "支付方式不可用");
        }
        paid(order, account);
        answer.addProperty("payOrderId", str(order, "payOrderId"));
        answer.add("orderInfo", orderInfo(order));
        answer.addProperty("simplePass", "00".equals(str(account, "pwdType")) ? "1" : "0");
        return ok(answer);
    }

    /** The order is paid; a recharge order tops up the balance by its amount. */
    private static void paid(JsonObject order, JsonObject account) {
        order.addProperty("status", "paid");
        if (bool(order, "recharge")) {
            account.addProperty("balance", account.get("balance").getAsLong() + order.get("totalFee").getAsLong());
        }
    }

    private Reply paySms(JsonObject body, String user, JsonObject account) {
        String serialNo = str(body, "serialNo");
        if (!pendingSms().has(serialNo) || !user.equals(str(pendingSms().getAsJsonObject(serialNo), "user"))) {
            return fail("1006", "支付流水不存在");
        }
        sendSms(str(account, "phone"));
        JsonObject answer = new JsonObject();
        JsonObject sms = new JsonObject();
        sms.addProperty("hidePhone", mask(str(account, "phone")));
        answer.add("smsInfo", sms);
        return ok(answer);
    }

    private Reply confirmSms(JsonObject body, String user, JsonObject account) {
        String serialNo = str(body, "serialNo");
        if (!pendingSms().has(serialNo) || !user.equals(str(pendingSms().getAsJsonObject(serialNo), "user"))) {
            return fail("1006", "支付流水不存在");
        }
        if (!smsMatches(str(account, "phone"), str(body, "smsCode"))) {
            return fail("1007", "短信验证码错误");
        }
        JsonObject pending = pendingSms().remove(serialNo).getAsJsonObject();
        JsonObject order = order(str(pending, "payOrderId"));
        order.addProperty("paidBy", str(pending, "quickAuthId"));
        paid(order, account);
        return ok(new JsonObject());
    }

    private Reply installments(JsonObject body, String user, JsonObject account) {
        JsonObject order = order(str(body, "payOrderId"));
        if (order == null) {
            return fail("1002", "支付订单不存在");
        }
        long fee = order.get("totalFee").getAsLong();
        JsonArray items = new JsonArray();
        for (int n : new int[]{1, 3, 6, 12}) {
            long each = (fee + n - 1) / n;
            long eachFee = n == 1 ? 0 : each * 6 / 1000;
            JsonObject item = new JsonObject();
            item.addProperty("instalments", String.valueOf(n));
            item.addProperty("eachWareAmount", yuan(each));
            item.addProperty("eachWareFee", yuan(eachFee));
            item.addProperty("finalAmount", yuan(fee + eachFee * n));
            items.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("instalmentInfos", items);
        answer.addProperty("able", true);
        answer.addProperty("canInstalment", true);
        answer.addProperty("disclaimer", "分期手续费由发卡行收取");
        return ok(answer);
    }

    private Reply addCardBanks(Request request, JsonObject body, String user, JsonObject account) {
        JsonObject order = order(str(body, "payOrderId"));
        if (order == null || !user.equals(str(order, "account"))) {
            return fail("1002", "支付订单不存在");
        }
        JsonArray banks = new JsonArray();
        for (JsonElement e : data().getAsJsonArray("banks")) {
            JsonObject bank = e.getAsJsonObject();
            JsonObject info = new JsonObject();
            info.addProperty("bankName", str(bank, "bankName"));
            info.addProperty("bankIconUrl", "");
            JsonArray rcs = new JsonArray();
            for (JsonElement t : bank.getAsJsonArray("cardTypes")) {
                JsonObject type = new JsonObject();
                type.addProperty("cardType", t.getAsString());
                type.addProperty("supportCardName", "2".equals(t.getAsString()) ? "信用卡" : "储蓄卡");
                type.addProperty("rcsCode", str(bank, "bankCode") + "_" + t.getAsString());
                type.addProperty("providerCode", str(bank, "bankCode"));
                type.addProperty("payTypeCode", "QUICK_PAY");
                type.addProperty("payChannelCode", "2".equals(t.getAsString()) ? "CREDIT" : "DEBIT");
                type.addProperty("status", true);
                JsonArray deals = new JsonArray();
                JsonObject deal = new JsonObject();
                deal.addProperty("title", "快捷支付服务协议");
                deal.addProperty("url", base(request) + "epp/trade/protocol/quickPay.htm");
                deals.add(deal);
                type.add("dealInfo", deals);
                rcs.add(type);
            }
            info.add("rcsList", rcs);
            banks.add(info);
        }
        JsonObject answer = new JsonObject();
        answer.add("noCardBankInfo", banks);
        JsonObject id = new JsonObject();
        id.addProperty("neededAuth", str(account, "idNo").isEmpty());
        answer.add("noCardIdInfo", id);
        return ok(answer);
    }

    private Reply validateCard(Request request, JsonObject body, String user, JsonObject account) {
        JsonObject order = order(str(body, "payOrderId"));
        if (order == null || !user.equals(str(order, "account"))) {
            return fail("1002", "支付订单不存在");
        }
        JsonObject bank = null;
        for (JsonElement e : data().getAsJsonArray("banks")) {
            if (str(e.getAsJsonObject(), "bankCode").equals(str(body, "providerCode"))) {
                bank = e.getAsJsonObject();
            }
        }
        if (bank == null) {
            return fail("6001", "不支持该银行");
        }
        if (!str(account, "idNo").isEmpty() && (!str(account, "idNo").equalsIgnoreCase(str(body, "idNo"))
                || !str(account, "userName").equals(str(body, "name")))) {
            return fail("6002", "持卡人信息与账户实名信息不一致");
        }
        if (str(body, "name").isEmpty() || str(body, "idNo").isEmpty()) {
            return fail("6003", "请填写持卡人姓名和身份证号");
        }
        String ticket = token("SIGN");
        JsonObject sign = new JsonObject();
        sign.addProperty("user", user);
        sign.addProperty("payOrderId", str(order, "payOrderId"));
        sign.addProperty("bankName", str(bank, "bankName"));
        sign.addProperty("cardType", str(body, "cardType"));
        String backUrl = base(request) + "epp/trade/qpay/signBack.htm?ticket=" + ticket;
        sign.addProperty("backUrl", backUrl);
        signs().add(ticket, sign);
        if (str(account, "idNo").isEmpty()) {
            account.addProperty("idNo", str(body, "idNo"));
            account.addProperty("userName", str(body, "name"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("redirectUrl", base(request) + "epp/trade/qpay/bankSign.htm");
        answer.addProperty("redirectSDKUrl", backUrl);
        answer.addProperty("secFieldName", "signData");
        answer.addProperty("secFieldValue", ticket);
        return ok(answer);
    }

    /** Fingerprint pay: open (password, then the device's signed challenge) and close. */
    private Reply biometric(Request request) {
        String raw = request.body();
        String data = null;
        String rpd = null;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals("data")) {
                data = pair.substring(eq + 1);
            } else if (eq > 0 && pair.substring(0, eq).equals("rpd")) {
                rpd = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        JsonObject body;
        try {
            String key = rsaDecrypt(rpd);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            String json = URLDecoder.decode(new String(cipher.doFinal(Base64.getMimeDecoder().decode(data)), StandardCharsets.UTF_8), StandardCharsets.UTF_8);
            body = JsonParser.parseString(json).getAsJsonObject();
        } catch (Exception e) {
            return fail("9999", "请求数据无法解密");
        }
        String user = user(request);
        if (user == null) {
            return needLogon();
        }
        JsonObject account = account(user);
        JsonObject answer = new JsonObject();
        synchronized (data()) {
            switch (str(body, "serviceCode")) {
                case "openFingerprintPayNeedSpwd":
                    if (str(account, "payPwd").isEmpty()) {
                        return fail("FP01", "请先设置支付密码");
                    }
                    // the flag and the kind of password asked for travel under one key
                    answer.addProperty("", str(account, "pwdType").isEmpty() ? "01" : str(account, "pwdType"));
                    return ok(answer);
                case "openFingerprintPayInit": {
                    if (account.has("fingerprintKey")) {
                        return fail("FP02", "指纹支付已开通");
                    }
                    if (!pwdMatches(account, str(body, "spwd"))) {
                        answer.addProperty("retrypwd", "1");
                        return ok(answer);
                    }
                    String challenge = token("CH");
                    challenges.put(challenge, user);
                    answer.addProperty("serverResponse", challenge);
                    return ok(answer);
                }
                case "openFingerprintPay": {
                    Map<String, String> message = form(str(body, "message"));
                    String challenge = message.getOrDefault("message", "");
                    if (!user.equals(challenges.remove(challenge)) || !verify(message.get("publicKey"), challenge, message.get("sign"))) {
                        return fail("FP03", "指纹验证失败");
                    }
                    account.addProperty("fingerprintKey", message.get("publicKey"));
                    account.addProperty("fingerprintDevice", str(body, "ifaaDeviceId"));
                    return ok(answer);
                }
                case "validateFingerprintPayInit": {
                    if (!account.has("fingerprintKey")) {
                        return fail("FP04", "指纹支付未开通");
                    }
                    String challenge = token("CH");
                    challenges.put(challenge, user);
                    answer.addProperty("serverResponse", challenge);
                    return ok(answer);
                }
                case "closeFingerprintPay":
                    if (!account.has("fingerprintKey")) {
                        return fail("FP04", "指纹支付未开通");
                    }
                    account.remove("fingerprintKey");
                    account.remove("fingerprintDevice");
                    answer.addProperty("serverResponse", "closed");
                    return ok(answer);
                default:
                    return fail("9998", "不支持的服务");
            }
        }
    }

    private boolean fingerprintSigned(JsonObject account, String ifaaMessage) {
        Map<String, String> message = form(ifaaMessage);
        String challenge = message.getOrDefault("message", "");
        return account.has("fingerprintKey") && challenges.remove(challenge) != null
                && verify(str(account, "fingerprintKey"), challenge, message.get("sign"));
    }

    // ---------------------------------------------------------------- rebind of a login phone
    // (the login module's registration server, SuningUrl.REG_SUNING_COM = "snreg/"): the phone's new
    // holder proves the phone by SMS, sees the old account masked, and either logs in (it is his) or
    // gives his name and registers a new account for the phone, which the old account gives up.
    // Answers: {success, errorCode, errorMsg, data}.

    private void registerRebind(Routes routes) {
        routes.add("/snreg/code/send.do", request -> {
            String phone = request.param("phone", "");
            if (!phone.matches("1\\d{10}")) {
                return rebindFail(800, "请输入正确的手机号");
            }
            synchronized (data()) {
                sendSms(phone);
            }
            return rebindOk(new JsonObject());
        });
        routes.add("/snreg/code/smsIdentification.do", request -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("receiveNum", "10690000");
            answer.addProperty("smsContent", "ZC" + request.param("phone", ""));
            answer.addProperty("identification", "");
            return rebindOk(answer);
        });
        routes.add("/snreg/rebind/verifyCode.do", request -> {
            String phone = request.param("phone", "");
            synchronized (data()) {
                if (!smsMatches(phone, request.param("code"))) {
                    return rebindFail(1002, "验证码错误，请重新输入");
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("token", proof("REBIND", phone));
            return rebindOk(answer);
        });
        routes.add("/snreg/rebind/custInfo.do", request -> {
            String phone = request.param("phone", "");
            if (!isProof(request.param("token"), "REBIND", phone)) {
                return rebindFail(1006, "验证已失效，请重新获取验证码");
            }
            JsonObject old = passportAccount(phone);
            if (old == null) {
                return rebindFail(1002, "该手机号未绑定账户");
            }
            JsonObject answer = new JsonObject();
            String name = str(old, "userName");
            answer.addProperty("nickName", name.isEmpty() ? "" : name.charAt(0) + "**");
            answer.addProperty("userName", mask(phone));
            answer.addProperty("realName", name.isEmpty() ? "" : "*" + name.substring(name.length() - 1));
            answer.addProperty("registerDate", "");
            answer.addProperty("headImageUrl", "");
            if (old.has("stores") && old.getAsJsonArray("stores").size() > 0) {
                JsonObject store = old.getAsJsonArray("stores").get(0).getAsJsonObject();
                answer.addProperty("provinceCode", str(store, "provCode"));
                answer.addProperty("cityCode", str(store, "cityCode"));
                answer.addProperty("districtCode", str(store, "districtCode"));
            }
            answer.addProperty("token", proof("REBIND_OLD", phone));
            return rebindOk(answer);
        });
        routes.add("/snreg/rebind/address.do", request -> {
            String[] codes = request.param("addressCode", "").split("-", -1);
            for (JsonElement e : store.data("core").getAsJsonArray("accounts")) {
                for (JsonElement s : e.getAsJsonObject().getAsJsonArray("stores")) {
                    JsonObject shop = s.getAsJsonObject();
                    if (codes.length > 0 && codes[0].equals(str(shop, "provCode"))) {
                        JsonObject answer = new JsonObject();
                        answer.addProperty("provinceName", str(shop, "provName"));
                        answer.addProperty("cityName", codes.length > 1 && codes[1].equals(str(shop, "cityCode")) ? str(shop, "cityName") : "");
                        answer.addProperty("districtName", codes.length > 2 && codes[2].equals(str(shop, "districtCode")) ? str(shop, "districtName") : "");
                        return rebindOk(answer);
                    }
                }
            }
            return rebindFail(1, "地址不存在");
        });
        routes.add("/snreg/rebind/fillInfo.do", request -> {
            String phone = request.param("phone", "");
            if (!isProof(request.param("token"), "REBIND_OLD", phone)) {
                return rebindFail(1006, "验证已失效，请重新获取验证码");
            }
            String name = request.param("name", "");
            if (name.isEmpty()) {
                return rebindFail(1007, "请填写真实姓名");
            }
            JsonObject old = passportAccount(phone);
            JsonObject answer = new JsonObject();
            if (old != null && name.equals(str(old, "userName"))) {
                answer.addProperty("toPage", "1");
                answer.addProperty("token", "");
            } else {
                String token = proof("REBIND_NEW", phone);
                rebindNames.put(token, name);
                answer.addProperty("toPage", "2");
                answer.addProperty("token", token);
            }
            return rebindOk(answer);
        });
        routes.add("/snreg/app/registernew.do", request -> {
            String phone = request.param("phone", "");
            String password = request.param("password", "");
            String token = request.param("token");
            if (!"true".equals(request.param("rebind")) || !isProof(token, "REBIND_NEW", phone)) {
                return rebindFail(1006, "验证已失效，请重新获取验证码");
            }
            if (password.length() < 6 || password.length() > 20) {
                return rebindFail(1008, "密码需为6-20位");
            }
            synchronized (store.data("core")) {
                JsonObject old = passportAccount(phone);
                if (old != null) {
                    old.addProperty("username", phone + "#" + str(old, "custno"));
                }
                JsonObject account = new JsonObject();
                account.addProperty("username", phone);
                account.addProperty("password", password);
                account.addProperty("custno", "71" + phone.substring(phone.length() - 8));
                account.addProperty("custLevel", "161000000100");
                account.addProperty("userName", rebindNames.getOrDefault(token, ""));
                account.addProperty("roleCodes", "0");
                account.addProperty("employeeStore", "");
                account.add("stores", new JsonArray());
                JsonObject channel = new JsonObject();
                channel.addProperty("channelCode", "C01");
                channel.addProperty("channelName", "门店");
                account.add("channel", channel);
                store.data("core").getAsJsonArray("accounts").add(account);
            }
            proofs.remove(token);
            JsonObject answer = new JsonObject();
            answer.addProperty("couponTicket", "");
            answer.addProperty("eppUrl", "");
            answer.addProperty("eppNewUrl", "");
            answer.addProperty("eppToken", "");
            return rebindOk(answer);
        });
    }

    /** The passport account whose login name is the phone, or null. */
    private JsonObject passportAccount(String phone) {
        if (!store.data("core").has("accounts")) {
            return null;
        }
        for (JsonElement e : store.data("core").getAsJsonArray("accounts")) {
            if (phone.equals(str(e.getAsJsonObject(), "username"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Reply rebindOk(JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("data", data);
        return Reply.json(answer);
    }

    private static Reply rebindFail(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.addProperty("errorCode", code);
        answer.addProperty("errorMsg", message);
        return Reply.json(answer);
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject data() {
        return store.data(PART);
    }

    private JsonObject section(String name) {
        JsonObject data = data();
        if (!data.has(name)) {
            data.add(name, new JsonObject());
        }
        return data.getAsJsonObject(name);
    }

    private JsonObject uploads() {
        return section("uploads");
    }

    private JsonObject signs() {
        return section("signs");
    }

    private JsonObject pendingSms() {
        return section("pendingSms");
    }

    private JsonArray records() {
        if (!data().has("records")) {
            data().add("records", new JsonArray());
        }
        return data().getAsJsonArray("records");
    }

    /** The logged-in user: by the random number exchanged for the session, else by the session cookie. */
    private String user(Request request) {
        String rmd = request.param("rmdNum");
        if (rmd != null && rmdNums.containsKey(rmd)) {
            return rmdNums.get(rmd);
        }
        return store.account(request.cookie("TGC"));
    }

    /** The pay account of a user; one is opened (not activated, no card) on first use. */
    private JsonObject account(String user) {
        synchronized (data()) {
            JsonArray accounts = data().getAsJsonArray("accounts");
            for (JsonElement e : accounts) {
                if (user.equals(str(e.getAsJsonObject(), "username"))) {
                    return e.getAsJsonObject();
                }
            }
            JsonObject account = new JsonObject();
            account.addProperty("username", user);
            account.addProperty("accountNo", "EPP" + user);
            account.addProperty("userName", "");
            account.addProperty("phone", user);
            account.addProperty("idNo", "");
            account.addProperty("payPwd", "");
            account.addProperty("activated", false);
            account.addProperty("balance", 0);
            account.add("cards", new JsonArray());
            account.addProperty("authStatus", "01");
            account.addProperty("frozen", false);
            account.addProperty("unfreezeType", "1");
            accounts.add(account);
            return account;
        }
    }

    private JsonObject order(String payOrderId) {
        for (JsonElement e : data().getAsJsonArray("payOrders")) {
            if (str(e.getAsJsonObject(), "payOrderId").equals(payOrderId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject card(JsonObject account, String quickAuthId) {
        for (JsonElement e : account.getAsJsonArray("cards")) {
            if (str(e.getAsJsonObject(), "quickAuthId").equals(quickAuthId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private void sendSms(String phone) {
        section("sms").addProperty(phone, String.format("%06d", random.nextInt(1000000)));
    }

    private boolean smsMatches(String phone, String code) {
        JsonObject sms = section("sms");
        if (code == null || !sms.has(phone) || !sms.get(phone).getAsString().equals(code)) {
            return false;
        }
        sms.remove(phone);
        return true;
    }

    private String proof(String kind, String user) {
        String id = token(kind);
        proofs.put(id, kind + ":" + user);
        return id;
    }

    private boolean isProof(String id, String kind, String user) {
        return id != null && (kind + ":" + user).equals(proofs.get(id));
    }

    private boolean uploaded(String user, String id) {
        if (id == null || id.isEmpty()) {
            return false;
        }
        for (Map.Entry<String, JsonElement> e : uploads().entrySet()) {
            JsonObject upload = e.getValue().getAsJsonObject();
            if (user.equals(str(upload, "user"))) {
                for (Map.Entry<String, JsonElement> f : upload.getAsJsonObject("files").entrySet()) {
                    if (id.equals(f.getValue().getAsString())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private String token(String prefix) {
        return prefix + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static boolean bool(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    private static String mask(String phone) {
        return phone.length() < 7 ? phone : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    private static String yuan(long fen) {
        return String.format("%d.%02d", fen / 100, fen % 100);
    }

    private static String base(Request request) {
        String host = request.header("Host");
        return "http://" + host + "/";
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new java.util.HashMap<>();
        if (text == null) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return map;
    }

    private static Reply ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("responseCode", "0000");
        answer.addProperty("responseMsg", "成功");
        answer.add("responseData", data);
        return Reply.json(answer);
    }

    private static Reply fail(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("responseCode", code);
        answer.addProperty("responseMsg", message);
        return Reply.json(answer);
    }

    private static Reply needLogon() {
        return fail("5015", "请先登录").header("passport.login.flag", "true");
    }

    // ---------------------------------------------------------------- crypto of the pay protocol

    private String publicKey() {
        return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
    }

    private String rsaDecrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    /** The JSON of a cashier request ("data" encrypted under an RSA-wrapped AES key); null when it can't be read. */
    private JsonObject cashierBody(Request request) {
        String data = request.param("data");
        if (data == null || data.indexOf('.') < 0) {
            return null;
        }
        try {
            data = data.replace(' ', '+');
            int dot = data.indexOf('.');
            byte[] key = Base64.getMimeDecoder().decode(rsaDecrypt(data.substring(0, dot)));
            byte[] in = Base64.getMimeDecoder().decode(data.substring(dot + 1));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(in, 0, 16));
            String json = new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }

    /** The password a client sent: RSA-encrypted (URL-encoded inside) or not; null when unreadable. */
    private String decryptPwd(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return URLDecoder.decode(rsaDecrypt(value), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return value;
        }
    }

    /** Whether a sent password (plain, MD5, or either RSA-encrypted) is the account's pay password. */
    private boolean pwdMatches(JsonObject account, String value) {
        String pwd = str(account, "payPwd");
        String sent = decryptPwd(value);
        return !pwd.isEmpty() && sent != null && (sent.equals(pwd) || sent.equalsIgnoreCase(md5(pwd)));
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean verify(String publicKey, String text, String sign) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(publicKey)));
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(key);
            signature.update(text.getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.getMimeDecoder().decode(sign));
        } catch (Exception e) {
            return false;
        }
    }
}
