// Stand-in for the app's backend API server (which can't be had here): kept in memory, run by the
// start command and the tests.
package stubs.backend;

/** An access token, its refresh token and the access token's expiry, issued to one driver. */
public final class Tokens {
    public final int driverId;
    public final String token;
    public final String refreshToken;
    /** UTC, as yyyy-MM-dd'T'HH:mm:ss.SSS'Z'. */
    public final String expiryTime;

    public Tokens(int driverId, String token, String refreshToken, String expiryTime) {
        this.driverId = driverId;
        this.token = token;
        this.refreshToken = refreshToken;
        this.expiryTime = expiryTime;
    }

    public int getDriverId() {
        return driverId;
    }

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getExpiryTime() {
        return expiryTime;
    }
}
