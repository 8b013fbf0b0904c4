/*
 * Stand-in for the app's REST server (the cloud behind CloudConfiguration's server URL), which can't be had here.
 * It answers the paths that the SDK's managers and the app build, with the JSON, headers and codes they read, and
 * computes every answer from an in-memory store seeded from seed.json beside this file. It speaks plain HTTP/1.1
 * on a ServerSocket bound to 127.0.0.1, because the JDK's com.sun.net.httpserver refuses the literal quotes the SDK
 * sends in ?status="2,3" and capitalises the data-size/-page/-total/-found header names the SDK reads.
 * An OTP is written to its log, as an SMS gateway would deliver it. The online payment pages are a billing
 * stand-in: they always answer unpaid.
 */
package com.privodor.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class Server {

    /** Table (its path segment) -> id field and the first code of its block in CloudResponse (0: none). */
    private static final Map<String, Object[]> TABLES = new HashMap<>();
    static {
        Object[][] tables = {{"areas", "area_id", 2200}, {"assets", "asset_id", 3500},
                {"calenders", "calender_id", 2800}, {"cities", "city_id", 2000}, {"contacts", "contact_id", 0},
                {"coupens", "coupen_id", 4000}, {"devices", "device_id", 3000}, {"files", "file_id", 1800},
                {"files_types", "file_type_id", 1600}, {"locations", "location_id", 2400},
                {"notifications", "notification_id", 0}, {"opens", "open_id", 0}, {"orders", "order_id", 4200},
                {"payments", "payment_id", 4400}, {"prices", "vehicle_price_id", 3900}, {"roles", "role_id", 1200},
                {"timetables", "timetable_id", 2600}, {"users", "user_id", 1000}, {"vehicles", "vehicle_id", 3300},
                {"vehicles_tncs", "vehicle_tnc_id", 3800}, {"vehicles_types", "vehicle_type_id", 3200}};
        for (Object[] table : tables) {
            TABLES.put((String) table[0], new Object[]{table[1], table[2]});
        }
    }
    private static final List<String> ACCOUNT = Arrays.asList("register", "login", "getloginotp", "otplogin",
            "verify", "resend_verify", "resetpwd", "setpwd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String JSON = "application/json; charset=utf-8";
    private static final String HTML = "text/html; charset=utf-8";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Map<String, JsonObject>> mData = new HashMap<>();
    private final Map<String, String> mTokens = new HashMap<>();      // token -> user id
    private final Map<String, String> mOtps = new HashMap<>();        // user id -> the OTP last sent
    private final Map<String, byte[]> mContent = new HashMap<>();     // file id -> stored bytes
    private final SecureRandom mRandom = new SecureRandom();
    private final ServerSocket mSocket;
    private final Thread mAcceptor = new Thread(this::accept, "privodor-server");

    /** An answer to one request. */
    private static class Answer {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Answer(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** A failure the SDK reads as GeneralError: the HTTP status and the body's code. */
    private static class Fail extends RuntimeException {
        final int status;
        final int code;

        Fail(int status, int code) {
            super(status + "/" + code);
            this.status = status;
            this.code = code;
        }
    }

    /** One request. */
    private static class Call {
        String method;
        String[] seg;
        Map<String, String> query;
        Map<String, String> headers;
        byte[] body;
        String base;
        JsonObject user;
        String token;

        JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            return text.isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
        }
    }

    private Server(int port, Path seed) throws IOException {
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8))
                .getAsJsonObject();
        for (String table : TABLES.keySet()) {
            mData.put(table, new LinkedHashMap<>());
            if (data.has(table)) {
                for (JsonElement row : data.getAsJsonArray(table)) {
                    put(table, row.getAsJsonObject());
                }
            }
        }
        for (JsonObject file : mData.get("files").values()) {
            if (file.has("color")) {
                mContent.put(str(file, "file_id"), picture(Color.decode(str(file, "color"))));
            }
        }
        mSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        mAcceptor.setDaemon(true);
        mAcceptor.start();
        log("listening on " + url());
    }

    /** Starts on the port given (0: a free one), seeded from stubs/server/seed.json. */
    public static Server start(int port) throws IOException {
        return new Server(port, Paths.get("stubs/server/seed.json"));
    }

    /** Arguments: the port (default 8080; 0: a free one) and the seed file (default stubs/server/seed.json). */
    public static void main(String[] args) throws IOException, InterruptedException {
        new Server(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.json")).mAcceptor.join();
    }

    public int port() {
        return mSocket.getLocalPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() throws IOException {
        mSocket.close();
    }

    /** The OTP last sent to the user whose e-mail or mobile is login, as the SMS would carry it. */
    public synchronized String lastOtp(String login) {
        JsonObject user = byLogin(login);
        return user == null ? null : mOtps.get(str(user, "user_id"));
    }

    private static void log(String message) {
        System.out.println("[privodor-server] " + message);
    }

    // ---------------------------------------------------------------- HTTP

    private void accept() {
        while (!mSocket.isClosed()) {
            try {
                Socket socket = mSocket.accept();
                Thread thread = new Thread(() -> serve(socket), "privodor-call");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                if (!mSocket.isClosed()) {
                    log("accept: " + e);
                }
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            String[] line = readLine(in).split(" ");
            Map<String, String> headers = new HashMap<>();
            for (String header = readLine(in); !header.isEmpty(); header = readLine(in)) {
                int colon = header.indexOf(':');
                headers.put(header.substring(0, colon).trim().toLowerCase(Locale.ROOT), header.substring(colon + 1).trim());
            }
            String length = headers.get("content-length");
            byte[] body = length == null ? new byte[0] : in.readNBytes(Integer.parseInt(length));
            Answer answer;
            synchronized (this) {
                answer = answer(line[0], line[1], headers, body);
            }
            log(line[0] + " " + line[1] + " -> " + answer.status);
            StringBuilder head = new StringBuilder("HTTP/1.1 " + answer.status + " " + reason(answer.status) + "\r\n");
            for (Map.Entry<String, String> header : answer.headers.entrySet()) {
                head.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
            }
            if (answer.type != null) {
                head.append("Content-Type: ").append(answer.type).append("\r\n");
            }
            head.append("Content-Length: ").append(answer.body.length).append("\r\nConnection: close\r\n\r\n");
            OutputStream out = s.getOutputStream();
            out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
            out.write(answer.body);
            out.flush();
        } catch (IOException | RuntimeException e) {
            log("connection: " + e);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b < 0) {
                throw new IOException("connection closed");
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 204: return "No Content";
            case 303: return "See Other";
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 404: return "Not Found";
            case 409: return "Conflict";
            default: return "Internal Server Error";
        }
    }

    private static Map<String, String> params(String text) {
        Map<String, String> params = new HashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private Answer answer(String method, String target, Map<String, String> headers, byte[] body) {
        int q = target.indexOf('?');
        String path = q < 0 ? target : target.substring(0, q);
        Call call = new Call();
        call.method = method;
        call.seg = Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).toArray(String[]::new);
        call.query = params(q < 0 ? "" : target.substring(q + 1));
        call.headers = headers;
        call.body = body;
        call.base = "http://" + headers.getOrDefault("host", "127.0.0.1:" + port());
        try {
            call.token = headers.get("x-header-token");
            // AccountManager's shared headers keep the last token on sign-up and sign-in calls, even after
            // logout, so those calls are not held to it.
            boolean signIn = call.seg.length == 4 && call.seg[2].equals("users") && ACCOUNT.contains(call.seg[3]);
            if (call.token != null && !call.token.isEmpty() && !signIn) {
                call.user = byToken(call.token);
            }
            return route(call);
        } catch (Fail fail) {
            return json(fail.status, coded(fail.code));
        } catch (RuntimeException e) {
            log("failed: " + e);
            return json(500, coded(9986));
        }
    }

    private static Answer json(int status, JsonElement body) {
        return new Answer(status, JSON, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject coded(int code) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        return out;
    }

    private static Answer ok(int code) {
        return json(200, coded(code));
    }

    /** A list answer: a top-level array with the paging headers, or 204 with no body when empty. */
    private static Answer list(Call call, List<JsonObject> rows) {
        int size = Integer.parseInt(call.query.getOrDefault("size", "0"));
        int page = Integer.parseInt(call.query.getOrDefault("page", "1"));
        List<JsonObject> shown = size > 0
                ? rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size)) : rows;
        if (shown.isEmpty()) {
            return new Answer(204, null, new byte[0]);
        }
        JsonArray array = new JsonArray();
        shown.forEach(array::add);
        Answer answer = json(200, array);
        answer.headers.put("data-size", String.valueOf(size > 0 ? size : rows.size()));
        answer.headers.put("data-page", String.valueOf(page));
        answer.headers.put("data-total", String.valueOf(rows.size()));
        answer.headers.put("data-found", String.valueOf(shown.size()));
        return answer;
    }

    // ---------------------------------------------------------------- store

    private static String key(String table) {
        return (String) TABLES.get(table)[0];
    }

    private static int base(String table) {
        return (Integer) TABLES.get(table)[1];
    }

    private static String str(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static double num(JsonObject row, String field) {
        String value = str(row, field);
        return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    private static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    private JsonObject put(String table, JsonObject row) {
        Map<String, JsonObject> rows = mData.get(table);
        if (!row.has(key(table))) {
            int next = rows.keySet().stream().mapToInt(Integer::parseInt).max().orElse(0) + 1;
            row.addProperty(key(table), next);
        }
        if (!row.has("is_d")) {
            row.addProperty("is_a", "1");
            row.addProperty("is_d", "0");
        }
        if (!row.has("c_at")) {
            row.addProperty("c_at", LocalDateTime.now().format(TIME));
        }
        rows.put(str(row, key(table)), row);
        return row;
    }

    private JsonObject get(String table, String id) {
        return id == null ? null : mData.get(table).get(id);
    }

    /** The rows of table that are not deleted and pass the filter. */
    private List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : mData.get(table).values()) {
            if (!"1".equals(str(row, "is_d")) && filter.test(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static Predicate<JsonObject> eq(String field, String value) {
        return row -> value != null && value.equals(str(row, field));
    }

    /** A row as the SDK reads it: users without password, cities with areas, vehicles with images, orders whole. */
    private JsonObject view(Call call, String table, JsonObject row) {
        JsonObject out = row.deepCopy();
        switch (table) {
            case "users":
                out.remove("password");
                break;
            case "cities":
                JsonArray areas = new JsonArray();
                rows("areas", eq("city_id", str(row, "city_id"))).forEach(areas::add);
                out.add("areas", areas);
                break;
            case "files":
                out.remove("color");
                out.addProperty("url", call.base + "/media/" + str(row, "file_id"));
                break;
            case "vehicles":
                out.add("images", files(call, eq("vehicle_id", str(row, "vehicle_id"))));
                break;
            case "orders":
                JsonObject vehicle = get("vehicles", str(row, "vehicle_id"));
                if (vehicle != null) {
                    out.add("vehicle", view(call, "vehicles", vehicle));
                }
                out.add("pickup_location", get("locations", str(row, "pickup_location_id")));
                out.add("return_location", get("locations", str(row, "return_location_id")));
                JsonArray payments = new JsonArray();
                rows("payments", eq("order_id", str(row, "order_id"))).forEach(payments::add);
                out.add("payments", payments);
                break;
            default:
                break;
        }
        return out;
    }

    private JsonArray files(Call call, Predicate<JsonObject> filter) {
        JsonArray files = new JsonArray();
        for (JsonObject file : rows("files", filter)) {
            files.add(view(call, "files", file));
        }
        return files;
    }

    /** Every other path the managers build: create, read, update, delete and restore of records by path. */
    private Answer store(Call call) {
        String[] seg = call.seg;
        String table = seg[2];
        if (!TABLES.containsKey(table) || seg.length > 5) {
            throw new Fail(404, 9987);
        }
        int base = base(table);
        int missing = base > 0 ? base + 3 : 9987;
        if (seg.length == 3) {
            if (call.method.equals("GET")) {
                boolean deleted = "1".equals(call.query.get("incd"));
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject row : mData.get(table).values()) {
                    if (deleted || !"1".equals(str(row, "is_d"))) {
                        rows.add(view(call, table, row));
                    }
                }
                return list(call, rows);
            }
            need(call.user);
            JsonObject row = call.json();
            row.remove(key(table));
            row.remove("id");
            row.addProperty(table.equals("devices") ? "user_id" : "c_by", str(call.user, "user_id"));
            put(table, row);
            JsonObject out = coded(base + 4);
            out.add(key(table), row.get(key(table)));
            if (table.equals("devices")) {
                out.add("device", row.get("device"));
            }
            return json(200, out);
        }
        JsonObject row = get(table, seg[3]);
        if (seg.length == 5 && call.method.equals("GET")) {
            // A list under a record, e.g. /cities/{id}/areas: the rows of that table that point to it.
            if (row == null || !TABLES.containsKey(seg[4])) {
                throw new Fail(404, missing);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject child : rows(seg[4], eq(key(table), seg[3]))) {
                rows.add(view(call, seg[4], child));
            }
            return list(call, rows);
        }
        if (row == null) {
            throw new Fail(404, missing);
        }
        if (call.method.equals("GET")) {
            if ("1".equals(str(row, "is_d")) && !"1".equals(call.query.get("incd"))) {
                throw new Fail(404, missing);
            }
            return json(200, view(call, table, row));
        }
        need(call.user);
        if (call.method.equals("DELETE")) {
            row.addProperty("is_d", "1");
            return ok(base + 8);
        }
        if (seg.length == 5 && seg[4].equals("restore")) {
            row.addProperty("is_d", "0");
            return ok(base + 10);
        }
        // POST /{table}/{id} updates; POST /{table}/{id}/{action} (status, changerole, verify...) sets its fields.
        for (Map.Entry<String, JsonElement> field : call.json().entrySet()) {
            if (!field.getKey().equals(key(table)) && !field.getKey().equals("id")) {
                row.add(field.getKey(), field.getValue());
            }
        }
        row.addProperty("u_at", LocalDateTime.now().format(TIME));
        return ok(base + 6);
    }

    // ---------------------------------------------------------------- routes

    private Answer route(Call call) {
        String[] seg = call.seg;
        String path = String.join("/", seg);
        if (seg.length == 2 && seg[0].equals("media")) {
            byte[] content = mContent.get(seg[1]);
            if (content == null) {
                throw new Fail(404, 1803);
            }
            JsonObject file = get("files", seg[1]);
            String name = file == null ? "" : String.valueOf(str(file, "name")).toLowerCase(Locale.ROOT);
            return new Answer(200, name.endsWith(".png") ? "image/png" : "image/jpeg", content);
        }
        if (path.equals("mobile/push-notifications/view")) {
            return notifications(call);
        }
        if (seg.length < 3 || !seg[0].equals("api") || !seg[1].equals("v1")) {
            throw new Fail(404, 9987);
        }
        switch (seg[2]) {
            case "users":
                if (seg.length == 4 && seg[3].equals("files_types")) {
                    return list(call, rows("files_types", eq("category", "user")));
                }
                if (seg.length == 4 && ACCOUNT.contains(seg[3])) {
                    return account(call, seg[3]);
                }
                if (seg.length >= 4 && seg[3].equals("me")) {
                    return me(call, seg.length > 4 ? seg[4] : "");
                }
                break;
            case "search":
                return search(call);
            case "opens":
                return open(seg[seg.length - 1]);
            case "gateways":
                return gateway(call, seg[3]);
            case "vehicles":
                if (seg.length == 5 && seg[4].equals("vehicles_tncs")) {
                    JsonObject vehicle = get("vehicles", seg[3]);
                    if (vehicle == null) {
                        throw new Fail(404, 3303);
                    }
                    return list(call, rows("vehicles_tncs", eq("vehicle_type_id", str(vehicle, "vehicle_type_id"))));
                }
                break;
            case "orders":
                if (seg.length == 5 && call.method.equals("POST") && seg[4].equals("makepayment")) {
                    return makePayment(call, own(call, seg[3]));
                }
                if (seg.length == 5 && call.method.equals("POST") && seg[4].equals("cancel")) {
                    return cancel(call, own(call, seg[3]));
                }
                if (seg.length == 5 && !call.method.equals("GET") && seg[4].equals("coupens")) {
                    return coupon(call, own(call, seg[3]));
                }
                break;
            default:
                break;
        }
        return store(call);
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject byToken(String token) {
        JsonObject user = get("users", mTokens.get(token));
        if (user == null || "1".equals(str(user, "is_d"))) {
            throw new Fail(401, 9994);
        }
        return user;
    }

    private static JsonObject need(JsonObject user) {
        if (user == null) {
            throw new Fail(401, 9995);
        }
        return user;
    }

    private JsonObject byLogin(String login) {
        for (JsonObject user : rows("users", row -> true)) {
            if (login != null && (login.equalsIgnoreCase(str(user, "email")) || login.equals(str(user, "mobi")))) {
                return user;
            }
        }
        return null;
    }

    private void sendOtp(JsonObject user) {
        String otp = String.valueOf(100000 + mRandom.nextInt(900000));
        mOtps.put(str(user, "user_id"), otp);
        log("SMS to " + str(user, "mobi") + " (" + str(user, "email") + "): your Privodor OTP is " + otp);
    }

    private void checkOtp(JsonObject user, JsonObject body, int wrong) {
        if (user == null) {
            throw new Fail(404, 1072);
        }
        String otp = str(body, "otp");
        if (otp == null || !otp.equals(mOtps.get(str(user, "user_id")))) {
            throw new Fail(400, wrong);
        }
        mOtps.remove(str(user, "user_id"));
    }

    private String newToken(JsonObject user) {
        String token = String.format("%016x%016x", mRandom.nextLong(), mRandom.nextLong());
        mTokens.put(token, str(user, "user_id"));
        return token;
    }

    private JsonObject signedIn(Call call, JsonObject user, String token) {
        JsonObject out = view(call, "users", user);
        out.addProperty("token", token);
        return out;
    }

    private void notify(JsonObject user, String title, String message) {
        JsonObject note = new JsonObject();
        note.addProperty("user_id", str(user, "user_id"));
        note.addProperty("title", title);
        note.addProperty("message", message);
        put("notifications", note);
    }

    private Answer account(Call call, String what) {
        JsonObject body = call.json();
        if (what.equals("register")) {
            if (byLogin(str(body, "email")) != null) {
                throw new Fail(409, 1014);
            }
            if (byLogin(str(body, "mobi")) != null) {
                throw new Fail(409, 1017);
            }
            if (str(body, "pwd") == null || !str(body, "pwd").equals(str(body, "confirm_pwd"))) {
                throw new Fail(400, 1023);
            }
            JsonObject user = new JsonObject();
            for (String field : new String[]{"name", "email", "mobi", "licence"}) {
                user.add(field, body.get(field));
            }
            user.add("password", body.get("pwd"));
            user.addProperty("role_id", "2");
            user.addProperty("pvs", "1");
            user.addProperty("is_v", "0");
            put("users", user);
            user.addProperty("mem_code", String.format("PD%06d", Integer.parseInt(str(user, "user_id"))));
            sendOtp(user);
            notify(user, "Welcome to Privodor", "Your membership code is " + str(user, "mem_code") + ".");
            return json(200, view(call, "users", user));
        }
        JsonObject user = byLogin(str(body, "login"));
        switch (what) {
            case "login":
                if (user == null || !str(user, "password").equals(str(body, "pwd"))) {
                    throw new Fail(401, 1028);
                }
                return json(200, signedIn(call, user, newToken(user)));
            case "getloginotp":
                if (user == null) {
                    return ok(1078);
                }
                sendOtp(user);
                return ok(1065);
            case "otplogin":
                checkOtp(user, body, 1030);
                return json(200, signedIn(call, user, newToken(user)));
            case "verify":
                checkOtp(user, body, 1030);
                user.addProperty("is_v", "1");
                JsonObject out = coded(1070);
                out.addProperty("token", newToken(user));
                return json(200, out);
            case "resend_verify":
            case "resetpwd":
                if (user == null) {
                    throw new Fail(404, 1072);
                }
                sendOtp(user);
                return ok(what.equals("resetpwd") ? 1073 : 1065);
            case "setpwd":
                checkOtp(user, body, 1049);
                if (str(body, "new_pwd") == null || !str(body, "new_pwd").equals(str(body, "confirm_pwd"))) {
                    throw new Fail(400, 1023);
                }
                user.addProperty("password", str(body, "new_pwd"));
                return ok(1066);
            default:
                throw new Fail(404, 9987);
        }
    }

    private Answer me(Call call, String what) {
        JsonObject user = need(call.user);
        String userId = str(user, "user_id");
        switch (call.method + " " + what) {
            case "GET ":
                JsonObject me = signedIn(call, user, call.token);
                me.add("images", files(call, eq("user_id", userId)));
                return json(200, me);
            case "POST ":
                JsonObject body = call.json();
                boolean changed = false;
                for (String field : new String[]{"name", "dob", "gender", "licence", "licence_exp"}) {
                    if (str(body, field) != null) {
                        user.addProperty(field, str(body, field));
                        changed = true;
                    }
                }
                return ok(changed ? 1006 : 1007);
            case "DELETE ":
                user.addProperty("is_d", "1");
                mTokens.values().removeIf(userId::equals);
                return ok(1008);
            case "GET logout":
                mTokens.remove(call.token);
                return ok(1059);
            case "POST updatepwd":
                JsonObject pwd = call.json();
                if (!str(user, "password").equals(str(pwd, "current_pwd"))) {
                    throw new Fail(400, 1025);
                }
                if (str(pwd, "new_pwd") == null || !str(pwd, "new_pwd").equals(str(pwd, "confirm_pwd"))) {
                    throw new Fail(400, 1023);
                }
                user.addProperty("password", str(pwd, "new_pwd"));
                return ok(1066);
            case "POST upload":
                return upload(call, user);
            case "POST book_available":
                return bookAvailable(call, user);
            case "POST book":
                return book(call, user);
            case "GET orders":
                List<String> status = Arrays.asList(call.query.getOrDefault("status", "").replace("\"", "").split(","));
                List<JsonObject> orders = new ArrayList<>();
                for (JsonObject order : rows("orders", eq("user_id", userId))) {
                    if (!call.query.containsKey("status") || status.contains(str(order, "status"))) {
                        orders.add(0, view(call, "orders", order));
                    }
                }
                return list(call, orders);
            default:
                throw new Fail(404, 9987);
        }
    }

    private Answer upload(Call call, JsonObject user) {
        String type = call.headers.getOrDefault("content-type", "");
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""))
                .getBytes(StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        String fileName = null;
        byte[] content = null;
        Pattern name = Pattern.compile("name=\"([^\"]*)\"");
        Pattern file = Pattern.compile("filename=\"([^\"]*)\"");
        for (int at = indexOf(call.body, boundary, 0); at >= 0; ) {
            int start = at + boundary.length + 2;
            int next = indexOf(call.body, boundary, start);
            int split = indexOf(call.body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || split < 0) {
                break;
            }
            String head = new String(call.body, start, split - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(call.body, split + 4, next - 2);
            Matcher partName = name.matcher(head);
            Matcher partFile = file.matcher(head);
            if (partFile.find()) {
                fileName = partFile.group(1);
                content = data;
            } else if (partName.find()) {
                fields.put(partName.group(1), new String(data, StandardCharsets.UTF_8));
            }
            at = next;
        }
        JsonObject fileType = get("files_types", fields.get("file_type_id"));
        if (fileType == null || !"user".equals(str(fileType, "category"))) {
            throw new Fail(400, 1600);
        }
        if (content == null || content.length == 0) {
            return ok(1805);
        }
        String userId = str(user, "user_id");
        List<JsonObject> old = rows("files", eq("user_id", userId).and(eq("file_type_id", fields.get("file_type_id"))));
        JsonObject row = old.isEmpty() ? new JsonObject() : old.get(0);
        row.addProperty("user_id", userId);
        row.addProperty("file_type_id", str(fileType, "file_type_id"));
        row.addProperty("name", fileName);
        row.addProperty("status", "0");
        put("files", row);
        mContent.put(str(row, "file_id"), content);
        if ("1".equals(str(user, "pvs"))) {
            user.addProperty("pvs", "2");
        }
        return ok(old.isEmpty() ? 1804 : 1806);
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- catalogue and orders

    private Answer open(String attribute) {
        for (JsonObject open : rows("opens", eq("attribute", attribute))) {
            JsonElement value = open.get("value");
            if (value.isJsonPrimitive()) {
                return new Answer(200, HTML, value.getAsString().getBytes(StandardCharsets.UTF_8));
            }
            return json(200, open);
        }
        throw new Fail(404, 9987);
    }

    /** The rental window a request asks for: pickup_at (or now) for days x 24 h, or for hours. */
    private static LocalDateTime[] window(String pickupAt, String bookFor, String days, String hours) {
        LocalDateTime pickup = pickupAt == null ? LocalDateTime.now().withNano(0) : LocalDateTime.parse(pickupAt, TIME);
        LocalDateTime end = "hours".equals(bookFor)
                ? pickup.plusHours(Long.parseLong(hours)) : pickup.plusDays(days == null ? 1 : Long.parseLong(days));
        return new LocalDateTime[]{pickup, end};
    }

    private static boolean overlaps(JsonObject order, LocalDateTime[] window) {
        int status = Integer.parseInt(str(order, "status"));
        return status <= 3 && LocalDateTime.parse(str(order, "pickup_at"), TIME).isBefore(window[1])
                && LocalDateTime.parse(str(order, "return_at"), TIME).isAfter(window[0]);
    }

    /** Bikes of a vehicle at a location not taken by an order in the window. */
    private int free(String vehicleId, String locationId, LocalDateTime[] window) {
        Predicate<JsonObject> here = eq("vehicle_id", vehicleId).and(eq("location_id", locationId));
        Predicate<JsonObject> from = eq("vehicle_id", vehicleId).and(eq("pickup_location_id", locationId));
        return rows("assets", here).size() - rows("orders", from.and(o -> overlaps(o, window))).size();
    }

    private JsonObject price(String vehicleId, String locationId) {
        List<JsonObject> prices = rows("prices", eq("vehicle_id", vehicleId).and(eq("location_id", locationId)));
        return prices.isEmpty() ? null : prices.get(0);
    }

    private Answer search(Call call) {
        Map<String, String> q = call.query;
        LocalDateTime[] window = window(q.get("pickup_at"), q.get("book_for"), q.get("days"), q.get("hours"));
        int days = Integer.parseInt(q.getOrDefault("days", "1"));
        int hours = Integer.parseInt(q.getOrDefault("hours", "0"));
        List<JsonObject> found = new ArrayList<>();
        List<JsonObject> locations = rows("locations", eq("area_id", q.get("area_id")));
        for (JsonObject vehicle : rows("vehicles", v -> true)) {
            String vehicleId = str(vehicle, "vehicle_id");
            JsonArray at = new JsonArray();
            for (JsonObject location : locations) {
                String locationId = str(location, "location_id");
                JsonObject price = price(vehicleId, locationId);
                int total = rows("assets", eq("vehicle_id", vehicleId).and(eq("location_id", locationId))).size();
                if (price == null || total == 0) {
                    continue;
                }
                int free = free(vehicleId, locationId, window);
                JsonObject info = new JsonObject();
                for (String field : new String[]{"location_id", "name", "address", "lat", "lon"}) {
                    info.add(field, location.get(field));
                }
                info.addProperty("price_day", money(num(price, "day")));
                info.addProperty("price_hour", money(num(price, "hour")));
                // The total of the booking asked for: by hours or by days.
                info.addProperty("hours".equals(q.get("book_for")) ? "total_price_hour" : "total_price_day",
                        money("hours".equals(q.get("book_for")) ? num(price, "hour") * hours : num(price, "day") * days));
                info.addProperty("assets_total", String.valueOf(total));
                info.addProperty("assets_used", total - free);
                info.addProperty("is_available", Math.max(free, 0));
                at.add(info);
            }
            if (at.size() > 0) {
                JsonObject out = view(call, "vehicles", vehicle);
                out.add("locations", at);
                found.add(out);
            }
        }
        return list(call, found);
    }

    private Answer bookAvailable(Call call, JsonObject user) {
        JsonObject body = call.json();
        LocalDateTime[] window = window(str(body, "pickup_at"), str(body, "book_for"), str(body, "days"),
                str(body, "hours"));
        JsonObject out = new JsonObject();
        JsonArray clashes = new JsonArray();
        for (JsonObject order : rows("orders", eq("user_id", str(user, "user_id")).and(o -> overlaps(o, window)))) {
            JsonObject clash = new JsonObject();
            for (String field : new String[]{"order_id", "code", "pickup_at", "return_at", "status"}) {
                clash.add(field, order.get(field));
            }
            clashes.add(clash);
        }
        if (clashes.size() > 0) {
            out.add("orders", clashes);
        }
        out.addProperty("is_available", clashes.size() == 0
                && free(str(body, "vehicle_id"), str(body, "location_id"), window) > 0);
        return json(200, out);
    }

    private Answer book(Call call, JsonObject user) {
        JsonObject body = call.json();
        String vehicleId = str(body, "vehicle_id");
        String locationId = str(body, "pickup_location_id");
        boolean hourly = "hours".equals(str(body, "book_for"));
        LocalDateTime[] window = window(str(body, "pickup_at"), str(body, "book_for"), str(body, "days"),
                str(body, "hours"));
        JsonObject price = price(vehicleId, locationId);
        if (get("vehicles", vehicleId) == null || price == null) {
            throw new Fail(400, 4237);
        }
        if (rows("orders", eq("user_id", str(user, "user_id")).and(o -> overlaps(o, window))).size() > 0
                || free(vehicleId, locationId, window) <= 0) {
            throw new Fail(409, 4205);
        }
        int days = hourly ? 0 : Integer.parseInt(body.has("days") ? str(body, "days") : "1");
        int hours = hourly ? Integer.parseInt(str(body, "hours")) : 0;
        double amount = hourly ? num(price, "hour") * hours : num(price, "day") * days;
        JsonObject order = new JsonObject();
        order.addProperty("user_id", str(user, "user_id"));
        order.addProperty("vehicle_id", vehicleId);
        order.addProperty("pickup_location_id", locationId);
        order.addProperty("return_location_id", locationId);
        order.addProperty("pickup_at", window[0].format(TIME));
        order.addProperty("return_at", window[1].format(TIME));
        order.addProperty("book_for", hourly ? "hours" : "days");
        order.addProperty("days", days);
        order.addProperty("hours", hours);
        order.addProperty("amount", money(amount));
        order.addProperty("coupen_amount", money(0));
        order.addProperty("net_amount", money(amount));
        order.addProperty("status", 0);
        order.addProperty("payment_status", 0);
        put("orders", order);
        order.addProperty("code", String.format("BK%06d", Integer.parseInt(str(order, "order_id"))));
        notify(user, "Booking " + str(order, "code") + " created",
                "Pickup " + str(order, "pickup_at") + "; amount Rs " + str(order, "net_amount") + ", not paid yet.");
        return json(200, view(call, "orders", order));
    }

    /** The caller's own order. */
    private JsonObject own(Call call, String orderId) {
        JsonObject order = get("orders", orderId);
        if (order == null || "1".equals(str(order, "is_d"))
                || !str(order, "user_id").equals(str(need(call.user), "user_id"))) {
            throw new Fail(404, 4200);
        }
        return order;
    }

    private Answer coupon(Call call, JsonObject order) {
        if (call.method.equals("DELETE")) {
            if (str(order, "coupen_id") == null) {
                throw new Fail(409, 4233);
            }
            order.remove("coupen_id");
            order.addProperty("coupen_amount", money(0));
            order.addProperty("net_amount", str(order, "amount"));
            return ok(4230);
        }
        if (!"0".equals(str(order, "status"))) {
            throw new Fail(409, 4229);
        }
        if (str(order, "coupen_id") != null) {
            throw new Fail(409, 4242);
        }
        String code = str(call.json(), "code");
        String today = LocalDate.now().toString();
        double amount = num(order, "amount");
        for (JsonObject coupon : rows("coupens", row -> row.has("code") && str(row, "code").equalsIgnoreCase(code))) {
            if ((coupon.has("use_from") && today.compareTo(str(coupon, "use_from")) < 0)
                    || (coupon.has("use_to") && today.compareTo(str(coupon, "use_to")) > 0)
                    || amount < num(coupon, "use_min_order")) {
                break;
            }
            double off = num(coupon, "percentage") > 0 ? amount * num(coupon, "percentage") / 100 : num(coupon, "amount");
            if (num(coupon, "percentage") > 0 && num(coupon, "amount") > 0) {
                off = Math.min(off, num(coupon, "amount"));
            }
            off = Math.min(off, amount);
            order.addProperty("coupen_id", str(coupon, "coupen_id"));
            order.addProperty("coupen_amount", money(off));
            order.addProperty("net_amount", money(amount - off));
            JsonObject out = coded(4228);
            out.addProperty("order_id", str(order, "order_id"));
            out.addProperty("amount", money(off));
            out.addProperty("net_amount", str(order, "net_amount"));
            return json(200, out);
        }
        throw new Fail(400, 4017);
    }

    private JsonObject payment(JsonObject order, String mode, String type) {
        JsonObject payment = new JsonObject();
        payment.addProperty("order_id", str(order, "order_id"));
        payment.addProperty("user_id", str(order, "user_id"));
        payment.addProperty("amount", str(order, "net_amount"));
        payment.addProperty("currency", "INR");
        payment.addProperty("pay_for", 0);
        payment.addProperty("pay_mode", mode);
        payment.addProperty("pay_type", type);
        payment.addProperty("pay_status", 0);
        return put("payments", payment);
    }

    /** Pay on delivery: the order is confirmed, the amount is collected at pickup. */
    private Answer makePayment(Call call, JsonObject order) {
        if (!"0".equals(str(order, "status"))) {
            throw new Fail(409, 4405);
        }
        JsonObject body = call.json();
        JsonObject payment = payment(order, "1", str(body, "pay_type"));
        payment.addProperty("trans_amount", str(order, "net_amount"));
        order.addProperty("status", 1);
        notify(call.user, "Booking " + str(order, "code") + " confirmed",
                "Pay Rs " + str(order, "net_amount") + " at pickup on " + str(order, "pickup_at") + ".");
        JsonObject out = payment.deepCopy();
        out.addProperty("code", str(order, "code"));
        return json(200, out);
    }

    private Answer cancel(Call call, JsonObject order) {
        if (str(call.json(), "order_id") == null) {
            return ok(4201);
        }
        int status = Integer.parseInt(str(order, "status"));
        if (status >= 4) {
            throw new Fail(409, 4219);
        }
        if (status >= 2 || !LocalDateTime.parse(str(order, "pickup_at"), TIME).isAfter(LocalDateTime.now())) {
            return ok(4209);
        }
        order.addProperty("status", 6);
        order.addProperty("cancel_at", LocalDateTime.now().format(TIME));
        order.addProperty("cancel_by", str(call.user, "user_id"));
        order.addProperty("cancel_info", str(call.json(), "cancel_info"));
        notify(call.user, "Booking " + str(order, "code") + " cancelled", status == 0
                ? "The unpaid booking was dropped." : "Any amount paid is refunded within 7 working days.");
        // An unpaid booking is dropped (4208); a paid one is cancelled and refunded (4218).
        return ok(status == 0 ? 4208 : 4218);
    }

    // ---------------------------------------------------------------- notifications and payment pages

    private Answer notifications(Call call) {
        String token = params(new String(call.body, StandardCharsets.UTF_8)).get("user_mobileaccesskey");
        JsonObject user = byToken(String.valueOf(token));
        List<JsonObject> rows = rows("notifications", eq("user_id", str(user, "user_id")));
        JsonArray notes = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject out = new JsonObject();
            out.add("title", rows.get(i).get("title"));
            out.add("created_at", rows.get(i).get("c_at"));
            out.add("message", rows.get(i).get("message"));
            notes.add(out);
        }
        JsonObject out = new JsonObject();
        out.add("notifications", notes);
        return json(200, out);
    }

    /**
     * /gateways/ccavenue and /paytm take the order to an online payment, /...callback reports its outcome as
     * {payment_id, code, status, amount}. No payment service is at hand, so every payment stays unpaid (status 0).
     */
    private Answer gateway(Call call, String name) {
        Map<String, String> form = params(new String(call.body, StandardCharsets.UTF_8));
        form.putAll(call.query);
        if (name.endsWith("callback")) {
            JsonObject payment = get("payments", form.get("payment_id"));
            if (payment == null) {
                return new Answer(404, HTML, "<html><body>Unknown payment</body></html>".getBytes(StandardCharsets.UTF_8));
            }
            JsonObject out = new JsonObject();
            out.addProperty("payment_id", str(payment, "payment_id"));
            out.addProperty("code", str(get("orders", str(payment, "order_id")), "code"));
            out.addProperty("status", Integer.parseInt(str(payment, "pay_status")));
            out.addProperty("amount", (int) num(payment, "amount"));
            return new Answer(200, HTML, ("<html><body>" + GSON.toJson(out) + "</body></html>")
                    .getBytes(StandardCharsets.UTF_8));
        }
        call.user = byToken(String.valueOf(form.get("token")));
        JsonObject order = own(call, form.get("order_id"));
        JsonObject payment = payment(order, "0", name.equals("paytm") ? "1" : "2");
        payment.addProperty("trans_amount", money(0));
        payment.addProperty("trans_message", "Online payment is not available");
        // Unlike a real online payment, where the caller would first see the payment service's own
        // page, this answers 303 straight to the matching callback. The payment row written just
        // above keeps pay_status 0 and a trans_amount of 0.00, so the callback always reports the
        // order as unpaid.
        Answer answer = new Answer(303, HTML, new byte[0]);
        answer.headers.put("Location", call.base + "/api/v1/gateways/" + name + "callback?payment_id="
                + str(payment, "payment_id"));
        return answer;
    }

    /** A vehicle picture for the seed's images: a bike drawn in the file's colour. */
    private static byte[] picture(Color color) throws IOException {
        BufferedImage image = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 320, 200);
        g.setColor(Color.DARK_GRAY);
        g.fillOval(30, 110, 80, 80);
        g.fillOval(210, 110, 80, 80);
        g.setColor(color);
        g.fillRect(70, 100, 180, 30);
        g.fillRect(110, 70, 90, 30);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
