// Stand-in for the app's backend server (stubs/server): its H5 pages, pay-order addresses and uploaded files.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import static stubserver.Services.amount;
import static stubserver.Services.fail;
import static stubserver.Services.ok;
import static stubserver.Store.eq;
import static stubserver.Store.str;

/** Plain HTML pages built from the store, the pay-order replies and the upload store. */
final class Pages {
    private static final String[] READINGS = {"", "身高", "血糖", "", "心率", "血压", "体脂", "体重", "体温"};

    final Services services;
    final Store store;
    /** Uploaded files, by name. */
    final Map<String, byte[]> files = new HashMap<>();

    Pages(Services services) {
        this.services = services;
        this.store = services.store;
        // The package the version service offers (a placeholder: the app is not rebuilt here).
        JsonObject version = store.db.getAsJsonObject("version");
        files.put(str(version, "versionUrl").substring("/files/".length()),
                ("versionName " + str(version, "versionName")).getBytes(StandardCharsets.UTF_8));
    }

    /** The upload to .../api/: keeps the file and answers the address it is served at. */
    JsonObject upload(Map<String, String> query, byte[] file, String host) {
        String service = query.get("service");
        if (!"appuploadfile".equals(service) && !"appuploadaudio".equals(service)) {
            return fail("上传类型错误");
        }
        if (file == null || file.length == 0) {
            return fail("没有上传文件");
        }
        String name = (files.size() + 1) + ("appuploadaudio".equals(service) ? ".amr" : ".png");
        files.put(name, file);
        JsonObject o = ok("上传成功");
        o.addProperty("filePath", "http://" + host + "/files/" + name);
        return o;
    }

    /** The page or pay reply at path (/h5/NAME, /pay/NAME or /report/...): JSON for the pay and list addresses, else HTML. */
    String page(String path, Map<String, String> q, String host) {
        if (path.startsWith("/report/")) {
            return report(path.substring("/report/".length()), q);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        JsonObject p = services.patient(q.get("hzid"));
        switch (name) {
            case "orderinfo": return alipay(q).toString();
            case "apppay": return wechat(q).toString();
            case "tjyy_tjyyInfoList": {
                JsonObject o = new JsonObject();
                o.add("tjyyInfoList", Services.array(store.rows("exams", "sfzh", q.get("sfzh"))));
                return o.toString();
            }
            case "share": {
                JsonObject n = store.row("news", "newsId", q.get("newsId"));
                return n == null ? html("资讯", "<p>资讯不存在</p>")
                        : html(str(n, "newsTitle"), "<p>" + str(n, "newsTime") + "</p>" + str(n, "newsContent"));
            }
            case "app_agreement": {
                JsonObject a = store.db.getAsJsonObject("agreement");
                StringBuilder b = new StringBuilder();
                for (int i = 0; i < a.getAsJsonArray("text").size(); i++) {
                    b.append("<p>").append(esc(a.getAsJsonArray("text").get(i).getAsString())).append("</p>");
                }
                return html(str(a, "title"), b.toString());
            }
            case "YishengDaozhen.jsp": return referrals(q.get("patId"));
            case "tjyy_tjyyInfo": return exam(q);
            case "serviceBuy_orderDetail": return order(q);
            case "serviceBuy_payPassword": return payPassword(q);
            case "serviceBuy_paySuccess": {
                JsonObject o = store.row("packOrders", "orderId", q.get("ddbh"));
                if (o != null && eq(o, "orderStatue", "0") && amount(str(o, "orderPrice")).signum() == 0) {
                    services.payOrder(str(o, "orderId"), str(o, "patId"), "免费", BigDecimal.ZERO.setScale(2));
                }
                return html("支付结果", "<p>" + (o == null ? "订单不存在" : eq(o, "orderStatue", "1") ? "支付成功" : "订单未支付") + "</p>");
            }
            default:
                break;
        }
        if (p == null) {
            return html("提示", "<p>用户不存在</p>");
        }
        switch (name) {
            case "healthRecord_show": return record(p);
            case "tjyy_tjyy": return bookExam(p, q);
            case "serviceBuy_index": {
                StringBuilder b = new StringBuilder("<ul>");
                for (JsonObject pack : store.rows("packs", "packStatue", "1")) {
                    b.append("<li><a href=\"serviceBuy_orderDetail?hzid=").append(str(p, "yhid")).append("&packId=")
                            .append(str(pack, "packId")).append("\">").append(esc(str(pack, "packName"))).append("</a> ￥")
                            .append(str(pack, "packDiscountPrice")).append("<br>").append(esc(str(pack, "packDesc"))).append("</li>");
                }
                return html("健康服务套餐", b + "</ul>");
            }
            case "serviceBuy_orderList": {
                StringBuilder b = new StringBuilder("<ul>");
                for (JsonObject o : store.rows("packOrders", "patId", str(p, "yhid"))) {
                    b.append("<li><a href=\"serviceBuy_orderDetail?ddbh=").append(str(o, "orderId")).append("\">")
                            .append(esc(str(store.row("packs", "packId", str(o, "packId")), "packName"))).append("</a> ")
                            .append(str(o, "operDate")).append(eq(o, "orderStatue", "1") ? " 已支付" : " 待支付").append("</li>");
                }
                return html("我的订单", b + "</ul>");
            }
            case "market_orderList": {
                StringBuilder b = new StringBuilder();
                for (JsonObject pr : store.rows("prescriptions", "patId", str(p, "yhid"))) {
                    b.append("<h3>").append(esc(str(pr, "prescriptionNo"))).append(" ").append(esc(str(pr, "hosName")))
                            .append("</h3><p>").append(esc(str(pr, "diagnosedContent"))).append(" ￥").append(str(pr, "totalPrice")).append("</p><ul>");
                    for (JsonObject r : store.rows("remedies", "prescriptionId", str(pr, "prescriptionId"))) {
                        b.append("<li>").append(esc(str(store.row("btoc", "id", str(r, "btocId")), "productname"))).append(" x")
                                .append(str(r, "btocCount")).append(" ").append(esc(str(r, "btocInstructions"))).append("</li>");
                    }
                    b.append("</ul>");
                }
                return html("药品订单", b.length() == 0 ? "<p>暂无订单</p>" : b.toString());
            }
            case "questionnaire_physique":
            case "questionnaire_myself": return questionnaire(name, p, q);
            default: return html("提示", "<p>页面不存在</p>");
        }
    }

    /** A hospital's exam reports: /report/YYID/list?idcard= lists them, done or not (JSON); /report/YYID?tjh= shows one. */
    private String report(String path, Map<String, String> q) {
        String yyid = path.split("/")[0];
        if (path.endsWith("/list")) {
            JsonObject o = new JsonObject();
            o.add("tjh_OK", new JsonArray());
            o.add("tjh_NO", new JsonArray());
            for (JsonObject r : store.rows("reports", "yyid", yyid)) {
                if (eq(r, "sfzh", q.get("idcard"))) {
                    JsonObject row = new JsonObject();
                    row.add("tjrq", r.get("tjrq"));
                    row.add("tjbh", r.get("tjbh"));
                    o.getAsJsonArray(r.has("items") ? "tjh_OK" : "tjh_NO").add(row);
                }
            }
            return o.toString();
        }
        JsonObject r = store.row("reports", "tjbh", q.get("tjh"));
        if (r == null || !eq(r, "yyid", yyid) || !r.has("items")) {
            return html("体检报告", "<p>报告不存在或尚未完成</p>");
        }
        StringBuilder b = new StringBuilder("<p>体检编号：" + esc(str(r, "tjbh")) + "<br>体检日期：" + esc(str(r, "tjrq")) + "</p><ul>");
        for (JsonElement item : r.getAsJsonArray("items")) {
            b.append("<li>").append(esc(item.getAsJsonArray().get(0).getAsString())).append("：")
                    .append(esc(item.getAsJsonArray().get(1).getAsString())).append("</li>");
        }
        return html("体检报告", b + "</ul><p>" + esc(str(r, "conclusion")) + "</p>");
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
    }

    /** The records tab's 转诊 page: the patient's referrals. */
    private String referrals(String patId) {
        StringBuilder b = new StringBuilder("<ul>");
        for (JsonObject g : store.rows("guides", "patId", patId)) {
            if (eq(g, "guideType", "4")) {
                b.append("<li>").append(esc(str(g, "patDate"))).append(" ").append(esc(str(g, "hosName"))).append(" ")
                        .append(esc(str(g, "docName"))).append("</li>");
            }
        }
        return html("转诊", b.append("</ul>").toString());
    }

    private String record(JsonObject p) {
        String yhid = str(p, "yhid");
        StringBuilder b = new StringBuilder("<p>姓名：" + esc(str(p, "yhxm")) + "<br>性别：" + ("女".equals(str(p, "yhxb")) ? "女" : "男")
                + "<br>出生日期：" + esc(String.valueOf(str(p, "birthday")).substring(0, 10)) + "<br>身份证号：" + esc(str(p, "zjhm"))
                + "<br>医保卡号：" + esc(str(p, "ybkh")) + "<br>地址：" + esc(str(p, "lxdz")) + "</p><h3>健康数据</h3><ul>");
        for (JsonObject r : store.rows("readings", "patientId", yhid)) {
            int type = Services.number(str(r, "type"), 0);
            b.append("<li>").append(str(r, "regDate")).append(" ").append(type < READINGS.length ? READINGS[type] : "")
                    .append("：").append(esc(str(r, "data1"))).append(str(r, "data2") == null ? "" : "/" + esc(str(r, "data2"))).append("</li>");
        }
        b.append("</ul><h3>病历</h3><ul>");
        for (JsonObject r : store.rows("records", "patId", yhid)) {
            b.append("<li>").append(str(r, "recordtime")).append(" ").append(esc(str(r, "zhengzhuang"))).append("：")
                    .append(esc(str(r, "patienttreatment"))).append("</li>");
        }
        return html("健康档案", b + "</ul>");
    }

    /** The exam-booking page: a form of the packages, and a booking when a package and a date are sent. */
    private String bookExam(JsonObject p, Map<String, String> q) {
        JsonObject pack = store.row("packs", "packId", q.get("packId"));
        String date = q.get("tjsj") == null ? null : Services.normalDate(q.get("tjsj"));
        String marriage = q.get("hyzk");
        if (pack != null && date != null && date.compareTo(Store.now()) > 0 && ("已婚".equals(marriage) || "未婚".equals(marriage))) {
            JsonObject e = new JsonObject();
            e.addProperty("id", String.valueOf(store.nextId("exams", "id", 1)));
            e.add("hzid", p.get("yhid"));
            e.add("yyrxm", p.get("yhxm"));
            e.add("sfzh", p.get("zjhm"));
            e.addProperty("xb", "女".equals(str(p, "yhxb")) ? "女" : "男");
            e.addProperty("hyzk", marriage);
            e.add("yyrsjhm", p.get("sjhm"));
            e.addProperty("yysj", Store.now());
            e.addProperty("tjsj", date.substring(0, 10));
            e.add("tjtc", pack.get("packName"));
            e.add("tjdw", pack.get("hosName"));
            e.addProperty("flag", "0");
            e.addProperty("bz", q.get("bz") == null ? "" : q.get("bz"));
            e.add("price", pack.get("packDiscountPrice"));
            store.insert("exams", e);
            return html("预约成功", "<p>已预约" + esc(str(e, "tjdw")) + "的" + esc(str(e, "tjtc")) + "，体检日期" + str(e, "tjsj")
                    + "。</p><a href=\"tjyy_tjyyInfo?id=" + str(e, "id") + "\">查看预约</a>");
        }
        StringBuilder b = new StringBuilder(q.containsKey("packId") ? "<p>请选择套餐、婚姻状况和今天以后的体检日期</p>" : "");
        b.append("<form action=\"tjyy_tjyy\"><input type=\"hidden\" name=\"hzid\" value=\"").append(str(p, "yhid"))
                .append("\"><select name=\"packId\">");
        for (JsonObject k : store.rows("packs", "packStatue", "1")) {
            b.append("<option value=\"").append(str(k, "packId")).append("\">").append(esc(str(k, "packName"))).append(" ￥")
                    .append(str(k, "packDiscountPrice")).append("</option>");
        }
        return html("体检预约", b + "</select><select name=\"hyzk\"><option>未婚</option><option>已婚</option></select>"
                + "<input type=\"date\" name=\"tjsj\"><input type=\"submit\" value=\"预约\"></form>");
    }

    /** An exam booking; an unpaid one is paid from the wallet with the pay password. */
    private String exam(Map<String, String> q) {
        JsonObject e = store.row("exams", "id", q.get("id"));
        if (e == null) {
            return html("体检预约", "<p>预约不存在</p>");
        }
        JsonObject p = store.row("patients", "zjhm", str(e, "sfzh"));
        String note = "";
        if (q.containsKey("pwd") && eq(e, "flag", "0") && p != null) {
            note = payFromWallet(str(p, "yhid"), q.get("pwd"), amount(str(e, "price")));
            if (note == null) {
                e.addProperty("flag", "1");
                note = "支付成功";
            }
        }
        String body = "<p>" + esc(note) + "</p><p>体检人：" + esc(str(e, "yyrxm")) + "<br>体检单位：" + esc(str(e, "tjdw"))
                + "<br>套餐：" + esc(str(e, "tjtc")) + "<br>体检日期：" + esc(str(e, "tjsj")) + "<br>费用：￥" + str(e, "price")
                + "<br>状态：" + (eq(e, "flag", "1") ? "已支付" : "待支付") + "</p>";
        if (eq(e, "flag", "0")) {
            body += "<form action=\"tjyy_tjyyInfo\"><input type=\"hidden\" name=\"id\" value=\"" + str(e, "id")
                    + "\">支付密码<input type=\"password\" name=\"pwd\"><input type=\"submit\" value=\"余额支付\"></form>";
        }
        return html("体检预约", body);
    }

    /** Takes amount from the patient's wallet after checking the pay password; null when paid, else why not. */
    private String payFromWallet(String patId, String password, BigDecimal amount) {
        if (!eq(store.db.getAsJsonObject("payPasswords"), patId, password)) {
            return "支付密码错误";
        }
        JsonObject w = services.wallet(patId);
        BigDecimal left = amount(str(w, "money")).subtract(amount);
        if (left.signum() < 0) {
            return "余额不足";
        }
        w.addProperty("money", left.toPlainString());
        services.walletRecord(patId, "consume", "体检预约", amount);
        return null;
    }

    /** A package order, made first when a patient and a package are sent. */
    private String order(Map<String, String> q) {
        JsonObject o = store.row("packOrders", "orderId", q.get("ddbh"));
        if (o == null && q.get("packId") != null) {
            JsonObject made = services.packOrder(q.get("hzid"), q.get("packId"));
            o = made.getAsJsonObject("obj");
            if (o == null) {
                return html("订单", "<p>" + esc(str(made, "msg")) + "</p>");
            }
        }
        if (o == null) {
            return html("订单", "<p>订单不存在</p>");
        }
        JsonObject pack = store.row("packs", "packId", str(o, "packId"));
        String price = amount(str(o, "orderPrice")).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
        String body = "<p>订单号：" + str(o, "orderId") + "<br>套餐：" + esc(str(pack, "packName")) + "<br>" + esc(str(pack, "packDesc"))
                + "<br>金额：￥" + price + "<br>状态：" + (eq(o, "orderStatue", "1") ? "已支付" : "待支付") + "</p>";
        if (eq(o, "orderStatue", "0")) {
            Map<String, String> pay = new LinkedHashMap<>();
            pay.put("ddbh", str(o, "orderId"));
            pay.put("tcjs", str(pack, "packDesc"));
            pay.put("tcmc", str(pack, "packName"));
            pay.put("fyze", amount(str(pack, "packTargetPrice")).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString());
            pay.put("ybbxje", "0.0");
            pay.put("zfje", price);
            StringBuilder link = new StringBuilder("ixradex://selectpayway?");
            for (Map.Entry<String, String> e : pay.entrySet()) {
                link.append(e.getKey()).append('=').append(StubServer.encode(e.getValue())).append('&');
            }
            body += "<p><a href=\"" + esc(link.toString()) + "\">去支付</a> <a href=\"serviceBuy_payPassword?ddbh="
                    + str(o, "orderId") + "\">余额支付</a></p>";
        }
        return html("订单详情", body);
    }

    private String payPassword(Map<String, String> q) {
        JsonObject o = store.row("packOrders", "orderId", q.get("ddbh"));
        if (o == null) {
            return html("余额支付", "<p>订单不存在</p>");
        }
        String note = "";
        if (q.containsKey("pwd") && eq(o, "orderStatue", "0")) {
            note = eq(store.db.getAsJsonObject("payPasswords"), str(o, "patId"), q.get("pwd"))
                    ? str(services.payOrder(str(o, "orderId"), str(o, "patId"), "牛币", amount(str(o, "orderPrice"))), "msg") : "支付密码错误";
        }
        if (eq(o, "orderStatue", "1")) {
            return html("余额支付", "<p>" + esc(note) + "</p><a href=\"serviceBuy_paySuccess?ddbh=" + str(o, "orderId") + "\">完成</a>");
        }
        return html("余额支付", "<p>" + esc(note) + "</p><p>应付：￥" + str(o, "orderPrice") + "</p><form action=\"serviceBuy_payPassword\">"
                + "<input type=\"hidden\" name=\"ddbh\" value=\"" + str(o, "orderId") + "\">支付密码<input type=\"password\" name=\"pwd\">"
                + "<input type=\"submit\" value=\"支付\"></form>");
    }

    /** A questionnaire: answers 1 to 5 per question; the result is the tag with the highest total. */
    private String questionnaire(String name, JsonObject p, Map<String, String> q) {
        JsonObject form = store.db.getAsJsonObject("questionnaires").getAsJsonObject(name);
        JsonArray questions = form.getAsJsonArray("questions");
        Map<String, Integer> totals = new LinkedHashMap<>();
        StringBuilder b = new StringBuilder("<form action=\"" + name + "\"><input type=\"hidden\" name=\"hzid\" value=\"" + str(p, "yhid") + "\">");
        boolean answered = true;
        for (int i = 0; i < questions.size(); i++) {
            JsonArray question = questions.get(i).getAsJsonArray();
            int answer = Services.number(q.get("a" + i), 0);
            answered &= answer >= 1 && answer <= 5;
            String tag = question.get(1).getAsString();
            totals.put(tag, (totals.containsKey(tag) ? totals.get(tag) : 0) + answer);
            b.append("<p>").append(i + 1).append(". ").append(esc(question.get(0).getAsString())).append("<br>");
            String[] labels = {"没有", "很少", "有时", "经常", "总是"};
            for (int a = 1; a <= 5; a++) {
                b.append("<label><input type=\"radio\" name=\"a").append(i).append("\" value=\"").append(a).append("\">")
                        .append(labels[a - 1]).append("</label> ");
            }
            b.append("</p>");
        }
        if (answered) {
            String best = null;
            for (Map.Entry<String, Integer> e : totals.entrySet()) {
                best = best == null || e.getValue() > totals.get(best) ? e.getKey() : best;
            }
            JsonObject answer = new JsonObject();
            answer.add("hzid", p.get("yhid"));
            answer.addProperty("questionnaire", name);
            answer.addProperty("result", best);
            answer.addProperty("time", Store.now());
            store.insert("answers", answer);
            return html(str(form, "title"), "<p>评估结果：" + esc(best) + "</p>");
        }
        return html(str(form, "title"), b + "<input type=\"submit\" value=\"提交\"></form>");
    }

    // ---- pay orders ----

    /** Alipay order info for the amount: {sign, orderInfo}, orderInfo holding a 15-digit out_trade_no. */
    private JsonObject alipay(Map<String, String> q) {
        BigDecimal fee = amount(String.valueOf(q.get("fastAmount")));
        if (fee == null || fee.signum() <= 0) {
            return fail("金额不正确");
        }
        JsonObject pay = store.db.getAsJsonObject("pay");
        String tradeNo = new SimpleDateFormat("yyMMddHHmmss").format(new Date()) + String.format("%03d", store.table("payOrders").size() % 1000);
        String info = "partner=\"" + str(pay, "partner") + "\"&seller_id=\"" + str(pay, "seller") + "\"&out_trade_no=\"" + tradeNo
                + "\"&subject=\"" + q.get("name") + "\"&body=\"" + q.get("body") + "\"&total_fee=\"" + fee.toPlainString()
                + "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
        JsonObject order = new JsonObject();
        order.addProperty("out_trade_no", tradeNo);
        order.addProperty("total_fee", fee.toPlainString());
        order.addProperty("status", "WAIT_BUYER_PAY");
        store.insert("payOrders", order);
        JsonObject o = new JsonObject();
        // The sign is a SHA-256 hex digest of the order string followed by the key. Alipay's
        // mobile.securitypay.pay service instead expects an RSA signature over the order string.
        o.addProperty("sign", digest("SHA-256", info + str(pay, "key")));
        o.addProperty("orderInfo", info);
        return o;
    }

    /** A WeChat prepay order for out_trade_no: {appid, mch_id, prepay_id, timeStamp, signB}. */
    private JsonObject wechat(Map<String, String> q) {
        int fee = Services.number(q.get("total_fee"), 0);
        if (fee <= 0 || Services.empty(q.get("out_trade_no"))) {
            return fail("订单号或金额不正确");
        }
        JsonObject pay = store.db.getAsJsonObject("pay");
        // The prepay_id is made here from the time and the number of pay orders, and WeChat is
        // never called. In WeChat Pay, a prepay_id comes only from the unified-order request to
        // WeChat.
        String prepay = "wx" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + store.table("payOrders").size();
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject order = new JsonObject();
        order.addProperty("out_trade_no", q.get("out_trade_no"));
        order.addProperty("prepay_id", prepay);
        order.addProperty("total_fee", fee);
        order.addProperty("status", "NOTPAY");
        store.insert("payOrders", order);
        JsonObject o = new JsonObject();
        o.add("appid", pay.get("appid"));
        o.add("mch_id", pay.get("mch_id"));
        o.addProperty("prepay_id", prepay);
        o.addProperty("timeStamp", timeStamp);
        o.addProperty("signB", digest("MD5", "appid=" + str(pay, "appid") + "&noncestr=" + q.get("out_trade_no")
                + "&package=Sign=WXPay&partnerid=" + str(pay, "mch_id") + "&prepayid=" + prepay + "&timestamp=" + timeStamp
                + "&key=" + str(pay, "key")).toUpperCase());
        return o;
    }

    static String digest(String algorithm, String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
