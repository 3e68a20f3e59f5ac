// Part of the replacement server that stands in for the app's backend (stubs/server): pages, images and the LinkedIn stand-in.
package com.garvolia.stubserver;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static com.garvolia.stubserver.Json.obj;

/**
 * What the app shows from this host: the legal and consent pages of the seed, images
 * (images/<size>/<path>, drawn from the path), the lender decision page (offers/decision), the
 * next-steps page (POST offers/next-steps), and a LinkedIn stand-in under the same paths as the
 * real service: oauth/v2/authorization (a code for a member), oauth/v2/accessToken (a token for
 * the code, posted as a form) and v1/people/~:(fields) (that member's profile with positions).
 */
final class PageHandlers {

    private PageHandlers() {
    }

    static void register(Router r, State s) {
        for (State.Page p : s.seed.pages) {
            r.add("GET", p.path, q -> Router.Reply.html(200, page(p.title, paragraphs(p.paragraphs))));
        }
        r.add("GET", "images/*", q -> Router.Reply.png(png(q.param("*"))));
        r.add("GET", "offers/decision", q -> decisionPage(s, q));
        r.add("POST", "offers/next-steps", q -> nextStepsPage(s, q));
        r.add("GET", "oauth/v2/authorization", q -> linkedInAuthorize(s, q));
        r.add("POST", "oauth/v2/accessToken", q -> linkedInAccessToken(s, q));
        r.add("GET", "v1/people/{selector}", q -> linkedInProfile(s, q));
    }

    static String esc(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String page(String title, String bodyHtml) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + bodyHtml + "</body></html>";
    }

    static void row(StringBuilder html, String label, String value) {
        if (value != null) {
            html.append("<tr><th>").append(esc(label)).append("</th><td>").append(esc(value)).append("</td></tr>");
        }
    }

    private static String paragraphs(List<String> paragraphs) {
        StringBuilder html = new StringBuilder();
        for (String p : paragraphs) {
            html.append("<p>").append(esc(p)).append("</p>");
        }
        return html.toString();
    }

    // ------------------------------------------------------------------ images

    /** A 64x40 PNG whose colours are derived from the path, so each image is stable and distinct. */
    static byte[] png(String path) {
        int width = 64;
        int height = 40;
        int hash = path == null ? 0 : path.hashCode();
        int[] base = {64 + ((hash >>> 16) & 0x7F), 64 + ((hash >>> 8) & 0x7F), 64 + (hash & 0x7F)};
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                boolean band = y > height / 3 && y < 2 * height / 3;
                for (int c : base) {
                    raw.write(band ? Math.min(255, c + 80) : c);
                }
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", compressed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ------------------------------------------------------------------ decision and next-steps pages

    private static JsonObject lenient(String text) {
        try {
            return Json.parseObject(text);
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String money(Double value) {
        return value == null ? null : String.format(Locale.US, "$%,.2f", value);
    }

    /** The page LenderMatchListFragment opens with the dealer, vehicle and decision as JSON query values. */
    private static Router.Reply decisionPage(State s, Router.Req q) {
        JsonObject decision = lenient(q.query("decision"));
        JsonObject vehicle = lenient(q.query("vehicle"));
        JsonObject dealer = lenient(q.query("dealer"));
        String lender = Json.str(decision, "lenderName");
        StringBuilder html = new StringBuilder("<table>");
        row(html, "Lender", lender);
        StringBuilder car = new StringBuilder();
        for (String part : Arrays.asList(Json.str(vehicle, "year"), Json.str(vehicle, "make"), Json.str(vehicle, "model"))) {
            if (part != null) {
                car.append(car.length() == 0 ? "" : " ").append(part);
            }
        }
        row(html, "Vehicle", car.length() == 0 ? null : car.toString());
        row(html, "Dealer", Json.str(dealer, "dealerName"));
        row(html, "Finance type", q.query("financeType"));
        row(html, "Decision", Json.str(decision, "lenderOffer.offerStatus"));
        row(html, "Monthly payment", money(Json.num(decision, "lenderOffer.monthlyPayment")));
        row(html, "Rate", Json.num(decision, "lenderOffer.rate") == null ? null : Json.num(decision, "lenderOffer.rate") + " %");
        row(html, "Term", Json.lng(decision, "lenderOffer.term") == null ? null : Json.lng(decision, "lenderOffer.term") + " months");
        row(html, "Amount financed", money(Json.num(decision, "lenderOffer.loanAmount")));
        row(html, "Offer expires", Json.str(decision, "lenderOffer.offerExpiry"));
        html.append("</table>");
        if ("DECLINED".equalsIgnoreCase(Json.str(decision, "lenderOffer.offerStatus"))) {
            html.append("<p>").append(esc(lender == null ? "The lender" : lender))
                    .append(" could not make an offer for this application. A notice with the reasons will be mailed to you.</p>");
        }
        return Router.Reply.html(200, page(lender == null ? "Lender decision" : "Decision from " + lender, html.toString()));
    }

    /** The next steps for the chosen offer (the WebView posts the NextStepsRequest here). */
    private static Router.Reply nextStepsPage(State s, Router.Req q) {
        JsonObject request = lenient(q.body);
        Long submissionId = Json.lng(request, "creditApplicationId");
        State.Submission chosen = null;
        State.Application app = null;
        for (State.Application a : s.applications.values()) {
            for (State.Submission sub : a.submissions) {
                if (submissionId != null && sub.submissionId == submissionId) {
                    chosen = sub;
                    app = a;
                }
            }
        }
        List<String> steps = new ArrayList<>();
        if (chosen != null) {
            steps.add("Call " + chosen.lenderName + " at " + chosen.lender.phoneNumber + " and give your application number "
                    + chosen.lenderCode + "-" + app.agNumber + ".");
            steps.add("Bring a photo ID, proof of income and proof of insurance.");
            String dealer = Json.str(app.creditApplication, "dealerDetails.dealerName");
            steps.add(dealer == null ? "Visit your dealer to sign the contract." : "Visit " + dealer + " to sign the contract.");
            if (chosen.offerExpiry != null) {
                steps.add("Finish before the offer expires on " + chosen.offerExpiry + ".");
            }
        } else {
            steps.add("Choose an offer in the app to see the steps for that lender.");
        }
        StringBuilder html = new StringBuilder("<ol>");
        for (String step : steps) {
            html.append("<li>").append(esc(step)).append("</li>");
        }
        html.append("</ol>");
        String name = Json.str(request, "user.firstName");
        return Router.Reply.html(200, page(name == null ? "Next steps" : "Next steps, " + name, html.toString()));
    }

    // ------------------------------------------------------------------ LinkedIn stand-in

    private static Router.Reply linkedInAuthorize(State s, Router.Req q) {
        if (!"code".equals(q.query("response_type"))) {
            return Router.Reply.html(400, page("Sign-in failed", "<p>response_type must be code.</p>"));
        }
        String memberId = q.query("member") == null ? s.seed.linkedInMembers.get(0).id : q.query("member");
        if (s.seed.linkedInMembers.stream().noneMatch(m -> m.id.equals(memberId))) {
            return Router.Reply.html(404, page("Sign-in failed", "<p>No member " + esc(memberId) + ".</p>"));
        }
        String code = State.randomToken();
        s.linkedInCodes.put(code, memberId);
        String redirect = q.query("redirect_uri");
        if (redirect == null) {
            return Router.Reply.html(200, page("Authorization code", "<p>" + esc(code) + "</p>"));
        }
        String state = q.query("state");
        return Router.Reply.redirect(redirect + (redirect.contains("?") ? "&" : "?") + "code=" + URLEncoder.encode(code, StandardCharsets.UTF_8)
                + (state == null ? "" : "&state=" + URLEncoder.encode(state, StandardCharsets.UTF_8)));
    }

    private static Router.Reply linkedInAccessToken(State s, Router.Req q) {
        Map<String, String> params = q.form();
        if (!"authorization_code".equals(params.get("grant_type"))) {
            return Router.Reply.json(400, obj("error", "unsupported_grant_type", "error_description", "grant_type must be authorization_code"));
        }
        String memberId = s.linkedInCodes.remove(params.getOrDefault("code", ""));
        if (memberId == null) {
            return Router.Reply.json(400, obj("error", "invalid_request", "error_description", "The authorization code is not valid"));
        }
        String token = State.randomToken();
        s.linkedInTokens.put(token, memberId);
        return Router.Reply.ok(obj("access_token", token, "expires_in", 5_184_000L));
    }

    /** The member of the token; "~:(a,b)" limits the fields to a and b. */
    private static Router.Reply linkedInProfile(State s, Router.Req q) {
        String selector = q.param("selector");
        if (!selector.startsWith("~")) {
            return Router.Reply.json(404, obj("errorCode", 0, "message", "Unknown resource", "status", 404));
        }
        String memberId = q.query("oauth2_access_token") == null ? null : s.linkedInTokens.get(q.query("oauth2_access_token"));
        State.LinkedInMember member = null;
        for (State.LinkedInMember m : s.seed.linkedInMembers) {
            if (m.id.equals(memberId)) {
                member = m;
            }
        }
        if (member == null) {
            return Router.Reply.json(401, obj("errorCode", 0, "message", "Invalid access token", "status", 401));
        }
        List<Object> positions = new ArrayList<>();
        for (State.Position p : member.positions) {
            positions.add(obj("company", obj("name", p.company), "title", p.title,
                    "startDate", obj("month", p.startMonth, "year", p.startYear), "isCurrent", p.isCurrent));
        }
        Map<String, Object> all = obj("id", member.id, "firstName", member.firstName, "lastName", member.lastName,
                "positions", obj("_total", positions.size(), "values", positions));
        int open = selector.indexOf("(");
        if (open < 0) {
            return Router.Reply.ok(all);
        }
        Map<String, Object> chosen = obj();
        for (String field : selector.substring(open + 1, selector.lastIndexOf(')') < 0 ? selector.length() : selector.lastIndexOf(')')).split(",")) {
            if (all.containsKey(field.trim())) {
                chosen.put(field.trim(), all.get(field.trim()));
            }
        }
        return Router.Reply.ok(chosen);
    }
}
