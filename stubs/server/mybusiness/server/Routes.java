// Backend stand-in: the account, promo, KYC, tracker, payment, inbox and multiple-account routes over the seeded state.
package mybusiness.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mybusiness.server.BackendServer.Call;
import mybusiness.server.BackendServer.Fail;
import mybusiness.server.BackendServer.Otp;

final class Routes {

    private final BackendServer server;
    private final JsonObject state;

    Routes(BackendServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register() {
        registerAccount();
        registerPromos();
        registerOthers();
        registerMultipleAccounts();
    }

    // ---------------------------------------------------------------- account data

    private void registerAccount() {
        Map<String, BackendServer.Route> r = server.routes;
        r.put("POST v2/device/register", c -> {
            JsonObject a = need(state, str(c.body, "account_number", "accountNumber"));
            String device = str(c.body, "device_id", "deviceId");
            removeWhere(array(a, "devices"), "device_id", device);
            JsonObject d = obj("device_id", device, "device_token", str(c.body, "device_token", "deviceToken"),
                    "os_version", str(c.body, "os_version", "osVersion"), "app_version", str(c.body, "app_version", "appVersion"));
            array(a, "devices").add(d);
            return obj("account_number", str(a, "account_number"), "device_id", device, "devices", array(a, "devices").size());
        });
        r.put("DELETE v2/device/delete", c -> {
            JsonObject a = need(state, str(c.body, "account_number", "accountNumber", "account_num", "accountNum"));
            boolean removed = removeWhere(array(a, "devices"), "device_id", str(c.body, "device_id", "deviceId"));
            return obj("account_number", str(a, "account_number"), "deleted", removed);
        });
        r.put("GET v3/account/details", c -> {
            JsonObject a = need(state, c.query.get("customer_identifier"));
            JsonObject d = new JsonObject();
            for (String k : new String[]{"account_number", "mobile_number", "email_address", "landline_number",
                    "first_name", "last_name", "bb_type", "service_id", "cutoff", "billing_address",
                    "installation_address", "status", "reconnect_request_date", "nominations", "is_upgradable",
                    "has_upgraded", "eligibility_type", "galaxy"}) {
                if (a.has(k)) {
                    d.add(k, a.get(k));
                }
            }
            return d;
        });
        r.put("GET v3/account/data-usage", c -> dataUsage(need(state, c.query.get("customer_identifier"))));
        r.put("GET v2/account/balance", c -> balance(need(state, c.query.get("customer_identifier"))));
        r.put("GET v3/account/subscriptions", c -> subscriptions(need(state, c.query.get("customer_identifier"))));
        r.put("GET v2/account/plan-details", c -> {
            JsonObject a = need(state, c.query.get("customer_identifier"));
            JsonObject plan = a.getAsJsonObject("plan");
            if (plan == null) {
                throw new Fail(404, "No plan for this account");
            }
            JsonObject p = plan.deepCopy();
            p.addProperty("has_volume_boost", activeOf(a, "VOLUME-BOOST").size() > 0);
            return p;
        });
        r.put("GET v2/account/payment-details", c -> {
            JsonObject a = need(state, c.query.get("customer_identifier"));
            JsonObject bill = bill(a);
            return obj("outstanding_balance", num(bill, "outstanding_balance"), "due_date", str(bill, "due_date"),
                    "last_bill_payment_amt", num(bill, "last_bill_payment_amt"),
                    "bill_url", Base64.getEncoder().encodeToString((server.url() + "bills/" + str(a, "account_number")
                            + ".pdf").getBytes(StandardCharsets.UTF_8)));
        });
        r.put("POST v2/account/service-info", c -> {
            JsonObject a = need(state, str(c.body, "customer_identifier", "customerIdentifier"));
            if (!str(a, "service_id").equals(str(c.body, "service_number", "serviceNumber"))) {
                throw new Fail(404, "Service not found");
            }
            return obj("access_type", str(a, "bb_type"), "bb_user_id", str(a, "bb_user_id"));
        });
        r.put("PUT v2/account/process-pending", c -> {
            // The app queues a process for a promo already bought (and charged): it is only marked done.
            JsonArray left = new JsonArray();
            for (JsonElement e : array(c.body, "pending_processes")) {
                if (account(state, str(e.getAsJsonObject(), "customer_identifier")) == null) {
                    left.add(e);
                }
            }
            return left;
        });
        r.put("POST v2/account/reconnect", c -> {
            JsonObject a = need(state, str(c.body, "customer_identifier", "customer_id", "customerId"));
            String type = str(c.body, "type");
            if (type.equalsIgnoreCase("AUTOMATIC")) {
                double paid = num(c.body, "amount_paid", "amountPaid");
                if (paid <= 0) {
                    throw new Fail(400, "Amount paid is required");
                }
                JsonObject bill = bill(a);
                bill.addProperty("outstanding_balance", Math.max(0, num(bill, "outstanding_balance") - paid));
                bill.addProperty("last_bill_payment_amt", paid);
                if (num(bill, "outstanding_balance") <= 0) {
                    a.addProperty("status", "ACTIVE");
                }
            }
            a.addProperty("reconnect_request_date", BackendServer.iso(System.currentTimeMillis()));
            return obj("customer_identifier", str(a, "account_number"), "type", type, "status", str(a, "status"),
                    "reconnect_request_date", str(a, "reconnect_request_date"));
        });
        r.put("POST v2/account/send-otp", c -> {
            JsonObject a = need(state, str(c.body, "customer_identifier", "customerIdentifier"));
            String customer = str(a, "account_number");
            boolean email = !str(c.body, "email_address", "emailAddress").isEmpty();
            String medium = email ? "email_address" : "mobile_number";
            String value = str(c.body, medium, email ? "emailAddress" : "mobileNumber");
            JsonObject nomination = nomination(a, medium);
            if (nomination.has("is_verified") && nomination.get("is_verified").getAsBoolean()
                    && str(nomination, "value").equals(value)) {
                throw new Fail(552, "Account already verified");
            }
            JsonObject sends = object(a, "otp_sends");
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            if (!str(sends, "day").equals(today)) {
                sends.entrySet().clear();
                sends.addProperty("day", today);
            }
            int count = (int) num(sends, medium) + 1;
            if (count > BackendServer.MAX_WRONG_CODES) {
                boolean other = num(sends, email ? "mobile_number" : "email_address") >= BackendServer.MAX_WRONG_CODES;
                throw other ? new Fail(551, "All verification channels exhausted") : new Fail(550, "Verification exhausted");
            }
            sends.addProperty(medium, count);
            server.sendOtp(customer, value, email ? "EMAIL" : "SMS");
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            JsonObject out = new JsonObject();
            out.add(medium, obj("timestamp", f.format(new Date())));
            return out;
        });
        r.put("PUT v2/account/update", c -> {
            JsonObject a = need(state, str(c.body, "customer_identifier", "customerIdentifier"));
            boolean email = !str(c.body, "email_address", "emailAddress").isEmpty();
            String medium = email ? "email_address" : "mobile_number";
            String value = str(c.body, medium, email ? "emailAddress" : "mobileNumber");
            if (value.isEmpty()) {
                throw new Fail(400, "An e-mail address or mobile number is required");
            }
            JsonObject nomination = nomination(a, medium);
            String code = str(c.body, "code");
            boolean verified = false;
            if (!code.isEmpty()) {
                String customer = str(a, "account_number");
                String channel = email ? "EMAIL" : "SMS";
                try {
                    server.checkLock(customer, channel);
                } catch (Fail locked) {
                    throw new Fail(553, "Maximum daily tries reached");
                }
                Otp otp = server.pendingOtp(value);
                if (otp == null) {
                    throw new Fail(405, "Code expired");
                }
                if (!otp.code.equals(code)) {
                    throw server.wrongCode(customer, channel, new Fail(403, "Invalid Code"));
                }
                otp.used = true;
                verified = true;
            }
            a.addProperty(medium, value);
            nomination.addProperty("value", value);
            nomination.addProperty("is_verified", verified);
            nomination.addProperty("is_editable", !verified);
            return nomination;
        });
        r.put("GET v2/account/plans", c -> {
            JsonObject a = need(state, c.query.get("customer_identifier"));
            checkUpgradable(a);
            JsonArray plans = new JsonArray();
            for (JsonElement e : state.getAsJsonArray("plans")) {
                if (num(e.getAsJsonObject(), "price") > num(a.getAsJsonObject("plan"), "price")) {
                    plans.add(e);
                }
            }
            return plans;
        });
        r.put("POST v2/account/upgrade-plan", c -> {
            JsonObject a = need(state, str(c.body, "customer_identifier"));
            checkUpgradable(a);
            JsonObject plan = find(state.getAsJsonArray("plans"), "mpid", str(c.body, "mpid"));
            if (plan == null || num(plan, "price") <= num(a.getAsJsonObject("plan"), "price")) {
                throw new Fail(404, "Plan not available for this account");
            }
            JsonObject current = a.getAsJsonObject("plan");
            current.addProperty("prod_short_desc", str(plan, "plan_name"));
            current.addProperty("plan_description", str(plan, "plan_description"));
            current.addProperty("bandwidth", str(plan, "bandwidth"));
            current.addProperty("price", str(plan, "price"));
            current.addProperty("plan_type", str(plan, "plan_type"));
            current.addProperty("mpid", str(plan, "mpid"));
            a.addProperty("has_upgraded", true);
            a.addProperty("is_upgradable", false);
            a.addProperty("eligibility_type", "NONE");
            String reference = "UPG-" + server.hex(4).toUpperCase();
            a.addProperty("upgrade_reference", reference);
            return obj("reference_number", reference, "mpid", str(plan, "mpid"),
                    "email_address", str(c.body, "email_address"));
        });
    }

    private void checkUpgradable(JsonObject a) throws Fail {
        if (bool(a, "has_upgraded")) {
            throw new Fail(508, "The account has already upgraded its plan");
        }
        if (!bool(a, "is_upgradable") || a.getAsJsonObject("plan") == null) {
            throw new Fail(403, "The account is not eligible for an upgrade");
        }
    }

    private JsonObject nomination(JsonObject a, String medium) {
        JsonObject n = object(object(a, "nominations"), medium);
        if (!n.has("value")) {
            n.addProperty("value", str(a, medium));
        }
        return n;
    }

    private static JsonObject bill(JsonObject a) throws Fail {
        JsonObject bill = a.getAsJsonObject("bill");
        if (bill == null) {
            throw new Fail(404, "No bill for this account");
        }
        return bill;
    }

    private JsonObject balance(JsonObject a) throws Fail {
        JsonObject b = a.getAsJsonObject("balance");
        if (b == null) {
            throw new Fail(404, "No load balance for this account");
        }
        return obj("amount", String.format("%,.2f", num(b, "amount")), "expiry_date", str(b, "expiry_date"));
    }

    private JsonArray subscriptions(JsonObject a) {
        JsonArray out = new JsonArray();
        for (JsonObject s : activeOf(a, null)) {
            out.add(obj("name", str(s, "name"), "expiry", str(s, "expiry"), "type", str(s, "type"),
                    "group", s.has("group") ? s.get("group") : JsonNull.INSTANCE,
                    "is_freebies", bool(s, "is_freebies"), "daily_refresh", bool(s, "daily_refresh"),
                    "is_redeemed", bool(s, "is_redeemed")));
        }
        return out;
    }

    /** Unexpired subscriptions, all or of one type. */
    private static List<JsonObject> activeOf(JsonObject a, String type) {
        List<JsonObject> out = new ArrayList<>();
        String now = BackendServer.iso(System.currentTimeMillis());
        for (JsonElement e : array(a, "subscriptions")) {
            JsonObject s = e.getAsJsonObject();
            if (str(s, "expiry").compareTo(now) > 0 && (type == null || type.equals(str(s, "type")))) {
                out.add(s);
            }
        }
        return out;
    }

    /** Buckets from the main plan and the active subscriptions; total sums them (all in GB). */
    private JsonObject dataUsage(JsonObject a) {
        JsonObject out = new JsonObject();
        JsonArray promos = new JsonArray();
        double quota = 0;
        double used = 0;
        JsonObject main = a.getAsJsonObject("main_plan");
        if (main != null) {
            out.add("main_plan", bucket("MAIN", str(main, "name"), num(main, "quota"), num(main, "used"),
                    "REGULAR", bill(a, "due_date"), ""));
            quota += num(main, "quota");
            used += num(main, "used");
        }
        double boostQuota = 0;
        double boostUsed = 0;
        for (JsonObject s : activeOf(a, null)) {
            if (num(s, "quota") <= 0) {
                continue;
            }
            quota += num(s, "quota");
            used += num(s, "used");
            if (str(s, "type").equals("VOLUME-BOOST")) {
                boostQuota += num(s, "quota");
                boostUsed += num(s, "used");
            } else {
                promos.add(bucket(str(s, "name"), str(s, "label", "name"), num(s, "quota"), num(s, "used"),
                        str(s, "type"), str(s, "expiry"), str(s, "note")));
            }
        }
        if (boostQuota > 0) {
            out.add("volume_boost", bucket("VOLUME_BOOST", "Volume Boost", boostQuota, boostUsed, "VOLUME-BOOST", "", ""));
        }
        out.add("total", bucket("TOTAL", "Total", quota, used, "TOTAL", "", ""));
        out.add("promos", promos);
        return out;
    }

    private static String bill(JsonObject a, String key) {
        JsonObject bill = a.getAsJsonObject("bill");
        return bill == null ? "" : str(bill, key);
    }

    private static JsonObject bucket(String key, String name, double quota, double used, String type,
                                     String expiry, String note) {
        double remaining = Math.max(0, quota - used);
        return obj("key", key, "name", name, "quota", quota, "quota_uom", "GB", "data_usage", used,
                "data_usage_uom", "GB", "remaining", remaining, "remaining_uom", "GB", "note", note,
                "expiry_date", expiry, "type", type,
                "total_remaining_percentage", String.format("%.2f", quota <= 0 ? 0 : remaining * 100 / quota));
    }

    // ---------------------------------------------------------------- promos, rewards, vouchers

    private void registerPromos() {
        Map<String, BackendServer.Route> r = server.routes;
        BackendServer.Route provision = c -> provision(need(state, str(c.body, "customer_identifier", "customer_id", "customerId")),
                str(c.body, "promo_name", "promoName"), str(c.body, "origin"));
        r.put("POST v2/account/provision", provision);
        r.put("POST v2/account/volume-boost", c -> {
            JsonObject a = need(state, str(c.body, "landline_account_number"));
            String wanted = str(c.body, "product_description").replaceAll("\\s", "");
            // A galaxy reward still available gives its own volume boost free of charge.
            JsonObject galaxy = a.getAsJsonObject("galaxy");
            if (galaxy != null && str(galaxy, "reward_status").equals("AVAILABLE")
                    && wanted.equalsIgnoreCase("Additional" + str(galaxy, "value") + str(galaxy, "value_uom") + "Data-P0.00")) {
                array(a, "subscriptions").add(obj("name", "VOLUME_BOOST_" + str(galaxy, "value") + str(galaxy, "value_uom"),
                        "type", "VOLUME-BOOST", "quota", num(galaxy, "value"), "used", 0, "expiry", expiry(galaxy)));
                return obj("statusCode", 200, "product_description", str(c.body, "product_description"));
            }
            for (JsonElement e : array(object(state, "volume_boost"), str(a, "bb_type"))) {
                JsonObject vb = e.getAsJsonObject();
                String desc = "Additional" + str(vb, "alloc") + str(vb, "alloc_uom") + "Data-P" + str(vb, "price");
                if (desc.equalsIgnoreCase(wanted)) {
                    double price = num(vb, "price");
                    JsonObject bal = a.getAsJsonObject("balance");
                    if (bal != null) {
                        if (num(bal, "amount") < price) {
                            throw new Fail(402, "Insufficient balance");
                        }
                        bal.addProperty("amount", num(bal, "amount") - price);
                    } else {
                        JsonObject bill = bill(a);
                        bill.addProperty("outstanding_balance", num(bill, "outstanding_balance") + price);
                    }
                    JsonObject sub = obj("name", "VOLUME_BOOST_" + str(vb, "alloc") + str(vb, "alloc_uom"),
                            "type", "VOLUME-BOOST", "quota", num(vb, "alloc") / (str(vb, "alloc_uom").equalsIgnoreCase("MB") ? 1024 : 1),
                            "used", 0, "expiry", expiry(vb));
                    array(a, "subscriptions").add(sub);
                    return obj("statusCode", 200, "product_description", str(c.body, "product_description"));
                }
            }
            throw new Fail(404, "Unknown volume boost");
        });
        r.put("GET v2/cms/spiels/volume-boost-ids", c -> {
            String type = c.query.containsKey("type") ? c.query.get("type")
                    : str(need(state, c.query.get("customer_identifier")), "bb_type");
            return array(object(state, "volume_boost"), type.toUpperCase());
        });
        r.put("GET v2/cms/spiels/promos", c -> {
            need(state, c.query.get("customer_identifier"));
            String type = c.query.containsKey("promo_type") ? c.query.get("promo_type") : "REGULAR";
            JsonArray out = new JsonArray();
            for (JsonElement e : state.getAsJsonArray("promos")) {
                if (str(e.getAsJsonObject(), "promo_type").equalsIgnoreCase(type)) {
                    out.add(e);
                }
            }
            return out;
        });
        r.put("GET v2/cms/spiels/promotions", c -> {
            String code = c.query.get("code");
            JsonArray out = new JsonArray();
            for (JsonElement e : state.getAsJsonArray("promotions")) {
                if (code == null || code.equals(str(e.getAsJsonObject(), "spiel_code"))) {
                    out.add(e);
                }
            }
            return out;
        });
        r.put("POST v2/account/redeem", c -> {
            JsonObject a = need(state, str(c.body, "customer_identifier"));
            JsonObject galaxy = a.getAsJsonObject(str(c.body, "promo"));
            if (galaxy == null) {
                throw new Fail(404, "No reward for this account");
            }
            if (str(galaxy, "reward_status").equals("REDEEMED")) {
                throw new Fail(409, "Reward already redeemed");
            }
            galaxy.addProperty("reward_status", "REDEEMED");
            galaxy.addProperty("redemption_date", BackendServer.iso(System.currentTimeMillis()));
            galaxy.addProperty("voucher_code", "GLX-" + server.hex(4).toUpperCase());
            return obj("spiel", "Your " + str(galaxy, "value") + str(galaxy, "value_uom") + " reward is ready",
                    "claim_until", str(galaxy, "valid_until"), "status", 200);
        });
        r.put("GET v2/account/vouchers", c -> {
            JsonObject a = need(state, c.query.get("customer_identifier"));
            JsonArray categories = state.getAsJsonArray("voucher_categories").deepCopy();
            for (JsonElement cat : categories) {
                for (JsonElement sub : array(cat.getAsJsonObject(), "sub_categories")) {
                    for (JsonElement v : array(sub.getAsJsonObject(), "variants")) {
                        JsonObject variant = v.getAsJsonObject();
                        int count = 0;
                        for (JsonElement code : array(a, "voucher_codes")) {
                            if (str(code.getAsJsonObject(), "promo_details_id").equals(str(variant, "promo_details_id"))
                                    && str(code.getAsJsonObject(), "voucher_status").equals("AVAILABLE")) {
                                count++;
                            }
                        }
                        variant.addProperty("voucher_count", count);
                    }
                }
            }
            return categories;
        });
        r.put("GET v2/account/voucher-codes", c -> {
            JsonObject a = need(state, c.query.get("customer_identifier"));
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonElement e : array(a, "voucher_codes")) {
                JsonObject code = e.getAsJsonObject();
                if (str(code, "promo_details_id").equals(c.query.get("promo_details_id"))) {
                    groups.computeIfAbsent(str(code, "voucher_status"), k -> new JsonArray()).add(
                            obj("code", str(code, "code"), "expiry", str(code, "expiry"), "name", str(code, "name"),
                                    "promo_details_id", code.get("promo_details_id")));
                }
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
                out.add(obj("voucher_status", g.getKey(), "vouchers", g.getValue()));
            }
            return out;
        });
    }

    /** Adds the promo's subscription; charges the load unless paid elsewhere (origin ORIGIN_API) or free. */
    JsonObject provision(JsonObject a, String promoName, String origin) throws Fail {
        JsonObject promo = null;
        for (String list : new String[]{"promos", "freebies"}) {
            for (JsonElement e : state.getAsJsonArray(list)) {
                JsonObject p = e.getAsJsonObject();
                if (promoName.equalsIgnoreCase(str(p, "name")) || promoName.equalsIgnoreCase(str(p, "optin_keyword"))
                        || (p.has("codes") && p.getAsJsonArray("codes").contains(new JsonPrimitive(promoName)))) {
                    promo = p;
                }
            }
        }
        if (promo == null) {
            throw new Fail(404, "Unknown promo " + promoName);
        }
        if (bool(promo, "is_freebies")) {
            for (JsonObject s : activeOf(a, null)) {
                if (str(s, "name").equals(str(promo, "name"))) {
                    throw new Fail(409, "Promo already availed");
                }
            }
        }
        double price = num(promo, "price");
        if (price > 0 && !"ORIGIN_API".equals(origin)) {
            JsonObject bal = a.getAsJsonObject("balance");
            if (bal == null || num(bal, "amount") < price) {
                throw new Fail(402, "Insufficient balance");
            }
            bal.addProperty("amount", num(bal, "amount") - price);
        }
        JsonObject sub = obj("name", str(promo, "name"), "label", str(promo, "description", "name"),
                "expiry", expiry(promo), "type", str(promo, "subscription_type", "promo_type"),
                "group", str(promo, "group"), "is_freebies", bool(promo, "is_freebies"),
                "daily_refresh", bool(promo, "daily_refresh"), "is_redeemed", false,
                "quota", num(promo, "alloc") + num(promo, "free_alloc"), "used", 0);
        array(a, "subscriptions").add(sub);
        return obj("customer_identifier", str(a, "account_number"), "promo_name", str(promo, "name"),
                "expiry", str(sub, "expiry"), "message", "Provisioned");
    }

    private static String expiry(JsonObject promo) {
        double days = num(promo, "validity") * (str(promo, "validity_uom").toUpperCase().startsWith("HOUR") ? 1 / 24.0 : 1);
        return BackendServer.iso(System.currentTimeMillis() + (long) (Math.max(days, 1) * 86400000L));
    }

    // ---------------------------------------------------------------- survey, settings, KYC, tracker, payments, inbox

    private void registerOthers() {
        Map<String, BackendServer.Route> r = server.routes;
        r.put("GET v2/promotion/survey", c -> {
            JsonObject a = need(state, c.query.get("customer_identifier"));
            JsonArray out = new JsonArray();
            for (JsonElement name : state.getAsJsonArray("surveys")) {
                out.add(obj("name", name, "is_joined", array(a, "joined_surveys").contains(name)));
            }
            return out;
        });
        r.put("POST v2/promotion/survey", c -> {
            JsonObject a = need(state, str(c.body, "customer_identifier"));
            JsonObject survey = object(c.body, "survey");
            JsonElement name = new JsonPrimitive(str(survey, "campaign_type"));
            if (!state.getAsJsonArray("surveys").contains(name)) {
                throw new Fail(404, "Unknown survey");
            }
            if (!array(a, "joined_surveys").contains(name)) {
                array(a, "joined_surveys").add(name);
            }
            object(a, "survey_answers").add(name.getAsString(), survey);
            return obj("message", "Survey saved", "name", name);
        });
        r.put("GET v2/settings/chat", c -> obj("chat_with_g", object(state, "settings").get("chat_with_g")));
        r.put("GET v2/settings/convenience-fee", c -> obj("convenience_fee", object(state, "settings").get("convenience_fee")));

        r.put("GET v2/look-ups/kyc", c -> state.get("kyc_lookups"));
        r.put("POST v2/kyc/create", c -> {
            String msisdn = str(c.body, "msisdn", "mobile_number");
            need(state, msisdn);
            if (find(state.getAsJsonArray("kyc"), "msisdn", msisdn) != null) {
                throw new Fail(409, "KYC already submitted");
            }
            JsonObject record = c.body.deepCopy();
            record.addProperty("msisdn", msisdn);
            record.addProperty("status", "For-Verification");
            record.addProperty("lock_counter", 0);
            record.addProperty("updated_at", BackendServer.iso(System.currentTimeMillis()));
            state.getAsJsonArray("kyc").add(record);
            return record;
        });
        r.put("POST v2/kyc/update", c -> {
            JsonObject record = kyc(str(c.body, "msisdn", "mobile_number"));
            if (num(record, "lock_counter") >= 5) {
                throw new Fail(423, "KYC updates are locked");
            }
            if (str(record, "status").equals("Verified")) {
                throw new Fail(409, "KYC already verified");
            }
            for (Map.Entry<String, JsonElement> e : c.body.entrySet()) {
                record.add(e.getKey(), e.getValue());
            }
            record.addProperty("status", "For-Verification");
            record.addProperty("lock_counter", num(record, "lock_counter") + 1);
            record.addProperty("updated_at", BackendServer.iso(System.currentTimeMillis()));
            return record;
        });
        r.put("GET v2/kyc/details", c -> kyc(c.query.get("msisdn")));

        r.put("GET v2/tech-tracker/details", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : state.getAsJsonArray("work_orders")) {
                JsonObject w = e.getAsJsonObject();
                if (str(w, "account_number").equals(c.query.get("account_number"))) {
                    JsonObject d = new JsonObject();
                    for (String k : new String[]{"work_order_number", "reference_number", "tech_name", "job_type",
                            "appointment_date", "appointment_time", "work_order_status"}) {
                        d.add(k, w.get(k));
                    }
                    // An appointment is a day: its time is midnight UTC, with zero milliseconds.
                    d.addProperty("appointment_date", str(w, "appointment_date").substring(0, 10) + "T00:00:00.000Z");
                    out.add(d);
                }
            }
            return out;
        });
        r.put("GET v2/tech-tracker/location", c -> {
            JsonObject w = find(state.getAsJsonArray("work_orders"), "account_number", c.query.get("account_number"));
            if (w == null) {
                throw new Fail(404, "No work order for this account");
            }
            // The technician travels from the depot to the site over travel_minutes, counted from server start.
            JsonArray from = array(w, "depot");
            JsonArray to = array(w, "site");
            long started = w.has("started_at") ? w.get("started_at").getAsLong() : System.currentTimeMillis();
            w.addProperty("started_at", started);
            double t = Math.min(1, (System.currentTimeMillis() - started) / (num(w, "travel_minutes") * 60000));
            return obj("latitude", from.get(0).getAsDouble() + t * (to.get(0).getAsDouble() - from.get(0).getAsDouble()),
                    "longitude", from.get(1).getAsDouble() + t * (to.get(1).getAsDouble() - from.get(1).getAsDouble()),
                    "work_order_number", str(w, "work_order_number"));
        });

        // Card flow. Reply of POST v2/user-payment/{token_payment_id}: {"results":{"payment_session": S}} where S is
        // Base64 (standard, padded) of the JSON:
        // {"paymentReference":"<token_payment_id>","amount":{"value":<minor units, long>,"currency":"PHP"},
        //  "countryCode":"PH","shopperLocale":"en_US","returnUrl":"<returnUrl>","generationTime":"<yyyy-MM-dd'T'HH:mm:ss.SSS'Z'>",
        //  "publicKey":"<hex exponent>|<hex modulus>",
        //  "paymentMethods":[{"type":"scheme","name":"Credit Card","brands":["mc","visa"]}]}
        r.put("POST v2/payment-token/adyen", c -> payment(c, "ADYEN"));
        r.put("POST v2/payment-token/gcash", c -> {
            JsonObject p = payment(c, "GCASH");
            p.addProperty("checkout_url", server.url() + "pay/gcash/" + str(p, "token_payment_id"));
            return p;
        });
        r.put("POST v2/user-payment/*", c -> {
            JsonObject p = find(state.getAsJsonArray("payments"), "token_payment_id", c.last());
            if (p == null) {
                throw new Fail(404, "Unknown token payment id");
            }
            JsonObject session = obj("paymentReference", str(p, "token_payment_id"),
                    "amount", obj("value", Math.round(num(c.body, "amount") * 100), "currency", str(p, "currency")),
                    "countryCode", "PH", "shopperLocale", "en_US", "returnUrl", str(p, "return_url"),
                    "generationTime", BackendServer.iso(System.currentTimeMillis()),
                    "publicKey", str(object(state, "settings"), "card_public_key"),
                    "paymentMethods", state.getAsJsonArray("card_payment_methods"));
            p.addProperty("amount", num(c.body, "amount"));
            return obj("payment_session", Base64.getEncoder().encodeToString(
                    server.gson.toJson(session).getBytes(StandardCharsets.UTF_8)));
        });

        r.put("GET v2/device/notifs-inbox", c -> {
            List<String> users = BackendServer.split(c.query.get("numbers"));
            if (users.isEmpty()) {
                users.add(c.query.get("customer_identifier"));
            }
            JsonArray out = new JsonArray();
            for (String user : users) {
                JsonArray list = new JsonArray();
                for (JsonElement e : state.getAsJsonArray("notifications")) {
                    JsonObject n = e.getAsJsonObject();
                    if (str(n, "customer_identifier").equals(user) && !str(n, "status").equals("DELETED")) {
                        list.add(n);
                    }
                }
                out.add(obj("user", user, "notifications", list));
            }
            return out;
        });
        r.put("POST v2/device/update-notif-status", c -> {
            int updated = 0;
            for (JsonElement e : array(c.body, "notifications")) {
                JsonObject change = e.getAsJsonObject();
                String id = str(change, "message_id", "messageId", "bbMessageId", "bb_message_id");
                for (JsonElement n : state.getAsJsonArray("notifications")) {
                    JsonObject note = n.getAsJsonObject();
                    if (id.equals(str(note, "message_id")) || id.equals(str(note, "bbMessageId"))) {
                        note.addProperty("status", str(change, "status"));
                        updated++;
                    }
                }
            }
            return obj("updated", updated);
        });
    }

    private JsonObject kyc(String msisdn) throws Fail {
        JsonObject record = find(state.getAsJsonArray("kyc"), "msisdn", msisdn);
        if (record == null) {
            throw new Fail(404, "No KYC record");
        }
        return record;
    }

    private JsonObject payment(Call c, String type) throws Fail {
        JsonObject a = need(state, str(c.body, "msisdn"));
        JsonArray payments = state.getAsJsonArray("payments");
        String id = "TPI-" + server.hex(6).toUpperCase();
        JsonObject p = obj("id", payments.size() + 1, "payment_type", type, "service_id", str(c.body, "service_id"),
                "token_payment_id", id);
        JsonObject record = p.deepCopy();
        record.addProperty("msisdn", str(a, "account_number"));
        record.addProperty("amount", num(c.body, "amount"));
        record.addProperty("currency", c.body.has("amountCurrency") ? str(c.body, "amountCurrency") : "PHP");
        record.addProperty("return_url", str(c.body, "returnUrl"));
        record.addProperty("status", "PENDING");
        record.add("notification_urls", object(c.body, "notificationUrls"));
        payments.add(record);
        return p;
    }

    // ---------------------------------------------------------------- multiple accounts

    private void registerMultipleAccounts() {
        Map<String, BackendServer.Route> r = server.routes;
        r.put("POST v2/multiple-accounts/invite-business-owner", c -> {
            JsonObject owner = need(state, str(c.body, "business_owner"));
            JsonObject branch = need(state, str(c.body, "branch_manager"));
            JsonObject link = link(owner, branch, "BRANCH_MANAGER_REQUEST", str(branch, "first_name"), false, false, false);
            notify(str(owner, "account_number"), "BRANCH_MANAGER_REQUEST", "Link request",
                    str(branch, "account_number") + " asks to join your business", link);
            return obj("message", "Request sent", "link_account_invite_id", link.get("id"));
        });
        r.put("POST v2/multiple-accounts/request-promo", c -> {
            JsonObject branch = need(state, str(c.body, "msisdn"));
            JsonObject link = linkOf(null, str(branch, "account_number"), "ACCEPTED");
            if (link == null) {
                throw new Fail(404, "No business owner linked");
            }
            JsonObject detail = link.deepCopy();
            detail.add("promo_requestor", obj("msisdn", str(branch, "account_number")));
            notify(str(link, "business_owner"), "PROMO_REQUEST", "Promo request",
                    str(link, "nickname") + " requests a promo", detail);
            return obj("message", "Promo request sent");
        });
        r.put("POST v2/multiple-accounts/invite-branch-managers", c -> {
            JsonObject owner = need(state, str(c.body, "business_owner"));
            JsonArray invitations = new JsonArray();
            JsonArray newManagers = new JsonArray();
            for (JsonElement e : array(c.body, "branch_manager")) {
                JsonObject m = e.getAsJsonObject();
                JsonObject branch = need(state, str(m, "customer_identifier"));
                JsonObject link = link(owner, branch, "BUSINESS_OWNER_REQUEST", str(m, "nickname"),
                        bool(m, "promoSubscription") || bool(m, "promo_subscription"),
                        bool(m, "buyLoad") || bool(m, "buy_load"),
                        bool(m, "savePaymentInformation") || bool(m, "save_payment_information"));
                notify(str(branch, "account_number"), "BUSINESS_OWNER_REQUEST", "Link invitation",
                        str(owner, "account_number") + " invites you as a branch manager", link);
                invitations.add(link);
                JsonObject nm = link.deepCopy();
                nm.addProperty("customer_identifier", str(branch, "account_number"));
                nm.addProperty("owner_customer_identifier", str(owner, "account_number"));
                nm.addProperty("account_type", role(str(branch, "account_number")));
                nm.addProperty("type", str(branch, "type"));
                newManagers.add(nm);
            }
            return obj("invitations", invitations, "new_managers", newManagers,
                    "message", invitations.size() + " invitation(s) sent");
        });
        r.put("POST v2/multiple-accounts/list-branch-manager", c -> {
            JsonObject owner = need(state, str(c.body, "msisdn"));
            JsonArray out = new JsonArray();
            for (JsonElement e : state.getAsJsonArray("links")) {
                JsonObject link = e.getAsJsonObject();
                if (str(link, "business_owner").equals(str(owner, "account_number")) && str(link, "status").equals("ACCEPTED")) {
                    JsonObject branch = need(state, str(link, "branch_manager"));
                    out.add(obj("customer_identifier", str(branch, "account_number"), "nickname", str(link, "nickname"),
                            "is_verified", bool(branch, "is_verified"), "promo_subscription", bool(link, "promo_subscription"),
                            "buy_load", bool(link, "buy_load"), "save_payment_information", bool(link, "save_payment_information"),
                            "data_information", dataInformation(branch)));
                }
            }
            return out;
        });
        r.put("POST v2/multiple-accounts/details", c -> {
            JsonObject a = need(state, str(c.body, "msisdn"));
            String id = str(a, "account_number");
            JsonObject link = linkOf(null, id, "ACCEPTED");
            JsonObject k = find(state.getAsJsonArray("kyc"), "msisdn", id);
            boolean freebie = false;
            for (JsonElement s : array(a, "subscriptions")) {
                freebie |= str(s.getAsJsonObject(), "name").equals("FREE30GB_SGHPW");
            }
            return obj("customer_identifier", id, "account_type", role(id), "is_verified", bool(a, "is_verified"),
                    "kyc_isVerified", k != null && str(k, "status").equals("Verified"),
                    "hasAvail_KycRewards", bool(a, "has_avail_kyc_rewards"), "hasAvail_FREE30GB_SGHPW", freebie,
                    "promo_subscription", link != null && bool(link, "promo_subscription"),
                    "buy_load", link != null && bool(link, "buy_load"),
                    "save_payment_information", link != null && bool(link, "save_payment_information"),
                    "owner_customer_identifier", link == null ? JsonNull.INSTANCE : link.get("business_owner"),
                    "data_information", dataInformation(a));
        });
        r.put("POST v2/multiple-accounts/accept-invite", c -> answerInvite(c, "ACCEPTED"));
        r.put("POST v2/multiple-accounts/decline-invite", c -> answerInvite(c, "DECLINED"));
        r.put("POST v2/multiple-accounts/unlink-branch-manager", c -> {
            JsonObject link = linkOf(str(need(state, str(c.body, "msisdn")), "account_number"),
                    str(need(state, str(c.body, "child_msisdn")), "account_number"), "ACCEPTED");
            if (link == null) {
                throw new Fail(404, "Branch manager not linked");
            }
            link.addProperty("status", "UNLINKED");
            notify(str(link, "branch_manager"), "UNLINKED", "Unlinked", "You were unlinked from a business", link);
            return obj("message", "Branch manager unlinked");
        });
        r.put("POST v2/multiple-accounts/update-settings", c -> {
            String id = str(need(state, str(c.body, "msisdn")), "account_number");
            JsonObject link = linkOf(null, id, "ACCEPTED");
            if (link == null) {
                link = linkOf(id, null, "ACCEPTED");
            }
            if (link == null) {
                throw new Fail(404, "Account not linked");
            }
            for (String k : new String[]{"promo_subscription", "buy_load", "save_payment_information"}) {
                link.addProperty(k, bool(c.body, k));
            }
            return obj("message", "Access settings updated");
        });
        r.put("POST v2/advisory/list", c -> {
            need(state, c.query.get("msisdn"));
            String now = BackendServer.iso(System.currentTimeMillis());
            JsonArray out = new JsonArray();
            for (JsonElement e : state.getAsJsonArray("announcements")) {
                JsonObject n = e.getAsJsonObject();
                if (str(n, "start_date").compareTo(now) <= 0 && str(n, "end_date").compareTo(now) >= 0) {
                    out.add(n);
                }
            }
            return out;
        });
    }

    private JsonObject answerInvite(Call c, String status) throws Fail {
        JsonObject me = need(state, str(c.body, "msisdn"));
        JsonObject link = find(state.getAsJsonArray("links"), "id", str(c.body, "link_account_invite_id"));
        String id = str(me, "account_number");
        if (link == null || !(id.equals(str(link, "branch_manager")) || id.equals(str(link, "business_owner")))) {
            throw new Fail(404, "Invitation not found");
        }
        if (!str(link, "status").equals("PENDING")) {
            throw new Fail(409, "Invitation already " + str(link, "status").toLowerCase());
        }
        link.addProperty("status", status);
        if (status.equals("ACCEPTED")) {
            if (c.body.has("branch_manager_nickname")) {
                link.addProperty("nickname", str(c.body, "branch_manager_nickname"));
            }
            for (String k : new String[]{"promo_subscription", "buy_load", "save_payment_information"}) {
                if (c.body.has(k)) {
                    link.addProperty(k, bool(c.body, k));
                }
            }
        }
        String other = id.equals(str(link, "branch_manager")) ? str(link, "business_owner") : str(link, "branch_manager");
        notify(other, "INVITE_" + status, "Invitation " + status.toLowerCase(), id + " " + status.toLowerCase() + " the invitation", link);
        return obj("message", "Invitation " + status.toLowerCase());
    }

    private JsonObject link(JsonObject owner, JsonObject branch, String inviteType, String nickname,
                            boolean promo, boolean load, boolean savePayment) throws Fail {
        String o = str(owner, "account_number");
        String b = str(branch, "account_number");
        if (o.equals(b)) {
            throw new Fail(400, "An account cannot link to itself");
        }
        if (linkOf(null, b, "ACCEPTED") != null) {
            throw new Fail(409, b + " is already a branch manager");
        }
        JsonArray links = state.getAsJsonArray("links");
        JsonObject link = obj("id", links.size() + 1, "business_owner", o, "branch_manager", b, "nickname", nickname,
                "status", "PENDING", "invite_type", inviteType, "invite_source", inviteType.replace("_REQUEST", ""),
                "promo_subscription", promo, "buy_load", load, "save_payment_information", savePayment,
                "updated_at", BackendServer.iso(System.currentTimeMillis()));
        links.add(link);
        return link;
    }

    private JsonObject linkOf(String owner, String branch, String status) {
        for (JsonElement e : state.getAsJsonArray("links")) {
            JsonObject l = e.getAsJsonObject();
            if ((owner == null || owner.equals(str(l, "business_owner")))
                    && (branch == null || branch.equals(str(l, "branch_manager"))) && status.equals(str(l, "status"))) {
                return l;
            }
        }
        return null;
    }

    private String role(String id) {
        if (linkOf(id, null, "ACCEPTED") != null) {
            return "BUSINESS_OWNER";
        }
        return linkOf(null, id, "ACCEPTED") != null ? "BRANCH_MANAGER" : "FRESH_ACCOUNT";
    }

    /** Balance, subscriptions and data usage of a branch, each wrapped as {statusCode, body}. */
    private JsonObject dataInformation(JsonObject a) {
        JsonObject balance;
        try {
            balance = obj("statusCode", 200, "body", obj("results", balance(a)));
        } catch (Fail f) {
            balance = obj("statusCode", f.code, "body", obj("error", obj("code", f.code, "message", f.getMessage())));
        }
        return obj("balance", balance,
                "subscription", obj("statusCode", 200, "body", obj("results", subscriptions(a))),
                "dataUsage", obj("statusCode", 200, "body", obj("results", dataUsage(a))));
    }

    private void notify(String customer, String type, String title, String message, JsonObject detail) {
        JsonArray notes = state.getAsJsonArray("notifications");
        String id = "MSG-" + (notes.size() + 1);
        JsonObject d = detail.deepCopy();
        d.addProperty("type", type);
        // The inbox groups by the app's notification types; the link kind (request or not) rides in invite_type.
        String kind = type.equals("PROMO_REQUEST") ? "Promo Request" : "Link Account";
        if (kind.equals("Link Account")) {
            d.addProperty("invite_type", type);
        }
        notes.add(obj("message_id", id, "bbMessageId", id, "customer_identifier", customer, "notification_type", kind,
                "status", "UNREAD", "date", BackendServer.iso(System.currentTimeMillis()), "title", title,
                "message", message, "html_content", "<p>" + message + "</p>", "detail", d));
    }

    // ---------------------------------------------------------------- bill PDF

    /** A one-page PDF stating the bill from state. */
    static byte[] billPdf(JsonObject a) throws Fail {
        JsonObject b = bill(a);
        String text = String.format("Account %s  Amount due PHP %.2f  Due %s", str(a, "account_number"),
                num(b, "outstanding_balance"), str(b, "due_date"));
        String stream = "BT /F1 12 Tf 50 750 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---------------------------------------------------------------- JSON helpers

    /** Builds an object from key/value pairs (strings, numbers, booleans or JSON). */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            String k = (String) pairs[i];
            if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else {
                o.addProperty(k, v == null ? null : String.valueOf(v));
            }
        }
        return o;
    }

    /** The first present, non-null key as a string, or "". Lenient about the callers' key styles. */
    static String str(JsonObject o, String... keys) {
        for (String k : keys) {
            if (o != null && o.has(k) && !o.get(k).isJsonNull()) {
                JsonElement e = o.get(k);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
        }
        return "";
    }

    static double num(JsonObject o, String... keys) {
        String s = str(o, keys).replace(",", "");
        try {
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String key) {
        return Boolean.parseBoolean(str(o, key));
    }

    /** The array under key, created when absent. */
    static JsonArray array(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    /** The object under key, created when absent. */
    static JsonObject object(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonObject()) {
            o.add(key, new JsonObject());
        }
        return o.getAsJsonObject(key);
    }

    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean removeWhere(JsonArray array, String key, String value) {
        boolean removed = false;
        for (Iterator<JsonElement> it = array.iterator(); it.hasNext(); ) {
            if (str(it.next().getAsJsonObject(), key).equals(value)) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    /** The account whose account, mobile or landline number matches (digits only, last ten), or null. */
    static JsonObject account(JsonObject state, String id) {
        String wanted = tail(id);
        for (JsonElement e : state.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            for (String k : new String[]{"account_number", "mobile_number", "landline_number"}) {
                if (!wanted.isEmpty() && wanted.equals(tail(str(a, k)))) {
                    return a;
                }
            }
        }
        return null;
    }

    static JsonObject need(JsonObject state, String id) throws Fail {
        JsonObject a = account(state, id);
        if (a == null) {
            throw new Fail(404, "No user found");
        }
        return a;
    }

    private static String tail(String id) {
        String digits = id == null ? "" : id.replaceAll("\\D", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }
}
