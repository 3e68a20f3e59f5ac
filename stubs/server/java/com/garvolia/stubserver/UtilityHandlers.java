// Part of the replacement server that stands in for the app's backend (stubs/server): utilities (v1/utms).
package com.garvolia.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import static com.garvolia.stubserver.Json.obj;

/** Calculator rates, the version check, the service check and the future-customer sign-up. */
final class UtilityHandlers {
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    private UtilityHandlers() {
    }

    static void register(Router r, State s) {
        r.add("GET", "v1/utms/util/calculator", q -> calculator(s, q));
        r.add("GET", "v1/utms/util/version/{version}", q -> version(s, q));
        r.add("POST", "v1/utms/util/scheck", q -> serviceCheck(s, q));
        r.add("POST", "v1/utms/util/futureCustomers", q -> futureCustomer(s, q));
    }

    /** The PaymentCalculator: the configured rates in the envelope. */
    private static Router.Reply calculator(State s, Router.Req q) {
        Map<String, Object> body = Json.ok(q, obj());
        for (Map.Entry<String, JsonElement> e : s.seed.calculator.entrySet()) {
            body.put(e.getKey(), e.getValue());
        }
        return Router.Reply.ok(body);
    }

    /** Compares dotted version numbers part by part; a non-numeric part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] pa = a.split("[^0-9]+");
        String[] pb = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long x = i < pa.length && !pa[i].isEmpty() ? Long.parseLong(pa[i]) : 0;
            long y = i < pb.length && !pb[i].isEmpty() ? Long.parseLong(pb[i]) : 0;
            if (x != y) {
                return Long.compare(x, y);
            }
        }
        return 0;
    }

    /** Version: the latest published version, and whether the running one is below the minimum. */
    private static Router.Reply version(State s, Router.Req q) {
        String running = q.param("version").replaceFirst("^[^0-9]*", "");
        boolean updateRequired = running.isEmpty() || compareVersions(running, s.seed.config.minimumVersion) < 0;
        return Router.Reply.ok(obj("version", s.seed.config.latestVersion, "updateRequired", updateRequired,
                "minimumVersion", s.seed.config.minimumVersion, "runningVersion", q.param("version")));
    }

    /**
     * Service check: the dealer (by id, else by code) is enabled, sells the make and offers the
     * finance type; the zip lies in a served state.
     */
    private static Router.Reply serviceCheck(State s, Router.Req q) {
        JsonObject b = q.json();
        Long dealerId = Json.lng(b, "dealerId");
        String dealerCode = Json.str(b, "dealerCode");
        Long makeId = Json.lng(b, "makeId");
        String zip = Json.str(b, "zip");
        String financeType = Json.str(b, "financeType");
        State.Dealer dealer = dealerId == null ? null : s.dealers.get(dealerId);
        if (dealer == null && dealerCode != null) {
            for (State.Dealer d : s.dealers.values()) {
                if (d.dealerCode.equalsIgnoreCase(dealerCode)) {
                    dealer = d;
                }
            }
        }
        String state = s.stateOfZip(zip);
        Map<String, Object> body = Json.ok(q, obj(
                "makeId", makeId, "dealerId", dealer == null ? dealerId : (Long) dealer.dealerId,
                "dealerCode", dealer == null ? dealerCode : dealer.dealerCode, "zip", zip, "financeType", financeType,
                "state", state,
                "dealerEnabled", dealer != null && dealer.enabled,
                "vehicleEnabled", dealer != null && makeId != null && dealer.makeIds.contains(makeId),
                "zipEnabled", zip != null && s.servedZip(zip),
                "stateEnabled", s.servedState(state),
                "financeTypeEnabled", dealer != null && financeType != null
                        && dealer.financeTypes.contains(financeType.toUpperCase(Locale.ROOT))));
        return Router.Reply.ok(body);
    }

    /** Stores the sign-up (with the state of its zip and whether it is served) and echoes it. */
    private static Router.Reply futureCustomer(State s, Router.Req q) {
        JsonObject b = q.json();
        String email = Json.str(b, "email");
        String zip = Json.str(b, "zipCode");
        if (email == null || !EMAIL.matcher(email).matches()) {
            return Router.Reply.json(400, Json.failure(q, "Enter a valid email address"));
        }
        String state = s.stateOfZip(zip);
        Boolean subscribe = Json.bool(b, "subscribe");
        State.FutureCustomer c = new State.FutureCustomer(email, zip, state, zip != null && s.servedZip(zip),
                Json.lng(b, "trimId"), Json.lng(b, "dealerId"), Json.str(b, "dealerCode"), subscribe != null && subscribe);
        s.futureCustomers.add(c);
        return Router.Reply.ok(Json.ok(q, obj("trimId", c.trimId, "dealerId", c.dealerId, "dealerCode", c.dealerCode,
                "zipCode", c.zipCode, "email", c.email, "subscribe", c.subscribe)));
    }
}
