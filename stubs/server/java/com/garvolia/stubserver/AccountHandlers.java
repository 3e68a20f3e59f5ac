// Part of the replacement server that stands in for the app's backend (stubs/server): accounts, tokens, documents.
package com.garvolia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import static com.garvolia.stubserver.Json.obj;

/**
 * v1/ums (register, login, user, passwords, documents) and v1/ams/oauth/token. Tokens are
 * returned with expires_in in seconds and exp_date/create_date in epoch seconds, as
 * AccountRepositoryImpl and RefreshTokenController read them.
 */
final class AccountHandlers {
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    private AccountHandlers() {
    }

    static void register(Router r, State s) {
        r.add("POST", "v1/ums/user", q -> registerUser(s, q));
        r.add("POST", "v1/ums/user/login", q -> login(s, q));
        r.add("POST", "v1/ams/oauth/token", q -> token(s, q));
        r.add("GET", "v1/ums/user", q -> getUser(s, q));
        r.add("PUT", "v1/ums/user", q -> putUser(s, q));
        r.add("PUT", "v1/ums/account/changePassword", q -> changeExistingPassword(s, q));
        r.add("PUT", "v1/ums/account/requestPasswordReset", q -> requestPasswordReset(s, q));
        r.add("PUT", "v1/ums/account/resetPassword", q -> resetPassword(s, q));
        r.add("GET", "account/logout", q -> logout(s, q));
        r.add("GET", "v1/ums/user/documents", q -> documents(s, q));
        r.add("POST", "v1/ums/user/documents/accept", q -> acceptDocuments(s, q));
    }

    /** The password rule of the app's login and register screens: 8 or more, a lower, an upper and a digit. */
    static String passwordProblem(String password) {
        if (password == null || password.length() < 8) {
            return "The password must have at least 8 characters";
        }
        if (!password.matches("(?s).*[a-z].*") || !password.matches("(?s).*[A-Z].*") || !password.matches("(?s).*[0-9].*")) {
            return "The password must contain a lowercase letter, an uppercase letter and a digit";
        }
        return null;
    }

    /** The user of a valid bearer token, else an HTTP 401. */
    static State.User requireUser(State s, Router.Req q) {
        State.Grant g = requireGrant(s, q);
        State.User u = s.userById(g.accountId);
        if (u == null) {
            throw unauthorized("The account of this token no longer exists");
        }
        return u;
    }

    private static State.Grant requireGrant(State s, Router.Req q) {
        String header = q.header("Authorization");
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7) || header.substring(7).trim().isEmpty()) {
            throw unauthorized("A bearer token is required");
        }
        State.Grant g = s.grantsByAccess.get(header.substring(7).trim());
        if (g == null) {
            throw unauthorized("The access token is not valid");
        }
        if (g.expiresAt <= System.currentTimeMillis() / 1000) {
            throw unauthorized("The access token has expired");
        }
        return g;
    }

    private static Router.HttpError unauthorized(String message) {
        return new Router.HttpError(401, Json.error(401, "Unauthorized", message));
    }

    static Map<String, Object> userJson(State.User u) {
        return obj("accountId", u.accountId, "email", u.email, "firstName", u.firstName, "lastName", u.lastName);
    }

    private static Map<String, Object> tokenJson(State.Grant g) {
        return obj("access_token", g.accessToken, "token_type", "Bearer", "refresh_token", g.refreshToken,
                "expires_in", g.expiresAt - g.createdAt, "exp_date", g.expiresAt, "create_date", g.createdAt,
                "scope", "read write");
    }

    private static Router.Reply registerUser(State s, Router.Req q) {
        JsonObject b = q.json();
        String email = Json.str(b, "username");
        String password = Json.rawStr(b, "password");
        String type = Json.str(b, "accountType") == null ? "CONSUMER" : Json.str(b, "accountType").toUpperCase(Locale.ROOT);
        List<String> errors = new ArrayList<>();
        if (email == null || !EMAIL.matcher(email).matches()) {
            errors.add("Enter a valid email address");
        }
        String problem = passwordProblem(password);
        if (problem != null) {
            errors.add(problem);
        }
        if (!type.equals("CONSUMER") && !type.equals("DEALER")) {
            errors.add("Unknown account type " + type);
        }
        if (errors.isEmpty() && s.userByEmail(email) != null) {
            errors.add("An account with this email already exists");
        }
        if (!errors.isEmpty()) {
            return Router.Reply.ok(Json.failure(q, errors));
        }
        State.User u = s.createUser(email, password, type);
        return Router.Reply.ok(Json.ok(q, obj("token", tokenJson(s.issueGrant(u)), "user", userJson(u))));
    }

    private static Router.Reply login(State s, Router.Req q) {
        JsonObject b = q.json();
        String email = Json.str(b, "username");
        State.User u = s.userByEmail(email);
        if (u == null || !u.passwordMatches(Json.rawStr(b, "password"))) {
            return Router.Reply.json(401, Json.failure(q, "The email or password is not correct"));
        }
        return Router.Reply.ok(Json.ok(q, obj("token", tokenJson(s.issueGrant(u)), "user", userJson(u))));
    }

    /** OAuth token endpoint: grant_type=refresh_token rotates the pair; the old pair stops working. */
    private static Router.Reply token(State s, Router.Req q) {
        Map<String, String> form = q.form();
        String grantType = form.get("grant_type");
        if (!"refresh_token".equals(grantType)) {
            return Router.Reply.json(400, obj("error", "unsupported_grant_type",
                    "error_description", "grant_type must be refresh_token"));
        }
        State.Grant old = s.grantsByRefresh.get(form.getOrDefault("refresh_token", ""));
        if (old == null || old.refreshExpiresAt <= System.currentTimeMillis() / 1000) {
            return Router.Reply.json(401, obj("error", "invalid_grant", "error_description", "The refresh token is not valid"));
        }
        State.User u = s.userById(old.accountId);
        if (u == null) {
            return Router.Reply.json(401, obj("error", "invalid_grant", "error_description", "The account no longer exists"));
        }
        s.revoke(old);
        State.Grant g = s.issueGrant(u);
        Map<String, Object> body = tokenJson(g);
        body.put("jti", g.jti);
        return Router.Reply.ok(body);
    }

    private static Router.Reply getUser(State s, Router.Req q) {
        State.User u = requireUser(s, q);
        return Router.Reply.ok(Json.ok(q, obj("user", userJson(u))));
    }

    /** Merges the names and email sent (nulls keep what is stored). */
    private static Router.Reply putUser(State s, Router.Req q) {
        State.User u = requireUser(s, q);
        JsonObject b = q.json();
        String email = Json.str(b, "email");
        if (email != null && !email.equalsIgnoreCase(u.email)) {
            if (!EMAIL.matcher(email).matches()) {
                return Router.Reply.ok(Json.failure(q, "Enter a valid email address"));
            }
            if (s.userByEmail(email) != null) {
                return Router.Reply.ok(Json.failure(q, "An account with this email already exists"));
            }
            s.changeEmail(u, email);
        }
        if (Json.str(b, "firstName") != null) {
            u.firstName = Json.str(b, "firstName");
        }
        if (Json.str(b, "lastName") != null) {
            u.lastName = Json.str(b, "lastName");
        }
        return Router.Reply.ok(Json.ok(q, obj("user", userJson(u))));
    }

    private static Router.Reply changeExistingPassword(State s, Router.Req q) {
        State.User u = requireUser(s, q);
        JsonObject b = q.json();
        String userId = Json.str(b, "userId");
        String current = Json.rawStr(b, "currentPassword");
        String next = Json.rawStr(b, "newPassword");
        if (userId != null && !userId.equalsIgnoreCase(u.email)) {
            return Router.Reply.ok(Json.failure(q, "The user does not match the signed-in account"));
        }
        if (!u.passwordMatches(current)) {
            return Router.Reply.ok(Json.failure(q, "The current password is not correct"));
        }
        String problem = passwordProblem(next);
        if (problem != null) {
            return Router.Reply.ok(Json.failure(q, problem));
        }
        u.setPassword(next);
        s.revokeAll(u.accountId);
        return Router.Reply.ok(Json.ok(q, obj("data", "Your password was changed. Sign in with the new password.")));
    }

    /** Writes a one-time token to the outbox (the mail the user would get). */
    private static Router.Reply requestPasswordReset(State s, Router.Req q) {
        String email = Json.str(q.json(), "email");
        State.User u = s.userByEmail(email);
        if (u == null) {
            return Router.Reply.ok(Json.failure(q, "No account is registered with " + (email == null ? "that email" : email)));
        }
        String token = State.randomToken();
        long expiresAt = System.currentTimeMillis() / 1000 + s.seed.config.resetTokenTtlSeconds;
        s.resetTokens.put(token, new State.ResetToken(token, u.email, expiresAt));
        String link = s.seed.config.resetLinkPrefix + token;
        s.outbox.add(new State.OutboxMessage(u.email, "Reset your password",
                "Open this link on your phone to choose a new password: " + link, token, link));
        return Router.Reply.ok(Json.ok(q, obj("data", "We sent password reset instructions to " + u.email + ".")));
    }

    /** Consumes the emailed token and sets the new password. */
    private static Router.Reply resetPassword(State s, Router.Req q) {
        JsonObject b = q.json();
        State.ResetToken t = s.resetTokens.get(Json.str(b, "token") == null ? "" : Json.str(b, "token"));
        if (t == null || t.used || t.expiresAt <= System.currentTimeMillis() / 1000) {
            return Router.Reply.ok(Json.failure(q, "This password reset link is not valid or has expired"));
        }
        String email = Json.str(b, "email");
        if (email != null && !email.equalsIgnoreCase(t.email)) {
            return Router.Reply.ok(Json.failure(q, "This password reset link was sent to another email"));
        }
        String password = Json.rawStr(b, "password");
        String problem = passwordProblem(password);
        if (problem != null) {
            return Router.Reply.ok(Json.failure(q, problem));
        }
        State.User u = s.userByEmail(t.email);
        if (u == null) {
            return Router.Reply.ok(Json.failure(q, "The account no longer exists"));
        }
        u.setPassword(password);
        t.used = true;
        s.revokeAll(u.accountId);
        return Router.Reply.ok(Json.ok(q, obj("data", "Your password was reset. Sign in with the new password.")));
    }

    private static Router.Reply logout(State s, Router.Req q) {
        State.Grant g = requireGrant(s, q);
        s.revoke(g);
        return Router.Reply.ok(obj("message", "Signed out"));
    }

    /** Documents for a user action, filtered by accepted (by this user) and required. */
    private static Router.Reply documents(State s, Router.Req q) {
        State.User u = requireUser(s, q);
        String action = q.query("userAction");
        Boolean accepted = q.query("accepted") == null ? null : Boolean.parseBoolean(q.query("accepted"));
        boolean requiredOnly = Boolean.parseBoolean(q.query("required"));
        Set<Long> mine = s.acceptedDocuments.getOrDefault(u.accountId, new LinkedHashSet<>());
        List<Object> docs = new ArrayList<>();
        for (State.Document d : s.seed.documents) {
            boolean forAction = action == null || d.userActions.stream().anyMatch(a -> a.equalsIgnoreCase(action));
            boolean acceptedMatches = accepted == null || accepted == mine.contains(d.id);
            if (forAction && acceptedMatches && (!requiredOnly || d.required)) {
                docs.add(obj("id", d.id, "title", d.title, "url", s.baseUrl + d.path));
            }
        }
        return Router.Reply.ok(Json.ok(q, obj("documents", docs)));
    }

    private static Router.Reply acceptDocuments(State s, Router.Req q) {
        State.User u = requireUser(s, q);
        JsonArray ids = Json.arrAt(q.json(), "documentIds");
        if (ids == null || ids.size() == 0) {
            return Router.Reply.ok(Json.failure(q, "documentIds is required"));
        }
        List<Long> accepted = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        for (JsonElement e : ids) {
            Long id = e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber() ? (Long) e.getAsLong() : null;
            if (id != null && s.seed.documents.stream().anyMatch(d -> d.id == id)) {
                accepted.add(id);
            } else {
                errors.add("Unknown document " + e);
            }
        }
        if (!errors.isEmpty()) {
            return Router.Reply.ok(Json.failure(q, errors));
        }
        s.acceptedDocuments.computeIfAbsent(u.accountId, k -> new LinkedHashSet<>()).addAll(accepted);
        return Router.Reply.ok(Json.ok(q, obj()));
    }
}
