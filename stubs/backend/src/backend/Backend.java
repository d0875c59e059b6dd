/*
 * Stand-in for the app's backend (https://app.example/, not to be had here): a small working replacement on the
 * JDK's HTTP server at 127.0.0.1. It reads the form field "params" as app.net.ApiClient posts it and answers
 * {"returnCode","returnDesc","returnData","returnPage"} from state kept in memory, seeded from /backend/data.json.
 * It also answers the AMap weather path (code 201) and serves tiny images, uploaded files and the update file.
 * Test-only hooks (plain Java, not reachable over HTTP): markPaid, setOrderState, smsCode, reset.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public final class Backend {
    /** code, path: as app.net.ApiUrls names them. */
    private static final String[] PATHS = {
            "101", "login/register", "102", "login/login", "103", "login/sendSms", "104", "login/loginByThird",
            "105", "login/editForBindTel", "106", "user/findUser", "107", "user/editUser",
            "108", "userAddress/saveOrEdit", "109", "userAddress/listAll", "110", "userAddress/delete",
            "112", "userAddress/findDefault", "113", "user/mySkus", "114", "user/countMySkus",
            "116", "login/validCode", "117", "login/editPass", "118", "login/findObjByTel",
            "119", "userCollection/listPageInfo", "120", "enterprise/findObj", "121", "enterprise/apply",
            "123", "settleOrder/listPage", "124", "settleOrder/detail", "125", "settleOrder/listCredit",
            "126", "login/findByReferralCode", "127", "user/listReferral", "128", "branchReferral/findByBranchId",
            "130", "user/listReferralSku", "131", "feedback/save",
            "10000", "file/upload", "10001", "file/listAll", "10002", "sysSdk/findByType",
            "202", "sysClassify/listAll", "204", "sysDict/listAll", "206", "userCollection/saveObj",
            "207", "userPraise/saveObj", "208", "comment/save", "210", "comment/listFirst", "211", "comment/listSecond",
            "212", "comment/delComment", "213", "branch/findBranchByLocation", "214", "branch/listAll", "215", "branch/findById", "216", "sysAd/listPage",
            "217", "tag/listAll", "218", "sysClassify/listClassifyAndInfo", "219", "sysScore/saveObj", "220", "sysScore/findObj",
            "301", "productSku/listPage", "302", "productSku/findSku",
            "401", "order/saveOrder", "402", "order/listPage", "403", "order/findDetail", "404", "order/editState",
            "405", "order/pay", "406", "act/getGiftNum", "407", "pay/queryResut",
            "501", "info/listPage", "502", "info/detail", "701", "menu/listPage", "702", "menu/findAll",
            "601", "userDevice/bindDevice", "602", "userDevice/findByNo", "603", "userDevice/myDevice",
            "802", "coupon/listBranchCoupon", "803", "coupon/listPageMyCoupon", "804", "coupon/findCoupon",
            "805", "coupon/saveUserCoupon"};
    private static final Map<String, Integer> CODES = new HashMap<>();
    /** A 1x1 PNG for every image URL. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    static {
        for (int i = 0; i < PATHS.length; i += 2) {
            CODES.put(PATHS[i + 1] + ".json", Integer.valueOf(PATHS[i]));
        }
    }

    private static HttpServer server;
    private static String base;
    private static final Map<String, List<JsonObject>> db = new HashMap<>();
    private static JsonObject version;
    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, String> smsCodes = new HashMap<>();
    private static final Set<String> resetAllowed = new HashSet<>();
    private static final Map<String, byte[]> files = new HashMap<>();
    private static final Random random = new Random();
    private static int seq;

    private Backend() {
    }

    /** A business error: answered as returnCode/returnDesc. */
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    // ---------------------------------------------------------------- lifecycle and test hooks

    /**
     * Starts the server once (later calls return the same URL), points the settings app.base.url and
     * app.weather.url at it, and returns the base URL "http://127.0.0.1:PORT/".
     */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/", Backend::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            reset();
        }
        System.setProperty("app.base.url", base);
        System.setProperty("app.weather.url", base + "v3/weather/weatherInfo");
        return base;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static synchronized String baseUrl() {
        return base;
    }

    /** Drops every change and reloads the seed data. */
    public static synchronized void reset() {
        db.clear();
        tokens.clear();
        smsCodes.clear();
        resetAllowed.clear();
        files.clear();
        seq = 1000;
        String text;
        try (InputStream in = Backend.class.getResourceAsStream("/backend/data.json")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        JsonObject seed = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement o : e.getValue().getAsJsonArray()) {
                    list.add(o.getAsJsonObject());
                }
                db.put(e.getKey(), list);
            }
        }
        version = seed.getAsJsonObject("version");
    }

    /** The last SMS code made for a phone and type ("01" register, "02" reset, "03" login/bind). */
    public static synchronized String smsCode(String phone, String type) {
        return smsCodes.get(phone + "/" + type);
    }

    /** Marks an order (or an enterprise bill) paid, as the payment provider's notice would. */
    public static synchronized void markPaid(String orderId) {
        JsonObject order = find("orders", orderId);
        if (order != null) {
            if (i(order, "orderState") != 0) {
                throw new IllegalStateException("order " + orderId + " is not unpaid");
            }
            order.addProperty("orderState", 1);
            order.addProperty("payTime", System.currentTimeMillis());
            if (i(order, "orderType") == 0) {
                for (JsonElement e : order.getAsJsonArray("skuList")) {
                    addStock(s(order, "payId"), s(e.getAsJsonObject(), "skuId"), f(e.getAsJsonObject(), "skuNum"));
                }
            }
            return;
        }
        JsonObject bill = find("bills", orderId);
        if (bill == null) {
            throw new IllegalArgumentException("no order or bill " + orderId);
        }
        bill.addProperty("settleState", 4);
        bill.addProperty("payTime", new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
    }

    /** Moves an order on as the branch would (e.g. 2 to deliver, 3 to pick up / confirm receipt). */
    public static synchronized void setOrderState(String orderId, int state) {
        JsonObject order = find("orders", orderId);
        if (order == null) {
            throw new IllegalArgumentException("no order " + orderId);
        }
        order.addProperty("orderState", state);
    }

    /** Publishes a release under the given number in the version record (10002), as a new release would. */
    public static synchronized void setVersion(String versionNo) {
        version.addProperty("versionNo", versionNo);
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("Backend stand-in at " + start());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            Map<String, String> form = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), form);
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", PNG);
            } else if (path.startsWith("files/")) {
                byte[] data;
                synchronized (Backend.class) {
                    data = files.get(path.substring(6));
                }
                if (data == null && path.equals("files/update.apk")) {
                    data = "stand-in update package".getBytes(StandardCharsets.UTF_8);
                }
                send(ex, data == null ? 404 : 200, "application/octet-stream", data == null ? new byte[0] : data);
            } else if (path.equals("v3/weather/weatherInfo")) {
                JsonObject w;
                synchronized (Backend.class) {
                    w = weather(form.get("city"));
                }
                send(ex, 200, "application/json;charset=utf-8", w.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("branchReferral/referral.json") || path.startsWith("page/")) {
                send(ex, 200, "text/html;charset=utf-8", page(path, form.get("branchId")).getBytes(StandardCharsets.UTF_8));
            } else if (CODES.containsKey(path)) {
                String params = form.get("params");
                JsonObject p = params == null || params.isEmpty() ? new JsonObject() : JsonParser.parseString(params).getAsJsonObject();
                JsonObject answer;
                synchronized (Backend.class) {
                    answer = answer(CODES.get(path), p);
                }
                send(ex, 200, "application/json;charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parseForm(String text, Map<String, String> form) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String page(String path, String branchId) {
        if (path.startsWith("page/")) {
            return "<html><body><p>" + path.substring(5) + "</p></body></html>";
        }
        JsonObject r = referral(branchId);
        return "<html><body><p>" + (r == null ? "" : s(r, "awardDesc")) + "</p>"
                + "<button onclick=\"window.AndroidObj && AndroidObj.onInvite()\">invite</button></body></html>";
    }

    // ---------------------------------------------------------------- answers

    private static JsonObject answer(int code, JsonObject p) {
        try {
            JsonObject r = new JsonObject();
            r.addProperty("returnCode", 200);
            r.addProperty("returnDesc", "success");
            JsonElement data = dispatch(code, p, r);
            r.add("returnData", data == null ? JsonNull.INSTANCE : data);
            return r;
        } catch (Fail f) {
            JsonObject r = new JsonObject();
            r.addProperty("returnCode", f.code);
            r.addProperty("returnDesc", f.getMessage());
            r.add("returnData", JsonNull.INSTANCE);
            return r;
        }
    }

    private static JsonElement dispatch(int code, JsonObject p, JsonObject r) {
        JsonObject me = user(p, false);
        switch (code) {
            case 101: return register(p);
            case 102: return login(p);
            case 103: return sendSms(p);
            case 104: {
                JsonObject u = first("users", o -> s(p, "unionId") != null && s(p, "unionId").equals(s(o, "unionId")));
                if (u == null) {
                    throw new Fail(201, "该微信未绑定手机号");
                }
                return session(u);
            }
            case 105: return bindPhone(p);
            case 106: return out(user(p, true));
            case 107: return editUser(user(p, true), p);
            case 108: return saveAddress(user(p, true), p);
            case 109: {
                String uid = s(user(p, true), "id");
                List<JsonObject> list = all("addresses", o -> uid.equals(s(o, "userId")));
                list.sort(Comparator.comparingInt(o -> -i(o, "defaultFlag")));
                return array(list);
            }
            case 110: {
                String uid = s(user(p, true), "id");
                if (!rows("addresses").removeIf(o -> uid.equals(s(o, "userId")) && s(o, "id").equals(s(p, "id")))) {
                    throw new Fail(500, "地址不存在");
                }
                return null;
            }
            case 112: {
                String uid = s(user(p, true), "id");
                JsonObject a = first("addresses", o -> uid.equals(s(o, "userId")) && i(o, "defaultFlag") == 1);
                if (a == null) {
                    throw new Fail(500, "暂无默认地址");
                }
                return a;
            }
            case 113: return array(mySkus(user(p, true), s(p, "brandId")));
            case 114: {
                float n = 0;
                for (JsonObject o : mySkus(user(p, true), null)) {
                    n += f(o, "skuNum");
                }
                return new JsonPrimitive((int) n);
            }
            case 116: {
                checkSms(req(p, "telphone", "请输入手机号"), s(p, "type"), s(p, "validCode"));
                resetAllowed.add(s(p, "telphone"));
                return null;
            }
            case 117: {
                String tel = req(p, "telphone", "请输入手机号");
                JsonObject u = byTel(tel);
                if (u == null) {
                    throw new Fail(500, "该手机号未注册");
                }
                if (!resetAllowed.remove(tel)) {
                    throw new Fail(500, "请先验证手机号");
                }
                u.addProperty("password", req(p, "password", "请输入密码"));
                return null;
            }
            case 118: {
                JsonObject u = byTel(s(p, "telphone"));
                return u == null ? null : out(u);
            }
            case 119: return collections(user(p, true), s(p, "type"), p, r);
            case 120: {
                String uid = s(user(p, true), "id");
                return first("enterprises", o -> uid.equals(s(o, "userId")));
            }
            case 121: return applyEnterprise(user(p, true), p);
            case 123: {
                String uid = s(user(p, true), "id");
                String state = s(p, "settleState");
                List<JsonObject> list = all("bills", o -> uid.equals(s(o, "userId")) && (state == null || state.equals(s(o, "settleState"))));
                list.sort(Comparator.comparingLong(o -> -l(o, "crtTime")));
                return page(list, p, r);
            }
            case 124: {
                String uid = s(user(p, true), "id");
                JsonObject bill = first("bills", o -> uid.equals(s(o, "userId")) && s(o, "id").equals(s(p, "id")));
                if (bill == null) {
                    throw new Fail(500, "账单不存在");
                }
                return bill;
            }
            case 125: {
                String uid = s(user(p, true), "id");
                return array(all("billItems", o -> uid.equals(s(o, "userId")) && s(o, "settleId").equals(s(p, "settleId"))));
            }
            case 126: {
                String codeText = s(p, "referralCode");
                JsonObject u = first("users", o -> codeText != null && codeText.equalsIgnoreCase(s(o, "referralCode")));
                if (u == null) {
                    throw new Fail(300, "邀请码不存在");
                }
                JsonObject b = new JsonObject();
                b.addProperty("branchId", s(u, "branchId"));
                b.addProperty("branchName", s(u, "branchName"));
                b.addProperty("branchCode", s(u, "branchCode"));
                b.addProperty("userId", s(u, "id"));
                b.addProperty("referralCode", s(u, "referralCode"));
                return b;
            }
            case 127: {
                String uid = s(user(p, true), "id");
                List<JsonObject> list = all("invites", o -> uid.equals(s(o, "userId")));
                Collections.reverse(list);
                return array(list);
            }
            case 128: {
                JsonObject ref = referral(s(p, "branchId"));
                if (ref == null) {
                    ref = new JsonObject();
                    ref.addProperty("branchId", s(p, "branchId"));
                    ref.addProperty("startFlag", 0);
                }
                return ref;
            }
            case 130: {
                JsonObject ref = referral(s(p, "branchId"));
                List<JsonObject> list = new ArrayList<>();
                if (ref != null) {
                    for (JsonElement id : ref.getAsJsonArray("skuIds")) {
                        list.add(sku(find("skus", id.getAsString()), me));
                    }
                }
                return array(list);
            }
            case 131: {
                JsonObject u = user(p, true);
                JsonObject fb = new JsonObject();
                fb.addProperty("id", nextId("fb"));
                fb.addProperty("userId", s(u, "id"));
                fb.addProperty("content", req(p, "content", "请输入反馈内容"));
                fb.addProperty("crtTime", System.currentTimeMillis());
                rows("feedbacks").add(fb);
                return null;
            }
            case 202: return classifies(p);
            case 204: return dicts(p);
            case 206: return toggle("collections", "collectionNum", user(p, true), p);
            case 207: return toggle("praises", "praiseNum", user(p, true), p);
            case 208: return saveComment(user(p, true), p);
            case 210: {
                String fk = s(p, "parentId");
                List<JsonObject> list = all("comments", o -> s(o, "parentId").equals(fk));
                Collections.reverse(list);
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject c : list) {
                    List<JsonObject> sons = replies(c);
                    JsonObject o = c.deepCopy();
                    o.addProperty("sonNum", sons.size());
                    o.add("sonList", array(sons.subList(0, Math.min(3, sons.size()))));
                    out.add(o);
                }
                return page(out, p, r);
            }
            case 211: {
                JsonObject top = first("comments", o -> s(o, "fkId").equals(s(p, "fkId")) && s(o, "sort").equals(s(p, "sort")));
                return array(top == null ? new ArrayList<>() : replies(top));
            }
            case 212: {
                JsonObject u = user(p, true);
                JsonObject c = first("comments", o -> s(o, "fkId").equals(s(p, "fkId")) && s(o, "sort").equals(s(p, "sort")));
                if (c == null) {
                    throw new Fail(500, "评论不存在");
                }
                if (!s(c, "userId").equals(s(u, "id"))) {
                    throw new Fail(500, "只能删除自己的评论");
                }
                String sort = s(c, "sort");
                rows("comments").removeIf(o -> s(o, "sort").equals(sort) || s(o, "sort").startsWith(sort + "-"));
                return null;
            }
            case 213: {
                double lat = d(p, "latitude"), lng = d(p, "longitude");
                JsonObject near = first("branches", o -> Math.abs(d(o, "latitude") - lat) < 0.2 && Math.abs(d(o, "longitude") - lng) < 0.2);
                if (near == null) {
                    return null;
                }
                JsonObject key = new JsonObject();
                key.addProperty("id", s(near, "id"));
                return key;
            }
            case 214: {
                String key = s(p, "keyWord");
                List<JsonObject> list = all("branches", o -> key == null || s(o, "name").contains(key) || s(o, "branchCode").contains(key));
                if (p.has("latitude") && p.has("longitude")) {
                    double lat = d(p, "latitude"), lng = d(p, "longitude");
                    list.sort(Comparator.comparingDouble(o -> Math.pow(d(o, "latitude") - lat, 2) + Math.pow(d(o, "longitude") - lng, 2)));
                }
                return array(list);
            }
            case 215: {
                JsonObject b = find("branches", s(p, "id"));
                if (b == null) {
                    throw new Fail(500, "网点不存在");
                }
                return b;
            }
            case 216: return page(all("ads", o -> s(o, "adType").equals(s(p, "adType"))), p, r);
            case 217: {
                String type = s(p, "tagType");
                JsonObject owner = s(p, "fkId") == null ? null : find("infos", s(p, "fkId"));
                if (owner == null && s(p, "fkId") != null) {
                    owner = find("recipes", s(p, "fkId"));
                }
                JsonArray ids = owner == null ? null : owner.getAsJsonArray("tagIds");
                return array(all("tags", o -> (type == null || type.equals(s(o, "tagType")))
                        && (ids == null || ids.contains(new JsonPrimitive(s(o, "id"))))));
            }
            case 218: {
                String parent = s(p, "parentId");
                int total = i(p, "totalNum");
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject c : all("classifies", o -> "3".equals(s(o, "classifyType")) && s(o, "parentId").equals(parent))) {
                    JsonObject o = c.deepCopy();
                    JsonArray menus = new JsonArray();
                    for (JsonObject m : rows("recipes")) {
                        if (strings(m.getAsJsonArray("classifyIds")).contains(s(c, "id")) && (total <= 0 || menus.size() < total)) {
                            menus.add(recipe(m, me));
                        }
                    }
                    o.add("menuList", menus);
                    out.add(o);
                }
                return array(out);
            }
            case 219: {
                JsonObject u = user(p, true);
                JsonObject recipe = find("recipes", s(p, "fkId"));
                if (recipe == null) {
                    throw new Fail(500, "菜谱不存在");
                }
                req(p, "score", "请评分");
                int score = i(p, "score");
                if (score < 1 || score > 5) {
                    throw new Fail(500, "评分须为1-5星");
                }
                rows("scores").removeIf(o -> s(o, "userId").equals(s(u, "id")) && s(o, "fkId").equals(s(p, "fkId")));
                JsonObject o = new JsonObject();
                o.addProperty("id", nextId("sc"));
                o.addProperty("userId", s(u, "id"));
                o.addProperty("fkId", s(p, "fkId"));
                o.addProperty("score", score);
                rows("scores").add(o);
                return o;
            }
            case 220: {
                String uid = s(user(p, true), "id");
                return first("scores", o -> s(o, "userId").equals(uid) && s(o, "fkId").equals(s(p, "fkId")));
            }
            case 301: return page(skus(p, me), p, r);
            case 302: {
                JsonObject sku = find("skus", s(p, "id"));
                if (sku == null) {
                    throw new Fail(500, "商品不存在");
                }
                return sku(sku, me);
            }
            case 401: return saveOrder(user(p, true), p);
            case 402: {
                String uid = s(user(p, true), "id");
                List<JsonObject> list = all("orders", o -> uid.equals(s(o, "payId"))
                        && same(p, o, "orderType") && same(p, o, "orderState") && same(p, o, "deliveryWay") && same(p, o, "settleWay"));
                Collections.reverse(list);
                return page(list, p, r);
            }
            case 403: return order(user(p, true), s(p, "id"));
            case 404: return editOrderState(user(p, true), p);
            case 405: return pay(user(p, true), p);
            case 406: return giftNum(p);
            case 407: {
                user(p, true);
                String id = s(p, "orderId");
                JsonObject order = find("orders", id);
                JsonObject bill = order == null ? find("bills", id) : null;
                if (order == null && bill == null) {
                    throw new Fail(500, "订单不存在");
                }
                boolean paid = order != null ? l(order, "payTime") > 0 : i(bill, "settleState") == 4;
                if (!paid) {
                    throw new Fail(400, "未支付");
                }
                JsonObject o = new JsonObject();
                o.addProperty("orderId", id);
                o.addProperty("payState", 1);
                return o;
            }
            case 501: return page(infos(p, me), p, r);
            case 502: {
                JsonObject info = find("infos", s(p, "id"));
                if (info == null) {
                    throw new Fail(500, "资讯不存在");
                }
                info.addProperty("viewNum", i(info, "viewNum") + 1);
                return info(info, me);
            }
            case 701: return page(recipes(p, me), p, r);
            case 702: {
                JsonObject recipe = find("recipes", s(p, "id"));
                if (recipe == null) {
                    throw new Fail(500, "菜谱不存在");
                }
                recipe.addProperty("viewNum", i(recipe, "viewNum") + 1);
                return recipe(recipe, me);
            }
            case 601: {
                JsonObject u = user(p, true);
                JsonObject d = freeDevice(req(p, "deviceNo", "请输入设备编号"));
                d.addProperty("userId", s(u, "id"));
                d.addProperty("deviceOwner", s(u, "nickName"));
                d.addProperty("modifyTime", System.currentTimeMillis());
                return d;
            }
            case 602: return freeDevice(req(p, "deviceNo", "请输入设备编号"));
            case 603: {
                String uid = s(user(p, true), "id");
                return array(all("devices", o -> uid.equals(s(o, "userId"))));
            }
            case 802: {
                String branchId = s(p, "branchId");
                String uid = me == null ? null : s(me, "id");
                return array(all("coupons", o -> i(o, "couponState") == 1 && i(o, "getNum") < i(o, "totalNum")
                        && (branchId == null || branchId.equals(s(o, "branchId")))
                        && first("userCoupons", uc -> s(uc, "userId").equals(uid) && s(uc, "couponId").equals(s(o, "id"))) == null));
            }
            case 803: {
                String uid = s(user(p, true), "id");
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject uc : all("userCoupons", o -> uid.equals(s(o, "userId"))
                        && ("-1".equals(s(p, "useState")) || same(p, o, "useState")))) {
                    JsonObject c = find("coupons", s(uc, "couponId")).deepCopy();
                    c.addProperty("couponId", s(uc, "couponId"));
                    c.addProperty("useState", i(uc, "useState"));
                    list.add(c);
                }
                return page(list, p, r);
            }
            case 804: {
                JsonObject c = find("coupons", s(p, "id"));
                if (c == null) {
                    throw new Fail(500, "优惠券不存在");
                }
                return c;
            }
            case 805: {
                String uid = s(user(p, true), "id");
                JsonObject c = find("coupons", s(p, "couponId"));
                if (c == null) {
                    throw new Fail(500, "优惠券不存在");
                }
                if (first("userCoupons", o -> uid.equals(s(o, "userId")) && s(o, "couponId").equals(s(c, "id"))) != null) {
                    throw new Fail(500, "已领取过该优惠券");
                }
                if (i(c, "getNum") >= i(c, "totalNum")) {
                    throw new Fail(500, "优惠券已领完");
                }
                c.addProperty("getNum", i(c, "getNum") + 1);
                JsonObject uc = new JsonObject();
                uc.addProperty("id", nextId("uc"));
                uc.addProperty("userId", uid);
                uc.addProperty("couponId", s(c, "id"));
                uc.addProperty("useState", 0);
                uc.addProperty("crtTime", System.currentTimeMillis());
                rows("userCoupons").add(uc);
                return null;
            }
            case 10000: {
                JsonObject u = user(p, true);
                String file = req(p, "file", "请选择图片");
                byte[] bytes;
                try {
                    bytes = Base64.getMimeDecoder().decode(file);
                } catch (IllegalArgumentException e) {
                    bytes = file.getBytes(StandardCharsets.UTF_8);
                }
                String name = nextId("f") + "-" + String.valueOf(s(p, "fileName")).replaceAll("[^A-Za-z0-9._-]", "_");
                files.put(name, bytes);
                JsonObject img = new JsonObject();
                img.addProperty("id", nextId("im"));
                img.addProperty("relationId", s(p, "relationId") == null ? s(u, "id") : s(p, "relationId"));
                img.addProperty("imgUrl", base + "files/" + name);
                img.addProperty("fileName", name);
                rows("images").add(img);
                return img;
            }
            case 10001: return array(all("images", o -> s(o, "relationId").equals(s(p, "relationId"))));
            case 10002: return version;
            default: throw new Fail(404, "unknown request " + code);
        }
    }

    /** A device by its number that nobody has bound yet. */
    private static JsonObject freeDevice(String deviceNo) {
        JsonObject d = first("devices", o -> deviceNo.equals(s(o, "deviceNo")));
        if (d == null) {
            throw new Fail(500, "设备不存在");
        }
        if (s(d, "userId") != null) {
            throw new Fail(500, "设备已被绑定");
        }
        return d;
    }

    // ---------------------------------------------------------------- users

    private static JsonObject user(JsonObject p, boolean required) {
        String token = s(p, "checkToken");
        String uid = tokens.get(token == null ? "" : token);
        if (uid != null && uid.equals(s(p, "userToken"))) {
            return find("users", uid);
        }
        if (required) {
            throw new Fail(10001, token == null ? "请先登录" : "登录已失效，请重新登录");
        }
        return null;
    }

    private static JsonObject byTel(String tel) {
        return tel == null ? null : first("users", o -> tel.equals(s(o, "telphone")));
    }

    private static JsonObject out(JsonObject user) {
        JsonObject o = user.deepCopy();
        o.remove("password");
        o.remove("unionId");
        return o;
    }

    private static JsonObject session(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(user, "id"));
        JsonObject o = out(user);
        o.addProperty("checkToken", token);
        return o;
    }

    private static JsonObject newUser(String tel, JsonObject branch) {
        JsonObject u = new JsonObject();
        String id = nextId("u");
        u.addProperty("id", id);
        u.addProperty("telphone", tel);
        u.addProperty("nickName", "用户" + tel.substring(Math.max(0, tel.length() - 4)));
        u.addProperty("photo", "");
        u.addProperty("introduce", "");
        u.addProperty("birthday", "");
        u.addProperty("gender", 0);
        setBranch(u, branch);
        u.addProperty("identityType", 0);
        u.addProperty("identifyState", 0);
        u.addProperty("thirdFlag", 0);
        u.addProperty("applyFlag", 0);
        u.addProperty("referralCode", String.format("R%05d", Integer.parseInt(id.substring(1))));
        u.addProperty("crtTime", System.currentTimeMillis());
        rows("users").add(u);
        return u;
    }

    private static void setBranch(JsonObject u, JsonObject branch) {
        u.addProperty("branchId", s(branch, "id"));
        u.addProperty("branchCode", s(branch, "branchCode"));
        u.addProperty("branchName", s(branch, "name"));
    }

    private static JsonElement register(JsonObject p) {
        String tel = req(p, "telphone", "请输入手机号");
        String password = req(p, "password", "请输入密码");
        if (byTel(tel) != null) {
            throw new Fail(500, "该手机号已注册");
        }
        String branchId = s(p, "branchId");
        String referral = s(p, "referral");
        JsonObject referrer = null;
        if (referral != null && !referral.isEmpty()) {
            referrer = first("users", o -> referral.equalsIgnoreCase(s(o, "referralCode")));
            if (referrer == null) {
                throw new Fail(500, "邀请码不存在");
            }
            if (branchId == null || branchId.isEmpty()) {
                branchId = s(referrer, "branchId");
            }
        }
        JsonObject branch = find("branches", branchId);
        if (branch == null) {
            throw new Fail(500, "请选择网点");
        }
        checkSms(tel, "01", s(p, "validCode"));
        JsonObject u = newUser(tel, branch);
        u.addProperty("password", password);
        if (referrer != null) {
            JsonObject inv = new JsonObject();
            inv.addProperty("id", nextId("iv"));
            inv.addProperty("userId", s(referrer, "id"));
            inv.addProperty("branchId", s(u, "branchId"));
            inv.addProperty("referraledId", s(u, "id"));
            inv.addProperty("telphone", tel);
            inv.addProperty("nickName", s(u, "nickName"));
            inv.addProperty("photo", s(u, "photo"));
            inv.addProperty("state", 1);
            inv.addProperty("awardState", 0);
            inv.addProperty("crtTime", System.currentTimeMillis());
            rows("invites").add(inv);
        }
        return out(u);
    }

    private static JsonElement login(JsonObject p) {
        String tel = req(p, "telphone", "请输入手机号");
        JsonObject u = byTel(tel);
        if (u == null) {
            throw new Fail(500, "该手机号未注册");
        }
        if (s(p, "validCode") != null) {
            checkSms(tel, "03", s(p, "validCode"));
        } else if (s(p, "password") == null || !s(p, "password").equals(s(u, "password"))) {
            throw new Fail(500, "手机号或密码错误");
        }
        return session(u);
    }

    private static JsonElement sendSms(JsonObject p) {
        String tel = req(p, "mobile", "请输入手机号");
        String type = s(p, "type");
        if ("01".equals(type) && byTel(tel) != null) {
            throw new Fail(500, "该手机号已注册");
        }
        if ("02".equals(type) && byTel(tel) == null) {
            throw new Fail(500, "该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(tel + "/" + type, code);
        // No message is sent by this stub, unlike a live backend, which must deliver the code to
        // the phone for a user to type it; here the code is only kept in smsCodes for
        // Backend.smsCode and printed on this console line.
        System.out.println("[backend] SMS code for " + tel + " (type " + type + "): " + code);
        return null;
    }

    private static void checkSms(String tel, String type, String code) {
        if (code == null || code.isEmpty()) {
            throw new Fail(500, "请输入验证码");
        }
        if (!code.equals(smsCodes.get(tel + "/" + type))) {
            throw new Fail(500, "验证码错误");
        }
        smsCodes.remove(tel + "/" + type);
    }

    private static JsonElement bindPhone(JsonObject p) {
        String tel = req(p, "telphone", "请输入手机号");
        String unionId = req(p, "unionId", "微信授权失败");
        JsonObject u = byTel(tel);
        if (u != null && i(u, "thirdFlag") == 1) {
            throw new Fail(500, "该手机号已被绑定，请使用其他手机号");
        }
        JsonObject branch = find("branches", s(p, "branchId"));
        if (u == null && branch == null) {
            throw new Fail(500, "请选择经销商");
        }
        checkSms(tel, "03", s(p, "validCode"));
        if (u == null) {
            u = newUser(tel, branch);
            if (s(p, "nickName") != null) {
                u.addProperty("nickName", s(p, "nickName"));
            }
            if (s(p, "photo") != null) {
                u.addProperty("photo", s(p, "photo"));
            }
        }
        u.addProperty("unionId", unionId);
        u.addProperty("thirdFlag", 1);
        return session(u);
    }

    private static JsonElement editUser(JsonObject u, JsonObject p) {
        for (String k : new String[]{"nickName", "photo", "introduce", "birthday"}) {
            if (s(p, k) != null) {
                u.addProperty(k, s(p, k));
            }
        }
        if (s(p, "gender") != null) {
            u.addProperty("gender", i(p, "gender"));
        }
        if (s(p, "branchId") != null && !s(p, "branchId").equals(s(u, "branchId"))) {
            JsonObject branch = find("branches", s(p, "branchId"));
            if (branch == null) {
                throw new Fail(500, "网点不存在");
            }
            setBranch(u, branch);
        }
        return out(u);
    }

    private static JsonElement saveAddress(JsonObject u, JsonObject p) {
        String uid = s(u, "id");
        req(p, "name", "请输入收货人");
        req(p, "telphone", "请输入手机号");
        JsonObject a = s(p, "id") == null ? null : first("addresses", o -> uid.equals(s(o, "userId")) && s(o, "id").equals(s(p, "id")));
        if (a == null) {
            if (s(p, "id") != null) {
                throw new Fail(500, "地址不存在");
            }
            a = new JsonObject();
            a.addProperty("id", nextId("ad"));
            a.addProperty("userId", uid);
            rows("addresses").add(a);
        }
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            if (!e.getKey().equals("id") && !e.getKey().equals("userType") && !e.getKey().equals("checkToken") && !e.getKey().equals("userToken")) {
                a.add(e.getKey(), e.getValue());
            }
        }
        if (i(a, "defaultFlag") == 1) {
            for (JsonObject o : all("addresses", o -> uid.equals(s(o, "userId")))) {
                if (o != a) {
                    o.addProperty("defaultFlag", 0);
                }
            }
        }
        return a;
    }

    private static List<JsonObject> mySkus(JsonObject u, String brandId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject st : all("stocks", o -> s(o, "userId").equals(s(u, "id")) && f(o, "num") > 0)) {
            JsonObject sku = find("skus", s(st, "skuId"));
            if (brandId == null || brandId.equals(s(sku, "brandId"))) {
                JsonObject o = sku(sku, u);
                o.addProperty("userId", s(u, "id"));
                o.addProperty("skuNum", f(st, "num"));
                o.addProperty("stock", f(st, "num"));
                list.add(o);
            }
        }
        return list;
    }

    private static void addStock(String userId, String skuId, float num) {
        JsonObject st = first("stocks", o -> s(o, "userId").equals(userId) && s(o, "skuId").equals(skuId));
        if (st == null) {
            st = new JsonObject();
            st.addProperty("userId", userId);
            st.addProperty("skuId", skuId);
            st.addProperty("num", 0);
            rows("stocks").add(st);
        }
        st.addProperty("num", f(st, "num") + num);
    }

    private static JsonElement applyEnterprise(JsonObject u, JsonObject p) {
        String uid = s(u, "id");
        req(p, "enterpriseName", "请输入企业名称");
        req(p, "licenseImg", "请上传营业执照");
        JsonObject e = first("enterprises", o -> uid.equals(s(o, "userId")));
        if (e == null) {
            e = new JsonObject();
            e.addProperty("id", nextId("e"));
            e.addProperty("userId", uid);
            rows("enterprises").add(e);
        }
        for (String k : new String[]{"enterpriseName", "creditCode", "licenseCode", "licenseImg", "contactName", "contactPhone"}) {
            e.addProperty(k, s(p, k));
        }
        e.addProperty("branchId", s(u, "branchId"));
        e.addProperty("checkState", 1);
        u.addProperty("applyFlag", 1);
        return e;
    }

    // ---------------------------------------------------------------- content

    private static JsonElement classifies(JsonObject p) {
        String type = s(p, "classifyType");
        String parent = s(p, "parentId");
        String fk = s(p, "fkId");
        JsonArray owned = null;
        if (fk != null) {
            JsonObject owner = find("recipes", fk);
            if (owner == null) {
                owner = find("infos", fk);
            }
            owned = new JsonArray();
            if (owner != null && owner.has("classifyIds")) {
                owned = owner.getAsJsonArray("classifyIds");
            } else if (owner != null) {
                owned.add(s(owner, "classifyId"));
            }
        }
        JsonArray ids = owned;
        List<JsonObject> list = all("classifies", o -> (type == null || type.equals(s(o, "classifyType")))
                && (ids != null ? ids.contains(new JsonPrimitive(s(o, "id"))) : parent == null || parent.equals(s(o, "parentId"))));
        list.sort(Comparator.comparingInt(o -> i(o, "classifySort")));
        JsonArray out = new JsonArray();
        for (JsonObject c : list) {
            JsonObject o = c.deepCopy();
            o.add("children", array(all("classifies", x -> s(c, "id").equals(s(x, "parentId")))));
            out.add(o);
        }
        return out;
    }

    private static JsonElement dicts(JsonObject p) {
        String type = s(p, "dictType");
        String classify = s(p, "parentId");
        String uid = s(p, "userId");
        Set<String> brands = null;
        if (classify != null) {
            brands = new HashSet<>();
            for (JsonObject sku : all("skus", o -> inClassify(s(o, "classifyId"), classify))) {
                brands.add(s(sku, "brandId"));
            }
        } else if (uid != null && "0".equals(s(p, "skuFlag"))) {
            brands = new HashSet<>();
            JsonObject u = find("users", uid);
            if (u != null) {
                for (JsonObject sku : mySkus(u, null)) {
                    brands.add(s(sku, "brandId"));
                }
            }
        } else if ("1".equals(s(p, "skuFlag"))) {
            brands = new HashSet<>();
            for (JsonObject sku : rows("skus")) {
                brands.add(s(sku, "brandId"));
            }
        }
        Set<String> only = brands;
        return array(all("dicts", o -> (type == null || type.equals(s(o, "dictType"))) && (only == null || only.contains(s(o, "id")))));
    }

    /** A classify id equals the wanted one or is one of its children. */
    private static boolean inClassify(String id, String wanted) {
        if (id == null) {
            return false;
        }
        if (id.equals(wanted)) {
            return true;
        }
        JsonObject c = find("classifies", id);
        return c != null && wanted.equals(s(c, "parentId"));
    }

    private static boolean has(String userId, String table, String fkId) {
        return userId != null && first(table, o -> userId.equals(s(o, "userId")) && fkId.equals(s(o, "fkId"))) != null;
    }

    private static JsonObject info(JsonObject info, JsonObject me) {
        JsonObject o = info.deepCopy();
        String id = s(info, "id");
        String uid = me == null ? null : s(me, "id");
        o.addProperty("commentNum", all("comments", c -> id.equals(s(c, "fkId"))).size());
        o.addProperty("collectionFlag", has(uid, "collections", id) ? 1 : 0);
        o.addProperty("praiseFlag", has(uid, "praises", id) ? 1 : 0);
        return o;
    }

    private static JsonObject recipe(JsonObject recipe, JsonObject me) {
        JsonObject o = recipe.deepCopy();
        String id = s(recipe, "id");
        int total = 0, count = 0;
        for (JsonObject sc : all("scores", x -> id.equals(s(x, "fkId")))) {
            total += i(sc, "score");
            count++;
        }
        o.addProperty("scoreTotal", total);
        o.addProperty("scoreCount", count);
        o.addProperty("collectionFlag", has(me == null ? null : s(me, "id"), "collections", id) ? 1 : 0);
        return o;
    }

    private static JsonObject sku(JsonObject sku, JsonObject me) {
        JsonObject o = sku.deepCopy();
        o.addProperty("collectionFlag", has(me == null ? null : s(me, "id"), "collections", s(sku, "id")) ? 1 : 0);
        return o;
    }

    private static List<JsonObject> infos(JsonObject p, JsonObject me) {
        String classify = s(p, "classifyId"), key = s(p, "keyWord"), fk = s(p, "fkId"), tag = s(p, "tagId");
        JsonObject related = fk == null ? null : find("infos", fk);
        List<JsonObject> list = all("infos", o -> (classify == null || classify.equals(s(o, "classifyId")) || classify.equals(s(o, "classifyOne")))
                && (key == null || s(o, "title").contains(key) || s(o, "brief").contains(key))
                && (fk == null || (related != null && !fk.equals(s(o, "id")) && s(related, "classifyId").equals(s(o, "classifyId"))))
                && (tag == null || o.getAsJsonArray("tagIds").contains(new JsonPrimitive(tag))));
        if ("1".equals(s(p, "orderFlag"))) {
            list.sort(Comparator.comparingInt(o -> -i(o, "viewNum")));
        } else {
            list.sort(Comparator.comparingInt((JsonObject o) -> -i(o, "topFlag")).thenComparingLong(o -> -l(o, "publishTime")));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            out.add(info(o, me));
        }
        return out;
    }

    private static List<JsonObject> recipes(JsonObject p, JsonObject me) {
        String classify = s(p, "classifyId"), key = s(p, "keyWord"), tag = s(p, "tagId");
        List<String> classifyIds = split(s(p, "classifyIds")), tagIds = split(s(p, "tagIds"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows("recipes")) {
            List<String> cls = strings(o.getAsJsonArray("classifyIds")), tags = strings(o.getAsJsonArray("tagIds"));
            boolean ok = (classify == null || cls.stream().anyMatch(c -> inClassify(c, classify)))
                    && (classifyIds == null || cls.stream().anyMatch(classifyIds::contains))
                    && (tag == null || tags.contains(tag))
                    && (tagIds == null || tags.stream().anyMatch(tagIds::contains))
                    && (key == null || s(o, "title").contains(key));
            if (ok) {
                out.add(recipe(o, me));
            }
        }
        return out;
    }

    private static List<JsonObject> skus(JsonObject p, JsonObject me) {
        String key = s(p, "keyWord"), classify = s(p, "classifyId"), brand = s(p, "brandId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all("skus", o -> (key == null || s(o, "skuName").contains(key) || s(o, "brandName").contains(key))
                && (classify == null || inClassify(s(o, "classifyId"), classify))
                && (brand == null || brand.equals(s(o, "brandId"))))) {
            out.add(sku(o, me));
        }
        return out;
    }

    private static JsonElement collections(JsonObject u, String type, JsonObject p, JsonObject r) {
        String uid = s(u, "id");
        List<JsonObject> list = all("collections", o -> uid.equals(s(o, "userId")) && s(o, "type").equals(type));
        Collections.reverse(list);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list) {
            JsonObject target = find(table(type), s(c, "fkId"));
            if (target != null) {
                out.add("1".equals(type) ? info(target, u) : "2".equals(type) ? recipe(target, u) : sku(target, u));
            }
        }
        return page(out, p, r);
    }

    private static String table(String type) {
        return "1".equals(type) ? "infos" : "2".equals(type) ? "recipes" : "4".equals(type) ? "skus" : "none";
    }

    private static JsonElement toggle(String table, String counter, JsonObject u, JsonObject p) {
        String uid = s(u, "id"), fk = req(p, "fkId", "参数错误");
        String type = "praises".equals(table) ? "1" : s(p, "type");
        JsonObject target = find(table(type), fk);
        if (target == null) {
            throw new Fail(500, "对象不存在");
        }
        boolean on = !rows(table).removeIf(o -> uid.equals(s(o, "userId")) && fk.equals(s(o, "fkId")));
        if (on) {
            JsonObject o = new JsonObject();
            o.addProperty("userId", uid);
            o.addProperty("fkId", fk);
            o.addProperty("type", type);
            o.addProperty("crtTime", System.currentTimeMillis());
            rows(table).add(o);
        }
        target.addProperty(counter, Math.max(0, i(target, counter) + (on ? 1 : -1)));
        JsonObject o = new JsonObject();
        o.addProperty("praises".equals(table) ? "praiseFlag" : "collectionFlag", on ? 1 : 0);
        return o;
    }

    private static JsonElement saveComment(JsonObject u, JsonObject p) {
        String fk = req(p, "fkId", "参数错误");
        String content = req(p, "content", "请输入评论内容");
        if (find("infos", fk) == null && find("recipes", fk) == null) {
            throw new Fail(500, "评论对象不存在");
        }
        String parentId = s(p, "parentId");
        JsonObject parent = parentId == null ? null : first("comments", o -> fk.equals(s(o, "fkId")) && parentId.equals(s(o, "id")));
        JsonObject c = new JsonObject();
        String id = nextId("cm");
        c.addProperty("id", id);
        c.addProperty("fkId", fk);
        c.addProperty("parentId", parent == null ? fk : parentId);
        c.addProperty("content", content);
        c.addProperty("userId", s(u, "id"));
        c.addProperty("nickName", s(u, "nickName"));
        c.addProperty("photo", s(u, "photo"));
        c.addProperty("sort", parent == null ? id : s(parent, "sort") + "-" + id);
        if (parent != null) {
            c.addProperty("pUser", s(parent, "userId"));
            c.addProperty("pNickName", s(parent, "nickName"));
            c.addProperty("pContent", s(parent, "content"));
        }
        c.addProperty("sonNum", 0);
        c.addProperty("state", "1");
        c.addProperty("crtTime", System.currentTimeMillis());
        c.addProperty("crtUser", s(u, "id"));
        rows("comments").add(c);
        return c;
    }

    private static List<JsonObject> replies(JsonObject top) {
        String prefix = s(top, "sort") + "-";
        return all("comments", o -> s(o, "fkId").equals(s(top, "fkId")) && s(o, "sort").startsWith(prefix));
    }

    private static JsonObject referral(String branchId) {
        return branchId == null ? null : first("branchReferrals", o -> branchId.equals(s(o, "branchId")));
    }

    private static JsonObject weather(String city) {
        JsonObject w = new JsonObject();
        JsonObject live = city == null ? null : first("weather", o -> city.equals(s(o, "adcode")) || s(o, "city").startsWith(city) || city.startsWith(s(o, "province"))
                || city.matches("\\d{6}") && city.startsWith(s(o, "adcode").substring(0, 2)));
        w.addProperty("status", "1");
        w.addProperty("count", live == null ? "0" : "1");
        w.addProperty("info", "OK");
        w.addProperty("infocode", "10000");
        JsonArray lives = new JsonArray();
        if (live != null) {
            lives.add(live);
        }
        w.add("lives", lives);
        return w;
    }

    // ---------------------------------------------------------------- orders and paying

    private static JsonElement saveOrder(JsonObject u, JsonObject p) {
        JsonArray items = p.has("skus") && p.get("skus").isJsonArray() ? p.getAsJsonArray("skus") : new JsonArray();
        if (items.size() == 0) {
            throw new Fail(500, "请选择商品");
        }
        int orderType = i(p, "orderType"), deliveryWay = i(p, "deliveryWay"), settleWay = i(p, "settleWay"), creditFlag = i(p, "creditFlag");
        JsonObject address = p.has("address") && p.get("address").isJsonObject() ? p.getAsJsonObject("address") : null;
        if (orderType != 0 && address == null) {
            throw new Fail(500, "请选择收货地址");
        }
        JsonObject branch = find("branches", s(p, "branchId") == null ? s(u, "branchId") : s(p, "branchId"));
        if (branch == null) {
            throw new Fail(500, "网点不存在");
        }
        JsonArray skuList = new JsonArray();
        double total = 0;
        float count = 0;
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            String skuId = s(item, "skuId") != null ? s(item, "skuId") : s(item, "id");
            JsonObject sku = find("skus", skuId);
            if (sku == null) {
                throw new Fail(500, "商品不存在");
            }
            float num = orderType == 1 ? f(item, "deliveryNum") : f(item, "skuNum");
            if (num <= 0) {
                throw new Fail(500, "请选择数量");
            }
            if (orderType == 1) {
                JsonObject st = first("stocks", o -> s(o, "userId").equals(s(u, "id")) && s(o, "skuId").equals(skuId));
                if (st == null || f(st, "num") < num) {
                    throw new Fail(500, "水库存不足");
                }
            }
            double price = orderType == 1 ? 0 : d(sku, "skuPrice");
            JsonObject line = sku.deepCopy();
            line.remove("productDetail");
            line.addProperty("skuId", skuId);
            line.addProperty("skuNum", num);
            line.addProperty("deliveryNum", num);
            line.addProperty("skuPrice", price);
            line.addProperty("skuTotalPrice", price * num);
            skuList.add(line);
            total += price * num;
            count += num;
        }
        if (orderType == 1) {
            for (JsonElement e : skuList) {
                addStock(s(u, "id"), s(e.getAsJsonObject(), "skuId"), -f(e.getAsJsonObject(), "skuNum"));
            }
        }
        long now = System.currentTimeMillis();
        JsonObject o = new JsonObject();
        String id = nextId("o");
        o.addProperty("id", id);
        o.addProperty("orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date(now)) + id.substring(1));
        o.addProperty("orderType", orderType);
        boolean unpaid = orderType != 1 && creditFlag != 1 && settleWay != 2 && total > 0;
        o.addProperty("orderState", unpaid ? 0 : 1);
        o.addProperty("deliveryWay", deliveryWay);
        o.addProperty("settleWay", settleWay);
        o.addProperty("creditFlag", creditFlag);
        o.addProperty("registerTime", time(s(p, "registerTime")));
        o.addProperty("registerEnd", time(s(p, "registerEnd")));
        o.addProperty("orderTotalPrice", total);
        o.addProperty("orderPrice", total);
        o.addProperty("discountPrice", 0);
        o.addProperty("orderSkuNum", (int) count);
        o.add("skuList", skuList);
        if (address != null) {
            o.add("addressObj", address);
            o.addProperty("receiveId", s(address, "id"));
        }
        o.addProperty("branchId", s(branch, "id"));
        o.addProperty("deliveryId", s(branch, "deliveryId"));
        o.addProperty("deliveryName", s(branch, "deliveryName"));
        o.addProperty("deliveryTelphone", s(branch, "deliveryTelphone"));
        o.addProperty("payId", s(u, "id"));
        o.addProperty("payName", s(u, "nickName"));
        o.addProperty("payPhoto", s(u, "photo"));
        o.addProperty("payTime", 0);
        o.addProperty("remark", s(p, "remark"));
        o.addProperty("relationState", 0);
        o.addProperty("state", 1);
        o.addProperty("crtUser", s(u, "id"));
        o.addProperty("crtTime", now);
        o.addProperty("modifyTime", now);
        rows("orders").add(o);
        return o;
    }

    private static JsonObject order(JsonObject u, String id) {
        JsonObject o = id == null ? null : first("orders", x -> id.equals(s(x, "id")) && s(u, "id").equals(s(x, "payId")));
        if (o == null) {
            throw new Fail(500, "订单不存在");
        }
        return o;
    }

    private static JsonElement editOrderState(JsonObject u, JsonObject p) {
        JsonObject o = order(u, s(p, "id"));
        int now = i(o, "orderState"), want = i(p, "orderState");
        boolean ok = want == 5 ? now == 0 || now == 1 : want == 4 && (now == 3 || now == 6);
        if (!ok) {
            throw new Fail(500, "订单状态已变更，请刷新");
        }
        if (want == 5 && i(o, "orderType") == 1) {
            for (JsonElement e : o.getAsJsonArray("skuList")) {
                addStock(s(u, "id"), s(e.getAsJsonObject(), "skuId"), f(e.getAsJsonObject(), "skuNum"));
            }
        }
        o.addProperty("orderState", want);
        o.addProperty("modifyTime", System.currentTimeMillis());
        return null;
    }

    /** Billing: hands back pay data for the provider's app, with nothing paid. */
    private static JsonElement pay(JsonObject u, JsonObject p) {
        String id = s(p, "id");
        String no;
        double amount;
        if ("1".equals(s(p, "payOrderType"))) {
            JsonObject bill = first("bills", o -> s(o, "id").equals(id) && s(u, "id").equals(s(o, "userId")));
            if (bill == null || i(bill, "settleState") == 4) {
                throw new Fail(500, "账单不存在或已结清");
            }
            no = id;
            amount = d(bill, "settlePrice");
        } else {
            JsonObject o = order(u, id);
            if (i(o, "orderState") != 0) {
                throw new Fail(500, "订单状态已变更，请刷新");
            }
            no = s(o, "orderNo");
            amount = d(o, "orderPrice");
        }
        if ("2".equals(s(p, "payWay"))) {
            JsonObject w = new JsonObject();
            w.addProperty("appId", "YOUR_WECHAT_APP_ID");
            w.addProperty("partnerId", "stand-in");
            w.addProperty("prepayId", "prepay-" + no);
            w.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            w.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            w.addProperty("package", "Sign=WXPay");
            w.addProperty("sign", "unsigned");
            return new JsonPrimitive(w.toString());
        }
        return new JsonPrimitive("app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + no
                + "&total_amount=" + String.format("%.2f", amount) + "&sign=unsigned");
    }

    private static JsonElement giftNum(JsonObject p) {
        JsonObject sku = find("skus", s(p, "skuId"));
        JsonObject act = null;
        if (sku != null) {
            for (JsonElement e : sku.getAsJsonArray("actList")) {
                if (s(e.getAsJsonObject(), "id").equals(s(p, "actId"))) {
                    act = e.getAsJsonObject();
                }
            }
        }
        if (act == null) {
            throw new Fail(500, "活动不存在");
        }
        int num = i(p, "orderNum"), gifts = 0;
        for (JsonElement e : act.getAsJsonArray("ruleList")) {
            JsonObject rule = e.getAsJsonObject();
            int counted = i(rule, "limitCount") > 0 ? Math.min(num, i(rule, "limitCount")) : num;
            if (i(rule, "buyCount") > 0) {
                gifts = Math.max(gifts, counted / i(rule, "buyCount") * i(rule, "giftCount"));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("actId", s(act, "id"));
        o.addProperty("giftNum", gifts);
        o.addProperty("actStock", i(act, "actStock"));
        return o;
    }

    /** A time as the pickers show it, to epoch milliseconds (0 when unreadable). */
    private static long time(String text) {
        if (text == null || text.isEmpty()) {
            return 0;
        }
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(f).parse(text).getTime();
            } catch (ParseException ignored) {
            }
        }
        try {
            Calendar day = Calendar.getInstance();
            Calendar t = Calendar.getInstance();
            t.setTime(new SimpleDateFormat("HH:mm").parse(text));
            day.set(Calendar.HOUR_OF_DAY, t.get(Calendar.HOUR_OF_DAY));
            day.set(Calendar.MINUTE, t.get(Calendar.MINUTE));
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            return day.getTimeInMillis();
        } catch (ParseException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- helpers

    private static String nextId(String prefix) {
        return prefix + (++seq);
    }

    private static List<JsonObject> rows(String name) {
        return db.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private static List<JsonObject> all(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows(table)) {
            if (test.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonObject first(String table, Predicate<JsonObject> test) {
        for (JsonObject o : rows(table)) {
            if (test.test(o)) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject find(String table, String id) {
        return id == null ? null : first(table, o -> id.equals(s(o, "id")));
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }

    /** Cuts a page by currentPage/showCount and fills returnPage; without paging params the whole list. */
    private static JsonArray page(List<JsonObject> list, JsonObject p, JsonObject r) {
        if (!p.has("currentPage")) {
            return array(list);
        }
        int current = Math.max(1, i(p, "currentPage"));
        int show = i(p, "showCount") > 0 ? i(p, "showCount") : 20;
        int from = Math.min(list.size(), (current - 1) * show);
        JsonObject page = new JsonObject();
        page.addProperty("currentPage", current);
        page.addProperty("showCount", show);
        page.addProperty("totalResult", list.size());
        page.addProperty("totalPage", (list.size() + show - 1) / show);
        page.addProperty("currentResult", from);
        r.add("returnPage", page);
        return array(list.subList(from, Math.min(list.size(), from + show)));
    }

    private static boolean same(JsonObject p, JsonObject o, String key) {
        return s(p, key) == null || s(p, key).equals(s(o, key));
    }

    private static List<String> split(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        List<String> out = new ArrayList<>();
        for (String t : text.split(",")) {
            out.add(t.trim());
        }
        return out;
    }

    private static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    private static String req(JsonObject p, String key, String message) {
        String v = s(p, key);
        if (v == null || v.trim().isEmpty()) {
            throw new Fail(500, message);
        }
        return v;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonPrimitive()) {
            JsonPrimitive v = e.getAsJsonPrimitive();
            if (v.isNumber() && v.getAsDouble() == Math.rint(v.getAsDouble()) && !Double.isInfinite(v.getAsDouble())) {
                return String.valueOf(v.getAsLong());
            }
            return v.getAsString();
        }
        return e.toString();
    }

    private static double d(JsonObject o, String key) {
        String v = s(o, key);
        try {
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static float f(JsonObject o, String key) {
        return (float) d(o, key);
    }

    private static int i(JsonObject o, String key) {
        return (int) d(o, key);
    }

    private static long l(JsonObject o, String key) {
        return (long) d(o, key);
    }
}
