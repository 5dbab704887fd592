// Backend stand-in: a small working replacement of the app's REST server (JDK HttpServer + Gson, 127.0.0.1 only).
package mybusiness.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the app's paths under {@link #PREFIX}, in-process ({@link #start(int)}, {@link #url()},
 * {@link #stop()}) or alone ({@link #main(String[])}). Replies are {"results": ...} or
 * {"error":{"code","message"[,"otp_lock_end"]}}. Every route but the log-in ones checks the
 * Authorization header against the tokens issued by GET v2/accesstoken.
 */
public final class BackendServer {

    public static final String PREFIX = "/api/";
    static final long TOKEN_SECONDS = 3600;
    static final long OTP_SECONDS = 300;
    static final int MAX_WRONG_CODES = 5;
    static final int OTP_ATTEMPTS = 6;
    static final int QUESTION_ATTEMPTS = 3;
    static final long LOCK_MILLIS = 24L * 3600 * 1000;
    static final String SEED = "seed.json";

    /** One message the server "sent": who to, by which channel (SMS, EMAIL, SILENT) and the code. */
    public static final class Otp {
        public final String recipient;
        public final String channel;
        public final String code;
        final String customer;
        final String token;
        final String transactionId;
        final long expiresAt;
        boolean used;

        Otp(String recipient, String channel, String code, String customer, String token,
            String transactionId, long expiresAt) {
            this.recipient = recipient;
            this.channel = channel;
            this.code = code;
            this.customer = customer;
            this.token = token;
            this.transactionId = transactionId;
            this.expiresAt = expiresAt;
        }

        @Override
        public String toString() {
            return channel + " to " + recipient + ": " + code;
        }
    }

    /** A refusal: the error code the app's branches test and its message. */
    static final class Fail extends Exception {
        final int code;
        final JsonObject extra = new JsonObject();

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }

        Fail with(String key, String value) {
            extra.addProperty(key, value);
            return this;
        }
    }

    /** One request as the routes see it. */
    static final class Call {
        String method;
        String path;
        Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        /** Customer the Authorization token was issued to; null on the open routes. */
        String caller;

        String last() {
            return path.substring(path.lastIndexOf('/') + 1);
        }
    }

    interface Route {
        JsonElement handle(Call call) throws Fail;
    }

    /** Routes answered without a token: the ones the app calls before it holds one. */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList(
            "GET v2/accesstoken", "POST v2/register", "POST v2/register/verify",
            "POST v2/register/send-otp", "POST v3/login/*", "POST v2/register/security-questions",
            "GET v2/look-ups/kyc"));

    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final SecureRandom random = new SecureRandom();
    final JsonObject state;
    final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, Object[]> tokens = new HashMap<>();
    private final List<Otp> outbox = new CopyOnWriteArrayList<>();
    private final Map<String, Integer> wrongCodes = new HashMap<>();
    private final Map<String, Long> lockedUntil = new HashMap<>();
    private volatile boolean paid;
    private HttpServer http;

    private BackendServer(JsonObject seed) {
        this.state = seed;
        for (JsonElement account : seed.getAsJsonArray("accounts")) {
            JsonObject a = account.getAsJsonObject();
            if (!a.has("developer_id")) {
                a.addProperty("developer_id", "dev-" + hex(8));
                a.addProperty("client_id", "cli-" + hex(8));
            }
        }
        registerLogin();
        new Routes(this).register();
    }

    /** Starts on 127.0.0.1 at the given port, or a free one for 0, with state read from seed.json. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(loadSeed());
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", ex -> {
            server.inFlight.incrementAndGet();
            try {
                server.handle(ex);
            } finally {
                server.lastAnswer = System.currentTimeMillis();
                server.inFlight.decrementAndGet();
            }
        });
        server.http.start();
        return server;
    }

    /**
     * Starts in-process for the app and points the app's settings at it. The app fixes its base URL once per
     * process, so a later start in the same JVM takes the port that the setting already names.
     */
    public static BackendServer startForApp() throws IOException {
        String earlier = System.getProperty("mybusiness.base.url", "");
        BackendServer server = start(earlier.startsWith("http://127.0.0.1:") ? java.net.URI.create(earlier).getPort() : 0);
        System.setProperty("mybusiness.base.url", server.url());
        System.setProperty("mybusiness.forceupdate.url", server.forceUpdateUrl());
        return server;
    }

    /** Base URL for mybusiness.base.url, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX;
    }

    /** URL of the force-update JSON, for mybusiness.forceupdate.url. */
    public String forceUpdateUrl() {
        return url() + "force-update.json";
    }

    public void stop() {
        http.stop(0);
    }

    /** The live state (seed plus every write), for tests reading what the app changed on the server. */
    public JsonObject state() {
        return state;
    }

    private final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastAnswer;

    /** Whether no request is being answered and none was for the given time: the app's calls have settled. */
    public boolean quietFor(long millis) {
        return inFlight.get() == 0 && System.currentTimeMillis() - lastAnswer >= millis;
    }

    /** Everything sent so far, oldest first. */
    public List<Otp> outbox() {
        return Collections.unmodifiableList(outbox);
    }

    /** The newest message to a recipient, or null. */
    public Otp lastOtp(String recipient) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).recipient.equals(recipient)) {
                return outbox.get(i);
            }
        }
        return null;
    }

    /** The GCash checkout page answers unpaid (the app's FAIL URL) until a test sets this. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /** The records of one kind in the current state (e.g. "links", "notifications"), for tests to read. */
    public JsonArray records(String kind) {
        return state.getAsJsonArray(kind);
    }

    /** A test's switch: the force-update file names a newer build that must be installed. */
    public void setForceUpdate(int buildVersion) {
        JsonObject android = state.getAsJsonObject("force_update").getAsJsonObject("ANDROID");
        android.addProperty("force_update", "1");
        android.addProperty("build_version", String.valueOf(buildVersion));
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[stand-in] listening: -Dmybusiness.base.url=" + server.url()
                + " -Dmybusiness.forceupdate.url=" + server.forceUpdateUrl());
    }

    // ---------------------------------------------------------------- seed

    static JsonObject loadSeed() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream(SEED);
        Path file = Paths.get("stubs/server/mybusiness/server", SEED);
        if (in == null && Files.exists(file)) {
            in = Files.newInputStream(file);
        }
        if (in == null) {
            throw new IOException(SEED + " found neither on the class path nor at " + file.toAbsolutePath());
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return (JsonObject) resolveDates(new JsonParser().parse(reader));
        }
    }

    private static final Pattern RELATIVE_DATE = Pattern.compile("@([+-]\\d+)d");

    /** Seed values "@+Nd" / "@-Nd" become instants N days from now, so the data never ages. */
    private static JsonElement resolveDates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                entry.setValue(resolveDates(entry.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, resolveDates(array.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE_DATE.matcher(e.getAsString());
            if (m.matches()) {
                return new JsonPrimitive(iso(System.currentTimeMillis() + Long.parseLong(m.group(1)) * 86400000L));
            }
        }
        return e;
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith(PREFIX)) {
                throw new Fail(404, "Not found");
            }
            Call call = new Call();
            call.method = ex.getRequestMethod();
            call.path = path.substring(PREFIX.length());
            call.query = query(ex.getRequestURI().getRawQuery());
            if (pages(ex, call)) {
                return;
            }
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                call.body = new JsonParser().parse(body).getAsJsonObject();
            }
            String key = call.method + " " + call.path;
            Route route = routes.get(key);
            if (route == null) {
                key = call.method + " " + call.path.substring(0, call.path.lastIndexOf('/') + 1) + "*";
                route = routes.get(key);
            }
            if (route == null) {
                throw new Fail(404, "No route " + call.method + " " + call.path);
            }
            if (!OPEN.contains(key)) {
                call.caller = authorize(ex.getRequestHeaders().getFirst("Authorization"));
            }
            JsonElement results = route.handle(call);
            JsonObject envelope = new JsonObject();
            envelope.add("results", results == null ? new JsonObject() : results);
            send(ex, 200, "application/json", gson.toJson(envelope));
        } catch (Fail f) {
            JsonObject error = new JsonObject();
            error.addProperty("code", f.code);
            error.addProperty("message", f.getMessage());
            for (Map.Entry<String, JsonElement> e : f.extra.entrySet()) {
                error.add(e.getKey(), e.getValue());
            }
            JsonObject envelope = new JsonObject();
            envelope.add("error", error);
            send(ex, f.code >= 400 && f.code < 600 ? f.code : 400, "application/json", gson.toJson(envelope));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json",
                    "{\"error\":{\"code\":500,\"message\":" + gson.toJson(String.valueOf(e)) + "}}");
        }
    }

    /** Non-JSON answers: force-update file, GCash checkout page and its return pages, bill PDF. */
    private boolean pages(HttpExchange ex, Call call) throws IOException, Fail {
        String p = call.path;
        if (p.equals("force-update.json")) {
            send(ex, 200, "application/json", gson.toJson(state.get("force_update")));
        } else if (p.startsWith("pay/gcash/")) {
            JsonObject payment = Routes.find(state.getAsJsonArray("payments"), "token_payment_id", call.last());
            if (payment == null) {
                throw new Fail(404, "Unknown checkout");
            }
            // Unpaid unless a test flipped the switch: the page sends the app to its FAIL URL.
            payment.addProperty("status", paid ? "PAID" : "FAILED");
            JsonObject urls = payment.getAsJsonObject("notification_urls");
            String target = Routes.str(urls, paid ? "payReturnURL" : "cancelReturnURL");
            ex.getResponseHeaders().add("Location", target.startsWith("http") ? target
                    : url() + target.replaceFirst("^/", "") + "?token_payment_id=" + call.last());
            send(ex, 302, "text/html", "<html><body>Redirecting</body></html>");
        } else if (p.startsWith("PAYMENT/SERVICE/")) {
            send(ex, 200, "text/html", "<html><body>" + p.substring(16) + "</body></html>");
        } else if (p.startsWith("bills/")) {
            JsonObject account = Routes.account(state, call.last().replace(".pdf", ""));
            send(ex, 200, "application/pdf", Routes.billPdf(account));
        } else {
            return false;
        }
        return true;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + (type.startsWith("application/pdf") ? "" : "; charset=utf-8"));
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---------------------------------------------------------------- tokens

    private String authorize(String header) throws Fail {
        String token = header == null ? "" : header.replaceFirst("^Bearer ", "").trim();
        Object[] issued = tokens.get(token);
        if (issued == null || (Long) issued[1] < System.currentTimeMillis()) {
            throw new Fail(401, token.isEmpty() ? "Missing access token" : "Invalid access token");
        }
        return (String) issued[0];
    }

    private JsonObject issueToken(String customer) {
        String token = hex(24);
        tokens.put(token, new Object[]{customer, System.currentTimeMillis() + TOKEN_SECONDS * 1000});
        return Routes.obj("access_token", token, "token_type", "Bearer", "expires_in", TOKEN_SECONDS);
    }

    // ---------------------------------------------------------------- OTP

    /** Creates a random code for a customer, puts it in the outbox and the log. */
    Otp sendOtp(String customer, String recipient, String channel) {
        String code = String.format("%04d", random.nextInt(10000)); // the app's OTP field holds four digits
        Otp otp = new Otp(recipient, channel, code, customer, hex(16), "TX" + hex(6),
                System.currentTimeMillis() + OTP_SECONDS * 1000);
        outbox.add(otp);
        System.out.println("[stand-in] OTP " + otp);
        return otp;
    }

    /** Throws 405 with the lock end while a customer is locked out of a channel (EMAIL, SMS or QUESTIONS). */
    void checkLock(String customer, String channel) throws Fail {
        Long until = lockedUntil.get(customer + " " + channel);
        if (until != null && until > System.currentTimeMillis()) {
            throw new Fail(405, "Too many invalid codes").with("otp_lock_end", iso(until));
        }
    }

    /**
     * Counts a wrong code or answer per customer and channel, as the app does. The last one the app allows (6 codes
     * by e-mail or SMS, 3 answers to the security questions; at which it shows its exhausted screen) is still
     * answered as wrong and locks the customer out of that channel for a day: later tries get 405.
     */
    Fail wrongCode(String customer, String channel, Fail otherwise) {
        String key = customer + " " + channel;
        int count = wrongCodes.merge(key, 1, Integer::sum);
        if (count >= (channel.equals("QUESTIONS") ? QUESTION_ATTEMPTS : OTP_ATTEMPTS)) {
            wrongCodes.remove(key);
            lockedUntil.put(key, System.currentTimeMillis() + LOCK_MILLIS);
        }
        return otherwise;
    }

    /** The newest unused, unexpired code sent to a recipient, or null. */
    Otp pendingOtp(String recipient) {
        Otp otp = lastOtp(recipient);
        return otp == null || otp.used || otp.expiresAt < System.currentTimeMillis() ? null : otp;
    }

    private void registerLogin() {
        routes.put("GET v2/accesstoken", c -> {
            for (JsonElement e : state.getAsJsonArray("accounts")) {
                JsonObject a = e.getAsJsonObject();
                if (Routes.str(a, "developer_id").equals(c.query.get("developer_id"))
                        && Routes.str(a, "client_id").equals(c.query.get("client_id"))) {
                    return issueToken(Routes.str(a, "account_number"));
                }
            }
            throw new Fail(401, "Invalid developer or client id");
        });
        routes.put("POST v2/register", c -> Routes.obj(
                "client_key", "key-" + hex(8), "client_secret", hex(16), "user_id", Routes.str(c.body, "user_id", "userId")));
        routes.put("POST v2/register/verify", c -> {
            JsonObject a = Routes.need(state, Routes.str(c.body, "customer_identifier"));
            return Routes.obj("identifier", Routes.str(a, "account_number"), "type", Routes.str(a, "type"),
                    "mobile_number", Routes.str(a, "mobile_number"), "email_address", Routes.str(a, "email_address"),
                    "msisdn", Routes.str(a, "mobile_number"),
                    "should_show_mobile", Routes.str(a, "mobile_number").isEmpty(),
                    "should_show_email", Routes.str(a, "email_address").isEmpty());
        });
        routes.put("POST v2/register/send-otp", c -> {
            JsonObject a = Routes.need(state, Routes.str(c.body, "customer_identifier", "customerIdentifier"));
            String customer = Routes.str(a, "account_number");
            Otp otp;
            if (c.body.has("silent") && c.body.get("silent").getAsBoolean()) {
                // Confirmed by the network, not typed: sent to the device, accepted without a code.
                checkLock(customer, "SMS");
                otp = sendOtp(customer, Routes.str(c.body, "device_id", "deviceID", "deviceId"), "SILENT");
            } else if (Routes.bool(c.body, "email") && !Routes.bool(c.body, "sms")
                    && !Routes.str(a, "email_address").isEmpty()) {
                checkLock(customer, "EMAIL");
                otp = sendOtp(customer, Routes.str(a, "email_address"), "EMAIL");
            } else {
                checkLock(customer, "SMS");
                otp = sendOtp(customer, Routes.str(a, "mobile_number"), "SMS");
            }
            return Routes.obj("token", otp.token, "transaction_id", otp.transactionId, "expires_in", OTP_SECONDS);
        });
        routes.put("POST v3/login/*", c -> {
            JsonObject a = Routes.need(state, c.last());
            String customer = Routes.str(a, "account_number");
            String token = Routes.str(c.body, "token");
            Otp otp = null;
            for (Otp o : outbox) {
                if (o.token.equals(token) && o.customer.equals(customer)) {
                    otp = o;
                }
            }
            if (otp == null || otp.used || otp.expiresAt < System.currentTimeMillis()) {
                throw new Fail(410, "Invalid login token. Token is expired.");
            }
            checkLock(customer, otp.channel);
            if (!otp.channel.equals("SILENT") && !otp.code.equals(Routes.str(c.body, "code"))) {
                throw wrongCode(customer, otp.channel, new Fail(403, "Invalid Code"));
            }
            otp.used = true;
            wrongCodes.remove(customer + " " + otp.channel);
            a.addProperty("is_verified", true);
            return Routes.obj("developer_id", Routes.str(a, "developer_id"), "client_id", Routes.str(a, "client_id"),
                    "is_verified", true);
        });
        routes.put("POST v2/register/security-questions", c -> {
            JsonObject a = Routes.need(state, Routes.str(c.body, "customer_identifier"));
            String customer = Routes.str(a, "account_number");
            checkLock(customer, "QUESTIONS");
            JsonObject bill = a.getAsJsonObject("bill");
            boolean match = bill != null
                    && Math.abs(Routes.num(a.getAsJsonObject("plan"), "price") - Routes.num(c.body, "monthly_service_fee")) < 0.01
                    && Math.abs(Routes.num(bill, "last_bill_payment_amt") - Routes.num(c.body, "last_bill_payment_amount")) < 0.01
                    && Routes.str(c.body, "last_bill_due_date").startsWith(Routes.str(bill, "last_bill_due_date"));
            if (!match) {
                throw wrongCode(customer, "QUESTIONS", new Fail(403, "Mismatched answers to security questions"));
            }
            wrongCodes.remove(customer + " QUESTIONS");
            a.addProperty("is_verified", true);
            return Routes.obj("developer_id", Routes.str(a, "developer_id"), "client_id", Routes.str(a, "client_id"));
        });
        routes.put("POST v2/logout", c -> {
            tokens.values().removeIf(t -> t[0].equals(c.caller));
            return Routes.obj("message", "Logged out", "customer_identifier", c.caller);
        });
    }

    // ---------------------------------------------------------------- helpers

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    /** yyyy-MM-dd'T'HH:mm:ss.SSS'Z' in UTC, the form the app parses. */
    static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        for (String part : (s == null ? "" : s).split(",")) {
            if (!part.trim().isEmpty()) {
                out.add(part.trim());
            }
        }
        return out;
    }
}
