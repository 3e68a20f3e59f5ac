// Part of the replacement server that stands in for the app's backend (stubs/server): credit applications (v1/cams) and decisions.
package com.garvolia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.garvolia.stubserver.Json.obj;

/**
 * Credit applications: a submitted application is validated, stored under a new AG number and
 * sent to every lender whose plain rules it meets (state, finance type, new/used, vehicle age);
 * each lender decides by the monthly payment against the applicants' income (payment-to-income,
 * and with the rent or mortgage, debt-to-income), the amount and the term. The decisions come in
 * as the status is polled: RECEIVED, then IN_PROGRESS (half the lenders), then COMPLETED. Open
 * (draft) applications are merged field by field and can be submitted. Also the next-steps call
 * (api/offers/action) and an offer page (offers/{id}).
 */
final class CreditHandlers {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("MM-dd-yyyy", Locale.US);
    private static final DateTimeFormatter[] BIRTH_DATES = {
            DateTimeFormatter.ofPattern("MM-dd-yyyy", Locale.US), DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US),
            DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US)};

    private CreditHandlers() {
    }

    static void register(Router r, State s) {
        r.add("POST", "v1/cams/creditapplication", q -> submit(s, q));
        r.add("GET", "v1/cams/creditapplication/latest", q -> latest(s, q));
        r.add("GET", "v1/cams/creditapplicationhistory", q -> history(s, q));
        r.add("GET", "v1/cams/creditapplication/summary/{ag}", q -> summary(s, q));
        r.add("GET", "v1/cams/creditapplication/agnumber/{ag}/status", q -> status(s, q));
        r.add("GET", "v1/cams/creditapplication/individual/agnumber/{ag}", q -> individual(s, q));
        r.add("PUT", "v1/cams/creditdecision/viewed/{offerId}", q -> viewed(s, q));
        r.add("POST", "v1/cams/opencreditapplication/new", q -> newOpen(s, q));
        r.add("PUT", "v1/cams/opencreditapplication/agnumber/{ag}", q -> updateOpen(s, q));
        r.add("GET", "v1/cams/opencreditapplication/agnumber/{ag}", q -> getOpen(s, q));
        r.add("GET", "v1/cams/opencreditapplications", q -> listOpen(s, q));
        r.add("POST", "v1/cams/opencreditapplication/submit/agnumber/{ag}", q -> submitOpen(s, q));
        r.add("POST", "api/offers/action", q -> nextStepsCta(s, q));
        r.add("GET", "offers/{offerId}", q -> offerPage(s, q));
    }

    static String date(long epochMillis) {
        return DATE.format(Instant.ofEpochMilli(epochMillis).atZone(ZoneId.systemDefault()).toLocalDate());
    }

    // ------------------------------------------------------------------ JSON of stored applications

    private static String upper(String text, String fallback) {
        return text == null ? fallback : text.toUpperCase(Locale.ROOT);
    }

    /** creditapplication.Vehicle from the stored vehicleDetails (image from the trim when none was sent). */
    private static Map<String, Object> vehicleJson(State s, JsonObject ca) {
        JsonObject v = Json.objAt(ca, "vehicleDetails");
        if (v == null) {
            return obj();
        }
        String image = Json.str(v, "imageUrl");
        Long trimId = Json.lng(v, "trimId");
        if (image == null && trimId != null && s.trims.containsKey(trimId)) {
            image = s.imageUrl(s.trims.get(trimId).model.image);
        }
        return obj("make", Json.str(v, "make"), "model", Json.str(v, "model"), "trim", Json.str(v, "trim"),
                "year", Json.lng(v, "year"), "msrp", Json.num(v, "msrp"), "newOrUsed", upper(Json.str(v, "newOrUsed"), "NEW"),
                "imageUrl", image);
    }

    /** dealers.DealerDTO from the stored dealerDetails. */
    private static Map<String, Object> dealerDto(JsonObject ca) {
        JsonObject d = Json.objAt(ca, "dealerDetails");
        if (d == null) {
            return null;
        }
        return obj("dealerName", Json.str(d, "dealerName"), "dealerAddress", obj(
                "address1", Json.str(d, "dealerAddress.address1"), "city", Json.str(d, "dealerAddress.city"),
                "state", Json.str(d, "dealerAddress.state"), "zip", Json.str(d, "dealerAddress.zipcode")));
    }

    /** A CreditAppResponse (also the creditApplication of open applications). */
    private static Map<String, Object> appJson(State s, Router.Req q, String ag, long id, String status, JsonObject ca,
                                               long createdAt, int matched) {
        return Json.ok(q, obj("agCreditApplicationNumber", ag, "creditApplicationId", id, "creditApplicationStatus", status,
                "dealerDetails", ca.get("dealerDetails"), "vehicleDetails", vehicleJson(s, ca),
                "financingDetails", ca.get("financingDetails"), "creationTimeStamp", createdAt,
                "applicationType", Json.str(ca, "applicationType"), "applicant", ca.get("applicant"),
                "coApplicant", ca.get("coApplicant"), "tradeInVehicleDetails", ca.get("tradeInVehicleDetails"),
                "matchedLendersCount", matched, "status", 200, "timestamp", System.currentTimeMillis()));
    }

    private static Map<String, Object> appJson(State s, Router.Req q, State.Application a) {
        return appJson(s, q, a.agNumber, a.creditApplicationId, a.status(), a.creditApplication, a.createdAt,
                a.stage() == 0 ? -1 : a.submissions.size());
    }

    private static Map<String, Object> openJson(State s, Router.Req q, State.OpenApplication o) {
        return appJson(s, q, o.agNumber, o.creditApplicationId, o.submitted ? "SUBMITTED" : "OPEN", o.creditApplication,
                o.createdAt, 0);
    }

    // ------------------------------------------------------------------ submitting and deciding

    private static LocalDate birthDate(String text) {
        if (text == null) {
            return null;
        }
        for (DateTimeFormatter f : BIRTH_DATES) {
            try {
                return LocalDate.parse(text.trim(), f);
            } catch (DateTimeParseException ignored) {
                // try the next form
            }
        }
        return null;
    }

    private static void validatePerson(JsonObject p, String who, List<String> errors) {
        if (p == null) {
            errors.add("The " + who + " is required");
            return;
        }
        if (Json.str(p, "firstName") == null || Json.str(p, "lastName") == null) {
            errors.add("The " + who + "'s first and last name are required");
        }
        LocalDate born = birthDate(Json.str(p, "birthDate"));
        if (born == null || !born.isBefore(LocalDate.now())) {
            errors.add("The " + who + "'s birth date must be a past date (MM-dd-yyyy)");
        }
        String ssn = Json.str(p, "ssn");
        if (ssn == null || !ssn.replaceAll("[^0-9]", "").matches("\\d{9}")) {
            errors.add("The " + who + "'s social security number must have 9 digits");
        }
        JsonObject home = Json.objAt(p, "currentHomeAddress");
        if (home == null || Json.str(home, "address1") == null || Json.str(home, "city") == null
                || Json.str(home, "state") == null || Json.str(home, "zipcode") == null) {
            errors.add("The " + who + "'s current home address (street, city, state, zip) is required");
        }
        if (Json.num(p, "monthlyIncome") == null && Json.num(p, "currentEmployerInformation.monthlyIncome") == null) {
            errors.add("The " + who + "'s monthly income is required");
        }
    }

    static List<String> validate(JsonObject ca) {
        List<String> errors = new ArrayList<>();
        validatePerson(Json.objAt(ca, "applicant"), "applicant", errors);
        if ("JOINT".equalsIgnoreCase(Json.str(ca, "applicationType"))) {
            validatePerson(Json.objAt(ca, "coApplicant"), "co-applicant", errors);
        }
        String financeType = upper(Json.str(ca, "financingDetails.financeType"), "");
        if (!financeType.equals("LOAN") && !financeType.equals("LEASE")) {
            errors.add("The finance type must be LOAN or LEASE");
        }
        if (Json.objAt(ca, "vehicleDetails") == null
                || Math.max(Json.num(ca, "vehicleDetails.msrp", 0), Json.num(ca, "vehicleDetails.usedVehiclePrice", 0)) <= 0) {
            errors.add("The vehicle and its price are required");
        }
        return errors;
    }

    private static double monthlyIncome(JsonObject p) {
        if (p == null) {
            return 0;
        }
        Double income = Json.num(p, "monthlyIncome");
        double total = income != null ? income : Json.num(p, "currentEmployerInformation.monthlyIncome", 0);
        JsonArray other = Json.arrAt(p, "otherIncome");
        if (other != null) {
            for (JsonElement e : other) {
                if (e.isJsonObject()) {
                    total += Json.num(e.getAsJsonObject(), "monthlyIncomeValue", 0);
                }
            }
        }
        return total;
    }

    static double loanPayment(double amount, double ratePercent, int term) {
        double r = ratePercent / 100 / 12;
        return r == 0 ? amount / term : amount * r / (1 - Math.pow(1 + r, -term));
    }

    static double loanAmountFor(double payment, double ratePercent, int term) {
        double r = ratePercent / 100 / 12;
        return r == 0 ? payment * term : payment * (1 - Math.pow(1 + r, -term)) / r;
    }

    static double leasePayment(double cap, double residual, int term, double moneyFactor, double tax) {
        return ((cap - residual) / term + (cap + residual) * moneyFactor) * (1 + tax);
    }

    static double leaseCapFor(double payment, double residual, int term, double moneyFactor, double tax) {
        return (payment / (1 + tax) - residual * (moneyFactor - 1.0 / term)) / (1.0 / term + moneyFactor);
    }

    private static double defaultResidual(State s, long mileage, int term) {
        JsonArray rvs = s.seed.calculator.getAsJsonArray("defaultRVs");
        double best = 0.5;
        for (JsonElement e : rvs) {
            JsonObject rv = e.getAsJsonObject();
            if (rv.get("miles").getAsLong() == mileage && rv.get("term").getAsInt() == term) {
                best = rv.get("residualValue").getAsDouble();
            }
        }
        return best;
    }

    /** Sends the application to each lender whose rules it meets and records each lender's decision. */
    static void decide(State s, State.Application a) {
        JsonObject ca = a.creditApplication;
        JsonObject calc = s.seed.calculator;
        String financeType = upper(Json.str(ca, "financingDetails.financeType"), "LOAN");
        boolean lease = financeType.equals("LEASE");
        String condition = upper(Json.str(ca, "vehicleDetails.newOrUsed"), "NEW");
        String homeState = Json.str(ca, "applicant.currentHomeAddress.state");
        if (homeState == null) {
            homeState = Json.str(ca, "dealerDetails.dealerAddress.state");
        }
        double price = condition.equals("USED")
                ? Json.num(ca, "vehicleDetails.usedVehiclePrice", Json.num(ca, "vehicleDetails.msrp", 0))
                : Json.num(ca, "financingDetails.msrpAmount", Json.num(ca, "vehicleDetails.msrp", 0));
        int vehicleAge = Math.max(0, LocalDate.now().getYear() - (int) Json.num(ca, "vehicleDetails.year", LocalDate.now().getYear()));
        double down = Json.num(ca, "financingDetails.downPayment", 0);
        double tradeIn = Json.num(ca, "financingDetails.tradeInValue", 0) - Json.num(ca, "tradeInVehicleDetails.payoffAmount", 0);
        double tax = Json.num(ca, "financingDetails.taxRate", calc.get("taxRate").getAsDouble());
        double rebate = Json.num(ca, lease ? "financingDetails.leaseRebate" : "financingDetails.loanRebate", 0);
        int term = (int) Json.num(ca, "financingDetails.terms", 0);
        if (term <= 0) {
            term = lease ? calc.get("leaseTerm").getAsInt() : calc.get("loanTerm").getAsInt();
        }
        boolean joint = "JOINT".equalsIgnoreCase(Json.str(ca, "applicationType")) && Json.objAt(ca, "coApplicant") != null;
        double income = monthlyIncome(Json.objAt(ca, "applicant")) + (joint ? monthlyIncome(Json.objAt(ca, "coApplicant")) : 0);
        double housing = Json.num(ca, "applicant.rentOrMortgageAmount", 0) + (joint ? Json.num(ca, "coApplicant.rentOrMortgageAmount", 0) : 0);
        LocalDate born = birthDate(Json.str(ca, "applicant.birthDate"));
        int age = born == null ? 0 : Period.between(born, LocalDate.now()).getYears();
        long mileage = Json.num(ca, "mileage") != null ? Json.lng(ca, "mileage") : calc.get("leaseMileage").getAsLong();
        double residualRate = Json.num(ca, "residualValue", 0) > 0 ? Json.num(ca, "residualValue", 0) : defaultResidual(s, mileage, term);
        double acquisitionFee = calc.get("leaseAcquisitionFee").getAsDouble();
        JsonObject financing = Json.objAt(ca, "financingDetails");
        if (financing != null && !financing.has("loanAmount")) {
            // The amount requested (the summary shows it): what is left to finance after rebate, down payment and trade-in.
            financing.addProperty("loanAmount", Json.round2(Math.max(0, lease ? price - rebate - down - tradeIn
                    : (price - rebate) * (1 + tax) - down - tradeIn)));
        }

        List<State.Lender> matched = new ArrayList<>();
        for (State.Lender l : s.seed.lenders) {
            if (homeState != null && l.states.contains(homeState.toUpperCase(Locale.ROOT)) && l.financeTypes.contains(financeType)
                    && l.vehicleTypes.contains(condition) && vehicleAge <= l.maxVehicleAge) {
                matched.add(l);
            }
        }
        int firstHalf = (matched.size() + 1) / 2;
        for (int i = 0; i < matched.size(); i++) {
            State.Lender l = matched.get(i);
            State.Submission sub = new State.Submission(s.nextSubmissionId(), l, i < firstHalf ? 1 : 2, s.nextOfferId());
            int offerTerm = Math.min(term, l.maxTerm);
            double rate;
            double amount;
            double residual = price * residualRate;
            if (lease) {
                rate = Json.round2(l.moneyFactor * 2400);
                amount = Math.max(0, price - rebate - down - tradeIn);
            } else {
                rate = Json.round2(l.rates.stream().filter(t -> t.maxTerm >= offerTerm).mapToDouble(t -> t.rate).findFirst()
                        .orElse(l.rates.get(l.rates.size() - 1).rate) + (condition.equals("USED") ? l.usedRateAdd : 0));
                amount = Math.max(0, (price - rebate) * (1 + tax) - down - tradeIn);
            }
            double maxPayment = Math.min(l.maxPaymentToIncome * income, l.maxDebtToIncome * income - housing);
            double maxAmount = maxPayment <= 0 ? 0 : Math.min(l.maxAmount, lease
                    ? leaseCapFor(maxPayment, residual, offerTerm, l.moneyFactor, tax)
                    : loanAmountFor(maxPayment, rate, offerTerm));
            double extraDown = 0;
            String decision;
            if (age < l.minAge || income < l.minMonthlyIncome || amount < l.minAmount || maxAmount <= 0) {
                decision = "DECLINED";
            } else if (amount <= maxAmount) {
                decision = offerTerm < term ? "COUNTEROFFER" : "APPROVED";
            } else if (amount - maxAmount <= l.maxExtraDownRate * price) {
                decision = "CONDITIONAL";
                extraDown = Math.ceil((amount - maxAmount) / 100) * 100;
            } else {
                decision = "DECLINED";
            }
            long now = System.currentTimeMillis();
            sub.offerStatus = decision;
            sub.creationDate = date(now);
            sub.expiresAt = now + s.seed.config.offerValidDays * 86_400_000L;
            sub.offerExpiry = date(sub.expiresAt);
            sub.maxTerm = l.maxTerm;
            sub.maxLoanAmount = Json.round2(Math.max(0, maxAmount));
            if (!decision.equals("DECLINED")) {
                double financed = amount - extraDown;
                double payment = lease ? leasePayment(financed, residual, offerTerm, l.moneyFactor, tax)
                        : loanPayment(financed, rate, offerTerm);
                sub.rate = rate;
                sub.term = offerTerm;
                sub.loanAmount = Json.round2(financed);
                sub.downPayment = Json.round2(down + extraDown);
                sub.tradeIn = Json.round2(tradeIn);
                sub.monthlyPayment = Json.round2(payment);
                sub.amountDueAtSigning = Json.round2(lease ? down + extraDown + payment + acquisitionFee : down + extraDown);
                sub.mileage = lease ? mileage : null;
            }
            a.submissions.add(sub);
        }
    }

    /** Validates, stores and decides; a FAILURE envelope (HTTP 200) lists what is missing. */
    private static Router.Reply submitApplication(State s, Router.Req q, State.User u, JsonObject ca, State.OpenApplication draft) {
        List<String> errors = validate(ca);
        if (!errors.isEmpty()) {
            Map<String, Object> body = Json.failure(q, errors);
            body.put("status", 200);
            return Router.Reply.ok(body);
        }
        State.Application a = draft == null
                ? new State.Application(s.nextAgNumber(), s.nextCreditApplicationId(), u.accountId, ca.deepCopy())
                : new State.Application(draft.agNumber, draft.creditApplicationId, u.accountId, ca.deepCopy());
        a.expiresAt = a.createdAt + s.seed.config.applicationValidDays * 86_400_000L;
        decide(s, a);
        s.applications.put(a.agNumber, a);
        return Router.Reply.ok(appJson(s, q, a));
    }

    private static Router.Reply submit(State s, Router.Req q) {
        State.User u = AccountHandlers.requireUser(s, q);
        JsonObject ca = Json.objAt(q.json(), "creditApplicationDetails.creditApplication");
        return submitApplication(s, q, u, ca == null ? new JsonObject() : ca, null);
    }

    // ------------------------------------------------------------------ reading submitted applications

    private static State.Application owned(State s, State.User u, String ag) {
        State.Application a = s.applications.get(ag);
        if (a == null || a.accountId != u.accountId) {
            throw new Router.HttpError(404, Json.error(404, "Not Found", "No credit application " + ag));
        }
        return a;
    }

    private static State.Application newest(State s, State.User u) {
        State.Application latest = null;
        for (State.Application a : s.applications.values()) {
            if (a.accountId == u.accountId) {
                latest = a;
            }
        }
        return latest;
    }

    private static Router.Reply latest(State s, Router.Req q) {
        State.User u = AccountHandlers.requireUser(s, q);
        State.Application a = newest(s, u);
        if (a == null) {
            return Router.Reply.json(404, Json.error(404, "Not Found", "No credit application has been submitted"));
        }
        return Router.Reply.ok(appJson(s, q, a));
    }

    /** The history status: EXPIRED, PENDING, NO_MATCH, ACTIVE (an offer) or DECLINED. */
    private static String overviewStatus(State.Application a) {
        String status = a.status();
        if (status.equals("EXPIRED")) {
            return "EXPIRED";
        }
        if (!status.equals("COMPLETED")) {
            return "PENDING";
        }
        if (a.submissions.isEmpty()) {
            return "NO_MATCH";
        }
        for (State.Submission sub : a.submissions) {
            if (!sub.offerStatus.equals("DECLINED")) {
                return "ACTIVE";
            }
        }
        return "DECLINED";
    }

    private static Router.Reply history(State s, Router.Req q) {
        State.User u = AccountHandlers.requireUser(s, q);
        List<Object> list = new ArrayList<>();
        for (State.Application a : s.applications.values()) {
            if (a.accountId == u.accountId) {
                list.add(0, obj("agCreditApplicationNumber", a.agNumber, "creditApplicationStatus", overviewStatus(a),
                        "decisionsReceivedCount", a.stage() == 0 ? 0 : a.decidedCount(), "expiryDate", date(a.expiresAt),
                        "lastSubmissionDate", date(a.createdAt), "submissionsCount", a.submissions.size(),
                        "dealerDetails", dealerDto(a.creditApplication), "vehicleDetails", a.creditApplication.get("vehicleDetails"),
                        "creationDate", date(a.createdAt)));
            }
        }
        return Router.Reply.ok(Json.ok(q, obj("creditApplicationList", list)));
    }

    private static Router.Reply summary(State s, Router.Req q) {
        State.User u = AccountHandlers.requireUser(s, q);
        State.Application a = owned(s, u, q.param("ag"));
        JsonObject ca = a.creditApplication;
        return Router.Reply.ok(Json.ok(q, obj("creditApplicationSummary", obj("creationDate", date(a.createdAt),
                "vehicleDetails", ca.get("vehicleDetails"), "tradeInVehicleDetails", ca.get("tradeInVehicleDetails"),
                "financingDetails", ca.get("financingDetails"), "dealerDetails", dealerDto(ca),
                "agCreditApplicationNumber", a.agNumber, "mileage", Json.lng(ca, "mileage"), "applicant", ca.get("applicant"),
                "coApplicant", ca.get("coApplicant"), "applicationType", Json.str(ca, "applicationType")))));
    }

    private static Map<String, Object> offerJson(State s, State.Application a, State.Submission sub) {
        return obj("lenderOfferId", sub.offerId, "offerStatus", sub.offerStatus, "creationDate", sub.creationDate,
                "offerExpiry", date(sub.expiresAt), "offerUrl", s.baseUrl + "offers/" + sub.offerId,
                "externalAgCreditAppNumber", sub.lenderCode + "-" + a.agNumber, "downPayment", sub.downPayment,
                "loanAmount", sub.loanAmount, "maxLoanAmount", sub.maxLoanAmount, "maxTerm", sub.maxTerm,
                "mileage", sub.mileage, "monthlyPayment", sub.monthlyPayment, "rate", sub.rate, "term", sub.term,
                "tradeIn", sub.tradeIn, "amountDueAtSigning", sub.amountDueAtSigning);
    }

    /** The lender-match status; each read moves the application one step on. */
    private static Router.Reply status(State s, Router.Req q) {
        State.User u = AccountHandlers.requireUser(s, q);
        State.Application a = owned(s, u, q.param("ag"));
        int stage = a.stage();
        List<Object> submissions = new ArrayList<>();
        int decided = 0;
        if (stage > 0) {
            for (State.Submission sub : a.submissions) {
                boolean isDecided = sub.decidedAtStage <= stage;
                decided += isDecided ? 1 : 0;
                submissions.add(obj("creditApplicationSubmissionId", sub.submissionId, "imageUrl", s.imageUrl(sub.lender.image),
                        // An offer past its date shows by offerExpiry; isExpired is a lender that never answered in time.
                        "isExpired", !isDecided && System.currentTimeMillis() > sub.expiresAt, "lenderCode", sub.lenderCode,
                        "lenderId", sub.lender.lenderId, "lenderName", sub.lenderName, "lenderPhoneNumber", sub.lender.phoneNumber,
                        // Sent only when a lender reports errors: the app reads any list as "action required".
                        "submissionErrorsList", null,
                        "lenderOffer", isDecided ? offerJson(s, a, sub) : obj("offerStatus", "PENDING")));
            }
        }
        JsonObject ca = a.creditApplication;
        Long dealerId = Json.lng(ca, "dealerDetails.dealerId");
        State.Dealer d = dealerId == null ? null : s.dealers.get(dealerId);
        Map<String, Object> dealer = d != null
                ? obj("dealerName", d.dealerName, "latitude", d.latitude, "longitude", d.longitude, "dealerAddress",
                obj("address1", d.address.address1, "city", d.address.city, "state", d.address.stateCode,
                        "zip", d.address.zipCode, "phoneNumber", d.phoneNumber))
                : obj("dealerName", Json.str(ca, "dealerDetails.dealerName"), "dealerAddress",
                obj("address1", Json.str(ca, "dealerDetails.dealerAddress.address1"),
                        "city", Json.str(ca, "dealerDetails.dealerAddress.city"),
                        "state", Json.str(ca, "dealerDetails.dealerAddress.state"),
                        "zip", Json.str(ca, "dealerDetails.dealerAddress.zipcode")));
        Map<String, Object> body = obj("creditApplicationId", a.creditApplicationId, "creditApplicationStatus", a.status(),
                "creditApplicationSubmissions", submissions, "dealer", dealer, "vehicle", vehicleJson(s, ca),
                "errorsList", new ArrayList<>(), "failedCount", 0, "pendingCount", stage == 0 ? 0 : a.submissions.size() - decided,
                "sentCount", decided, "matchedLendersCount", stage == 0 ? -1 : a.submissions.size(),
                "financeType", upper(Json.str(ca, "financingDetails.financeType"), "LOAN"), "operationStatus", "SUCCESS");
        a.statusReads++;
        return Router.Reply.ok(body);
    }

    private static Router.Reply individual(State s, Router.Req q) {
        State.User u = AccountHandlers.requireUser(s, q);
        State.Application a = owned(s, u, q.param("ag"));
        return Router.Reply.ok(obj("individual", obj("firstName", Json.str(a.creditApplication, "applicant.firstName"),
                "lastName", Json.str(a.creditApplication, "applicant.lastName")), "errorsList", new ArrayList<>()));
    }

    private static Router.Reply viewed(State s, Router.Req q) {
        State.User u = AccountHandlers.requireUser(s, q);
        long offerId;
        try {
            offerId = Long.parseLong(q.param("offerId"));
        } catch (NumberFormatException e) {
            throw new Router.HttpError(400, Json.error(400, "Bad Request", "The offer id must be a number"));
        }
        for (State.Application a : s.applications.values()) {
            for (State.Submission sub : a.submissions) {
                if (a.accountId == u.accountId && sub.offerId == offerId && sub.decidedAtStage <= a.stage()) {
                    a.viewedOfferIds.add(offerId);
                    return Router.Reply.ok(obj());
                }
            }
        }
        return Router.Reply.json(404, Json.error(404, "Not Found", "No offer " + offerId));
    }

    // ------------------------------------------------------------------ open (draft) applications

    private static State.OpenApplication ownedOpen(State s, State.User u, String ag) {
        State.OpenApplication o = s.openApplications.get(ag);
        if (o == null || o.accountId != u.accountId) {
            throw new Router.HttpError(404, Json.error(404, "Not Found", "No open credit application " + ag));
        }
        return o;
    }

    private static Map<String, Object> openAppResponse(State s, Router.Req q, State.OpenApplication o) {
        return Json.ok(q, obj("creditApplicationDetails", obj("correlationId", java.util.UUID.randomUUID().toString(),
                "creditApplicationDetailsId", o.detailsId, "creditApplication", openJson(s, q, o)),
                "status", 200, "timestamp", System.currentTimeMillis()));
    }

    private static Router.Reply newOpen(State s, Router.Req q) {
        State.User u = AccountHandlers.requireUser(s, q);
        State.OpenApplication o = new State.OpenApplication(s.nextAgNumber(), s.nextDetailsId(), s.nextCreditApplicationId(), u.accountId);
        JsonObject sent = Json.objAt(q.json(), "creditApplicationDetails.creditApplication");
        if (sent != null) {
            Json.deepMerge(o.creditApplication, sent);
        }
        s.openApplications.put(o.agNumber, o);
        return Router.Reply.ok(openAppResponse(s, q, o));
    }

    /** Merges the non-null fields sent into the draft; an empty application reads it back unchanged. */
    private static Router.Reply updateOpen(State s, Router.Req q) {
        State.User u = AccountHandlers.requireUser(s, q);
        State.OpenApplication o = ownedOpen(s, u, q.param("ag"));
        if (o.submitted) {
            return Router.Reply.json(409, Json.error(409, "Conflict", "Credit application " + o.agNumber + " was already submitted"));
        }
        JsonObject sent = Json.objAt(q.json(), "creditApplicationDetails.creditApplication");
        if (sent != null && sent.size() > 0) {
            Json.deepMerge(o.creditApplication, sent);
            o.updatedAt = System.currentTimeMillis();
        }
        return Router.Reply.ok(openAppResponse(s, q, o));
    }

    private static Router.Reply getOpen(State s, Router.Req q) {
        State.User u = AccountHandlers.requireUser(s, q);
        State.OpenApplication o = ownedOpen(s, u, q.param("ag"));
        return Router.Reply.ok(Json.ok(q, obj("response", obj("creditApplication", openJson(s, q, o)))));
    }

    private static Router.Reply listOpen(State s, Router.Req q) {
        State.User u = AccountHandlers.requireUser(s, q);
        List<Object> list = new ArrayList<>();
        for (State.OpenApplication o : s.openApplications.values()) {
            if (o.accountId == u.accountId && !o.submitted) {
                list.add(0, obj("creditApplication", openJson(s, q, o)));
            }
        }
        return Router.Reply.ok(Json.ok(q, obj("response", list)));
    }

    /** Submits the draft under its own AG number; a second call returns the submitted application. */
    private static Router.Reply submitOpen(State s, Router.Req q) {
        State.User u = AccountHandlers.requireUser(s, q);
        State.OpenApplication o = ownedOpen(s, u, q.param("ag"));
        if (o.submitted) {
            return Router.Reply.ok(appJson(s, q, s.applications.get(o.agNumber)));
        }
        JsonObject sent = Json.objAt(q.json(), "creditApplicationDetails.creditApplication");
        if (sent != null) {
            Json.deepMerge(o.creditApplication, sent);
        }
        Router.Reply reply = submitApplication(s, q, u, o.creditApplication, o);
        if (s.applications.containsKey(o.agNumber)) {
            o.submitted = true;
            o.updatedAt = System.currentTimeMillis();
        }
        return reply;
    }

    // ------------------------------------------------------------------ next steps and offer pages

    private static State.Submission submission(State s, long offerId, State.Application[] owner) {
        for (State.Application a : s.applications.values()) {
            for (State.Submission sub : a.submissions) {
                if (sub.offerId == offerId) {
                    owner[0] = a;
                    return sub;
                }
            }
        }
        return null;
    }

    /** The call to action for an offer: a link to the lender or the next-steps screen, by the lender's setting. */
    private static Router.Reply nextStepsCta(State s, Router.Req q) {
        JsonObject b = q.json();
        State.Lender lender = Json.str(b, "lenderCode") == null ? null : s.lender(Json.str(b, "lenderCode"));
        if (lender == null) {
            return Router.Reply.json(404, Json.error(404, "Not Found", "Unknown lender " + Json.str(b, "lenderCode")));
        }
        String status = upper(Json.str(b, "lenderOffer.offerStatus"), "PENDING");
        Long offerId = Json.lng(b, "lenderOffer.lenderOfferId");
        State.Application[] owner = new State.Application[1];
        State.Submission sub = offerId == null ? null : submission(s, offerId, owner);
        if (sub != null) {
            status = sub.offerStatus;
        }
        List<Object> actions = new ArrayList<>();
        boolean offered = status.equals("APPROVED") || status.equals("CONDITIONAL") || status.equals("COUNTEROFFER");
        if (!offered) {
            actions.add(obj("label", "No next steps for this offer", "type", "NEXTSTEPS", "enabled", false));
        } else if ("LINK".equals(lender.cta)) {
            actions.add(obj("label", "Continue with " + lender.lenderName, "type", "LINK",
                    "url", s.baseUrl + "offers/" + (sub != null ? sub.offerId : offerId), "enabled", true));
        } else {
            actions.add(obj("label", "See next steps", "type", "NEXTSTEPS", "url", s.baseUrl + "offers/next-steps", "enabled", true));
        }
        return Router.Reply.ok(actions);
    }

    private static Router.Reply offerPage(State s, Router.Req q) {
        long offerId;
        try {
            offerId = Long.parseLong(q.param("offerId"));
        } catch (NumberFormatException e) {
            return Router.Reply.html(404, PageHandlers.page("Offer not found", "<p>There is no offer " + PageHandlers.esc(q.param("offerId")) + ".</p>"));
        }
        State.Application[] owner = new State.Application[1];
        State.Submission sub = submission(s, offerId, owner);
        if (sub == null || sub.decidedAtStage > owner[0].stage()) {
            return Router.Reply.html(404, PageHandlers.page("Offer not found", "<p>There is no offer " + offerId + ".</p>"));
        }
        StringBuilder html = new StringBuilder();
        html.append("<p>").append(PageHandlers.esc(sub.lenderName)).append(" &middot; application ")
                .append(PageHandlers.esc(owner[0].agNumber)).append("</p><table>");
        PageHandlers.row(html, "Decision", sub.offerStatus);
        PageHandlers.row(html, "Monthly payment", sub.monthlyPayment == null ? null : String.format(Locale.US, "$%,.2f", sub.monthlyPayment));
        PageHandlers.row(html, "Rate", sub.rate == null ? null : sub.rate + " %");
        PageHandlers.row(html, "Term", sub.term == null ? null : sub.term + " months");
        PageHandlers.row(html, "Amount financed", sub.loanAmount == null ? null : String.format(Locale.US, "$%,.2f", sub.loanAmount));
        PageHandlers.row(html, "Down payment", sub.downPayment == null ? null : String.format(Locale.US, "$%,.2f", sub.downPayment));
        PageHandlers.row(html, "Offer expires", sub.offerExpiry);
        html.append("</table><p>Call ").append(sub.lender.phoneNumber).append(" to finish with the lender.</p>");
        return Router.Reply.html(200, PageHandlers.page("Your offer from " + sub.lenderName, html.toString()));
    }
}
