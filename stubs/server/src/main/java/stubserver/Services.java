// Stand-in for the app's backend server (stubs/server): the JSON services, told apart by the bean's "service".
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static stubserver.Store.eq;
import static stubserver.Store.str;

/** Computes every reply from the store and the request: code "0" with data, or a code and a msg. */
final class Services {
    static final String[] PAGES = {"healthRecord_show", "tjyy_tjyy", "tjyy_tjyyInfo", "tjyy_tjyyInfoList",
            "app_agreement", "serviceBuy_paySuccess", "serviceBuy_payPassword", "serviceBuy_index",
            "serviceBuy_orderDetail", "serviceBuy_orderList", "questionnaire_physique", "questionnaire_myself",
            "market_orderList"};

    final Store store;
    final Random random = new Random();
    /** Captchas issued, by mobile number. */
    final Map<String, String> captchas = new HashMap<>();
    /** Logged-in patients' ids, by token. */
    final Map<String, String> tokens = new HashMap<>();

    Services(Store store) {
        this.store = store;
    }

    JsonObject call(JsonObject req, String host) {
        String service = str(req, "service");
        if (service == null) {
            return fail("缺少service参数");
        }
        switch (service) {
            case "appreporthos": return list(reportHospitals(host));
            case "appcustomer": return teamAccounts(req);
            case "appcaptchav2": return captcha(req);
            case "appcaptchav21":
            case "smspatalert": return sms(req);
            case "appregister": return register(req, true);
            case "apppatregister1": return register(req, false);
            case "applogin": return login(req);
            case "appmodifypaypwd": return payPassword(req);
            case "appupdatepwd": return resetPassword(req);
            case "apppatientresetpwd": return changePassword(req);
            case "appmodinfo": return modinfo(req);
            case "newscollect":
            case "newscancelcollect":
            case "newsiscollect":
            case "newscollectlist": return collect(service, req);
            case "appcustomerservice": return list(store.rows("agents", null, null));
            case "appnewslist": return news(req);
            case "appH5Uri": return h5(host);
            case "appgetscheme": return schemes(req);
            case "appdocscheme": return dayPlanList(req);
            case "apppatindex": return home(req);
            case "appdeptlistv2": return departments(req);
            case "appdzpartlist": return parts(req);
            case "appdzsymptomlist": return symptoms(req);
            case "appqueryprescriptionlist": return byPatient("prescriptions", "patId", req);
            case "appquerypackorderlist": return byPatient("packOrders", "patId", req);
            case "apphospitallist": return hospitals(req);
            case "apppay": return pay(req);
            case "appsendmessage": return sendMessage(req);
            case "apphosnewsinfo": return newsInfo(req);
            case "appqueryoutorder": return outOrder(req);
            case "apporderList": return orders(req, false);
            case "appyuyueguahaoorderlist": return orders(req, true);
            case "appmessagelist": return messages(req);
            case "appnewforum":
            case "appnewforum1":
            case "appsavecollectforum": return forums(service, req);
            case "appdoclistv2": return doctors(req);
            case "appqueryguide": return byPatient("guides", "patId", req);
            case "appselectpaibanhaoyuan": return slotList(req);
            case "queryvideostate":
            case "updatevideostate": return video(req);
            case "appinsertyuyuews":
            case "appinsertyuyue": return book(req, service.endsWith("ws"));
            case "appstateyuyue": return slotState(req);
            case "appcancelyuyue":
            case "appcancelyuyuews": return cancelBooking(req, service.endsWith("ws"));
            case "approlltitles": return rollTitles();
            case "appaddyyghguide":
            case "appaddzyguide":
            case "appaddztcguide":
            case "appaddjcguide": return guide(service, req);
            case "appquerypemedylist": return remedies(req);
            case "appqueryphysicalpacklist": return list(store.rows("packs", "packStatue", "1"));
            case "appaddpackorder": return packOrder(req);
            case "appquerybtoclist": return list(store.rows("btoc", null, null));
            case "appquerybtocdesc": return btocDesc(req);
            case "appqueryteam": return teams(req);
            case "appqueryteamdoc": return teamDoctors(req);
            case "apppatteamapply": return signTeam(req);
            case "apppatteamdelete1":
            case "apppatteamdelete": return cancelTeam(req, service.endsWith("1"));
            case "apppatmedicalrecord": return byPatient("records", "patId", req);
            case "appqueryhealth": return readings(req);
            case "appaddhealth": return addReading(req);
            case "apppatupdatetp": return updatePhoto(req);
            case "selectapkVersion": return version(req, host);
            case "appsignin": return checkIn(req);
            case "appmissionresult": return missions(req);
            case "appbonuspointcash": return redeem(req);
            case "apppatwallet": return walletReply(req);
            case "apprechargerecord":
            case "appconsumerecord": return walletRecords(req, service.equals("apprechargerecord") ? "recharge" : "consume");
            case "appbpconsumerecord": return pointRecords(req);
            case "apprecharge": return recharge(req);
            case "apppatchatreward": return chatReward(req);
            default: return fail("未知的服务: " + service);
        }
    }

    // ---- replies ----

    static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "0");
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject ok() {
        return ok("成功");
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "1");
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject with(JsonObject o, String key, JsonElement value) {
        o.add(key, value);
        return o;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject row : rows) {
            a.add(row);
        }
        return a;
    }

    static JsonObject list(List<JsonObject> rows) {
        return with(ok(), "list", array(rows));
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String day(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    static String today() {
        return day(Calendar.getInstance());
    }

    /** A date the app sent, in one of its formats, in the server's format; null when unreadable. */
    static String normalDate(String s) {
        for (String f : new String[]{Store.DATE, "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyyMMdd"}) {
            SimpleDateFormat format = new SimpleDateFormat(f);
            format.setLenient(false);
            ParsePosition at = new ParsePosition(0);
            Date date = s == null ? null : format.parse(s.trim(), at);
            if (date != null && at.getIndex() == s.trim().length()) {
                return Store.format(date);
            }
        }
        return null;
    }

    static BigDecimal amount(String s) {
        try {
            return new BigDecimal(s.trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Sorts rows by a key, newest first unless ascending; equal rows keep their order. */
    static void sort(List<JsonObject> rows, final String key, final boolean ascending) {
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int c = String.valueOf(str(a, key)).compareTo(String.valueOf(str(b, key)));
                return ascending ? c : -c;
            }
        });
    }

    // ---- patients, passwords, captchas ----

    JsonObject patient(String id) {
        return store.row("patients", "yhid", id);
    }

    /** The patient named by the first of the keys the request holds, else the one its token was given to. */
    JsonObject patient(JsonObject req, String... keys) {
        for (String key : keys) {
            if (str(req, key) != null) {
                return patient(str(req, key));
            }
        }
        return patient(tokens.get(String.valueOf(str(req, "token"))));
    }

    JsonObject account(String mobile) {
        for (JsonObject p : store.rows("patients", "sjhm", mobile)) {
            if (!p.has("parent")) {
                return p;
            }
        }
        return null;
    }

    private JsonObject captcha(JsonObject req) {
        String mobile = str(req, "mobileno");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return fail("手机号码格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        captchas.put(mobile, code);
        JsonObject o = ok("验证码已发送");
        o.addProperty("captcha", code);
        return o;
    }

    /** Takes the captcha issued to the mobile number; false when it is not that one. */
    private boolean useCaptcha(String mobile, String captcha) {
        if (captcha == null || !captcha.equals(captchas.get(mobile))) {
            return false;
        }
        captchas.remove(mobile);
        return true;
    }

    private JsonObject sms(JsonObject req) {
        String to = str(req, "mobilenodoc") != null && !str(req, "mobilenodoc").isEmpty()
                ? str(req, "mobilenodoc") : str(req, "mobileno");
        if (to == null || !to.matches("1\\d{10}")) {
            return fail("接收短信的手机号码不正确");
        }
        JsonObject sms = req.deepCopy();
        sms.addProperty("to", to);
        sms.addProperty("time", Store.now());
        store.insert("sms", sms);
        return ok("短信已发送");
    }

    private JsonObject register(JsonObject req, boolean withCaptcha) {
        String mobile = str(req, "mobileno");
        String pass = str(req, "pass");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return fail("手机号码格式不正确");
        }
        if (pass == null || pass.length() < 6) {
            return fail("密码不能少于6位");
        }
        if (account(mobile) != null) {
            return fail("该手机号已注册");
        }
        String idcard = str(req, "idcard");
        boolean withIdcard = idcard != null && idcard.matches("\\d{17}[\\dXx]");
        if (!withCaptcha && !withIdcard) {
            return fail("身份证号码不正确");
        }
        if (withCaptcha && !useCaptcha(mobile, str(req, "captcha"))) {
            return fail("验证码错误");
        }
        JsonObject p = new JsonObject();
        p.addProperty("yhid", store.nextId("patients", "yhid", 10001));
        p.addProperty("yhxm", str(req, "patname") != null ? str(req, "patname") : mobile);
        p.addProperty("zjlx", "1");
        p.addProperty("zjhm", idcard);
        if (withIdcard) {
            // sex and birthday, as the ID card gives them
            p.addProperty("yhxb", (idcard.charAt(16) - '0') % 2 == 1 ? "男" : "女");
            p.addProperty("birthday", idcard.substring(6, 10) + "-" + idcard.substring(10, 12) + "-" + idcard.substring(12, 14) + " 00:00:00");
        }
        p.addProperty("ybkh", str(req, "medcardno"));
        p.addProperty("sjhm", mobile);
        p.addProperty("zcsj", Store.now());
        p.addProperty("yhzt", 0);
        p.addProperty("yhtp", "");
        p.addProperty("signStatue", "3");
        store.insert("patients", p);
        store.db.getAsJsonObject("passwords").addProperty(str(p, "yhid"), pass);
        return with(ok("注册成功"), "yhxx", p);
    }

    private JsonObject login(JsonObject req) {
        JsonObject p = account(str(req, "mobileno"));
        if (p == null) {
            return fail("该手机号未注册");
        }
        String yhid = str(p, "yhid");
        if (!eq(store.db.getAsJsonObject("passwords"), yhid, str(req, "pwd"))) {
            return fail("密码错误");
        }
        p.addProperty("dlsj", Store.now());
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        tokens.put(token, yhid);
        JsonObject o = ok("登录成功");
        o.add("pat", p);
        o.add("lxrList", array(store.rows("patients", "parent", yhid)));
        o.addProperty("token", token);
        return o;
    }

    private JsonObject payPassword(JsonObject req) {
        JsonObject p = patient(req, "patId");
        if (p == null) {
            return fail("用户不存在");
        }
        JsonObject pay = store.db.getAsJsonObject("payPasswords");
        String old = str(pay, str(p, "yhid"));
        if (!(old == null ? empty(str(req, "oldPassword")) : old.equals(str(req, "oldPassword")))) {
            return fail("原支付密码错误");
        }
        String next = str(req, "newPassword");
        if (next == null || !next.matches("\\d{6}")) {
            return fail("支付密码须为6位数字");
        }
        pay.addProperty(str(p, "yhid"), next);
        return ok("支付密码修改成功");
    }

    private JsonObject resetPassword(JsonObject req) {
        String mobile = str(req, "mobileno");
        JsonObject p = account(mobile);
        if (p == null) {
            return fail("该手机号未注册");
        }
        String next = str(req, "newpwd");
        if (next == null || next.length() < 6) {
            return fail("密码不能少于6位");
        }
        if (!useCaptcha(mobile, str(req, "captcha"))) {
            return fail("验证码错误");
        }
        store.db.getAsJsonObject("passwords").addProperty(str(p, "yhid"), next);
        return ok("密码重置成功");
    }

    private JsonObject changePassword(JsonObject req) {
        String yhid = str(patient(req), "yhid");
        if (yhid == null) {
            return fail("登录已失效，请重新登录");
        }
        JsonObject passwords = store.db.getAsJsonObject("passwords");
        if (!eq(passwords, yhid, str(req, "pass"))) {
            return fail("原密码错误");
        }
        String next = str(req, "newpwd");
        if (next == null || next.length() < 6) {
            return fail("密码不能少于6位");
        }
        passwords.addProperty(yhid, next);
        return ok("密码修改成功");
    }

    private JsonObject modinfo(JsonObject req) {
        JsonObject p = patient(req, "patId", "yhid");
        if (p == null) {
            return fail("用户不存在");
        }
        for (String key : new String[]{"yhxm", "yhxb", "zjhm", "ybkh", "lxdh", "lxdz", "yzbm", "birthday"}) {
            if (str(req, key) != null) {
                p.addProperty(key, key.equals("birthday") ? normalDate(str(req, key)) : str(req, key));
            }
        }
        return with(ok("修改成功"), "yhxx", p);
    }

    private JsonObject updatePhoto(JsonObject req) {
        JsonObject p = patient(req, "patientId");
        if (p == null) {
            return fail("用户不存在");
        }
        if (empty(str(req, "url"))) {
            return fail("头像地址为空");
        }
        p.addProperty("yhtp", str(req, "url"));
        return ok("头像已更新");
    }

    private JsonObject video(JsonObject req) {
        JsonObject p = patient(req, "patid");
        if (p == null) {
            return fail("用户不存在");
        }
        if (eq(req, "service", "updatevideostate")) {
            if (empty(str(req, "mediaid"))) {
                return fail("视频账号为空");
            }
            p.addProperty("mediaId", str(req, "mediaid"));
        }
        JsonObject v = p.deepCopy();
        v.add("parentHzid", p.get("parent"));
        JsonObject team = store.row("teams", "teamId", str(p, "teamId"));
        v.addProperty("teamName", str(team, "teamName"));
        return list(Collections.singletonList(v));
    }

    /** The SOAP AddUserZJ call: registers a video-meeting account and answers its id in nRet. */
    String soap(String body) {
        String account = between(body, "<account>", "</account>");
        String id = "-1";
        if (!empty(account)) {
            JsonObject user = store.row("videoUsers", "account", account);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("id", store.nextId("videoUsers", "id", 1001));
                user.addProperty("account", account);
                user.addProperty("nickname", between(body, "<nickname>", "</nickname>"));
                store.insert("videoUsers", user);
            }
            id = str(user, "id");
        }
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:ns1=\"urn:ConfWebServiceInterface\"><SOAP-ENV:Body><ns1:AddUserZJResponse><nRet>" + id
                + "</nRet></ns1:AddUserZJResponse></SOAP-ENV:Body></SOAP-ENV:Envelope>";
    }

    static String between(String s, String start, String end) {
        int a = s.indexOf(start);
        int b = a < 0 ? -1 : s.indexOf(end, a);
        return b < 0 ? null : s.substring(a + start.length(), b);
    }

    // ---- news, forums, collections ----

    private JsonObject news(JsonObject req) {
        List<JsonObject> rows = str(req, "forumId") == null ? store.rows("news", null, null)
                : store.rows("news", "forumId", str(req, "forumId"));
        sort(rows, "newsTime", false);
        int page = Math.max(1, number(str(req, "pageNo"), 1));
        int size = Math.max(1, number(str(req, "pageSize"), 5));
        int from = Math.min(rows.size(), (page - 1) * size);
        int to = Math.min(rows.size(), from + size);
        JsonObject paginator = new JsonObject();
        paginator.addProperty("firstPage", page == 1);
        paginator.addProperty("hasNextPage", to < rows.size());
        return with(list(rows.subList(from, to)), "paginator", paginator);
    }

    static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private JsonObject newsInfo(JsonObject req) {
        JsonObject news = store.row("news", "newsId", str(req, "newsId"));
        if (news == null) {
            return fail("资讯不存在");
        }
        news.addProperty("newsCount", number(str(news, "newsCount"), 0) + 1);
        return with(ok(), "obj", news);
    }

    private JsonObject collect(String service, JsonObject req) {
        String patId = str(req, "patId");
        if (patient(patId) == null) {
            return fail("用户不存在");
        }
        List<JsonObject> mine = store.rows("collects", "patId", patId);
        if (service.equals("newscollectlist")) {
            return list(store.joined(mine, "news", "newsId"));
        }
        JsonObject found = null;
        for (JsonObject c : mine) {
            found = eq(c, "newsId", str(req, "newsId")) ? c : found;
        }
        if (service.equals("newsiscollect")) {
            return found != null ? ok("已收藏") : fail("未收藏");
        }
        if (service.equals("newscancelcollect")) {
            if (found == null) {
                return fail("尚未收藏该资讯");
            }
            store.table("collects").remove(found);
            return ok("已取消收藏");
        }
        if (found != null) {
            return fail("已收藏该资讯");
        }
        if (store.row("news", "newsId", str(req, "newsId")) == null) {
            return fail("资讯不存在");
        }
        JsonObject c = new JsonObject();
        c.addProperty("patId", patId);
        c.addProperty("newsId", str(req, "newsId"));
        store.insert("collects", c);
        return ok("收藏成功");
    }

    private JsonObject forums(String service, JsonObject req) {
        if (service.equals("appnewforum")) {
            return list(store.rows("forums", null, null));
        }
        String patId = str(patient(req, "patId"), "yhid");
        if (patId == null) {
            return fail("用户不存在");
        }
        List<JsonObject> mine = store.rows("forumCollects", "patId", patId);
        if (service.equals("appnewforum1")) {
            return list(store.joined(mine, "forums", "forumId"));
        }
        String ids = str(req, "forumsId") == null ? "" : str(req, "forumsId");
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty() && store.row("forums", "forumId", id.trim()) == null) {
                return fail("栏目不存在: " + id);
            }
        }
        for (JsonObject c : mine) {
            store.table("forumCollects").remove(c);
        }
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                JsonObject c = new JsonObject();
                c.addProperty("patId", patId);
                c.addProperty("forumId", id.trim());
                store.insert("forumCollects", c);
            }
        }
        return ok("栏目已保存");
    }

    private JsonObject rollTitles() {
        List<JsonObject> titles = new ArrayList<>();
        List<JsonObject> hot = store.rows("news", "isHot", "1");
        sort(hot, "newsTime", false);
        for (JsonObject n : hot) {
            JsonObject t = new JsonObject();
            t.add("newsId", n.get("newsId"));
            t.add("title", n.get("newsTitle"));
            titles.add(t);
        }
        return with(ok(), "listrolltitles", array(titles));
    }

    private JsonObject h5(String host) {
        JsonObject uris = new JsonObject();
        for (String page : PAGES) {
            JsonObject uri = new JsonObject();
            uri.addProperty("uri", "http://" + host + "/h5/" + page);
            uris.add(page, uri);
        }
        return with(ok(), "uris", uris);
    }

    private JsonObject version(JsonObject req, String host) {
        JsonObject v = store.db.getAsJsonObject("version").deepCopy();
        int sent = number(str(req, "versioncode"), -1);
        if (sent < 0) {
            return fail("版本号错误");
        }
        if (number(str(v, "versionCode"), 0) <= sent) {
            return fail("已是最新版本");
        }
        v.addProperty("versionUrl", "http://" + host + str(v, "versionUrl"));
        return list(Collections.singletonList(v));
    }

    // ---- hospitals, departments, doctors, schedules, bookings ----

    /** The hospitals that serve exam reports, their report addresses on this server. */
    private List<JsonObject> reportHospitals(String host) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : store.rows("hospitals", null, null)) {
            if (h.has("report_addr")) {
                JsonObject copy = h.deepCopy();
                copy.addProperty("report_addr", "http://" + host + str(h, "report_addr"));
                copy.addProperty("report_list_addr", "http://" + host + str(h, "report_list_addr"));
                out.add(copy);
            }
        }
        return out;
    }

    private JsonObject hospitals(JsonObject req) {
        String area = str(req, "areaid");
        if (area == null || !area.matches("\\d{6}")) {
            return fail("请选择地区");
        }
        String key = area.endsWith("0000") ? "provinceAreaId" : area.endsWith("00") ? "cityAreaId" : "regionAreaId";
        return list(store.rows("hospitals", key, area));
    }

    private JsonObject departments(JsonObject req) {
        JsonObject hos = store.row("hospitals", "yyid", str(req, "hosId"));
        if (hos == null) {
            return fail("医院不存在");
        }
        List<JsonObject> groups = new ArrayList<>();
        JsonArray all = new JsonArray();
        for (JsonObject d : store.rows("departments", "yyid", str(hos, "yyid"))) {
            JsonObject group = null;
            for (JsonObject g : groups) {
                group = eq(g, "deptName", str(d, "group")) ? g : group;
            }
            if (group == null) {
                group = new JsonObject();
                group.addProperty("deptCode", str(hos, "yyid") + "-" + (groups.size() + 1));
                group.add("deptName", d.get("group"));
                group.add("hosid", hos.get("yyid"));
                group.add("hosName", hos.get("yymc"));
                group.add("department", new JsonArray());
                groups.add(group);
            }
            group.getAsJsonArray("department").add(d);
            all.add(d);
        }
        return with(list(groups), "department", all);
    }

    /** A doctor as the booking screens read it (YyghYyysVoV2Result / YyghYyysResult keys). */
    private JsonObject doctorView(JsonObject doc) {
        JsonObject v = doc.deepCopy();
        JsonObject hos = store.row("hospitals", "yyid", str(doc, "yyid"));
        JsonObject dep = store.row("departments", "ksid", str(doc, "ksid"));
        v.add("yymc", hos.get("yymc"));
        v.add("yyjc", hos.get("yyjc"));
        v.add("ksmc", dep.get("ksmc"));
        v.add("faceImage", doc.get("ystp"));
        v.add("did", doc.get("ysid"));
        return v;
    }

    private JsonObject doctors(JsonObject req) {
        if (store.row("hospitals", "yyid", str(req, "hosId")) == null) {
            return fail("医院不存在");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject doc : store.rows("doctors", "yyid", str(req, "hosId"))) {
            if (str(req, "deptId") == null || eq(doc, "ksid", str(req, "deptId"))) {
                JsonObject view = doctorView(doc);
                JsonObject info = new JsonObject();
                info.add("did", doc.get("ysid"));
                info.add("dName", doc.get("ysxm"));
                info.add("dSex", doc.get("ysxb"));
                info.add("dTitle", doc.get("yszc"));
                info.add("dMobile", doc.get("sjhm"));
                info.add("dFaceUrl", doc.get("ystp"));
                info.add("dHos", view.get("yymc"));
                info.add("dDept", view.get("ksmc"));
                JsonObject vo = new JsonObject();
                vo.add("docInfo", info);
                if (eq(req, "needScheme", "Y")) {
                    view.add("pbxxList", array(dayPlans(doc)));
                }
                vo.add("yyysList", array(Collections.singletonList(view)));
                out.add(vo);
            }
        }
        return list(out);
    }

    /** The doctor's schedules for today and the six days after, from its working days and half-days. */
    List<JsonObject> schedules(JsonObject doc) {
        List<JsonObject> out = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < 7; i++, c.add(Calendar.DAY_OF_MONTH, 1)) {
            int weekday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
            boolean works = false;
            for (JsonElement d : doc.getAsJsonArray("days")) {
                works |= d.getAsInt() == weekday;
            }
            for (JsonElement half : works ? doc.getAsJsonArray("ampm") : new JsonArray()) {
                String schid = str(doc, "ysid") + day(c).replace("-", "") + half.getAsString();
                int taken = 0;
                for (JsonObject o : store.rows("orders", "schid", schid)) {
                    taken += eq(o, "ddzt", "0") ? 1 : 0;
                }
                JsonObject s = new JsonObject();
                s.addProperty("schid", schid);
                s.addProperty("schstate", "0");
                s.addProperty("schdate", day(c) + " 00:00:00.0");
                s.addProperty("ampm", half.getAsString());
                s.addProperty("xqxh", weekday);
                s.add("regfee", doc.get("regfee"));
                s.add("categor", doc.get("categor"));
                s.addProperty("numremain", String.valueOf(doc.get("nums").getAsInt() - taken));
                s.add("orgid", doc.get("yyid"));
                s.add("docid", doc.get("ysid"));
                s.add("deptid", doc.get("ksid"));
                s.add("deptname", store.row("departments", "ksid", str(doc, "ksid")).get("ksmc"));
                s.add("docname", doc.get("ysxm"));
                out.add(s);
            }
        }
        return out;
    }

    /** The schedules in the older per-half-day form (DocSchemeResult keys). */
    private List<JsonObject> dayPlans(JsonObject doc) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject view = doctorView(doc);
        for (JsonObject s : schedules(doc)) {
            JsonObject d = new JsonObject();
            String am = eq(s, "ampm", "1") ? "sw" : "xw";
            for (String key : new String[]{"ysid", "ysxm", "yszc", "ysxb", "ksid", "ksmc", "yyid", "yymc"}) {
                d.add(key, view.get(key));
            }
            d.add("yypbid", s.get("schid"));
            d.add("pbid", s.get("schid"));
            d.addProperty("hyrq", str(s, "schdate").substring(0, 10).replace("-", ""));
            d.add("xqxh", s.get("xqxh"));
            d.addProperty("ghf", amount(str(doc, "regfee")).intValue());
            d.add(am + "hy", doc.get("nums"));
            d.addProperty(am + "syhy", Integer.parseInt(str(s, "numremain")));
            d.addProperty(am + "pbzt", 0);
            out.add(d);
        }
        return out;
    }

    private JsonObject dayPlanList(JsonObject req) {
        JsonObject doc = store.row("doctors", "ysid", str(req, "ysid"));
        return doc == null || !eq(doc, "yyid", str(req, "yyid")) ? fail("医生不存在") : list(dayPlans(doc));
    }

    JsonObject schedule(String schid) {
        JsonObject doc = schid == null || schid.length() < 10 ? null
                : store.row("doctors", "ysid", schid.substring(0, schid.length() - 9));
        for (JsonObject s : doc == null ? new ArrayList<JsonObject>() : schedules(doc)) {
            if (eq(s, "schid", schid)) {
                return s;
            }
        }
        return null;
    }

    private JsonObject schemes(JsonObject req) {
        JsonObject doc = store.row("doctors", "ysid", str(req, "docid"));
        if (doc == null) {
            return fail("医生不存在");
        }
        String from = str(req, "bdate") == null ? "" : str(req, "bdate");
        String to = str(req, "edate") == null ? "9" : str(req, "edate");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : schedules(doc)) {
            String date = str(s, "schdate").substring(0, 10);
            if (date.compareTo(from.length() > 10 ? from.substring(0, 10) : from) >= 0
                    && date.compareTo(to.length() > 10 ? to.substring(0, 10) : to) <= 0) {
                out.add(s);
            }
        }
        return list(out);
    }

    /** The numbered slots of a schedule, each free ("0") or taken ("1") by a booking. */
    List<JsonObject> slots(JsonObject schedule) {
        List<JsonObject> out = new ArrayList<>();
        String schid = str(schedule, "schid");
        int nums = store.row("doctors", "ysid", str(schedule, "docid")).get("nums").getAsInt();
        for (int no = 1; no <= nums; no++) {
            int minutes = ("1".equals(str(schedule, "ampm")) ? 8 * 60 : 13 * 60 + 30) + (no - 1) * 20;
            String numid = schid + String.format("%02d", no);
            JsonObject order = booking(numid);
            JsonObject slot = new JsonObject();
            slot.addProperty("numid", numid);
            slot.addProperty("numno", String.valueOf(no));
            slot.addProperty("numdate", str(schedule, "schdate").substring(0, 10)
                    + String.format(" %02d:%02d:00.0", minutes / 60, minutes % 60));
            slot.addProperty("numstate", order == null ? "0" : "1");
            slot.add("patid", order == null ? null : order.get("patid"));
            slot.addProperty("schid", schid);
            out.add(slot);
        }
        return out;
    }

    JsonObject slot(String numid) {
        JsonObject schedule = numid == null || numid.length() < 3 ? null : schedule(numid.substring(0, numid.length() - 2));
        for (JsonObject s : schedule == null ? new ArrayList<JsonObject>() : slots(schedule)) {
            if (eq(s, "numid", numid)) {
                return s;
            }
        }
        return null;
    }

    /** The open booking that holds a slot, or null. */
    JsonObject booking(String numid) {
        for (JsonObject o : store.rows("orders", "numid", numid)) {
            if (eq(o, "ddzt", "0")) {
                return o;
            }
        }
        return null;
    }

    private JsonObject slotList(JsonObject req) {
        JsonObject schedule = schedule(str(req, "schid"));
        if (schedule == null) {
            return fail("排班不存在或已过期");
        }
        return list(slots(schedule));
    }

    private JsonObject slotState(JsonObject req) {
        JsonObject slot = slot(str(req, "numid"));
        if (slot == null) {
            return fail("号源不存在");
        }
        return eq(slot, "numstate", "0") ? ok("号源可预约") : fail("该号源已被预约");
    }

    /** insertYueyueWs takes the slot; insertYueyue records the order, taking the slot if still free. */
    private JsonObject book(JsonObject req, boolean ws) {
        JsonObject slot = slot(str(req, "numid"));
        JsonObject p = patient(req, "patid");
        if (slot == null) {
            return fail("号源不存在");
        }
        if (p == null) {
            return fail("用户不存在");
        }
        JsonObject order = booking(str(slot, "numid"));
        if (order != null && (ws || !eq(order, "patid", str(p, "yhid")))) {
            return fail("该号源已被预约");
        }
        if (order == null) {
            order = new JsonObject();
            order.add("numid", slot.get("numid"));
            order.add("numno", slot.get("numno"));
            order.add("schid", slot.get("schid"));
            order.add("patid", p.get("yhid"));
            order.addProperty("visitdate", str(slot, "numdate").substring(0, 19));
            order.addProperty("ordertime", Store.now());
            order.addProperty("ddzt", "0");
            order.addProperty("qhmm", String.format("%06d", random.nextInt(1000000)));
            store.insert("orders", order);
        }
        for (String key : new String[]{"regid", "paystyle", "price"}) {
            if (str(req, key) != null) {
                order.add(key, req.get(key));
            }
        }
        return ok("预约成功");
    }

    /** cancelYuyueWs frees the slot; cancelYuyue records the cancellation, freeing the slot if still held. */
    private JsonObject cancelBooking(JsonObject req, boolean ws) {
        for (JsonObject o : store.rows("orders", "regid", str(req, "regid"))) {
            if (eq(o, "patid", str(req, "patid")) && (ws ? eq(o, "ddzt", "0") : !o.has("canceltime"))) {
                o.addProperty("ddzt", "1");
                if (!ws) {
                    o.addProperty("canceltime", Store.now());
                }
                return ok("预约已取消");
            }
        }
        return fail("预约不存在或已取消");
    }

    private JsonObject orders(JsonObject req, boolean app) {
        JsonObject p = patient(req, "patId", "patid");
        if (p == null) {
            return fail("用户不存在");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.rows("orders", "patid", str(p, "yhid"))) {
            String schid = str(o, "schid");
            JsonObject doc = store.row("doctors", "ysid", schid.substring(0, schid.length() - 9));
            JsonObject view = doctorView(doc);
            JsonObject r = new JsonObject();
            if (app) {
                r.add("hosname", view.get("yymc"));
                r.add("ordertime", o.get("ordertime"));
                r.add("visitdate", o.get("visitdate"));
            } else {
                r.add("yymc", view.get("yymc"));
                r.add("ksmc", view.get("ksmc"));
                r.add("ysxm", view.get("ysxm"));
                r.add("qhmm", o.get("qhmm"));
                r.add("ddzt", o.get("ddzt"));
                r.addProperty("yyrq", str(o, "visitdate").substring(0, 10));
                r.addProperty("sxwbz", schid.endsWith("1") ? "0" : "1");
                r.addProperty("pjzt", "2");
                r.add("regid", o.get("regid"));
            }
            out.add(r);
        }
        return list(out);
    }

    // ---- guide applications, records ----

    private JsonObject byPatient(String table, String key, JsonObject req) {
        String patId = str(req, "patId");
        if (patient(patId) == null) {
            return fail("用户不存在");
        }
        List<JsonObject> rows = store.rows(table, key, patId);
        if (table.equals("packOrders")) {
            for (JsonObject o : rows) {
                o.add("packName", store.row("packs", "packId", str(o, "packId")).get("packName"));
            }
        }
        return list(rows);
    }

    private JsonObject guide(String service, JsonObject req) {
        if (patient(req, "patId") == null) {
            return fail("用户不存在");
        }
        boolean inpatient = service.equals("appaddzyguide");
        if (!inpatient && str(req, "symId") == null) {
            return fail("请选择部位和症状");
        }
        if (service.equals("appaddjcguide") && empty(str(req, "checkType"))) {
            return fail("请选择检查类型");
        }
        if (service.equals("appaddztcguide") && empty(str(req, "patAddress"))) {
            return fail("请选择地址");
        }
        String date = normalDate(str(req, str(req, "patDateTime") != null ? "patDateTime" : "symDate"));
        if (date == null) {
            return fail("请选择时间");
        }
        JsonObject g = req.deepCopy();
        g.remove("service");
        g.addProperty("guideId", store.nextId("guides", "guideId", 1));
        g.addProperty("guideType", service.equals("appaddyyghguide") ? 0 : service.equals("appaddjcguide") ? 1 : inpatient ? 2 : 3);
        g.addProperty("guideStatue", 0);
        g.addProperty("patDate", date);
        store.insert("guides", g);
        return ok("提交成功，请等待医生处理");
    }

    private JsonObject outOrder(JsonObject req) {
        JsonObject o = store.row("outOrders", "outOrderId", str(req, "outOrderId"));
        if (o == null || !eq(o, "patId", str(req, "patId"))) {
            return fail("随访记录不存在");
        }
        return with(ok(), "obj", o);
    }

    private JsonObject remedies(JsonObject req) {
        if (store.row("prescriptions", "prescriptionId", str(req, "prescriptionId")) == null) {
            return fail("处方不存在");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.rows("remedies", "prescriptionId", str(req, "prescriptionId"))) {
            JsonObject v = r.deepCopy();
            JsonObject drug = store.row("btoc", "id", str(r, "btocId"));
            v.add("productName", drug.get("productname"));
            v.add("pharmacyPrice", drug.get("pharmacyPrice"));
            v.add("marketPrice", drug.get("marketPrice"));
            v.add("description", drug.get("description"));
            out.add(v);
        }
        return list(out);
    }

    private JsonObject btocDesc(JsonObject req) {
        JsonObject drug = store.row("btoc", "id", str(req, "id"));
        if (drug == null) {
            return fail("药品不存在");
        }
        JsonObject desc = new JsonObject();
        desc.add("id", drug.get("id"));
        desc.add("description", drug.get("description"));
        return with(ok(), "desc", desc);
    }

    private JsonObject parts(JsonObject req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject part : store.rows("parts", null, null)) {
            if (str(req, "sex") == null || eq(part, "sex", "0") || eq(part, "sex", str(req, "sex"))) {
                out.add(part);
            }
        }
        return list(out);
    }

    private JsonObject symptoms(JsonObject req) {
        JsonObject part = store.row("parts", "partId", str(req, "partsId"));
        if (part == null) {
            return fail("部位不存在");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.rows("symptoms", "partId", str(part, "partId"))) {
            out.add(with(s.deepCopy(), "partName", part.get("partName")));
        }
        return list(out);
    }

    private JsonObject readings(JsonObject req) {
        if (patient(req, "patientId") == null) {
            return fail("用户不存在");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.rows("readings", "patientId", str(req, "patientId"))) {
            if (eq(r, "type", str(req, "type"))) {
                out.add(r);
            }
        }
        sort(out, "regDate", true);
        return list(out);
    }

    private JsonObject addReading(JsonObject req) {
        if (patient(req, "patientId") == null) {
            return fail("用户不存在");
        }
        String date = normalDate(str(req, "checkDate"));
        if (date == null) {
            return fail("测量时间格式不正确");
        }
        if (amount(str(req, "data1")) == null) {
            return fail("测量数据不正确");
        }
        JsonObject r = new JsonObject();
        r.addProperty("healthId", store.nextId("readings", "healthId", 1));
        r.add("patientId", req.get("patientId"));
        r.add("type", req.get("type"));
        r.addProperty("regDate", date);
        for (String key : new String[]{"data1", "data2", "data3", "checkType"}) {
            r.addProperty(key, str(req, key));
        }
        store.insert("readings", r);
        return ok("保存成功");
    }

    // ---- family-doctor teams ----

    /** A team as GhDocTeamResult reads it: its hospital's name and its leader's name, phone and photo. */
    JsonObject teamView(JsonObject team) {
        JsonObject v = team.deepCopy();
        JsonObject leader = store.row("doctors", "ysid", str(team, "ysid"));
        v.add("yymc", store.row("hospitals", "yyid", str(team, "hosId")).get("yymc"));
        v.add("ysxm", leader.get("ysxm"));
        v.add("loginMobile", leader.get("sjhm"));
        v.add("docfaceImage", leader.get("ystp"));
        return v;
    }

    private JsonObject teams(JsonObject req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.rows("teams", "hosId", str(req, "hosId"))) {
            out.add(teamView(t));
        }
        return list(out);
    }

    private List<JsonObject> teamDocs(JsonObject team) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : team.getAsJsonArray("docs")) {
            out.add(doctorView(store.row("doctors", "ysid", id.getAsString())));
        }
        return out;
    }

    private JsonObject teamDoctors(JsonObject req) {
        JsonObject team = store.row("teams", "teamId", str(req, "teamId"));
        return team == null ? fail("团队不存在") : list(teamDocs(team));
    }

    private JsonObject teamAccounts(JsonObject req) {
        JsonObject team = store.row("teams", "teamId", str(req, "teamId"));
        if (team == null) {
            return fail("团队不存在");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject doc : teamDocs(team)) {
            JsonObject a = new JsonObject();
            a.add("docId", doc.get("ysid"));
            a.add("loginName", doc.get("ysxm"));
            a.add("loginMobile", doc.get("sjhm"));
            a.add("faceImage", doc.get("ystp"));
            a.addProperty("loginType", "1");
            out.add(a);
        }
        return list(out);
    }

    private JsonObject signTeam(JsonObject req) {
        JsonObject p = patient(req, "patId");
        JsonObject team = store.row("teams", "teamId", str(req, "teamId"));
        if (p == null || team == null) {
            return fail(p == null ? "用户不存在" : "团队不存在");
        }
        if (eq(p, "signStatue", "0") || eq(p, "signStatue", "1")) {
            return fail("您已签约或正在申请签约");
        }
        if (!useCaptcha(str(req, "mobileno"), str(req, "captcha"))) {
            return fail("验证码错误");
        }
        p.add("teamId", team.get("teamId"));
        p.addProperty("signStatue", "0");
        return ok("签约申请已提交");
    }

    /** Withdraws an application (back to never signed, "3") or ends a signing (cancelled, "2"). */
    private JsonObject cancelTeam(JsonObject req, boolean ofTeam) {
        JsonObject p = patient(req, "patId");
        if (p == null) {
            return fail("用户不存在");
        }
        if (!(eq(p, "signStatue", "0") || eq(p, "signStatue", "1")) || ofTeam && !eq(p, "teamId", str(req, "teamId"))) {
            return fail("您未签约该团队");
        }
        p.addProperty("signStatue", eq(p, "signStatue", "0") ? "3" : "2");
        p.remove("teamId");
        return ok("已取消签约");
    }

    private JsonObject home(JsonObject req) {
        JsonObject p = patient(req, "patId");
        if (p == null) {
            return fail("用户不存在");
        }
        JsonObject o = ok();
        JsonObject team = store.row("teams", "teamId", str(p, "teamId"));
        if (team != null) {
            o.add("team", teamView(team));
            o.add("docMobile", teamView(team).get("loginMobile"));
        }
        o.addProperty("signStatue", str(p, "signStatue") == null ? "3" : str(p, "signStatue"));
        o.addProperty("huanxinStatus", "1");
        o.add("url", p.get("yhtp"));
        List<JsonObject> hot = store.rows("news", "isHot", "1");
        sort(hot, "newsTime", false);
        return with(o, "list", array(hot));
    }

    // ---- packages, payments, wallet, points, tasks ----

    JsonObject packOrder(String patId, String packId) {
        JsonObject pack = store.row("packs", "packId", packId);
        if (patient(patId) == null || pack == null) {
            return fail(pack == null ? "套餐不存在" : "用户不存在");
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderId", store.nextId("packOrders", "orderId", 100001));
        order.addProperty("patId", Long.parseLong(patId));
        order.add("packId", pack.get("packId"));
        order.add("hosId", pack.get("hosId"));
        order.add("orderPrice", pack.get("packDiscountPrice"));
        order.addProperty("orderStatue", "0");
        order.addProperty("operDate", Store.now());
        store.insert("packOrders", order);
        pack.addProperty("packSales", pack.get("packSales").getAsLong() + 1);
        return with(ok("下单成功"), "obj", order);
    }

    /** The app reads the order made as the one row of "list". */
    private JsonObject packOrder(JsonObject req) {
        JsonObject reply = packOrder(str(req, "patId"), str(req, "packId"));
        JsonElement order = reply.remove("obj");
        return order == null ? reply : with(reply, "list", array(Collections.singletonList(order.getAsJsonObject())));
    }

    /** Marks a package order paid by the way named; the wallet ("牛币") pays from the balance. */
    JsonObject payOrder(String ddbh, String patId, String way, BigDecimal count) {
        JsonObject order = store.row("packOrders", "orderId", ddbh);
        if (order == null || !eq(order, "patId", patId)) {
            return fail("订单不存在");
        }
        if (!eq(order, "orderStatue", "0")) {
            return fail("订单已支付");
        }
        if (count == null || count.compareTo(amount(str(order, "orderPrice"))) != 0) {
            return fail("支付金额与订单不符");
        }
        if ("牛币".equals(way)) {
            JsonObject w = wallet(patId);
            BigDecimal left = amount(str(w, "money")).subtract(count);
            if (left.signum() < 0) {
                return fail("余额不足");
            }
            w.addProperty("money", left.toPlainString());
        }
        order.addProperty("orderStatue", "1");
        walletRecord(patId, "consume", way, count);
        return ok("支付成功");
    }

    private JsonObject pay(JsonObject req) {
        return payOrder(str(req, "ddbh"), str(req, "patId"), str(req, "way"), amount(String.valueOf(str(req, "count"))));
    }

    JsonObject wallet(String patId) {
        JsonObject w = store.row("wallets", "hzid", patId);
        if (w == null && patient(patId) != null) {
            w = new JsonObject();
            w.addProperty("hzid", Long.parseLong(patId));
            w.addProperty("bonusPoint", 0);
            w.addProperty("money", "0.00");
            store.insert("wallets", w);
        }
        return w;
    }

    void walletRecord(String patId, String kind, String way, BigDecimal count) {
        JsonObject r = new JsonObject();
        r.addProperty("patId", patId);
        r.addProperty("kind", kind);
        r.addProperty("way", way);
        r.addProperty("count", count.toPlainString());
        r.addProperty("time", Store.now());
        store.insert("walletRecords", r);
    }

    private void points(JsonObject wallet, String way, long count) {
        wallet.addProperty("bonusPoint", wallet.get("bonusPoint").getAsLong() + count);
        JsonObject r = new JsonObject();
        r.add("patId", wallet.get("hzid"));
        r.addProperty("consumeWay", way);
        r.addProperty("consumeCount", Math.abs(count));
        r.addProperty("consumeTime", Store.now());
        store.insert("pointRecords", r);
    }

    private JsonObject walletReply(JsonObject req) {
        JsonObject w = wallet(str(req, "patId"));
        return w == null ? fail("用户不存在") : with(ok(), "patWallet", w);
    }

    private JsonObject walletRecords(JsonObject req, String kind) {
        if (wallet(str(req, "patId")) == null) {
            return fail("用户不存在");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.rows("walletRecords", "patId", str(req, "patId"))) {
            if (eq(r, "kind", kind)) {
                out.add(r);
            }
        }
        sort(out, "time", false);
        return with(ok(), "record", array(out));
    }

    private JsonObject pointRecords(JsonObject req) {
        if (wallet(str(req, "patId")) == null) {
            return fail("用户不存在");
        }
        List<JsonObject> out = store.rows("pointRecords", "patId", str(req, "patId"));
        sort(out, "consumeTime", false);
        return list(out);
    }

    /** Redeems count yuan for count x 100 points. */
    private JsonObject redeem(JsonObject req) {
        JsonObject w = wallet(str(req, "patId"));
        int count = number(str(req, "count"), 0);
        if (w == null) {
            return fail("用户不存在");
        }
        if (count <= 0) {
            return fail("兑换数量须为正整数");
        }
        if (w.get("bonusPoint").getAsLong() < count * 100L) {
            return fail("积分不足");
        }
        points(w, "兑换", -count * 100L);
        BigDecimal money = new BigDecimal(count);
        w.addProperty("money", amount(str(w, "money")).add(money).setScale(2).toPlainString());
        walletRecord(str(req, "patId"), "recharge", "积分兑换", money.setScale(2));
        return ok("兑换成功");
    }

    private JsonObject recharge(JsonObject req) {
        JsonObject w = wallet(str(req, "patId"));
        BigDecimal count = amount(String.valueOf(str(req, "count")));
        if (w == null) {
            return fail("用户不存在");
        }
        if (count == null || count.signum() <= 0) {
            return fail("充值金额不正确");
        }
        w.addProperty("money", amount(str(w, "money")).add(count).toPlainString());
        walletRecord(str(req, "patId"), "recharge", str(req, "way"), count);
        return ok("充值成功");
    }

    private List<JsonObject> todays(String table, String key, String patId, String timeKey) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.rows(table, key, patId)) {
            if (String.valueOf(str(r, timeKey)).startsWith(today())) {
                out.add(r);
            }
        }
        return out;
    }

    private JsonObject reward(JsonObject w, String taskId, String type, long count) {
        JsonObject task = store.row("tasks", "id", taskId);
        if (!eq(task, "taskStatus", "1")) {
            return fail(eq(task, "taskStatus", "2") ? "活动未开始" : "活动已结束");
        }
        for (JsonObject r : todays("rewards", "patId", str(w, "hzid"), "rewardTime")) {
            if (eq(r, "rewardWay", taskId)) {
                return fail(taskId.equals("1") ? "今天已签到" : "今天已领取互动奖励");
            }
        }
        points(w, type, count);
        JsonObject r = new JsonObject();
        r.addProperty("patId", str(w, "hzid"));
        r.addProperty("rewardCount", count);
        r.addProperty("equipment", "AND");
        r.addProperty("rewardTime", Store.now());
        r.addProperty("rewardType", type);
        r.addProperty("rewardWay", taskId);
        store.insert("rewards", r);
        return ok(type + "成功，积分+" + count);
    }

    private JsonObject checkIn(JsonObject req) {
        JsonObject w = wallet(str(req, "patId"));
        return w == null ? fail("用户不存在") : reward(w, "1", "签到", 100);
    }

    /** The chat reward: 100, 200 or 500 points by the messages sent today, once any was received. */
    private JsonObject chatReward(JsonObject req) {
        JsonObject w = wallet(str(req, "patId"));
        if (w == null) {
            return fail("用户不存在");
        }
        int sent = todays("messages", "msgFrom", str(req, "patId"), "sentTime").size();
        int received = todays("messages", "msgTo", str(req, "patId"), "sentTime").size();
        if (sent == 0 || received == 0) {
            return fail("今天还没有与医生互动");
        }
        return reward(w, "2", "互动", sent <= 3 ? 100 : sent <= 20 ? 200 : 500);
    }

    private JsonObject missions(JsonObject req) {
        String patId = str(req, "patId");
        if (wallet(patId) == null) {
            return fail("用户不存在");
        }
        int month = 0;
        for (JsonObject r : store.rows("rewards", "patId", patId)) {
            month += eq(r, "rewardWay", "1") && str(r, "rewardTime").startsWith(today().substring(0, 7)) ? 1 : 0;
        }
        JsonObject o = ok();
        o.addProperty("monthCount", month);
        o.addProperty("patRecCount", todays("messages", "msgTo", patId, "sentTime").size());
        o.addProperty("patSendCount", todays("messages", "msgFrom", patId, "sentTime").size());
        o.add("dailyTask", array(store.rows("tasks", null, null)));
        return with(o, "patReward", array(todays("rewards", "patId", patId, "rewardTime")));
    }

    // ---- chat messages ----

    private JsonObject sendMessage(JsonObject req) {
        if (empty(str(req, "msgFrom")) || empty(str(req, "msgTo")) || empty(str(req, "msgContent"))) {
            return fail("消息不完整");
        }
        JsonObject m = req.deepCopy();
        m.remove("service");
        m.addProperty("msgId", store.nextId("messages", "msgId", 1));
        m.addProperty("sentTime", str(req, "msgTime") != null && normalDate(str(req, "msgTime")) != null
                ? normalDate(str(req, "msgTime")) : Store.now());
        store.insert("messages", m);
        return ok("发送成功");
    }

    private JsonObject messages(JsonObject req) {
        JsonObject p = patient(req, "patId", "patid");
        String patId = str(p, "yhid");
        if (p == null) {
            return fail("用户不存在");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : store.rows("messages", null, null)) {
            boolean sent = eq(m, "msgFrom", patId);
            if (sent || eq(m, "msgTo", patId)) {
                JsonObject v = new JsonObject();
                v.add("msgId", m.get("msgId"));
                v.add("msgSource", m.get("msgSource"));
                v.add("msgType", m.get("msgType"));
                v.add("msgContent", m.get("msgContent"));
                v.add("sentTime", m.get("sentTime"));
                v.add("sourceUserId", m.get("msgFrom"));
                v.add("targetUserId", m.get("msgTo"));
                v.add("patId", p.get("yhid"));
                v.add("patName", p.get("yhxm"));
                v.add("docId", sent ? m.get("msgTo") : m.get("msgFrom"));
                v.addProperty("sendType", sent ? 1 : 2);
                out.add(v);
            }
        }
        JsonObject o = list(out);
        for (JsonObject agent : store.rows("agents", "docOnlineState", "0")) {
            o.add("kfId", agent.get("docId"));
        }
        return o;
    }
}
