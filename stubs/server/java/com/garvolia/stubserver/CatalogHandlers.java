// Part of the replacement server that stands in for the app's backend (stubs/server): vehicle catalog (v1/vms).
package com.garvolia.stubserver;

import java.time.Year;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static com.garvolia.stubserver.Json.obj;

/**
 * Makes, models, trims and years for new cars, used cars and trade-ins, taken from the seed
 * catalog by each trim's new/used/tradeIn flags; model counts come from the inventory; the
 * trade-in value is computed from the trim's price, its age, the mileage and the state.
 */
final class CatalogHandlers {

    enum Kind {
        NEW, USED, TRADEIN;

        boolean offers(State.Trim t) {
            return this == NEW ? t.isNew : this == USED ? t.used : t.tradeIn;
        }
    }

    private CatalogHandlers() {
    }

    static void register(Router r, State s) {
        r.add("GET", "v1/vms/makes", q -> makes(s, q, Kind.NEW));
        r.add("GET", "v1/vms/makes/used", q -> makes(s, q, Kind.USED));
        r.add("GET", "v1/vms/makes/tradein", q -> makes(s, q, Kind.TRADEIN));
        r.add("GET", "v1/vms/models/make/{makeId}", q -> models(s, q, Kind.NEW, false));
        r.add("GET", "v1/vms/models/make/{makeId}/used", q -> models(s, q, Kind.USED, false));
        r.add("GET", "v1/vms/models/make/{makeId}/tradein", q -> models(s, q, Kind.TRADEIN, false));
        r.add("GET", "v1/vms/models/make/{makeId}/inventory", q -> models(s, q, Kind.NEW, true));
        r.add("GET", "v1/vms/model/{modelId}", q -> model(s, q, Kind.NEW));
        r.add("GET", "v1/vms/model/{modelId}/used", q -> model(s, q, Kind.USED));
        r.add("GET", "v1/vms/trims/make/{makeId}/model/{modelId}", q -> trims(s, q, Kind.NEW));
        r.add("GET", "v1/vms/trims/make/{makeId}/model/{modelId}/year/{year}", q -> trims(s, q, Kind.NEW));
        r.add("GET", "v1/vms/trims/make/{makeId}/model/{modelId}/year/{year}/used", q -> trims(s, q, Kind.USED));
        r.add("GET", "v1/vms/trims/make/{makeId}/model/{modelId}/year/{year}/tradein", q -> trims(s, q, Kind.TRADEIN));
        r.add("GET", "vms/modelyears/model/{modelId}", q -> modelYears(s, q));
        r.add("GET", "v1/vms/vehicletradein/trimId/{trimId}/mileage/{mileage}/state/{state}", q -> tradeIn(s, q));
    }

    private static Long parseId(String text) {
        try {
            return text == null ? null : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static List<Integer> years(State.Model m, Kind kind) {
        TreeSet<Integer> years = new TreeSet<>(Comparator.reverseOrder());
        for (State.Trim t : m.trims) {
            if (kind.offers(t)) {
                years.add(t.year);
            }
        }
        return new ArrayList<>(years);
    }

    private static List<Object> images(State s, String type, String path) {
        return Json.list(obj("imageType", type, "imageUrl", s.imageUrl(path)));
    }

    private static Router.Reply makes(State s, Router.Req q, Kind kind) {
        List<Object> makes = new ArrayList<>();
        for (State.Make make : s.seed.makes) {
            List<Object> modelsList = new ArrayList<>();
            for (State.Model m : make.models) {
                List<Integer> years = years(m, kind);
                if (!years.isEmpty()) {
                    modelsList.add(obj("makeId", make.makeId, "modelName", m.name, "modelId", m.modelId, "rank", m.rank,
                            "modelYearsList", years, "modelImages", images(s, "front_view", m.image)));
                }
            }
            if (!modelsList.isEmpty()) {
                List<Object> logos = images(s, "logo_all", make.logo);
                logos.add(obj("imageType", "logo_featured", "imageUrl", s.imageUrl(make.featuredLogo)));
                makes.add(obj("makeId", make.makeId, "makeName", make.makeName, "rank", make.rank, "viewType", 0,
                        "modelsList", modelsList, "makeImages", logos));
            }
        }
        makes.sort(Comparator.comparing(m -> (String) ((Map<?, ?>) m).get("makeName")));
        return Router.Reply.ok(Json.ok(q, obj("makeDTOs", makes)));
    }

    /** A ModelNameDTO: years, start price and inventory counts for the kind (and at a dealer when given). */
    private static Map<String, Object> modelJson(State s, State.Model m, Kind kind, Long dealerId) {
        Double startMsrp = null;
        for (State.Trim t : m.trims) {
            if (kind.offers(t) && (startMsrp == null || t.msrp < startMsrp)) {
                startMsrp = t.msrp;
            }
        }
        Integer count = null;
        Long atDealer = null;
        if (kind != Kind.TRADEIN) {
            int n = 0;
            long d = 0;
            for (State.Vehicle v : s.vehicles.values()) {
                if (v.trim.model == m && v.vehicleType.equals(kind.name())) {
                    n++;
                    if (dealerId != null && v.dealerId == dealerId) {
                        d++;
                    }
                }
            }
            count = n;
            atDealer = dealerId == null ? null : d;
        }
        return obj("modelId", (int) m.modelId, "label", m.name, "rank", m.rank, "viewType", 0,
                "modelYearsList", years(m, kind), "count", count, "countAtDealerId", atDealer, "startMsrp", startMsrp,
                "modelImages", images(s, "front_view", m.image));
    }

    private static Router.Reply models(State s, Router.Req q, Kind kind, boolean atDealerOnly) {
        Long makeId = parseId(q.param("makeId"));
        State.Make make = makeId == null ? null : s.makes.get(makeId);
        if (make == null) {
            Map<String, Object> body = Json.failure(q, "Unknown make " + q.param("makeId"));
            body.put("modelNameDTOs", new ArrayList<>());
            return Router.Reply.ok(body);
        }
        Long dealerId = parseId(q.query("dealerId"));
        List<Object> list = new ArrayList<>();
        for (State.Model m : make.models) {
            if (years(m, kind).isEmpty()) {
                continue;
            }
            Map<String, Object> json = modelJson(s, m, kind, dealerId);
            if (atDealerOnly && (dealerId == null || ((Long) json.get("countAtDealerId")) == 0)) {
                continue;
            }
            list.add(json);
        }
        return Router.Reply.ok(Json.ok(q, obj("modelNameDTOs", list)));
    }

    private static Router.Reply model(State s, Router.Req q, Kind kind) {
        Long modelId = parseId(q.param("modelId"));
        State.Model m = modelId == null ? null : s.models.get(modelId);
        if (m == null || years(m, kind).isEmpty()) {
            return Router.Reply.ok(Json.failure(q, "Unknown model " + q.param("modelId")));
        }
        return Router.Reply.ok(Json.ok(q, obj("response", modelJson(s, m, kind, null))));
    }

    /** A VmsTrimDTO, with residual values (term, miles, residualValue) and the deal when the trim has them. */
    static Map<String, Object> trimJson(State s, State.Trim t) {
        List<State.Rv> rvs = t.rvTable == null ? null : s.seed.residualTables.get(t.rvTable);
        String image = t.model.image;
        List<Object> trimImages = Json.list(obj("imageType", "front_view", "imageUrl", s.imageUrl(image)));
        return obj("styleId", t.styleId, "makeId", (int) t.model.make.makeId, "modelId", (int) t.model.modelId,
                "trimId", t.trimId, "trimName", t.name, "msrp", t.msrp, "imageUrl", s.imageUrl(image),
                "rank", t.model.rank, "year", (long) t.year, "hasResidualValue", rvs != null && !rvs.isEmpty(),
                "residualValues", rvs == null ? new ArrayList<>() : rvs, "deal", t.deal, "trimImages", trimImages);
    }

    private static Router.Reply trims(State s, Router.Req q, Kind kind) {
        Long makeId = parseId(q.param("makeId"));
        Long modelId = parseId(q.param("modelId"));
        Long year = q.param("year") == null ? null : parseId(q.param("year"));
        State.Model m = modelId == null ? null : s.models.get(modelId);
        Map<String, Object> body;
        if (m == null || makeId == null || m.make.makeId != makeId) {
            body = Json.failure(q, "No model " + q.param("modelId") + " for make " + q.param("makeId"));
            body.put("trimDTOs", new ArrayList<>());
            return Router.Reply.ok(body);
        }
        if (q.param("year") != null && year == null) {
            body = Json.failure(q, "The year must be a number");
            body.put("trimDTOs", new ArrayList<>());
            return Router.Reply.ok(body);
        }
        List<Object> list = new ArrayList<>();
        for (State.Trim t : m.trims) {
            if (kind.offers(t) && (year == null || t.year == year)) {
                list.add(trimJson(s, t));
            }
        }
        return Router.Reply.ok(Json.ok(q, obj("trimDTOs", list)));
    }

    private static Router.Reply modelYears(State s, Router.Req q) {
        Long modelId = parseId(q.param("modelId"));
        State.Model m = modelId == null ? null : s.models.get(modelId);
        if (m == null) {
            return Router.Reply.json(404, Json.error(404, "Not Found", "Unknown model " + q.param("modelId")));
        }
        TreeSet<Integer> years = new TreeSet<>(Comparator.reverseOrder());
        for (State.Trim t : m.trims) {
            years.add(t.year);
        }
        return Router.Reply.ok(obj("modelId", m.modelId, "years", new ArrayList<>(years)));
    }

    /**
     * Trade-in estimate: the trim's MSRP loses a first-year share and then a yearly share of its
     * value; miles above or below the yearly norm move it by a per-mile amount (bounded); the state
     * factor scales the result; the condition tiers (clean, average, rough) are shares of it.
     */
    private static Router.Reply tradeIn(State s, Router.Req q) {
        Long trimId = parseId(q.param("trimId"));
        Long mileage = parseId(q.param("mileage"));
        String stateCode = q.param("state") == null ? "" : q.param("state").trim().toUpperCase();
        State.Trim t = trimId == null ? null : s.trims.get(trimId);
        List<String> errors = new ArrayList<>();
        if (t == null || !t.tradeIn) {
            errors.add("No trade-in values for trim " + q.param("trimId"));
        }
        if (mileage == null || mileage < 0) {
            errors.add("The mileage must be a whole number of miles");
        }
        if (!errors.isEmpty()) {
            Map<String, Object> body = Json.failure(q, errors);
            body.put("trimId", trimId);
            body.put("state", stateCode);
            return Router.Reply.ok(body);
        }
        State.TradeInRules rules = s.seed.tradeIn;
        int age = Math.max(0, Year.now().getValue() - t.year);
        double value = age == 0 ? t.msrp * rules.newValueRate
                : t.msrp * (1 - rules.firstYearDepreciation) * Math.pow(1 - rules.annualDepreciation, age - 1);
        double expectedMiles = rules.milesPerYear * Math.max(age, 1);
        double adjustment = (expectedMiles - mileage) * rules.perMileAdjustment;
        double bound = value * rules.maxMileageAdjustmentRate;
        value += Math.max(-bound, Math.min(bound, adjustment));
        value *= rules.stateFactors.getOrDefault(stateCode, 1.0);
        long clean = roundTo(value * rules.tradeInRate, rules.roundTo);
        return Router.Reply.ok(Json.ok(q, obj(
                "trimId", t.trimId, "chromeStyleId", t.styleId, "mileage", mileage, "state", stateCode,
                "baseRetailXclean", roundTo(value * rules.extraCleanRate, rules.roundTo),
                "baseRetailClean", roundTo(value, rules.roundTo),
                "adjustedTradeinClean", clean,
                "adjustedTradeinAvg", roundTo(clean * rules.averageRate, rules.roundTo),
                "adjustedTradeinRough", roundTo(clean * rules.roughRate, rules.roundTo))));
    }

    private static long roundTo(double value, int step) {
        return Math.max(0, Math.round(value / step) * step);
    }
}
