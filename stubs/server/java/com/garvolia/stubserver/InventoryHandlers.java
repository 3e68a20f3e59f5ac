// Part of the replacement server that stands in for the app's backend (stubs/server): dealer inventory (v1/ims).
package com.garvolia.stubserver;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static com.garvolia.stubserver.Json.obj;

/**
 * Inventory search: every query key the app sends filters the vehicles (usedCar, makeId, modelId,
 * rad around lat/long, comma-separated values of any filter group key, and "min,max" / "min,-"
 * ranges), then sort ("field:asc|desc"), offset and size; the filter groups are computed from
 * the vehicles that match all the other keys. A lat/long of 0,0 (the app's unset location)
 * means "no location", so no radius applies.
 */
final class InventoryHandlers {
    private static final Set<String> RESERVED = new HashSet<>(Arrays.asList("lat", "long", "rad", "size", "offset", "sort", "usedCar"));
    private static final Set<String> RANGE_KEYS = new HashSet<>(Arrays.asList("msrp", "listPrice", "mileage"));
    private static final Set<String> VALUE_KEYS = new HashSet<>(Arrays.asList("makeId", "modelId", "trimId", "trimName", "year",
            "extColor", "intColor", "drivetrain", "engineType", "transmission", "dealerId", "vehicleType"));

    private InventoryHandlers() {
    }

    static void register(Router r, State s) {
        r.add("GET", "v1/ims/inventory", q -> inventory(s, q));
        r.add("GET", "v1/ims/inventory/count", q -> count(s, q));
        r.add("GET", "v1/ims/inventory/filters", q -> filters(s, q));
        r.add("GET", "v1/ims/inventory/vin", q -> vin(s, q));
    }

    private static String text(State.Vehicle v, String key) {
        switch (key) {
            case "makeId": return String.valueOf(v.trim.model.make.makeId);
            case "modelId": return String.valueOf(v.trim.model.modelId);
            case "trimId": return String.valueOf(v.trim.trimId);
            case "trimName": return v.trim.name;
            case "year": return String.valueOf(v.trim.year);
            case "extColor": return v.extColor;
            case "intColor": return v.intColor;
            case "drivetrain": return v.drivetrain;
            case "engineType": return v.engineType;
            case "transmission": return v.transmission;
            case "dealerId": return String.valueOf(v.dealerId);
            case "vehicleType": return v.vehicleType;
            default: return null;
        }
    }

    private static double number(State.Vehicle v, String key, Map<State.Vehicle, Double> distances) {
        switch (key) {
            case "msrp": return v.trim.msrp;
            case "listPrice": return v.listPrice;
            case "mileage": return v.mileage;
            case "year": return v.trim.year;
            case "distance": return distances.getOrDefault(v, 0.0);
            default: return 0;
        }
    }

    /** The parsed request: the location and the distance of each vehicle's dealer from it. */
    private static final class Search {
        final Map<String, String> query;
        final boolean used;
        final Map<State.Vehicle, Double> distances = new HashMap<>();
        final Double radius;

        Search(State s, Router.Req q) {
            query = q.query;
            used = Boolean.parseBoolean(q.query("usedCar"));
            Double lat = parse(q.query("lat"), "lat");
            Double lon = parse(q.query("long"), "long");
            Double rad = parse(q.query("rad"), "rad");
            boolean located = lat != null && lon != null && !(lat == 0.0 && lon == 0.0);
            radius = located ? rad : null;
            for (State.Vehicle v : s.vehicles.values()) {
                distances.put(v, located ? State.haversineMiles(lat, lon, v.dealer.latitude, v.dealer.longitude) : 0.0);
            }
        }

        private static Double parse(String text, String name) {
            try {
                return text == null ? null : Double.parseDouble(text);
            } catch (NumberFormatException e) {
                throw new Router.HttpError(400, Json.error(400, "Bad Request", name + " must be a number"));
            }
        }

        /** The vehicles matching every key but the one named (null: all keys). */
        List<State.Vehicle> match(State s, String exceptKey) {
            List<State.Vehicle> out = new ArrayList<>();
            for (State.Vehicle v : s.vehicles.values()) {
                if (query.containsKey("usedCar") && !"usedCar".equals(exceptKey) && !v.vehicleType.equals(used ? "USED" : "NEW")) {
                    continue;
                }
                if (radius != null && distances.get(v) > radius) {
                    continue;
                }
                boolean ok = true;
                for (Map.Entry<String, String> e : query.entrySet()) {
                    String key = e.getKey();
                    String value = e.getValue() == null ? "" : e.getValue().trim();
                    if (RESERVED.contains(key) || key.equals(exceptKey) || value.isEmpty()) {
                        continue;
                    }
                    if (RANGE_KEYS.contains(key)) {
                        ok = inRange(number(v, key, distances), value, key);
                    } else if (VALUE_KEYS.contains(key)) {
                        ok = false;
                        String actual = text(v, key);
                        for (String wanted : value.split(",")) {
                            ok |= actual != null && actual.equalsIgnoreCase(wanted.trim());
                        }
                    }
                    if (!ok) {
                        break;
                    }
                }
                if (ok) {
                    out.add(v);
                }
            }
            return out;
        }

        private static boolean inRange(double actual, String range, String key) {
            String[] parts = range.split(",", -1);
            try {
                double min = parts[0].trim().isEmpty() || parts[0].trim().equals("-") ? Double.NEGATIVE_INFINITY : Double.parseDouble(parts[0].trim());
                double max = parts.length < 2 || parts[1].trim().isEmpty() || parts[1].trim().equals("-")
                        ? Double.POSITIVE_INFINITY : Double.parseDouble(parts[1].trim());
                return actual >= min && actual <= max;
            } catch (NumberFormatException e) {
                throw new Router.HttpError(400, Json.error(400, "Bad Request", key + " must be \"min,max\" or \"min,-\""));
            }
        }
    }

    private static List<Object> images(State s, State.Vehicle v) {
        List<Object> images = new ArrayList<>();
        for (String view : v.photos) {
            images.add(obj("imageUri", "inventory/" + v.vin + "/" + view + ".png", "imageType", "dealer_image", "imageView", view));
        }
        images.add(obj("imageUri", v.trim.model.image, "imageType", "chrome_image", "imageView", "front_view"));
        return images;
    }

    private static Map<String, Object> shortJson(State s, State.Vehicle v, double distance) {
        State.Dealer d = v.dealer;
        return obj("vin", v.vin, "year", v.trim.year, "makeName", v.trim.model.make.makeName, "modelName", v.trim.model.name,
                "trimName", v.trim.name, "trimId", v.trim.trimId, "msrp", (int) v.trim.msrp, "listPrice", v.listPrice,
                "mileage", v.mileage, "images", images(s, v),
                "dealerDTO", obj("dealerName", d.dealerName, "distance", Math.round(distance * 10) / 10.0,
                        "dealerAddress", obj("address1", d.address.address1, "city", d.address.city,
                                "state", d.address.stateCode, "zip", d.address.zipCode)));
    }

    private static String defaultSort(boolean used) {
        return used ? "listPrice:asc" : "msrp:asc";
    }

    private static List<Object> sortOptions(boolean used) {
        List<Object> options = new ArrayList<>();
        String price = used ? "listPrice" : "msrp";
        options.add(obj("label", used ? "Price" : "MSRP", "values", Json.list(
                obj("description", "Low to High", "query", price + ":asc"),
                obj("description", "High to Low", "query", price + ":desc"))));
        if (used) {
            options.add(obj("label", "Mileage", "values", Json.list(
                    obj("description", "Low to High", "query", "mileage:asc"),
                    obj("description", "High to Low", "query", "mileage:desc"))));
        }
        options.add(obj("label", "Year", "values", Json.list(
                obj("description", "Newest First", "query", "year:desc"),
                obj("description", "Oldest First", "query", "year:asc"))));
        options.add(obj("label", "Distance", "values", Json.list(
                obj("description", "Nearest First", "query", "distance:asc"))));
        return options;
    }

    private static int intQuery(Router.Req q, String name, int fallback) {
        try {
            return q.query(name) == null ? fallback : Integer.parseInt(q.query(name));
        } catch (NumberFormatException e) {
            throw new Router.HttpError(400, Json.error(400, "Bad Request", name + " must be a whole number"));
        }
    }

    private static Router.Reply inventory(State s, Router.Req q) {
        Search search = new Search(s, q);
        List<State.Vehicle> matches = search.match(s, null);
        List<String> applied = new ArrayList<>();
        Comparator<State.Vehicle> order = null;
        String sort = q.query("sort") == null ? defaultSort(search.used) : q.query("sort");
        for (String part : sort.split(",")) {
            String[] fieldDir = part.trim().split(":");
            String field = fieldDir[0].trim();
            if (!Arrays.asList("msrp", "listPrice", "mileage", "year", "distance").contains(field)) {
                continue;
            }
            boolean desc = fieldDir.length > 1 && fieldDir[1].trim().equalsIgnoreCase("desc");
            Comparator<State.Vehicle> c = Comparator.comparingDouble(v -> number(v, field, search.distances));
            c = desc ? c.reversed() : c;
            order = order == null ? c : order.thenComparing(c);
            applied.add(field + ":" + (desc ? "desc" : "asc"));
        }
        if (order == null) {
            String field = defaultSort(search.used).split(":")[0];
            order = Comparator.comparingDouble(v -> number(v, field, search.distances));
            applied.add(defaultSort(search.used));
        }
        matches.sort(order.thenComparing(v -> v.vin));
        int offset = Math.max(0, intQuery(q, "offset", 0));
        int size = Math.max(1, Math.min(100, intQuery(q, "size", 20)));
        List<Object> page = new ArrayList<>();
        for (int i = offset; i < Math.min(matches.size(), offset + size); i++) {
            page.add(shortJson(s, matches.get(i), search.distances.get(matches.get(i))));
        }
        return Router.Reply.ok(Json.ok(q, obj("response", obj("total", matches.size(), "count", page.size(),
                "inventoryList", page, "sortOptions", sortOptions(search.used), "currentSortOptions", applied))));
    }

    private static Router.Reply count(State s, Router.Req q) {
        int n = new Search(s, q).match(s, null).size();
        return Router.Reply.ok(Json.ok(q, obj("response", obj("inventoryCount", n))));
    }

    /** Value facets: one FilterValue per distinct value of the key among the vehicles matching the other keys. */
    private static Map<String, Object> valueGroup(List<State.Vehicle> vehicles, String key, String label, String type,
                                                  boolean newestFirst, ValueDecorator decorator) {
        Map<String, List<State.Vehicle>> byValue = newestFirst ? new TreeMap<>(Comparator.reverseOrder()) : new TreeMap<>();
        for (State.Vehicle v : vehicles) {
            byValue.computeIfAbsent(text(v, key), k -> new ArrayList<>()).add(v);
        }
        List<Object> values = new ArrayList<>();
        for (Map.Entry<String, List<State.Vehicle>> e : byValue.entrySet()) {
            Map<String, Object> value = obj("label", e.getKey(), "value", e.getKey(), "addendum", "(" + e.getValue().size() + ")");
            if (decorator != null) {
                decorator.decorate(value, e.getValue().get(0));
            }
            values.add(value);
        }
        return values.isEmpty() ? null : obj("key", key, "label", label, "type", type, "values", values);
    }

    private interface ValueDecorator {
        void decorate(Map<String, Object> value, State.Vehicle sample);
    }

    /** A range facet: one FilterValue with the bounds of the matching vehicles, widened to whole steps. */
    private static Map<String, Object> rangeGroup(List<State.Vehicle> vehicles, String key, String label, String format, int step,
                                                  Map<State.Vehicle, Double> distances) {
        if (vehicles.isEmpty()) {
            return null;
        }
        double min = Double.MAX_VALUE;
        double max = -Double.MAX_VALUE;
        for (State.Vehicle v : vehicles) {
            min = Math.min(min, number(v, key, distances));
            max = Math.max(max, number(v, key, distances));
        }
        int low = (int) (Math.floor(min / step) * step);
        int high = (int) (Math.ceil(max / step) * step);
        if (high <= low) {
            high = low + step;
        }
        return obj("key", key, "label", label, "type", "range", "formatType", format,
                "values", Json.list(obj("label", label, "minValue", low, "maxValue", high, "step", step)));
    }

    private static Router.Reply filters(State s, Router.Req q) {
        Search search = new Search(s, q);
        List<Object> groups = new ArrayList<>();
        if (q.query("makeId") != null) {
            groups.add(valueGroup(search.match(s, "modelId"), "modelId", "Model", "dropdown", false, (value, v) -> {
                value.put("label", v.trim.model.name);
                value.put("metaData", obj("modelId", String.valueOf(v.trim.model.modelId)));
            }));
        }
        groups.add(valueGroup(search.match(s, "year"), "year", "Year", "button", true, null));
        groups.add(valueGroup(search.match(s, "trimId"), "trimId", "Trim", "multiselect dropdown", false, (value, v) -> {
            value.put("label", v.trim.name);
            value.put("sublabel", v.trim.year + " " + v.trim.model.name);
        }));
        String priceKey = search.used ? "listPrice" : "msrp";
        groups.add(rangeGroup(search.match(s, priceKey), priceKey, search.used ? "Price" : "MSRP", "currency", 500, search.distances));
        if (search.used) {
            groups.add(rangeGroup(search.match(s, "mileage"), "mileage", "Mileage", "mileage", 1000, search.distances));
        }
        groups.add(valueGroup(search.match(s, "extColor"), "extColor", "Exterior Color", "color", false,
                (value, v) -> value.put("colorHex", v.extColorHex.replaceFirst("^#", ""))));
        groups.add(valueGroup(search.match(s, "drivetrain"), "drivetrain", "Drivetrain", "button", false, null));
        groups.add(valueGroup(search.match(s, "engineType"), "engineType", "Engine", "imagebutton", false,
                (value, v) -> value.put("imageUri", "filters/engine/" + v.engineType.toLowerCase(Locale.ROOT) + ".png")));
        groups.add(valueGroup(search.match(s, "transmission"), "transmission", "Transmission", "button", false, null));
        groups.removeIf(g -> g == null);
        return Router.Reply.ok(Json.ok(q, obj("response", obj("filterList", groups))));
    }

    private static Map<String, Object> detail(String type, String label, String imageUri, List<String> values) {
        return obj("type", type, "label", label, "imageUri", imageUri, "values", values);
    }

    /** The full vehicle of a VIN, with its dealer, trim and the detail rows the detail screen shows. */
    private static Router.Reply vin(State s, Router.Req q) {
        String vin = q.query("vin");
        State.Vehicle v = vin == null ? null : s.vehicles.get(vin.toUpperCase(Locale.ROOT));
        if (v == null) {
            Map<String, Object> body = Json.failure(q, "No vehicle with VIN " + vin);
            return Router.Reply.json(404, body);
        }
        String miles = NumberFormat.getIntegerInstance(Locale.US).format(v.mileage) + " mi";
        List<Object> details = new ArrayList<>(Json.list(
                detail("ICON", "Drivetrain", "icons/drivetrain.png", Json.list(v.drivetrain)),
                detail("ICON", "Engine", "icons/engine.png", Json.list(v.engineType)),
                detail("ICON", "Transmission", "icons/transmission.png", Json.list(v.transmission)),
                detail("ICON", "Exterior", "icons/exterior.png", Json.list(v.extColor)),
                detail("ICON", "Interior", "icons/interior.png", Json.list(v.intColor)),
                detail("ICON", "Mileage", "icons/mileage.png", Json.list(miles)),
                detail("DATA", "VIN", null, Json.list(v.vin)),
                detail("DATA", "Stock Number", null, Json.list(v.stockNumber))));
        if (v.options != null && !v.options.isEmpty()) {
            details.add(detail("DATA", "Options", null, new ArrayList<>(v.options)));
        }
        Map<String, Object> item = new LinkedHashMap<>(obj("vin", v.vin, "stockNumber", v.stockNumber, "vehicleType", v.vehicleType,
                "year", v.trim.year, "makeId", (int) v.trim.model.make.makeId, "modelId", (int) v.trim.model.modelId,
                "trimId", (int) v.trim.trimId, "makeName", v.trim.model.make.makeName, "modelName", v.trim.model.name,
                "trimName", v.trim.name, "msrp", (int) v.trim.msrp, "listPrice", v.listPrice, "mileage", v.mileage,
                "extColor", v.extColor, "intColor", v.intColor, "drivetrain", v.drivetrain, "engineType", v.engineType,
                "transmission", v.transmission, "images", images(s, v), "dealer", DealerHandlers.dealerJson(s, v.dealer, null),
                "trimDTO", CatalogHandlers.trimJson(s, v.trim), "inventoryVinDetails", details));
        return Router.Reply.ok(Json.ok(q, obj("response", obj("inventoryItem", item))));
    }
}
