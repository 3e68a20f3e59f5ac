// Part of the replacement server that stands in for the app's backend (stubs/server): seed data and stored state.
package com.garvolia.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Everything the server knows: the seed (catalog, dealers, inventory, rates, documents, lenders)
 * and what clients stored (accounts, tokens, reset tokens and sent mail, accepted documents,
 * leads, future customers, credit applications, open applications, viewed offers). The public
 * accessors let tests read what the server stored; handlers change it under this object's lock.
 */
public final class State {

    // ---------------------------------------------------------------- seed (read from seed.json)

    static final class Seed {
        Config config;
        States states;
        Map<String, List<Rv>> residualTables;
        JsonObject calculator;
        TradeInRules tradeIn;
        List<Make> makes;
        List<Dealer> dealers;
        List<Vehicle> inventory;
        List<Lender> lenders;
        List<Document> documents;
        List<Page> pages;
        List<LinkedInMember> linkedInMembers;
    }

    static final class Config {
        String productCode;
        String minimumVersion;
        String latestVersion;
        String resetLinkPrefix;
        long accessTokenTtlSeconds;
        long refreshTokenTtlSeconds;
        long resetTokenTtlSeconds;
        boolean leadDealerFilter;
        int offerValidDays;
        int applicationValidDays;
    }

    static final class States {
        List<String> served;
        Map<String, String> names;
        List<ZipRange> zipRanges;
        List<String> unservedZips;
    }

    static final class ZipRange {
        String from;
        String to;
        String state;
    }

    static final class Rv {
        int term;
        int miles;
        double residualValue;
    }

    static final class TradeInRules {
        double newValueRate;
        double firstYearDepreciation;
        double annualDepreciation;
        double milesPerYear;
        double perMileAdjustment;
        double maxMileageAdjustmentRate;
        double tradeInRate;
        double averageRate;
        double roughRate;
        double extraCleanRate;
        int roundTo;
        Map<String, Double> stateFactors;
    }

    static final class Make {
        long makeId;
        String makeName;
        int rank;
        String logo;
        String featuredLogo;
        List<Model> models;
    }

    static final class Model {
        long modelId;
        String name;
        int rank;
        String image;
        List<Trim> trims;
        transient Make make;
    }

    static final class Trim {
        long trimId;
        String styleId;
        String name;
        int year;
        double msrp;
        @SerializedName("new")
        boolean isNew;
        boolean used;
        boolean tradeIn;
        String rvTable;
        JsonObject deal;
        transient Model model;
    }

    static final class Dealer {
        long dealerId;
        String dealerCode;
        String dealerName;
        String dealerEmail;
        String phoneNumber;
        String websiteUrl;
        String image;
        String mapIcon;
        double latitude;
        double longitude;
        Address address;
        Map<String, String> hours;
        List<Long> makeIds;
        List<String> financeTypes;
        boolean enabled;
        boolean leadEnabled;
    }

    static final class Address {
        String address1;
        String city;
        String stateCode;
        String zipCode;
    }

    static final class Vehicle {
        String vin;
        String stockNumber;
        long dealerId;
        long trimId;
        String vehicleType;
        int listPrice;
        long mileage;
        String extColor;
        String extColorHex;
        String intColor;
        String drivetrain;
        String engineType;
        String transmission;
        List<String> photos;
        List<String> options;
        transient Trim trim;
        transient Dealer dealer;
    }

    static final class Lender {
        long lenderId;
        String lenderCode;
        String lenderName;
        long phoneNumber;
        String image;
        List<String> states;
        List<String> financeTypes;
        List<String> vehicleTypes;
        int minAge;
        double minMonthlyIncome;
        double maxPaymentToIncome;
        double maxDebtToIncome;
        double minAmount;
        double maxAmount;
        int maxTerm;
        int maxVehicleAge;
        double maxExtraDownRate;
        List<RateTier> rates;
        double usedRateAdd;
        double moneyFactor;
        String cta;
    }

    static final class RateTier {
        int maxTerm;
        double rate;
    }

    static final class Document {
        long id;
        String title;
        String path;
        List<String> userActions;
        boolean required;
    }

    static final class Page {
        String path;
        String title;
        List<String> paragraphs;
    }

    static final class LinkedInMember {
        String id;
        String firstName;
        String lastName;
        List<Position> positions;
    }

    static final class Position {
        String company;
        String title;
        int startMonth;
        int startYear;
        boolean isCurrent;
    }

    // ---------------------------------------------------------------- stored records (read by tests)

    /** A registered account. The password is kept only as a salted PBKDF2 hash. */
    public static final class User {
        public final long accountId;
        public String email;
        public String firstName;
        public String lastName;
        public final String accountType;
        public final long createdAt;
        private byte[] salt;
        private byte[] hash;

        User(long accountId, String email, String accountType) {
            this.accountId = accountId;
            this.email = email;
            this.accountType = accountType;
            this.createdAt = System.currentTimeMillis();
        }

        public boolean passwordMatches(String password) {
            return password != null && hash != null && MessageDigest.isEqual(hash, pbkdf2(password, salt));
        }

        void setPassword(String password) {
            salt = new byte[16];
            RANDOM.nextBytes(salt);
            hash = pbkdf2(password, salt);
        }
    }

    /** An access token with its refresh token; times are epoch seconds. */
    public static final class Grant {
        public final String accessToken;
        public final String refreshToken;
        public final String jti;
        public final long accountId;
        public final long createdAt;
        public final long expiresAt;
        public final long refreshExpiresAt;

        Grant(long accountId, long ttl, long refreshTtl) {
            this.accessToken = randomToken();
            this.refreshToken = randomToken();
            this.jti = randomToken().substring(0, 16);
            this.accountId = accountId;
            this.createdAt = System.currentTimeMillis() / 1000;
            this.expiresAt = createdAt + ttl;
            this.refreshExpiresAt = createdAt + refreshTtl;
        }
    }

    /** A one-time password-reset token sent by mail. */
    public static final class ResetToken {
        public final String token;
        public final String email;
        public final long expiresAt;
        public boolean used;

        ResetToken(String token, String email, long expiresAt) {
            this.token = token;
            this.email = email;
            this.expiresAt = expiresAt;
        }
    }

    /** A mail the server "sent" (kept here instead of being delivered). */
    public static final class OutboxMessage {
        public final String to;
        public final String subject;
        public final String body;
        public final String token;
        public final String link;
        public final long sentAt = System.currentTimeMillis();

        OutboxMessage(String to, String subject, String body, String token, String link) {
            this.to = to;
            this.subject = subject;
            this.body = body;
            this.token = token;
            this.link = link;
        }
    }

    /** A dealer lead, created by postlead and updated by later posts with its externalLeadId. */
    public static final class Lead {
        public final String externalLeadId;
        public boolean partial;
        public final JsonObject creditApplication = new JsonObject();
        public int posts;
        public final long createdAt = System.currentTimeMillis();
        public long updatedAt = createdAt;

        Lead(String externalLeadId) {
            this.externalLeadId = externalLeadId;
        }
    }

    /** A sign-up of someone the service cannot serve yet. */
    public static final class FutureCustomer {
        public final String email;
        public final String zipCode;
        public final String state;
        public final boolean served;
        public final Long trimId;
        public final Long dealerId;
        public final String dealerCode;
        public final boolean subscribe;
        public final long createdAt = System.currentTimeMillis();

        FutureCustomer(String email, String zipCode, String state, boolean served, Long trimId, Long dealerId,
                       String dealerCode, boolean subscribe) {
            this.email = email;
            this.zipCode = zipCode;
            this.state = state;
            this.served = served;
            this.trimId = trimId;
            this.dealerId = dealerId;
            this.dealerCode = dealerCode;
            this.subscribe = subscribe;
        }
    }

    /** A submitted credit application with the lenders' decisions computed at submission. */
    public static final class Application {
        public final String agNumber;
        public final long creditApplicationId;
        public final long accountId;
        public final JsonObject creditApplication;
        public final long createdAt = System.currentTimeMillis();
        public final List<Submission> submissions = new ArrayList<>();
        public final Set<Long> viewedOfferIds = new LinkedHashSet<>();
        /** Status reads so far; the decisions come in as the status is polled. */
        public int statusReads;
        long expiresAt;

        Application(String agNumber, long creditApplicationId, long accountId, JsonObject creditApplication) {
            this.agNumber = agNumber;
            this.creditApplicationId = creditApplicationId;
            this.accountId = accountId;
            this.creditApplication = creditApplication;
        }

        /** 0 = received, 1 = first half of the lenders answered, 2 = all answered. */
        int stage() {
            return Math.min(statusReads, 2);
        }

        int decidedCount() {
            int n = 0;
            for (Submission s : submissions) {
                if (s.decidedAtStage <= stage()) {
                    n++;
                }
            }
            return n;
        }

        /** RECEIVED, IN_PROGRESS, COMPLETED or EXPIRED. */
        public String status() {
            if (System.currentTimeMillis() > expiresAt) {
                return "EXPIRED";
            }
            if (stage() == 0) {
                return "RECEIVED";
            }
            return decidedCount() < submissions.size() ? "IN_PROGRESS" : "COMPLETED";
        }
    }

    /** One lender's answer to an application. */
    public static final class Submission {
        public final long submissionId;
        public final String lenderCode;
        public final String lenderName;
        public final int decidedAtStage;
        public final long offerId;
        public String offerStatus;
        public Double monthlyPayment;
        public Double rate;
        public Integer term;
        public Integer maxTerm;
        public Double loanAmount;
        public Double maxLoanAmount;
        public Double downPayment;
        public Double tradeIn;
        public Double amountDueAtSigning;
        public Long mileage;
        public String creationDate;
        public String offerExpiry;
        public long expiresAt;
        final Lender lender;

        Submission(long submissionId, Lender lender, int decidedAtStage, long offerId) {
            this.submissionId = submissionId;
            this.lender = lender;
            this.lenderCode = lender.lenderCode;
            this.lenderName = lender.lenderName;
            this.decidedAtStage = decidedAtStage;
            this.offerId = offerId;
        }
    }

    /** A draft ("open") credit application that is filled in step by step, then submitted. */
    public static final class OpenApplication {
        public final String agNumber;
        public final long detailsId;
        public final long creditApplicationId;
        public final long accountId;
        public final JsonObject creditApplication = new JsonObject();
        public final long createdAt = System.currentTimeMillis();
        public long updatedAt = createdAt;
        public boolean submitted;

        OpenApplication(String agNumber, long detailsId, long creditApplicationId, long accountId) {
            this.agNumber = agNumber;
            this.detailsId = detailsId;
            this.creditApplicationId = creditApplicationId;
            this.accountId = accountId;
        }
    }

    /** The identifying headers of one request the server received. */
    public static final class RequestRecord {
        public final String method;
        public final String path;
        public final String apiKey;
        public final String platformVersion;
        public final String applicationVersion;
        public final String cookie;
        public final long at = System.currentTimeMillis();

        RequestRecord(Router.Req req) {
            this.method = req.method;
            this.path = req.path;
            this.apiKey = req.header("X-API-KEY");
            this.platformVersion = req.header("platform_version");
            this.applicationVersion = req.header("application_version");
            this.cookie = req.header("Cookie");
        }
    }

    // ---------------------------------------------------------------- state

    private static final SecureRandom RANDOM = new SecureRandom();

    final Seed seed;
    final Map<Long, Make> makes = new LinkedHashMap<>();
    final Map<Long, Model> models = new LinkedHashMap<>();
    final Map<Long, Trim> trims = new LinkedHashMap<>();
    final Map<Long, Dealer> dealers = new LinkedHashMap<>();
    final Map<String, Vehicle> vehicles = new LinkedHashMap<>();
    final Map<String, Page> pages = new LinkedHashMap<>();

    final Map<String, User> usersByEmail = new LinkedHashMap<>();
    final Map<String, Grant> grantsByAccess = new LinkedHashMap<>();
    final Map<String, Grant> grantsByRefresh = new LinkedHashMap<>();
    final Map<String, ResetToken> resetTokens = new LinkedHashMap<>();
    final List<OutboxMessage> outbox = new ArrayList<>();
    final Map<Long, Set<Long>> acceptedDocuments = new LinkedHashMap<>();
    final Map<String, Lead> leads = new LinkedHashMap<>();
    final List<FutureCustomer> futureCustomers = new ArrayList<>();
    final Map<String, Application> applications = new LinkedHashMap<>();
    final Map<String, OpenApplication> openApplications = new LinkedHashMap<>();
    final Map<String, String> linkedInCodes = new LinkedHashMap<>();
    final Map<String, String> linkedInTokens = new LinkedHashMap<>();
    final List<RequestRecord> requests = new ArrayList<>();

    private long nextAccountId = 5001;
    private long nextAgNumber = 10000001;
    private long nextCreditApplicationId = 70001;
    private long nextSubmissionId = 90001;
    private long nextOfferId = 300001;
    private long nextDetailsId = 40001;
    private long nextLeadNumber = 1;
    String baseUrl = "http://127.0.0.1:8089/";

    State(Seed seed) {
        this.seed = seed;
        for (Make make : seed.makes) {
            makes.put(make.makeId, make);
            for (Model model : make.models) {
                model.make = make;
                models.put(model.modelId, model);
                for (Trim trim : model.trims) {
                    trim.model = model;
                    trims.put(trim.trimId, trim);
                }
            }
        }
        for (Dealer dealer : seed.dealers) {
            dealers.put(dealer.dealerId, dealer);
        }
        for (Vehicle vehicle : seed.inventory) {
            vehicle.trim = trims.get(vehicle.trimId);
            vehicle.dealer = dealers.get(vehicle.dealerId);
            if (vehicle.trim == null || vehicle.dealer == null) {
                throw new IllegalStateException("seed: vehicle " + vehicle.vin + " names an unknown trim or dealer");
            }
            vehicles.put(vehicle.vin.toUpperCase(Locale.ROOT), vehicle);
        }
        for (Page page : seed.pages) {
            pages.put(page.path, page);
        }
    }

    /** Reads the seed from the class path (/seed.json), else from stubs/server/data/seed.json. */
    static State load() throws IOException {
        InputStream in = State.class.getResourceAsStream("/seed.json");
        if (in == null) {
            Path file = Paths.get("stubs/server/data/seed.json");
            if (!Files.exists(file)) {
                throw new IOException("seed.json is neither on the class path nor at " + file.toAbsolutePath());
            }
            in = Files.newInputStream(file);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new State(Json.GSON.fromJson(reader, Seed.class));
        }
    }

    // ---------------------------------------------------------------- public read access for tests

    public synchronized List<User> users() {
        return new ArrayList<>(usersByEmail.values());
    }

    public synchronized User user(String email) {
        return email == null ? null : usersByEmail.get(email.trim().toLowerCase(Locale.ROOT));
    }

    /** The grants (access and refresh tokens) that are still stored, whether or not expired. */
    public synchronized List<Grant> grants() {
        return new ArrayList<>(grantsByAccess.values());
    }

    public synchronized List<ResetToken> resetTokens() {
        return new ArrayList<>(resetTokens.values());
    }

    public synchronized List<OutboxMessage> outbox() {
        return new ArrayList<>(outbox);
    }

    public synchronized Set<Long> acceptedDocuments(String email) {
        User u = user(email);
        Set<Long> ids = u == null ? null : acceptedDocuments.get(u.accountId);
        return ids == null ? Collections.emptySet() : new LinkedHashSet<>(ids);
    }

    public synchronized List<Lead> leads() {
        return new ArrayList<>(leads.values());
    }

    public synchronized List<FutureCustomer> futureCustomers() {
        return new ArrayList<>(futureCustomers);
    }

    public synchronized List<Application> applications() {
        return new ArrayList<>(applications.values());
    }

    public synchronized Application application(String agNumber) {
        return applications.get(agNumber);
    }

    public synchronized List<OpenApplication> openApplications() {
        return new ArrayList<>(openApplications.values());
    }

    public synchronized Set<Long> viewedOffers() {
        Set<Long> ids = new LinkedHashSet<>();
        for (Application a : applications.values()) {
            ids.addAll(a.viewedOfferIds);
        }
        return ids;
    }

    public synchronized List<RequestRecord> requests() {
        return new ArrayList<>(requests);
    }

    // ---------------------------------------------------------------- helpers used by the handlers

    void recordRequest(Router.Req req) {
        requests.add(new RequestRecord(req));
        if (requests.size() > 2000) {
            requests.remove(0);
        }
    }

    User userByEmail(String email) {
        return user(email);
    }

    User userById(long accountId) {
        for (User u : usersByEmail.values()) {
            if (u.accountId == accountId) {
                return u;
            }
        }
        return null;
    }

    User createUser(String email, String password, String accountType) {
        User u = new User(nextAccountId++, email.trim(), accountType);
        u.setPassword(password);
        usersByEmail.put(u.email.toLowerCase(Locale.ROOT), u);
        return u;
    }

    void changeEmail(User u, String email) {
        usersByEmail.remove(u.email.toLowerCase(Locale.ROOT));
        u.email = email.trim();
        usersByEmail.put(u.email.toLowerCase(Locale.ROOT), u);
    }

    Grant issueGrant(User u) {
        Grant g = new Grant(u.accountId, seed.config.accessTokenTtlSeconds, seed.config.refreshTokenTtlSeconds);
        grantsByAccess.put(g.accessToken, g);
        grantsByRefresh.put(g.refreshToken, g);
        return g;
    }

    void revoke(Grant g) {
        grantsByAccess.remove(g.accessToken);
        grantsByRefresh.remove(g.refreshToken);
    }

    void revokeAll(long accountId) {
        for (Grant g : new ArrayList<>(grantsByAccess.values())) {
            if (g.accountId == accountId) {
                revoke(g);
            }
        }
    }

    String nextAgNumber() {
        return "AG" + (nextAgNumber++);
    }

    long nextCreditApplicationId() {
        return nextCreditApplicationId++;
    }

    long nextSubmissionId() {
        return nextSubmissionId++;
    }

    long nextOfferId() {
        return nextOfferId++;
    }

    long nextDetailsId() {
        return nextDetailsId++;
    }

    String nextLeadId() {
        return String.format(Locale.ROOT, "LD-%06d", nextLeadNumber++);
    }

    /** An absolute image URL on this server: images/full/<path>. */
    String imageUrl(String path) {
        return path == null ? null : baseUrl + "images/full/" + path;
    }

    /** The two-letter state of a five-digit zip code, from the seed's zip ranges; null when unknown. */
    String stateOfZip(String zip) {
        if (zip == null || !zip.trim().matches("\\d{5}(-\\d{4})?")) {
            return null;
        }
        String prefix = zip.trim().substring(0, 3);
        for (ZipRange range : seed.states.zipRanges) {
            if (prefix.compareTo(range.from) >= 0 && prefix.compareTo(range.to) <= 0) {
                return range.state;
            }
        }
        return null;
    }

    boolean servedState(String state) {
        return state != null && seed.states.served.contains(state.toUpperCase(Locale.ROOT));
    }

    boolean servedZip(String zip) {
        return servedState(stateOfZip(zip)) && !seed.states.unservedZips.contains(zip.trim().substring(0, 5));
    }

    Lender lender(String code) {
        for (Lender l : seed.lenders) {
            if (l.lenderCode.equalsIgnoreCase(code)) {
                return l;
            }
        }
        return null;
    }

    /** Great-circle distance in miles. */
    static double haversineMiles(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String randomToken() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static byte[] pbkdf2(String password, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
