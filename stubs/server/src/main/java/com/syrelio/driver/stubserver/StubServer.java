package com.syrelio.driver.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * Stands in for the driver backend that the app's Api interfaces (com.syrelio.driver.api) talk to,
 * and for its push socket. Java on the JDK's HttpServer plus fastjson; the state lives in memory,
 * seeded from stubserver/data.json ("daysAgo" becomes createOn/sendTime, a "deparTime" below
 * 10^12 is an offset from now).
 * <p>
 * HTTP: every Api path is a POST answered {"code","msg","data"}; parameters come as a JSON body or
 * as form fields. Phone, password and code arrive in RandomUtil's encoding. The header "token"
 * names the signed-in driver; a missing or unknown token gives {@link #TOKEN_INVALID}.
 * <p>
 * Socket: one JSON object a line both ways, as SocketService speaks it. The first line must be a LOGIN with
 * a valid token; later UPLOAD_LOCATION lines are recorded. {@link #push} sends
 * {"opCode","data"} to a connected driver.
 */
public final class StubServer {
    public static final int TOKEN_INVALID = 1001;
    public static final int ACCOUNT_UNAVAILABLE = 1012;
    public static final int RECEIPT_CODE_NEEDED = 105001;
    public static final int FACE_UNAVAILABLE = 6004;
    /** Push codes (SocketService): a new order to take, a changed carpool queue. */
    public static final int PUSH_NEW_ORDER = 1001;
    public static final int PUSH_QUEUE_CHANGED = 3001;
    private static final long DAY = 24 * 3600 * 1000L;
    private static final int PAGE_SIZE = 10;
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("driver/reqLogin", "driver/sendCode",
            "driver/verifyCode", "driver/resetPwd", "driverV2/faceVerify", "driverV2/faceInformResult", "config/getV2Config",
            "config/getPrivacy", "driverV2/getOpenedCity"));

    private static StubServer sInstance;

    private JSONObject db;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, PrintWriter> sockets = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> smsCodes = new HashMap<>();
    private final JSONArray locations = new JSONArray();
    private final Map<String, String> payments = new HashMap<>();
    private final Set<String> garbled = ConcurrentHashMap.newKeySet();
    private final Map<String, CountDownLatch> held = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private HttpServer http;
    private ServerSocket socketServer;
    private String apiDomain;
    private String socketDomain;

    private interface Handler {
        Object handle(JSONObject p, JSONObject driver);
    }

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /**
     * Starts the server once per class loader on free loopback ports and sets the system
     * properties api.domain and socket.domain.
     */
    public static synchronized StubServer start() {
        if (sInstance == null) {
            StubServer server = new StubServer();
            server.listen();
            sInstance = server;
        }
        System.setProperty("api.domain", sInstance.apiDomain);
        System.setProperty("socket.domain", sInstance.socketDomain);
        return sInstance;
    }

    public String apiDomain() {
        return apiDomain;
    }

    public String socketDomain() {
        return socketDomain;
    }

    private StubServer() {
        load();
        routes();
    }

    /**
     * Puts the state back to the data file's seed: tests that change it start from here. Sessions
     * and sent codes are dropped; socket connections stay.
     */
    public synchronized void reset() {
        load();
        sessions.clear();
        smsCodes.clear();
        payments.clear();
        locations.clear();
        garbled.clear();
        held.clear();
    }

    /**
     * Answers each request to path with a page that is no reply of the API, as a broken proxy does,
     * until the next reset.
     */
    public void garble(String path) {
        garbled.add(path);
    }

    /**
     * Keeps the answers to path back, as a slow network does, until the latch is counted down.
     */
    public CountDownLatch hold(String path) {
        CountDownLatch latch = new CountDownLatch(1);
        held.put(path, latch);
        return latch;
    }

    private void load() {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/data.json")) {
            db = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        long now = System.currentTimeMillis();
        for (String key : Arrays.asList("orders", "mainOrders", "carpoolPool", "messages", "withdrawals", "evaluations")) {
            for (JSONObject o : list(key)) {
                o.put("createOn", now - o.getLongValue("daysAgo") * DAY);
                o.put("sendTime", o.get("createOn"));
                if (o.containsKey("deparTime") && o.getLongValue("deparTime") < 1_000_000_000_000L) {
                    o.put("deparTime", now + o.getLongValue("deparTime"));
                }
            }
        }
        for (JSONObject main : list("mainOrders")) {
            for (JSONObject pas : main.getJSONArray("orderInfoList").toJavaList(JSONObject.class)) {
                pas.put("mainOrderUuid", main.getString("uuid"));
            }
        }
    }

    private void listen() {
        try {
            InetAddress loopback = InetAddress.getLoopbackAddress();
            http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
            http.createContext("/", this::serve);
            http.setExecutor(Executors.newCachedThreadPool(r -> daemon(r, "stub-http")));
            http.start();
            apiDomain = "http://" + loopback.getHostAddress() + ":" + http.getAddress().getPort();
            socketServer = new ServerSocket(0, 50, loopback);
            socketDomain = loopback.getHostAddress() + ":" + socketServer.getLocalPort();
            daemon(this::acceptSockets, "stub-socket").start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (garbled.contains(path)) {
            byte[] page = "<html>502 Bad Gateway</html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
            return;
        }
        CountDownLatch latch = held.get(path);
        try {
            if (latch != null && !latch.await(10, TimeUnit.SECONDS)) {
                throw new IOException("held too long " + path);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        Handler handler = handlers.get(path);
        if (handler == null || !"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JSONObject p = body.trim().startsWith("{") ? JSON.parseObject(body) : form(body);
        JSONObject envelope = new JSONObject();
        synchronized (this) {
            try {
                JSONObject driver = driverByToken(exchange.getRequestHeaders().getFirst("token"));
                if (driver == null && !PUBLIC.contains(path)) {
                    throw new Fail(TOKEN_INVALID, "登录已失效，请重新登录");
                }
                envelope.put("code", 0);
                envelope.put("msg", "成功");
                envelope.put("data", handler.handle(p, driver));
            } catch (Fail f) {
                envelope.put("code", f.code);
                envelope.put("msg", f.getMessage());
            } catch (RuntimeException e) {
                envelope.put("code", 9999);
                envelope.put("msg", "服务器错误: " + e);
            }
        }
        byte[] bytes = envelope.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject form(String body) {
        JSONObject p = new JSONObject();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return p;
    }

    /**
     * Undoes RandomUtil.RandomEncrypt: the key digit, then Base64 of each byte plus the key.
     */
    static String decode(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        int key = text.charAt(0) - '0';
        byte[] bytes = Base64.getDecoder().decode(text.substring(1));
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] - key);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    private List<JSONObject> list(String key) {
        return db.getJSONArray(key).toJavaList(JSONObject.class);
    }

    private JSONObject find(String key, Predicate<JSONObject> test) {
        return list(key).stream().filter(test).findFirst().orElse(null);
    }

    private static boolean is(JSONObject o, String field, Object value) {
        return value != null && value.toString().equals(o.getString(field));
    }

    /**
     * A copy of the record whose page address under key, kept relative, is served on this
     * server's domain.
     */
    private JSONObject absolute(JSONObject o, String key) {
        JSONObject copy = (JSONObject) o.clone();
        if (o.containsKey(key)) {
            copy.put(key, apiDomain + o.getString(key));
        }
        return copy;
    }

    private static Fail fail(String msg) {
        return new Fail(2001, msg);
    }

    private JSONObject driverByToken(String token) {
        String uuid = token == null ? null : sessions.get(token);
        return uuid == null ? null : find("drivers", d -> is(d, "uuid", uuid));
    }

    private JSONObject driverByPhone(String phone) {
        JSONObject driver = find("drivers", d -> is(d, "mobile", phone));
        if (driver == null) {
            throw new Fail(1011, "该手机号未注册");
        }
        return driver;
    }

    private static JSONObject out(JSONObject driver) {
        JSONObject copy = (JSONObject) driver.clone();
        copy.remove("password");
        return copy;
    }

    private static JSONObject of(Object... keyValues) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.put((String) keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

    private static double money(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static <T> List<T> page(List<T> all, int nowPage, int pageSize) {
        int from = Math.max(0, (nowPage - 1) * pageSize);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + pageSize));
    }

    private void recordUpload(String uploadText) {
        if (uploadText != null && uploadText.startsWith("{")) {
            JSONObject upload = JSON.parseObject(uploadText);
            locations.add(of("lat", upload.get("lat"), "lng", upload.get("lng"), "orderUuid",
                    upload.get("orderUuid"), "bizStatus", upload.get("bizStatus"),
                    "positionType", upload.get("positionType")));
        }
    }

    // ---------------------------------------------------------------- orders

    private JSONObject order(JSONObject p, JSONObject driver) {
        String uuid = p.getString("orderUuid");
        JSONObject order = find("orders", o -> is(o, "uuid", uuid) && is(o, "driverUuid", driver.get("uuid")));
        if (order == null) {
            throw fail("订单不存在");
        }
        return order;
    }

    private static void step(JSONObject order, int to, Integer... from) {
        if (!Arrays.asList(from).contains(order.getIntValue("status"))) {
            throw new Fail(2002, "订单状态已变化，请刷新");
        }
        order.put("status", to);
    }

    /**
     * Fare items of a taxi/special/express order: a fare set by the driver (meter and other) or
     * start fare, mileage, duration and waiting fee from the trip.
     */
    private static List<JSONObject> costItems(JSONObject order) {
        JSONObject fare = order.getJSONObject("fare");
        List<JSONObject> items = new ArrayList<>();
        if (fare.containsKey("meter")) {
            items.add(of("item", "打表费", "cost", String.format("%.2f", fare.getDoubleValue("meter"))));
        } else {
            items.add(of("item", "起步价", "cost", String.format("%.2f", fare.getDoubleValue("startFare"))));
            items.add(of("item", "里程费(" + fare.getDoubleValue("mileage") + "公里)", "cost",
                    String.format("%.2f", fare.getDoubleValue("mileage") * fare.getDoubleValue("perKm"))));
            items.add(of("item", "时长费(" + fare.getIntValue("duration") + "分钟)", "cost",
                    String.format("%.2f", fare.getDoubleValue("duration") * fare.getDoubleValue("perMin"))));
        }
        if (fare.getDoubleValue("waitFare") > 0) {
            items.add(of("item", "等待费", "cost", String.format("%.2f", fare.getDoubleValue("waitFare"))));
        }
        if (fare.getDoubleValue("other") > 0) {
            items.add(of("item", "其他费用", "cost", String.format("%.2f", fare.getDoubleValue("other"))));
        }
        return items;
    }

    private static double totalFare(JSONObject order) {
        JSONObject fare = order.getJSONObject("fare");
        if (fare.containsKey("total")) {
            return fare.getDoubleValue("total");
        }
        return money(costItems(order).stream().mapToDouble(i -> i.getDoubleValue("cost")).sum());
    }

    private static JSONObject orderOut(JSONObject order) {
        JSONObject o = (JSONObject) order.clone();
        o.put("totalFare", totalFare(order));
        o.put("orderCostItemBean", costItems(order));
        return o;
    }

    private static JSONObject cost(JSONObject order) {
        return of("costItems", costItems(order), "totalFare", totalFare(order));
    }

    /**
     * 0 activated, 1 under way, 2 completed, 3 cancelled, from the order status.
     */
    private static int mainStatus(int status) {
        return status >= 900 || status == 510 || status == 520 ? 3 : status >= 600 ? 2 : status >= 300 ? 1 : 0;
    }

    private static JSONObject summary(JSONObject order) {
        return of("uuid", order.get("uuid"), "originAddress", order.get("originAddress"), "destAddress",
                order.get("destAddress"), "deparTime", order.get("deparTime"), "mainStatus",
                mainStatus(order.getIntValue("status")), "typeTime", order.get("typeTime"), "typeTrip", order.get("typeTrip"));
    }

    private void pay(JSONObject driver, String orderUuid) {
        JSONObject order = find("orders", o -> is(o, "uuid", orderUuid));
        if (order != null) {
            step(order, 610, 500, 600);
            driver = find("drivers", d -> is(d, "uuid", order.get("driverUuid")));
            credit(driver, totalFare(order));
            return;
        }
        JSONObject pas = passenger(orderUuid);
        if (pas.getIntValue("payStatus") == 1) {
            throw fail("订单已支付");
        }
        pas.put("payStatus", 1);
        if (pas.getIntValue("joinStatus") >= 510 && pas.getIntValue("joinStatus") < 600) {
            pas.put("joinStatus", pas.getIntValue("joinStatus") == 510 ? 530 : 600);
        }
        credit(driver, fare(pas));
    }

    private static void credit(JSONObject driver, double amount) {
        driver.put("balance", money(driver.getDoubleValue("balance") + amount));
        driver.put("totalBlance", money(driver.getDoubleValue("totalBlance") + amount));
    }

    private double unpaidFare(String orderUuid) {
        JSONObject order = find("orders", o -> is(o, "uuid", orderUuid));
        if (order != null) {
            if (order.getIntValue("status") != 500 && order.getIntValue("status") != 600) {
                throw new Fail(2002, "订单当前不可支付");
            }
            return totalFare(order);
        }
        JSONObject pas = passenger(orderUuid);
        if (pas.getIntValue("payStatus") == 1) {
            throw fail("订单已支付");
        }
        return fare(pas);
    }

    // ---------------------------------------------------------------- carpool

    private JSONObject mainOrder(String uuid, JSONObject driver) {
        JSONObject main = find("mainOrders", m -> is(m, "uuid", uuid) && is(m, "driverUuid", driver.get("uuid")));
        if (main == null) {
            throw fail("订单不存在");
        }
        return main;
    }

    private List<JSONObject> passengers(JSONObject main) {
        List<JSONObject> list = main.getJSONArray("orderInfoList").toJavaList(JSONObject.class);
        list.sort(Comparator.comparingInt(o -> o.getIntValue("handleSequence")));
        return list;
    }

    private JSONObject passenger(String orderUuid) {
        for (JSONObject main : list("mainOrders")) {
            for (JSONObject pas : passengers(main)) {
                if (is(pas, "orderUuid", orderUuid)) {
                    return pas;
                }
            }
        }
        throw fail("订单不存在");
    }

    /**
     * The lowest status among the passengers still open; 600 when none is.
     */
    private int mainJoinStatus(JSONObject main) {
        return passengers(main).stream().filter(o -> o.getIntValue("closeStatus") == 0)
                .mapToInt(o -> o.getIntValue("joinStatus")).filter(s -> s < 600).min().orElse(600);
    }

    private JSONObject detail(JSONObject main) {
        return of("mainOrderUuid", main.get("uuid"), "mainJoinStatus", mainJoinStatus(main),
                "mainCloseStatus", main.get("mainCloseStatus"), "orderInfoList",
                passengers(main).stream().map(StubServer::carpoolOrder).toArray(),
                "wayfenceInfoList", main.get("wayfenceInfoList"));
    }

    private static double fare(JSONObject pas) {
        return money(pas.getJSONArray("fareItemList").toJavaList(JSONObject.class).stream()
                .mapToDouble(i -> i.getDoubleValue("cost")).sum());
    }

    private static JSONObject carpoolOrder(JSONObject pas) {
        JSONObject o = (JSONObject) pas.clone();
        o.put("totalFare", fare(pas));
        o.remove("receiptCode");
        return o;
    }

    /**
     * Moves a passenger one step: 100/400 to 410 (出发), 410 to 420 (到达上车点), 420 to 430 (上车,
     * needs the passenger's receipt code), 430 to 500, 500 to 600 (下车; 510 while unpaid). When no
     * passenger is left to pick up, all who boarded start the trip (500).
     */
    private void advance(JSONObject main, JSONObject pas, int to, String receiptCode) {
        int from = pas.getIntValue("joinStatus");
        int next = from == 100 || from == 400 ? 410 : from == 410 ? 420 : from == 420 ? 430 : from == 430 ? 500
                : from == 500 ? 600 : 0;
        if (next == 0 || next != to || pas.getIntValue("closeStatus") != 0) {
            throw new Fail(2002, "订单状态已变化，请刷新");
        }
        if (next == 430 && pas.getIntValue("receiptStatus") != 1) {
            if (!is(pas, "receiptCode", receiptCode)) {
                throw new Fail(RECEIPT_CODE_NEEDED, "请核对乘客凭证码");
            }
            pas.put("receiptStatus", 1);
        }
        pas.put("joinStatus", next == 600 && pas.getIntValue("payStatus") != 1 ? 510 : next);
        if (passengers(main).stream().noneMatch(o -> o.getIntValue("closeStatus") == 0 && o.getIntValue("joinStatus") < 430)) {
            passengers(main).stream().filter(o -> o.getIntValue("joinStatus") == 430).forEach(o -> o.put("joinStatus", 500));
        }
    }

    private JSONObject homeOrder(JSONObject main) {
        return of("mainOrderUuid", main.get("uuid"), "mainJoinStatus", mainJoinStatus(main));
    }

    private List<JSONObject> mainOrders(JSONObject driver) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject main : list("mainOrders")) {
            if (is(main, "driverUuid", driver.get("uuid"))) {
                list.add(main);
            }
        }
        return list;
    }

    private void queueChanged() {
        for (String uuid : sockets.keySet()) {
            push(uuid, PUSH_QUEUE_CHANGED, new JSONObject());
        }
    }

    /**
     * Great-circle distance in metres.
     */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(a));
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        // -------- driver: account
        on("driver/reqLogin", (p, d) -> {
            JSONObject driver = driverByPhone(decode(p.getString("phone")));
            if (!is(driver, "password", decode(p.getString("password")))) {
                throw new Fail(1013, "密码错误");
            }
            if (driver.getIntValue("status") == 3) {
                throw new Fail(ACCOUNT_UNAVAILABLE, "您的账号已被停用，请联系客服");
            }
            String token = UUID.randomUUID().toString();
            sessions.put(token, driver.getString("uuid"));
            JSONObject result = out(driver);
            result.put("token", token);
            return result;
        });
        on("driver/sendCode", (p, d) -> {
            String phone = decode(p.getString("phone"));
            driverByPhone(phone);
            JSONObject last = smsCodes.get(phone);
            if (last != null && System.currentTimeMillis() - last.getLongValue("sentAt") < 60_000) {
                throw fail("验证码发送过于频繁，请稍后再试");
            }
            smsCodes.put(phone, of("code", String.format("%06d", random.nextInt(1_000_000)), "sentAt",
                    System.currentTimeMillis()));
            return null;
        });
        on("driver/verifyCode", (p, d) -> {
            String phone = decode(p.getString("phone"));
            JSONObject sent = smsCodes.get(phone);
            if (sent == null || System.currentTimeMillis() - sent.getLongValue("sentAt") > 5 * 60_000
                    || !is(sent, "code", decode(p.getString("code")))) {
                throw fail("验证码错误或已过期");
            }
            sent.put("verified", true);
            return null;
        });
        // Forgotten password and first login: the ID number must be the account's and the SMS code
        // one that passed verifyCode; it is used up, and the driver has set a password of their own.
        on("driver/resetPwd", (p, d) -> {
            String phone = decode(p.getString("phone"));
            JSONObject driver = driverByPhone(phone);
            String idCard = p.getString("idCard");
            if (idCard == null || !idCard.equalsIgnoreCase(driver.getString("idCard"))) {
                throw fail("身份证号与账号不符");
            }
            JSONObject sent = smsCodes.get(phone);
            if (sent == null || !sent.getBooleanValue("verified") || !is(sent, "code", decode(p.getString("code")))) {
                throw fail("验证码错误或已过期");
            }
            String password = decode(p.getString("password"));
            if (password == null || password.length() < 6) {
                throw fail("密码不能少于6位");
            }
            smsCodes.remove(phone);
            driver.put("password", password);
            driver.put("isFirst", 2);
            return null;
        });
        on("driverV2/faceVerify", (p, d) -> {
            JSONObject driver = driverByPhone(p.getString("phone"));
            if (!db.getBooleanValue("faceService")) {
                throw new Fail(FACE_UNAVAILABLE, "人脸识别服务暂不可用");
            }
            String token = "face-" + UUID.randomUUID();
            driver.put("faceToken", token);
            return of("token", token);
        });
        on("driverV2/faceInformResult", (p, d) -> {
            JSONObject driver = driverByPhone(p.getString("phone"));
            if (driver.getString("faceToken") == null) {
                throw fail("未进行人脸识别");
            }
            driver.remove("faceToken");
            return null;
        });
        on("driver/getUserInfo", (p, d) -> out(d));
        on("driver/reqAssessment", (p, d) -> assessment(p, d));
        on("driver/reqCancelMsg", (p, d) -> db.getJSONArray("cancelReasons"));

        // -------- driver: wallet
        on("driver/withdrawal", (p, d) -> {
            if (!is(d, "password", decode(p.getString("password")))) {
                throw new Fail(1013, "密码错误");
            }
            int cash = p.getIntValue("cash");
            if (d.getIntValue("canWishdraw") != 0) {
                throw fail("当前不可提现");
            }
            if (cash <= 0 || cash > d.getDoubleValue("totalBlance")) {
                throw fail("可提现余额不足");
            }
            JSONObject withdrawal = of("uuid", "wd-" + UUID.randomUUID(), "driverUuid", d.get("uuid"), "cash", (double) cash,
                    "collectType", 1, "collectAccount", decode(p.getString("account")), "collectName",
                    decode(p.getString("name")), "withdrawalStatus", 1, "status", 1, "poundage",
                    String.format("%.2f", d.getDoubleValue("poundageMoney")), "createOn", System.currentTimeMillis());
            db.getJSONArray("withdrawals").add(withdrawal);
            d.put("totalBlance", money(d.getDoubleValue("totalBlance") - cash));
            return withdrawal.getString("uuid");
        });
        on("driver/getWithdrawInfo", (p, d) -> {
            JSONObject withdrawal = find("withdrawals", w -> is(w, "uuid", p.get("cashUuid")) && is(w, "driverUuid", d.get("uuid")));
            if (withdrawal == null) {
                throw fail("提现记录不存在");
            }
            return withdrawal;
        });
        on("driver/getWithdrawRecords", (p, d) -> {
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject w : list("withdrawals")) {
                if (is(w, "driverUuid", d.get("uuid"))) {
                    mine.add(w);
                }
            }
            mine.sort(Comparator.comparingLong(w -> -w.getLongValue("createOn")));
            return page(mine, p.getIntValue("nowPage"), PAGE_SIZE);
        });

        // -------- driver: messages and help
        on("driver/getMsgList", (p, d) -> {
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject m : list("messages")) {
                if (is(m, "driverUuid", d.get("uuid")) && is(m, "sendObject", p.get("identity"))) {
                    mine.add(m);
                }
            }
            mine.sort(Comparator.comparingLong(m -> -m.getLongValue("sendTime")));
            return page(mine, p.getIntValue("nowPage"), PAGE_SIZE).stream().map(m -> absolute(m, "linkUrl")).toArray();
        });
        on("driver/deleteAll", (p, d) -> {
            db.getJSONArray("messages").removeIf(m -> is((JSONObject) m, "driverUuid", d.get("uuid")));
            return null;
        });
        on("driver/deleteMsg", (p, d) -> {
            if (!db.getJSONArray("messages").removeIf(m -> is((JSONObject) m, "uuid", p.get("uuid"))
                    && is((JSONObject) m, "driverUuid", d.get("uuid")))) {
                throw fail("消息不存在");
            }
            return null;
        });
        // The driver's completed orders, their total, and the minutes online (the seeded ones plus
        // the current spell on duty).
        on("driver/reqWorkInfo", (p, d) -> {
            List<JSONObject> done = new ArrayList<>();
            for (JSONObject o : list("orders")) {
                if (is(o, "driverUuid", d.get("uuid")) && o.getIntValue("status") >= 600 && o.getIntValue("status") < 900) {
                    done.add(o);
                }
            }
            long online = d.getLongValue("onlineTime");
            if ("2".equals(d.getString("dutyStatus")) && d.containsKey("dutySince")) {
                online += (System.currentTimeMillis() - d.getLongValue("dutySince")) / 60_000;
            }
            return of("orderCount", done.size(), "orderIncome",
                    money(done.stream().mapToDouble(StubServer::totalFare).sum()), "onlineTime", online);
        });
        on("driver/updateMsg", (p, d) -> {
            JSONObject message = find("messages", m -> is(m, "uuid", p.get("uuid")) && is(m, "driverUuid", d.get("uuid")));
            if (message == null) {
                throw fail("消息不存在");
            }
            // The app sends the status the message had when it was opened; opening it reads it.
            message.put("status", 2);
            return null;
        });
        on("driver/getProblems", (p, d) -> list("problems").stream().filter(q -> is(q, "identity", 2))
                .map(q -> absolute(q, "articleUrl")).toArray());
        on("driver/feedback", (p, d) -> {
            String content = p.getString("content");
            if (content == null || content.trim().isEmpty()) {
                throw fail("请输入反馈内容");
            }
            db.getJSONArray("feedbacks").add(of("userUuid", d.get("uuid"), "content", content));
            return null;
        });

        // -------- driver: passenger evaluations
        on("driver/reqEvaluation", (p, d) -> evaluation(d));
        on("driver/reqYesterdayEvaluates", (p, d) -> {
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            long end = today.getTimeInMillis();
            List<JSONObject> yesterday = new ArrayList<>();
            for (JSONObject e : list("evaluations")) {
                if (is(e, "driverUuid", d.get("uuid")) && e.getLongValue("createOn") >= end - DAY
                        && e.getLongValue("createOn") < end) {
                    yesterday.add(of("createOn", e.get("createOn"), "content", e.get("content")));
                }
            }
            yesterday.sort(Comparator.comparingLong(e -> -e.getLongValue("createOn")));
            return page(yesterday, p.getIntValue("nowPage"), PAGE_SIZE);
        });
        // Heat map: the seeded heat points within the span a map at this zoom shows (the equator's
        // length over 2^zoom) of lat/lng.
        on("driver/getNearByPoint", (p, d) -> {
            double lat = p.getDoubleValue("lat");
            double lng = p.getDoubleValue("lng");
            double span = 40_075_000 / Math.pow(2, p.getIntValue("zoom"));
            return of("coordinates", list("heatPoints").stream().filter(h -> metres(lat, lng,
                    h.getDoubleValue("lat"), h.getDoubleValue("lng")) <= span).toArray());
        });
        on("common/getGovern", (p, d) -> of("unreadCount", list("messages").stream()
                .filter(m -> is(m, "driverUuid", d.get("uuid")) && m.getIntValue("status") == 1).count()));

        // -------- duty and order listening
        on("driver/reqDutyStatus", (p, d) -> d.getString("dutyStatus"));
        on("driver/reqOnDuty", (p, d) -> {
            if (d.getIntValue("status") == 3) {
                throw new Fail(ACCOUNT_UNAVAILABLE, "您的账号已被停用，请联系客服");
            }
            if (!"2".equals(d.getString("dutyStatus"))) {
                d.put("dutySince", System.currentTimeMillis());
            }
            d.put("dutyStatus", "2");
            d.put("lat", p.getDouble("lat"));
            d.put("lng", p.getDouble("lng"));
            for (JSONObject order : list("orders")) {
                if (order.get("driverUuid") == null && order.getIntValue("status") == 100) {
                    String route = order.getString("originAddress") + "到" + order.getString("destAddress");
                    push(d.getString("uuid"), PUSH_NEW_ORDER, of("orderUuid", order.get("uuid"), "report", "新订单，从" + route));
                }
            }
            return "2";
        });
        on("driver/reqOffDuty", (p, d) -> {
            if (list("orders").stream().anyMatch(o -> is(o, "driverUuid", d.get("uuid"))
                    && o.getIntValue("status") >= 210 && o.getIntValue("status") < 500)) {
                throw fail("您有进行中的订单，暂不能收车");
            }
            d.put("dutyStatus", "1");
            return "1";
        });
        on("driverV2/getRemindType", (p, d) -> d.getJSONObject("remind"));
        on("driverV2/saveRemindType", (p, d) -> {
            int type = p.getIntValue("remindType");
            if (type < 1 || type > 4) {
                throw fail("听单类型有误");
            }
            d.put("remind", p);
            return null;
        });

        // -------- config
        on("config/getV2Config", (p, d) -> {
            JSONObject config = db.getJSONObject("config");
            return of("driverConfig", config.getJSONObject("driverConfig").toJSONString(),
                    "commonConfig", config.getJSONObject("commonConfig").toJSONString(),
                    "h5UrlConfig", config.getJSONArray("h5UrlConfig").toJSONString());
        });
        on("config/getPrivacy", (p, d) -> {
            JSONObject urls = new JSONObject();
            db.getJSONObject("config").getJSONObject("privacy").forEach((k, v) -> urls.put(k, apiDomain + v));
            return urls.toJSONString();
        });
        on("driverV2/getOpenedCity", (p, d) -> db.getJSONArray("openedCities"));

        // -------- orders
        on("order/reqHomeStatus", (p, d) -> {
            JSONObject order = find("orders", o -> is(o, "driverUuid", d.get("uuid"))
                    && o.getIntValue("status") >= 210 && o.getIntValue("status") < 600);
            return order == null ? new JSONObject() : of("orderUuid", order.get("uuid"));
        });
        on("order/reqOrderList", (p, d) -> {
            int status = p.getIntValue("status");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : list("orders")) {
                if (is(o, "driverUuid", d.get("uuid")) && (status < 1 || status > 3 || mainStatus(o.getIntValue("status")) == status)) {
                    rows.add(summary(o));
                }
            }
            return of("totalCount", rows.size(), "list", page(rows, p.getIntValue("nowPage"), p.getIntValue("pageSize")));
        });
        on("order/reqGrab", (p, d) -> {
            JSONObject order = find("orders", o -> is(o, "uuid", p.get("orderUuid")));
            if (order == null || order.get("driverUuid") != null || order.getIntValue("status") != 100) {
                throw fail("订单已被抢");
            }
            if (!"2".equals(d.getString("dutyStatus"))) {
                throw fail("请先出车");
            }
            order.put("driverUuid", d.get("uuid"));
            order.put("status", order.getIntValue("typeTrip") == 2 ? 200 : 210);
            return orderOut(order);
        });
        // An open order (offered to drivers on duty) can be viewed before it is taken.
        on("order/reqOrderDetail", (p, d) -> {
            JSONObject open = find("orders", o -> is(o, "uuid", p.get("orderUuid")) && o.get("driverUuid") == null
                    && o.getIntValue("status") == 100);
            return orderOut(open != null ? open : order(p, d));
        });
        on("order/reqDepart", (p, d) -> {
            step(order(p, d), 210, 200);
            recordUpload(p.getString("uploadText"));
            return null;
        });
        on("order/reqPickUpPas", (p, d) -> {
            step(order(p, d), 220, 210);
            recordUpload(p.getString("uploadText"));
            return null;
        });
        on("order/reqGetOn", (p, d) -> {
            JSONObject order = order(p, d);
            step(order, 300, 220);
            order.getJSONObject("fare").put("waitFare", p.getDoubleValue("water"));
            recordUpload(p.getString("uploadText"));
            return null;
        });
        on("order/arrive", (p, d) -> {
            JSONObject order = order(p, d);
            step(order, 400, 300);
            if (p.containsKey("mileage")) {
                order.getJSONObject("fare").put("mileage", p.getDoubleValue("mileage"));
            }
            recordUpload(p.getString("uploadText"));
            return null;
        });
        on("order/reqUpdateFare", (p, d) -> {
            JSONObject order = order(p, d);
            step(order, 500, 400);
            JSONObject fare = order.getJSONObject("fare");
            fare.put("meter", p.getDoubleValue("money"));
            fare.put("other", p.getDoubleValue("line"));
            fare.put("waitFare", 0);
            return String.valueOf(totalFare(order));
        });
        on("order/confirmFare", (p, d) -> {
            JSONObject order = order(p, d);
            step(order, 500, 400);
            JSONObject fare = order.getJSONObject("fare");
            if (p.get("modifyMileage") != null) {
                fare.put("mileage", p.getIntValue("modifyMileage") / 1000.0);
            }
            if (p.get("modifyTime") != null) {
                fare.put("duration", p.getIntValue("modifyTime") / 60);
            }
            if (p.get("modifyFare") != null) {
                fare.put("total", p.getDoubleValue("modifyFare"));
            }
            return String.valueOf(totalFare(order));
        });
        on("order/receiveCash", (p, d) -> {
            JSONObject order = order(p, d);
            step(order, 610, 500);
            credit(d, totalFare(order));
            recordUpload(p.getString("uploadText"));
            return null;
        });
        on("order/reqCancelOrder", (p, d) -> {
            JSONObject order = order(p, d);
            step(order, 910, 200, 210, 220);
            order.put("reason", p.getString("reason"));
            recordUpload(p.getString("uploadText"));
            return null;
        });
        on("order/cancelDescription", (p, d) -> {
            int status = order(p, d).getIntValue("status");
            return status == 220 ? of("description", "乘客迟到", "details", "您已到达上车点，乘客超时未上车，取消不影响服务分")
                    : status < 220 ? of("description", "取消说明", "details", "接单后无故取消将影响服务分") : new JSONObject();
        });
        on("order/complainOrder", (p, d) -> {
            JSONObject order = order(p, d);
            if (order.getIntValue("status") < 600 || order.getIntValue("status") >= 900) {
                throw fail("行程结束后才能投诉");
            }
            if (order.containsKey("complaint")) {
                throw fail("您已投诉过该订单");
            }
            order.put("complaint", of("status", 1));
            db.getJSONArray("complaints").add(of("driverUuid", d.get("uuid"), "createOn", System.currentTimeMillis()));
            return null;
        });
        on("order/isComplain", (p, d) -> {
            JSONObject order = order(p, d);
            return order.containsKey("complaint") ? order.getJSONObject("complaint") : of("status", 0);
        });
        on("order/rushFare", (p, d) -> {
            JSONObject order = order(p, d);
            if (order.getIntValue("status") != 500 && order.getIntValue("status") != 600) {
                throw new Fail(2002, "订单当前不可催款");
            }
            return null;
        });
        on("order/isInvitation", (p, d) -> of("isInvitation", order(p, d).getIntValue("invitation")));
        on("order/reqFareItems", (p, d) -> cost(order(p, d)));
        on("order/getRealtimeFare", (p, d) -> cost(order(p, d)));
        on("order/orderFare", (p, d) -> {
            JSONObject order = order(p, d);
            if (order.getIntValue("status") < 500) {
                throw new Fail(2002, "费用尚未确认");
            }
            return cost(order);
        });
        on("order/waitFare", (p, d) -> {
            JSONObject fare = order(p, d).getJSONObject("fare");
            return of("waitFare", fare.getDoubleValue("waitFare"), "waitTime", fare.getIntValue("waitTime"));
        });
        on("order/getAppointmentList", (p, d) -> list("orders").stream()
                .filter(o -> is(o, "driverUuid", d.get("uuid")) && o.getIntValue("status") == 200)
                .map(StubServer::summary).toArray());
        on("order/getOrderPool", (p, d) -> list("orders").stream()
                .filter(o -> o.get("driverUuid") == null && o.getIntValue("status") == 100 && !is(o, "uuid", p.get("orderUuid")))
                .map(StubServer::summary).toArray());
        on("order/canGrapOrders", (p, d) -> of("count", list("orders").stream()
                .filter(o -> o.get("driverUuid") == null && o.getIntValue("status") == 100).count()));

        // -------- payment (taxi/special/express orders and carpool passengers)
        // Paid from the passenger's balance, which must cover the fare.
        on("order/payByBalance", (p, d) -> {
            String orderUuid = p.getString("orderUuid");
            double fare = unpaidFare(orderUuid);
            JSONObject order = find("orders", o -> is(o, "uuid", orderUuid));
            JSONObject pas = order != null ? order : passenger(orderUuid);
            Object mobile = pas.containsKey("passengerMobile") ? pas.get("passengerMobile") : pas.get("senderMobile");
            JSONObject passenger = find("passengers", x -> is(x, "mobile", mobile));
            if (passenger == null || passenger.getDoubleValue("balance") < fare) {
                throw fail("乘客余额不足，请选择其他支付方式");
            }
            passenger.put("balance", money(passenger.getDoubleValue("balance") - fare));
            pay(d, orderUuid);
            return null;
        });
        on("order/payByWechat", (p, d) -> {
            double fare = unpaidFare(p.getString("orderUuid"));
            String payId = "wx" + UUID.randomUUID().toString().replace("-", "");
            payments.put(payId, p.getString("orderUuid"));
            return of("appid", "stub-app", "partnerid", "stub-partner", "prepayid", payId, "packageValue",
                    "prepay", "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp",
                    String.valueOf(System.currentTimeMillis() / 1000), "sign", Integer.toHexString((payId + fare).hashCode()));
        });
        on("order/payByAlipay", (p, d) -> {
            double fare = unpaidFare(p.getString("orderUuid"));
            String payId = "ali" + UUID.randomUUID().toString().replace("-", "");
            payments.put(payId, p.getString("orderUuid"));
            return "out_trade_no=" + payId + "&total_amount=" + String.format("%.2f", fare);
        });
        on("common/payCallback", (p, d) -> {
            String orderUuid = payments.remove(p.getString("payId"));
            if (orderUuid == null) {
                throw fail("支付单不存在");
            }
            pay(d, orderUuid);
            return null;
        });
        // Drops the pending payment with this id, or those of the order with this uuid.
        on("common/removePayCache", (p, d) -> {
            String id = p.getString("payId");
            payments.entrySet().removeIf(e -> e.getKey().equals(id) || e.getValue().equals(id));
            return null;
        });
        on("common/getPrivateNumber", (p, d) -> {
            JSONObject order = order(p, d);
            if (order.getIntValue("status") >= 600) {
                throw fail("行程已结束，无法联系乘客");
            }
            String caller = p.getString("callerPhone");
            return of("privacyMobile", "170" + String.format("%08d",
                    Math.abs((order.getString("uuid") + caller).hashCode()) % 100_000_000));
        });
        on("common/reqCity", (p, d) -> list("lineCities").stream()
                .map(c -> of("siteUuid", c.get("uuid"), "siteName", c.get("name"))).toArray());

        // -------- carpool: queue and lines
        on("carpool/reqQueueStatus", (p, d) -> of("onQueue", d.getIntValue("onQueue")));
        on("carpool/reqOnQueue", (p, d) -> {
            if (find("queue", q -> is(q, "driUuid", d.get("uuid"))) != null) {
                throw fail("您已在排队中");
            }
            String city = p.getString("cityCode");
            JSONObject line = find("lines", l -> is(l, "cityUuid", city)
                    && (p.getString("lineUuid") == null || is(l, "uuid", p.get("lineUuid"))));
            if (line == null) {
                throw fail("该城市未开通线路");
            }
            db.getJSONArray("queue").add(of("cityUuid", city, "driUuid", d.get("uuid"), "driName", d.get("name"),
                    "plateNum", d.get("plateNum")));
            d.put("onQueue", 2);
            d.put("lat", p.getDouble("latitude"));
            d.put("lng", p.getDouble("longitude"));
            queueChanged();
            return null;
        });
        on("carpool/reqOffQueue", (p, d) -> {
            if (!db.getJSONArray("queue").removeIf(q -> is((JSONObject) q, "driUuid", d.get("uuid")))) {
                throw fail("您不在排队中");
            }
            d.put("onQueue", 0);
            queueChanged();
            return null;
        });
        on("carpool/reqCarpoolLineCity", (p, d) -> {
            double lat = p.getDoubleValue("latitude");
            double lng = p.getDoubleValue("longitude");
            JSONObject nearest = list("lineCities").stream().min(Comparator.comparingDouble(c ->
                    metres(lat, lng, c.getDoubleValue("lat"), c.getDoubleValue("lng")))).orElse(null);
            return list("lineCities").stream().map(c -> of("uuid", c.get("uuid"), "name", c.get("name"), "matchCurPoint",
                    nearest != null && c.get("uuid").equals(nearest.get("uuid"))
                            && metres(lat, lng, c.getDoubleValue("lat"), c.getDoubleValue("lng")) < 50_000 ? 1 : 0)).toArray();
        });
        on("carpool/reqCarpoolgetLineList", (p, d) -> list("queue").stream()
                .filter(q -> is(q, "cityUuid", p.get("cityCode"))).toArray());
        on("carpool/reqCarpoolOnDuty", (p, d) -> {
            if (find("lines", l -> is(l, "uuid", p.get("lineUuid"))) == null) {
                throw fail("线路不存在");
            }
            d.put("dutyStatus", "2");
            d.put("lat", p.getDouble("latitude"));
            d.put("lng", p.getDouble("longitude"));
            return "2";
        });

        // -------- carpool: trips
        on("driverV2/getHomeOrder", (p, d) -> mainOrders(d).stream().filter(m -> mainJoinStatus(m) < 600)
                .map(this::homeOrder).toArray());
        on("driverV2/underWay", (p, d) -> mainOrders(d).stream()
                .filter(m -> mainJoinStatus(m) >= 410 && mainJoinStatus(m) < 600).map(this::homeOrder).toArray());
        on("driverV2/getOrderDetailList", (p, d) -> detail(mainOrder(p.getString("mainOrderUuid"), d)));
        on("driverV2/getOrderTaskList", (p, d) -> passengers(mainOrder(p.getString("mainOrderUuid"), d)).stream()
                .map(pas -> of("orderUuid", pas.get("orderUuid"), "joinStatus", pas.get("joinStatus"), "closeStatus",
                        pas.get("closeStatus"), "originAddress", pas.get("originAddress"), "destAddress",
                        pas.get("destAddress"), "typeModule", pas.get("typeModule"), "passengerMobile", pas.get("passengerMobile"),
                        "senderMobile", pas.get("senderMobile"), "totalFare", fare(pas)))
                .toArray());
        on("driverV2/stateChange", (p, d) -> {
            JSONObject main = mainOrder(p.getString("mainOrderUuid"), d);
            JSONObject pas = passengers(main).stream().filter(o -> is(o, "orderUuid", p.get("orderUuid"))).findFirst()
                    .orElseThrow(() -> fail("订单不存在"));
            advance(main, pas, p.getIntValue("joinStatus"), p.getString("receiptCode"));
            recordUpload(p.getString("uploadText"));
            return detail(main);
        });
        on("driverV2/getAllReceiptCode", (p, d) -> passengers(mainOrder(p.getString("mainOrderUuid"), d)).stream()
                .filter(pas -> pas.getIntValue("closeStatus") == 0 && pas.getIntValue("joinStatus") < 430)
                .map(pas -> of("orderUuid", pas.get("orderUuid"), "passengerMobile", pas.containsKey("passengerMobile")
                                ? pas.get("passengerMobile") : pas.get("senderMobile"), "receiptStatus", pas.getIntValue("receiptStatus"),
                        "receiptCode", pas.getIntValue("receiptStatus") == 1 ? pas.get("receiptCode") : null))
                .toArray());
        on("driverV2/confirmReceiptCode", (p, d) -> {
            JSONObject pas = passenger(p.getString("orderUuid"));
            mainOrder(pas.getString("mainOrderUuid"), d);
            if (!is(pas, "receiptCode", p.get("receiptCode"))) {
                throw new Fail(105002, "凭证码错误");
            }
            pas.put("receiptStatus", 1);
            return null;
        });
        on("driverV2/sequenceChange", (p, d) -> {
            for (JSONObject item : p.getJSONArray("orderList").toJavaList(JSONObject.class)) {
                JSONObject pas = passenger(item.getString("orderUuid"));
                mainOrder(pas.getString("mainOrderUuid"), d);
                pas.put("handleSequence", item.getIntValue("handleSequence"));
            }
            return null;
        });
        on("config/getFareItems", (p, d) -> {
            JSONObject pas = passenger(p.getString("orderUuid"));
            return of("totalFare", fare(pas), "joinStatus", pas.get("joinStatus"), "fareItemList", pas.get("fareItemList"));
        });
        on("driverV2/confirmBill", (p, d) -> {
            JSONObject pas = passenger(p.getString("orderUuid"));
            mainOrder(pas.getString("mainOrderUuid"), d);
            if (pas.getIntValue("joinStatus") != 510) {
                throw new Fail(2002, "订单状态已变化，请刷新");
            }
            JSONArray items = pas.getJSONArray("fareItemList");
            String[][] extras = {{"highwayFare", "高速费"}, {"excessBaggageFare", "超重行李费"}, {"otherFare", "其他费用"}};
            for (String[] extra : extras) {
                if (p.getDoubleValue(extra[0]) > 0) {
                    items.add(of("item", extra[1], "cost", String.format("%.2f", p.getDoubleValue(extra[0]))));
                }
            }
            pas.put("joinStatus", p.getIntValue("payer") == 1 ? 510 : 520);
            return null;
        });
        on("driverV2/getPoolCount", (p, d) -> of("count", list("carpoolPool").size()));
        on("driverV2/getPoolInfo", (p, d) -> page(list("carpoolPool"), p.getIntValue("nowPage"), p.getIntValue("pageSize"))
                .stream().map(StubServer::carpoolOrder).toArray());
        on("driverV2/grabOrder", (p, d) -> {
            JSONObject pas = find("carpoolPool", o -> is(o, "uuid", p.get("orderUuid")));
            if (pas == null) {
                throw fail("订单已被抢");
            }
            JSONObject main = mainOrders(d).stream().filter(m -> mainJoinStatus(m) == 400).findFirst().orElse(null);
            if (main == null) {
                main = of("uuid", "main-" + UUID.randomUUID(), "driverUuid", d.get("uuid"), "mainCloseStatus", 0,
                        "deparTime", pas.get("deparTime"), "orderInfoList", new JSONArray());
                db.getJSONArray("mainOrders").add(main);
            }
            db.getJSONArray("carpoolPool").remove(pas);
            pas.put("orderUuid", pas.remove("uuid"));
            pas.put("mainOrderUuid", main.get("uuid"));
            pas.put("joinStatus", 400);
            pas.put("receiptStatus", 0);
            pas.put("handleSequence", main.getJSONArray("orderInfoList").size() + 1);
            main.getJSONArray("orderInfoList").add(pas);
            return carpoolOrder(pas);
        });
        on("driverV2/getMergerOrder", (p, d) -> {
            List<JSONObject> result = new ArrayList<>();
            for (Object uuid : p.getJSONArray("orderUuidList")) {
                JSONObject pooled = find("carpoolPool", o -> is(o, "uuid", uuid));
                result.add(carpoolOrder(pooled != null ? pooled : passenger((String) uuid)));
            }
            return result;
        });
        on("carpool/reqDetailOrder", (p, d) -> {
            JSONObject pooled = find("carpoolPool", o -> is(o, "uuid", p.get("orderUuid")));
            return carpoolOrder(pooled != null ? pooled : passenger(p.getString("orderUuid")));
        });
        on("carpool/reqStartOrder", (p, d) -> {
            JSONObject pas = passenger(p.getString("orderUuid"));
            advance(mainOrder(pas.getString("mainOrderUuid"), d), pas, 500, null);
            return carpoolOrder(pas);
        });
        on("carpool/reqCompleteOrder", (p, d) -> {
            JSONObject pas = passenger(p.getString("orderUuid"));
            advance(mainOrder(pas.getString("mainOrderUuid"), d), pas, 600, null);
            return carpoolOrder(pas);
        });
        on("carpool/getOrderListNew", (p, d) -> {
            String orderUuid = p.getString("orderUuid");
            String telephone = p.getString("telephone");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject main : mainOrders(d)) {
                for (JSONObject pas : passengers(main)) {
                    String mobile = pas.containsKey("passengerMobile") ? pas.getString("passengerMobile") : pas.getString("senderMobile");
                    if ((orderUuid == null || orderUuid.isEmpty() || is(pas, "orderUuid", orderUuid))
                            && (telephone == null || telephone.isEmpty() || mobile.endsWith(telephone))) {
                        int join = pas.getIntValue("joinStatus");
                        rows.add(of("uuid", pas.get("orderUuid"), "originAddress", pas.get("originAddress"), "destAddress",
                                pas.get("destAddress"), "deparTime", main.get("deparTime"), "mainStatus",
                                pas.getIntValue("closeStatus") == 1 ? 3 : join >= 600 ? 2 : join >= 410 ? 1 : 0,
                                "typeTime", 2, "typeTrip", p.getIntValue("timeType")));
                    }
                }
            }
            return of("totalCount", rows.size(), "list", page(rows, p.getIntValue("nowPage"), p.getIntValue("pageSize")));
        });
    }

    /**
     * Order and rating figures of the driver between startDate and endDate (yyyy-MM-dd, both
     * days included).
     */
    private JSONObject assessment(JSONObject p, JSONObject d) {
        long start;
        long end;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            start = format.parse(p.getString("startDate")).getTime();
            end = format.parse(p.getString("endDate")).getTime() + DAY;
        } catch (Exception e) {
            throw fail("日期格式有误");
        }
        Predicate<JSONObject> inRange = o -> is(o, "driverUuid", d.get("uuid"))
                && o.getLongValue("createOn") >= start && o.getLongValue("createOn") < end;
        List<JSONObject> orders = new ArrayList<>();
        list("orders").stream().filter(inRange).forEach(orders::add);
        List<JSONObject> completed = new ArrayList<>();
        orders.stream().filter(o -> mainStatus(o.getIntValue("status")) == 2).forEach(completed::add);
        double score = list("evaluations").stream().filter(inRange).mapToDouble(e -> e.getDoubleValue("score"))
                .average().orElse(0);
        return of("order_count", orders.size(), "complete_order_count", completed.size(),
                "order_probability", orders.isEmpty() ? 0 : money(completed.size() * 100.0 / orders.size()),
                "average_score", money(score),
                "complaints_count", list("complaints").stream().filter(inRange).count(),
                "income_recode", money(completed.stream().mapToDouble(StubServer::totalFare).sum()),
                "order_recode", money(orders.stream().mapToDouble(StubServer::totalFare).sum()));
    }

    /**
     * The driver's rating: overall and last-30-days average score, orders taken, how many
     * evaluations gave each star count, and how often each tag was given.
     */
    private JSONObject evaluation(JSONObject d) {
        int[] stars = new int[5];
        Map<String, Integer> tags = new LinkedHashMap<>();
        List<JSONObject> mine = new ArrayList<>();
        list("evaluations").stream().filter(e -> is(e, "driverUuid", d.get("uuid"))).forEach(mine::add);
        for (JSONObject e : mine) {
            stars[Math.max(1, Math.min(5, e.getIntValue("score"))) - 1]++;
            for (Object tag : e.getJSONArray("tags")) {
                tags.merge((String) tag, 1, Integer::sum);
            }
        }
        JSONArray evaluates = new JSONArray();
        tags.forEach((name, count) -> evaluates.add(of("tagName", name, "tagCount", count)));
        long recent = System.currentTimeMillis() - 30 * DAY;
        return of("score", money(mine.stream().mapToDouble(e -> e.getDoubleValue("score")).average().orElse(0)),
                "scoreOfRecent", money(mine.stream().filter(e -> e.getLongValue("createOn") >= recent)
                        .mapToDouble(e -> e.getDoubleValue("score")).average().orElse(0)),
                "orderCount", d.getIntValue("orderCount"), "evaluates", evaluates,
                "commonStarCountDto", of("oneStar", stars[0], "twoStar", stars[1], "threeStar", stars[2],
                        "fourStar", stars[3], "fiveStar", stars[4]));
    }

    // ---------------------------------------------------------------- push socket

    private void acceptSockets() {
        while (!socketServer.isClosed()) {
            try {
                Socket socket = socketServer.accept();
                daemon(() -> readSocket(socket), "stub-socket-client").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void readSocket(Socket socket) {
        String driverUuid = null;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
             PrintWriter writer = new PrintWriter(socket.getOutputStream(), true, StandardCharsets.UTF_8)) {
            String line;
            while ((line = in.readLine()) != null) {
                JSONObject message = JSON.parseObject(line);
                synchronized (this) {
                    if (driverUuid == null) {
                        JSONObject driver = "LOGIN".equals(message.getString("type"))
                                ? driverByToken(message.getString("token")) : null;
                        if (driver == null) {
                            return;
                        }
                        driverUuid = driver.getString("uuid");
                        sockets.put(driverUuid, writer);
                    } else if ("UPLOAD_LOCATION".equals(message.getString("type"))) {
                        String uuid = driverUuid;
                        JSONObject driver = find("drivers", d -> is(d, "uuid", uuid));
                        driver.put("lat", message.get("lat"));
                        driver.put("lng", message.get("lng"));
                        locations.add(of("driverUuid", driverUuid, "lat", message.get("lat"), "lng", message.get("lng"),
                                "orderUuid", message.get("orderUuid"), "bizStatus", message.get("bizStatus")));
                    }
                }
            }
        } catch (IOException ignored) {
            // the app closed the connection
        } finally {
            if (driverUuid != null) {
                sockets.remove(driverUuid);
            }
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    /**
     * Sends {"opCode","data"} to the driver (by phone or uuid) if connected; returns whether it was.
     */
    public boolean push(String driverPhoneOrUuid, int opCode, JSONObject data) {
        JSONObject driver;
        synchronized (this) {
            driver = find("drivers", d -> is(d, "uuid", driverPhoneOrUuid) || is(d, "mobile", driverPhoneOrUuid));
        }
        PrintWriter writer = driver == null ? null : sockets.get(driver.getString("uuid"));
        if (writer == null) {
            return false;
        }
        synchronized (writer) {
            writer.println(of("opCode", opCode, "data", data).toJSONString());
        }
        return true;
    }

    /**
     * Whether the driver (by phone or uuid) holds a logged-in socket connection.
     */
    public boolean isConnected(String driverPhoneOrUuid) {
        JSONObject driver;
        synchronized (this) {
            driver = find("drivers", d -> is(d, "uuid", driverPhoneOrUuid) || is(d, "mobile", driverPhoneOrUuid));
        }
        return driver != null && sockets.containsKey(driver.getString("uuid"));
    }

    /**
     * The locations received so far (socket uploads and the uploadText of trip steps), oldest first.
     */
    public synchronized List<JSONObject> locations() {
        return new ArrayList<>(locations.toJavaList(JSONObject.class));
    }

    /**
     * The server's record of a taxi/special/express order; null if none.
     */
    public synchronized JSONObject order(String uuid) {
        return find("orders", o -> is(o, "uuid", uuid));
    }

    /**
     * The feedback the drivers sent so far, oldest first.
     */
    public synchronized List<JSONObject> feedbacks() {
        return list("feedbacks");
    }

    /**
     * The SMS code last sent to the phone, as the driver would read it on the phone; null if none.
     */
    public synchronized String smsCode(String phone) {
        JSONObject sent = smsCodes.get(phone);
        return sent == null ? null : sent.getString("code");
    }
}
