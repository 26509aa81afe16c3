/*
 * Serves canned HTTP answers for five hosts through StandInHosts. Each handler is wrapped by
 * guarded, so the down and unreachable switches apply before any routing. Backend requests need a
 * bearer token from the issued set and a site-ext-id header that names an entry in sites. The
 * request path then picks one case, which either reads or changes that site's offer and counters,
 * or computes series from its load curve under the instance lock. On the sign-in side, authorize
 * hands out codes and the token endpoint trades them for tokens added to issued; endSessions or a
 * logout URL takes those tokens back.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in (not part of the app) for the servers the app talks to, none of which exists here:
 * the backend (backend.example/api), the sites service (api-sites.example), the feature flags
 * (api.flags.example) and tenant texts (tenant-texts.example), and a plain stand-in for the OIDC
 * sign-in service (auth.example). It holds real state: sites and their offers (status posted by
 * the app, housing survey, TIC report orders, feature ratings), each site's load curve from which
 * live, average and maximum powers and consumptions are computed. Tests and the start command set
 * the data through the public members. Started with {@link #start(File)}.
 */
public final class StandInBackend {
    public static final String ISSUER = "https://auth.example/sso/oauth2/INTERNET";
    private static final double PRICE_PER_KWH = 0.2516;
    private static final double STANDING_CHARGE_PER_DAY = 0.4;

    /** One site: what the sites service lists, its offer and its data. */
    public static final class SiteData {
        public final String personExternalId;
        public final String siteExternalId;
        public final JSONObject offer;
        public JSONObject housingSurvey;
        public String deviceId = "ERL-0001";
        public String localKey = "00112233445566778899aabbccddeeff";
        public int subscribedPowerKva = 9;
        /** The load curve's base load (W). */
        public double baseWatts = 350;
        public boolean deviceLive = true;
        /** When set, the backend has no offer for this site (404). */
        public boolean offerMissing;
        public int liveRequests;
        public int logins;
        public final List<JSONObject> statusHistory = new ArrayList<>();
        public final List<JSONObject> ticReportOrders = new ArrayList<>();

        SiteData(String personExternalId, String siteExternalId, JSONObject offer) {
            this.personExternalId = personExternalId;
            this.siteExternalId = siteExternalId;
            this.offer = offer;
        }

        /** The load curve: whole watts at an instant, as a meter reads them (a base load, a daily cycle, a weekly swing). */
        public double watts(Instant t) {
            double hour = t.atZone(ZoneOffset.UTC).getHour() + t.atZone(ZoneOffset.UTC).getMinute() / 60.0;
            double day = t.getEpochSecond() / 86400.0;
            return Math.rint(baseWatts + 900 * Math.max(0, Math.sin((hour - 6) / 24 * 2 * Math.PI)) + 150 * Math.sin(day / 7 * 2 * Math.PI)
                    + (siteExternalId.hashCode() & 0xff));
        }
    }

    public final Map<String, SiteData> sites = new LinkedHashMap<>();
    public final Map<String, String> flags = new ConcurrentHashMap<>();
    public final Map<String, String> texts = new ConcurrentHashMap<>();
    public final List<JSONObject> featureRatings = new ArrayList<>();
    /** Authorization codes issued by the sign-in step, with the nonce of their request. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Boolean> refreshTokens = new ConcurrentHashMap<>();
    /** Access and ID tokens issued, accepted as bearer tokens. */
    private final Map<String, Boolean> issued = new ConcurrentHashMap<>();
    public boolean failBackend;
    /** Lifetime of the access tokens issued; under a minute, AppAuth refreshes them before each use. */
    public long tokenLifetimeSeconds = 3600;
    public int refreshGrants;
    public int revocations;
    public int sessionsEnded;
    /** When set, every host answers 503: the servers are down (the app keeps its stored flags and texts). */
    public volatile boolean down;
    /** When set, every host drops the connection unanswered: a network failure. */
    public volatile boolean unreachable;
    /** The answer computed for each series asked, by "path stepUnit stepValue beginTs" (consumptions, average and max powers). */
    public final Map<String, JSONObject> answers = new ConcurrentHashMap<>();

    /** Accepts a bearer token as if this stand-in had issued it (a session stored beforehand). */
    public void issue(String token) {
        issued.put(token, true);
    }
    /** Ends every session: issued tokens are no longer accepted, nor refresh tokens. */
    public void endSessions() {
        issued.clear();
        refreshTokens.clear();
    }

    private StandInHosts hosts;
    private int counter;

    public static StandInBackend start(File dir) throws Exception {
        StandInBackend backend = new StandInBackend();
        backend.hosts = new StandInHosts(dir, "backend.example", "api-sites.example", "api.flags.example",
                "tenant-texts.example", "auth.example");
        backend.hosts.serve("backend.example", backend.guarded(backend::backend));
        backend.hosts.serve("api-sites.example", backend.guarded(backend::sitesService));
        backend.hosts.serve("api.flags.example", backend.guarded(ex -> backend.send(ex, 200, new JSONObject(backend.flags).toString())));
        backend.hosts.serve("tenant-texts.example", backend.guarded(ex -> backend.send(ex, 200, new JSONObject(backend.texts).toString())));
        backend.hosts.serve("auth.example", backend.guarded(backend::auth));
        return backend;
    }

    public void stop() throws Exception {
        hosts.stop();
    }

    private interface Handler {
        void handle(HttpExchange exchange) throws Exception;
    }

    /** android's org.json throws checked JSONExceptions: a failing handler answers 500. */
    private HttpHandler guarded(Handler handler) {
        return ex -> {
            if (unreachable) {
                ex.close();
                return;
            }
            if (down) {
                ex.sendResponseHeaders(503, -1);
                ex.close();
                return;
            }
            try {
                handler.handle(ex);
            } catch (Exception e) {
                byte[] bytes = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(500, bytes.length);
                ex.getResponseBody().write(bytes);
                ex.close();
            }
        };
    }

    /** Adds a site whose offer is in the given status (ASSIGNED, SUBSCRIBED, PAIRED...). */
    public synchronized SiteData addSite(String siteExternalId, String status, String city) throws Exception {
        JSONObject address = new JSONObject().put("addressLines", "1 rue de la Gare").put("zipCode", "75001").put("city", city);
        JSONObject offer = new JSONObject()
                .put("title", "M").put("firstName", "Jean").put("lastName", "Dupont")
                .put("siteAddress", address).put("personAddress", address)
                .put("currentStatus", new JSONObject().put("status", status).put("date", ZonedDateTime.now(ZoneOffset.UTC).toString()))
                .put("linkyInfo", new JSONObject().put("typeCode", "60"))
                .put("adco", "01234567890123").put("requestDate", LocalDate.now().minusDays(10).toString())
                .put("deliveryTrackingUrl", "https://tracking.example/parcel/42").put("ticReportState", "NONE")
                .put("userType", "CUSTOMER");
        SiteData site = new SiteData("person-1", siteExternalId, offer);
        sites.put(siteExternalId, site);
        return site;
    }

    // ---- sites service ----

    private void sitesService(HttpExchange ex) throws Exception {
        if (!authorized(ex)) { send(ex, 401, "{}"); return; }
        JSONArray list = new JSONArray();
        synchronized (this) {
            for (SiteData s : sites.values()) {
                list.put(new JSONObject().put("personExternalId", s.personExternalId).put("siteExternalId", s.siteExternalId)
                        .put("address", s.offer.getJSONObject("siteAddress").getString("city")));
            }
        }
        send(ex, 200, list.toString());
    }

    // ---- backend ----

    private void backend(HttpExchange ex) throws Exception {
        if (failBackend) { send(ex, 500, "{\"error\":\"stand-in failure\"}"); return; }
        if (!authorized(ex)) { send(ex, 401, "{}"); return; }
        SiteData site;
        synchronized (this) { site = sites.get(ex.getRequestHeaders().getFirst("site-ext-id")); }
        if (site == null) { send(ex, 404, "{}"); return; }
        String path = ex.getRequestURI().getPath().replaceFirst("^/api/", "");
        String method = ex.getRequestMethod();
        Map<String, String> q = query(ex);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        synchronized (this) {
            switch (method + " " + path) {
                case "GET v1/sites/-/rtm-offer": send(ex, site.offerMissing ? 404 : 200, site.offer.toString()); return;
                case "GET v1/sites/-/rtm-offer/status": send(ex, 200, site.offer.getJSONObject("currentStatus").toString()); return;
                case "POST v1/sites/-/rtm-offer/status": {
                    JSONObject posted = new JSONObject(body);
                    JSONObject status = new JSONObject().put("status", posted.getString("status"))
                            .put("date", ZonedDateTime.now(ZoneOffset.UTC).toString());
                    if (posted.has("reason")) status.put("reason", posted.getString("reason"));
                    site.offer.put("currentStatus", status);
                    site.statusHistory.add(status);
                    send(ex, 200, status.toString());
                    return;
                }
                case "POST v1/sites/-/rtm-offer/housing-survey":
                    site.housingSurvey = new JSONObject(body);
                    send(ex, 200, site.housingSurvey.toString());
                    return;
                case "POST v1/sites/-/rtm-offer/tic-report": {
                    JSONObject order = new JSONObject().put("date", ZonedDateTime.now(ZoneOffset.UTC).toString());
                    site.ticReportOrders.add(order);
                    site.offer.put("ticReportState", "ORDERED");
                    send(ex, 200, order.toString());
                    return;
                }
                case "DELETE v1/sites/-/rtm-offer/tic-report":
                    if (site.ticReportOrders.isEmpty()) { send(ex, 404, "{}"); return; }
                    site.ticReportOrders.clear();
                    site.offer.put("ticReportState", "CANCELLED");
                    send(ex, 200, "{}");
                    return;
                case "GET v1/sites/-/rtm-offer/device":
                    send(ex, 200, new JSONObject().put("deviceId", site.deviceId).put("localKey", site.localKey).toString());
                    return;
                case "GET v1/sites/-/rtm-offer/device/live":
                case "POST v1/sites/-/rtm-offer/device/live":
                    site.liveRequests++;
                    send(ex, site.deviceLive ? 200 : 503, "{}");
                    return;
                case "POST v1/sites/-/rtm-offer/login":
                    site.logins++;
                    send(ex, 200, "{}");
                    return;
                case "POST v1/sites/-/rtm-offer/device/mqtt-config":
                    send(ex, 200, new JSONObject().put("host", "mqtt.example").put("port", 8883).put("deviceId", site.deviceId).toString());
                    return;
                case "PUT v1/sites/-/feature-rating": {
                    JSONObject rating = new JSONObject(body).put("siteExternalId", site.siteExternalId);
                    featureRatings.add(rating);
                    send(ex, 200, rating.toString());
                    return;
                }
                case "GET v2/sites/-/elec-contracts":
                    send(ex, 200, new JSONObject().put("contracts", new JSONArray().put(new JSONObject()
                            .put("date", ZonedDateTime.now(ZoneOffset.UTC).minusYears(1).toString())
                            .put("supplyContractParameters", new JSONObject().put("SUBSCRIBED_POWER", String.valueOf(site.subscribedPowerKva))))).toString());
                    return;
                case "GET v2/sites/-/elec-live-powers":
                    send(ex, 200, livePowers(site).toString());
                    return;
                case "GET v2/sites/-/elec-average-powers":
                    send(ex, 200, answer(path, q, averagePowers(site, q)));
                    return;
                case "GET v2/sites/-/consumptions":
                    send(ex, 200, answer(path, q, consumptions(site, q)));
                    return;
                case "GET v3/sites/-/elec-max-powers":
                    send(ex, 200, answer(path, q, maxPowers(site, q)));
                    return;
                default:
                    send(ex, 404, "{}");
            }
        }
    }

    private String answer(String path, Map<String, String> q, JSONObject computed) {
        answers.put(path + " " + q.get("stepUnit") + " " + q.get("stepValue") + " " + q.get("beginTs"), computed);
        return computed.toString();
    }

    private JSONObject livePowers(SiteData site) throws Exception {
        JSONArray list = new JSONArray();
        Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        for (int i = 1; i >= 0 && site.deviceLive; i--) { // a silent device sends nothing
            Instant t = now.minusSeconds(i);
            list.put(new JSONObject().put("ts", t.toString()).put("value", site.watts(t)));
        }
        return new JSONObject().put("livePowers", list);
    }

    /** Periods of stepValue × stepUnit from beginTs to endTs. */
    private static List<Instant[]> periods(Map<String, String> q) {
        Instant begin = Instant.parse(q.get("beginTs"));
        Instant end = Instant.parse(q.get("endTs"));
        ChronoUnit unit = ChronoUnit.valueOf(q.getOrDefault("stepUnit", "HOURS").toUpperCase());
        String value = q.get("stepValue");
        long step = value == null || value.equals("null") ? 1 : Long.parseLong(value);
        List<Instant[]> periods = new ArrayList<>();
        for (ZonedDateTime t = begin.atZone(ZoneOffset.UTC); t.toInstant().isBefore(end) && periods.size() < 2000; ) {
            ZonedDateTime next = t.plus(step, unit);
            periods.add(new Instant[] {t.toInstant(), next.toInstant().isAfter(end) ? end : next.toInstant()});
            t = next;
        }
        return periods;
    }

    /** Mean watts over a period, sampled every 10 minutes of the load curve. */
    private static double meanWatts(SiteData site, Instant from, Instant to) {
        double sum = 0;
        int n = 0;
        for (Instant t = from; t.isBefore(to); t = t.plus(Duration.ofMinutes(10))) {
            sum += site.watts(t);
            n++;
        }
        return n == 0 ? 0 : sum / n;
    }

    /** The average powers (W) of each step, the latest first. */
    private JSONObject averagePowers(SiteData site, Map<String, String> q) throws Exception {
        JSONArray list = new JSONArray();
        List<Instant[]> periods = periods(q);
        Collections.reverse(periods);
        for (Instant[] p : periods) {
            list.put(new JSONObject().put("period", period(p)).put("value", meanWatts(site, p[0], p[1])));
        }
        return new JSONObject().put("averagePowers", list).put("unit", new JSONObject().put("value", "W"));
    }

    private JSONObject consumptions(SiteData site, Map<String, String> q) throws Exception {
        JSONArray list = new JSONArray();
        for (Instant[] p : periods(q)) {
            double hours = Duration.between(p[0], p[1]).getSeconds() / 3600.0;
            double kwh = meanWatts(site, p[0], p[1]) / 1000 * hours;
            double standing = STANDING_CHARGE_PER_DAY * hours / 24;
            list.put(new JSONObject().put("period", period(p))
                    .put("energyMeter", new JSONObject().put("total", kwh))
                    .put("cost", new JSONObject().put("total", kwh * PRICE_PER_KWH + standing).put("standingCharge", standing)));
        }
        return new JSONObject().put("consumptions", list)
                .put("units", new JSONObject().put("cost", "EUR").put("energyMeter", "kWh"));
    }

    private JSONObject maxPowers(SiteData site, Map<String, String> q) throws Exception {
        Instant begin = Instant.parse(q.get("beginTs"));
        Instant end = Instant.parse(q.get("endTs"));
        Instant at = null;
        double max = -1;
        for (Instant t = begin; t.isBefore(end); t = t.plus(Duration.ofMinutes(10))) {
            double w = site.watts(t);
            if (w > max) { max = w; at = t; }
        }
        if (at == null) return new JSONObject().put("maxMaxPower", JSONObject.NULL);
        return new JSONObject().put("maxMaxPower", new JSONObject().put("date", at.toString()).put("value", max / 1000));
    }

    private static JSONObject period(Instant[] p) throws Exception {
        return new JSONObject().put("startTime", p[0].toString()).put("endTime", p[1].toString());
    }

    // ---- OIDC sign-in stand-in ----

    /**
     * The browser step: answers an authorization request URL (as the app would open it in a
     * browser) with the redirect URL that carries a new code and the request's state; an
     * end-session URL ends the session of its ID token and redirects to its logout URI.
     */
    public String authorize(String authorizationUrl) {
        Map<String, String> q = parseQuery(authorizationUrl.substring(authorizationUrl.indexOf('?') + 1));
        // The logout URI here, and redirect_uri below, are used as given. A real OpenID provider
        // checks them against the client's registered URIs and signs the user in first.
        if (q.containsKey("post_logout_redirect_uri")) {
            issued.remove(q.getOrDefault("id_token_hint", ""));
            sessionsEnded++;
            String logout = q.get("post_logout_redirect_uri");
            return q.containsKey("state") ? logout + "?state=" + q.get("state") : logout;
        }
        String code = "code-" + (++counter);
        codes.put(code, q.getOrDefault("nonce", ""));
        String redirect = q.get("redirect_uri") + "?code=" + code;
        if (q.containsKey("state")) redirect += "&state=" + q.get("state");
        return redirect;
    }

    private void auth(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath().replaceFirst("^/sso/oauth2/INTERNET/?", "");
        String base = ISSUER + "/";
        switch (path) {
            case ".well-known/openid-configuration":
                // The advertised authorize, connect/endSession and connect/jwk_uri paths have no
                // case below, so over HTTP they get 404. Sign-in and logout go through authorize()
                // instead, and no key set is served.
                send(ex, 200, new JSONObject().put("issuer", ISSUER)
                        .put("authorization_endpoint", base + "authorize").put("token_endpoint", base + "access_token")
                        .put("end_session_endpoint", base + "connect/endSession").put("revocation_endpoint", base + "token/revoke")
                        .put("jwks_uri", base + "connect/jwk_uri")
                        .put("response_types_supported", new JSONArray().put("code"))
                        .put("subject_types_supported", new JSONArray().put("public"))
                        .put("id_token_signing_alg_values_supported", new JSONArray().put("none")).toString());
                return;
            case "access_token": {
                Map<String, String> form = parseQuery(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String nonce;
                if ("authorization_code".equals(form.get("grant_type"))) {
                    // Checks only that authorize handed out the code and that it is not yet used.
                    // Unlike an OAuth 2.0 token endpoint, it compares no client_id, redirect_uri
                    // or PKCE code_verifier with the authorization request.
                    nonce = codes.remove(form.getOrDefault("code", ""));
                } else if ("refresh_token".equals(form.get("grant_type")) && refreshTokens.containsKey(form.getOrDefault("refresh_token", ""))) {
                    refreshGrants++;
                    nonce = "";
                } else {
                    nonce = null;
                }
                if (nonce == null) { send(ex, 400, "{\"error\":\"invalid_grant\"}"); return; }
                String refresh = "refresh-" + (++counter);
                refreshTokens.put(refresh, true);
                long now = Instant.now().getEpochSecond();
                JSONObject claims = new JSONObject().put("iss", ISSUER).put("sub", "person-1").put("aud", form.getOrDefault("client_id", ""))
                        .put("iat", now).put("exp", now + tokenLifetimeSeconds);
                if (!nonce.isEmpty()) claims.put("nonce", nonce);
                // The ID token is an unsigned JWT, with header alg none and an empty signature
                // part, where a real OpenID provider would sign it. The discovery answer lists
                // only none to match.
                Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
                String idToken = b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                        + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
                String access = "access-" + (++counter);
                issued.put(access, true);
                issued.put(idToken, true);
                send(ex, 200, new JSONObject().put("access_token", access).put("token_type", "Bearer")
                        .put("expires_in", tokenLifetimeSeconds).put("refresh_token", refresh).put("id_token", idToken).toString());
                return;
            }
            case "token/revoke": {
                Map<String, String> form = parseQuery(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                if (refreshTokens.remove(form.getOrDefault("token", "")) != null) revocations++;
                send(ex, 200, "{}");
                return;
            }
            default:
                send(ex, 404, "{}");
        }
    }

    /** A bearer token that this stand-in issued. */
    private boolean authorized(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        // Acceptance depends only on the issued set. A token stays accepted past the exp and
        // expires_in it was given, until endSessions or a logout removes it, whereas a resource
        // server refuses expired access tokens.
        return header != null && header.startsWith("Bearer ") && issued.containsKey(header.substring(7));
    }

    private static Map<String, String> query(HttpExchange ex) {
        String raw = ex.getRequestURI().getRawQuery();
        return raw == null ? new LinkedHashMap<>() : parseQuery(raw);
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            q.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
