// Part of the replacement server that stands in for the app's backend (stubs/server): dealers and leads (v1/dms, v1/ldms).
package com.garvolia.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.garvolia.stubserver.Json.obj;

/** Dealer search by great-circle distance and make, the lead dealer ids, and dealer leads. */
final class DealerHandlers {

    private DealerHandlers() {
    }

    static void register(Router r, State s) {
        r.add("GET", "v1/dms/dealer/find/lat/{lat}/long/{long}/rad/{radius}/makeid/{makeId}", q -> find(s, q));
        r.add("GET", "v1/dms/dealer/find/lat/{lat}/long/{long}/rad/{radius}/makeid", q -> find(s, q));
        r.add("GET", "v1/ldms/leaddealerids", q -> leadDealerIds(s, q));
        r.add("POST", "v1/ldms/postlead", q -> postLead(s, q));
    }

    /** A dealers.Dealer, with its distance in miles from the given point (0 when no point is given); the phone as its 10 digits, which the app formats. */
    static Map<String, Object> dealerJson(State s, State.Dealer d, Double distance) {
        String stateName = s.seed.states.names.get(d.address.stateCode);
        return obj("dealerId", d.dealerId, "dealerCode", d.dealerCode, "dealerName", d.dealerName,
                "dealerEmail", d.dealerEmail, "phoneNumber", d.phoneNumber.replaceAll("\\D", ""), "websiteUrl", d.websiteUrl,
                "dealerImage", s.imageUrl(d.image), "dealerMapIconPath", d.mapIcon,
                "latitude", d.latitude, "longitude", d.longitude,
                "distance", distance == null ? 0.0 : Math.round(distance * 10) / 10.0,
                "dealerAddress", obj("address1", d.address.address1, "city", d.address.city,
                        "stateCode", d.address.stateCode, "stateName", stateName, "zipCode", d.address.zipCode),
                "operationalHours", d.hours);
    }

    private static double parseCoordinate(String text, String name) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            throw new Router.HttpError(400, Json.error(400, "Bad Request", name + " must be a number"));
        }
    }

    /** Dealers within the radius (miles) of the point, selling one of the makes when makes are given. */
    private static Router.Reply find(State s, Router.Req q) {
        double lat = parseCoordinate(q.param("lat"), "lat");
        double lon = parseCoordinate(q.param("long"), "long");
        double radius = parseCoordinate(q.param("radius"), "rad");
        Set<Long> makeIds = new HashSet<>();
        String makeParam = q.param("makeId") == null ? "" : q.param("makeId");
        for (String part : makeParam.split(",")) {
            if (!part.trim().isEmpty()) {
                try {
                    makeIds.add(Long.parseLong(part.trim()));
                } catch (NumberFormatException e) {
                    throw new Router.HttpError(400, Json.error(400, "Bad Request", "makeId must be a number"));
                }
            }
        }
        List<State.Dealer> found = new ArrayList<>();
        List<Double> distances = new ArrayList<>();
        for (State.Dealer d : s.dealers.values()) {
            double miles = State.haversineMiles(lat, lon, d.latitude, d.longitude);
            boolean sellsMake = makeIds.isEmpty() || d.makeIds.stream().anyMatch(makeIds::contains);
            if (miles <= radius && sellsMake) {
                int at = 0;
                while (at < distances.size() && distances.get(at) <= miles) {
                    at++;
                }
                found.add(at, d);
                distances.add(at, miles);
            }
        }
        List<Object> dealers = new ArrayList<>();
        for (int i = 0; i < found.size(); i++) {
            dealers.add(dealerJson(s, found.get(i), distances.get(i)));
        }
        return Router.Reply.ok(Json.ok(q, obj("dealers", dealers)));
    }

    private static Router.Reply leadDealerIds(State s, Router.Req q) {
        List<Long> ids = new ArrayList<>();
        for (State.Dealer d : s.dealers.values()) {
            if (d.leadEnabled) {
                ids.add(d.dealerId);
            }
        }
        return Router.Reply.ok(Json.ok(q, obj("dealerIds", ids, "useFilter", s.seed.config.leadDealerFilter)));
    }

    /**
     * Creates a lead, or updates the one named by externalLeadId (a new id when it is null, empty or
     * unknown); the sent application is merged into the stored one. partial is echoed.
     */
    private static Router.Reply postLead(State s, Router.Req q) {
        JsonObject b = q.json();
        String id = Json.str(b, "externalLeadId");
        State.Lead lead = id == null ? null : s.leads.get(id);
        if (lead == null) {
            lead = new State.Lead(s.nextLeadId());
            s.leads.put(lead.externalLeadId, lead);
        }
        JsonObject application = Json.objAt(b, "creditApplication");
        if (application != null) {
            Json.deepMerge(lead.creditApplication, application);
        }
        Boolean partial = Json.bool(b, "partial");
        lead.partial = partial != null && partial;
        lead.posts++;
        lead.updatedAt = System.currentTimeMillis();
        return Router.Reply.ok(Json.ok(q, obj("externalLeadId", lead.externalLeadId, "partial", lead.partial)));
    }
}
