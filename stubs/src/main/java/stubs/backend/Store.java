// Stand-in for the app's backend API server (which can't be had here): kept in memory, run by the
// start command and the tests.
package stubs.backend;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Everything the server holds, in memory; all methods are thread-safe. */
public final class Store {
    public static final DateTimeFormatter ISO_TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<Integer, Driver> drivers = new LinkedHashMap<>();
    private final Map<String, Driver> driversByMobile = new HashMap<>();
    /** Access token -> who and until when. */
    private final Map<String, Grant> accessTokens = new HashMap<>();
    /** Refresh token -> driver id; a refresh token works once. */
    private final Map<String, Integer> refreshTokens = new HashMap<>();
    private final List<Request> requests = new ArrayList<>();
    private String appVersion = "2.2.0";
    private boolean forceUpdate = false;
    private long tokenLifetimeSeconds = 3600;

    private static final class Grant {
        final int driverId;
        final Instant expiresAt;

        Grant(int driverId, Instant expiresAt) {
            this.driverId = driverId;
            this.expiresAt = expiresAt;
        }
    }

    // ---- drivers

    /** Adds or replaces the driver with this id; a mobile number already held by another id fails. */
    public synchronized Driver addDriver(int id, String name, String mobile) {
        Driver byMobile = driversByMobile.get(mobile);
        if (byMobile != null && byMobile.id != id) {
            throw new IllegalArgumentException("Mobile " + mobile + " belongs to driver " + byMobile.id);
        }
        Driver old = drivers.get(id);
        if (old != null) {
            driversByMobile.remove(old.mobile);
        }
        Driver driver = new Driver(id, name, mobile);
        drivers.put(id, driver);
        driversByMobile.put(mobile, driver);
        return driver;
    }

    public synchronized Driver driver(int id) {
        return drivers.get(id);
    }

    public synchronized Driver driverByMobile(String mobile) {
        return driversByMobile.get(mobile);
    }

    public synchronized List<Driver> drivers() {
        return new ArrayList<>(drivers.values());
    }

    // ---- tokens

    /** Issues a new access token (valid for the token lifetime) and refresh token to a held driver. */
    public synchronized Tokens issueTokens(int driverId) {
        if (!drivers.containsKey(driverId)) {
            throw new IllegalArgumentException("No driver " + driverId);
        }
        Instant expiresAt = Instant.now().plusSeconds(tokenLifetimeSeconds);
        String token = randomToken();
        String refreshToken = randomToken();
        accessTokens.put(token, new Grant(driverId, expiresAt));
        refreshTokens.put(refreshToken, driverId);
        return new Tokens(driverId, token, refreshToken, ISO_TIME.format(expiresAt));
    }

    /**
     * Trades a refresh token the server issued to driverId for new tokens; the old refresh token
     * stops working (earlier access tokens keep working until they expire). Null when refreshToken
     * is unknown, used or was issued to another driver.
     */
    public synchronized Tokens refresh(String refreshToken, int driverId) {
        Integer owner = refreshToken == null ? null : refreshTokens.get(refreshToken);
        if (owner == null || owner != driverId) {
            return null;
        }
        refreshTokens.remove(refreshToken);
        return issueTokens(driverId);
    }

    /** The driver an unexpired access token was issued to, or null. */
    public synchronized Integer driverIdForToken(String token) {
        Grant grant = token == null ? null : accessTokens.get(token);
        if (grant == null || !grant.expiresAt.isAfter(Instant.now())) {
            return null;
        }
        return grant.driverId;
    }

    public boolean isValidToken(String token) {
        return driverIdForToken(token) != null;
    }

    /** Makes an access token invalid at once (as if it had expired), e.g. to drive a refresh. */
    public synchronized void revokeToken(String token) {
        accessTokens.remove(token);
    }

    /** Lifetime of access tokens issued from now on; default one hour. */
    public synchronized void setTokenLifetimeSeconds(long seconds) {
        tokenLifetimeSeconds = seconds;
    }

    private static String randomToken() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    // ---- app version

    public synchronized void setAppVersion(String version, boolean force) {
        appVersion = version;
        forceUpdate = force;
    }

    public synchronized String appVersion() {
        return appVersion;
    }

    public synchronized boolean isForceUpdate() {
        return forceUpdate;
    }

    // ---- request log

    public synchronized void record(Request request) {
        requests.add(request);
    }

    public synchronized List<Request> requests() {
        return Collections.unmodifiableList(new ArrayList<>(requests));
    }

    public synchronized void clearRequests() {
        requests.clear();
    }
}
