// Stand-in for the app's backend API server (which can't be had here): kept in memory, run by the
// start command and the tests.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Map;

/** One received request as a handler sees it, with its body already decrypted. */
public final class Call {
    public final String method;
    /** Path relative to the base URL, without leading or trailing slash. */
    public final String path;
    public final Map<String, String> params;
    public final Map<String, String> query;
    /** Header names in lower case, first value of each. */
    public final Map<String, String> headers;
    /** The decrypted body text; null when there is none or it is multipart (see rawBody). */
    public final String body;
    /** The body bytes as received (encrypted envelope, or multipart which the app sends as is). */
    public final byte[] rawBody;
    /** The driver whose access token came with the call; null when none (open routes only). */
    public final Integer driverId;

    Call(String method, String path, Map<String, String> params, Map<String, String> query,
            Map<String, String> headers, String body, byte[] rawBody, Integer driverId) {
        this.method = method;
        this.path = path;
        this.params = params;
        this.query = query;
        this.headers = headers;
        this.body = body;
        this.rawBody = rawBody;
        this.driverId = driverId;
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    public String param(String name) {
        return params.get(name);
    }

    /** A path parameter as an int; 400 when it is not one. */
    public int intParam(String name) {
        return toInt(param(name), "path parameter " + name);
    }

    public String query(String name) {
        return query.get(name);
    }

    /** A query parameter as an int, or fallback when absent; 400 when present but not an int. */
    public int intQuery(String name, int fallback) {
        String value = query(name);
        return value == null ? fallback : toInt(value, "query parameter " + name);
    }

    /** The body as a JSON object; 400 when there is none or it is not one. */
    public JsonObject json() {
        try {
            JsonElement json = body == null ? null : JsonParser.parseString(body);
            if (json != null && json.isJsonObject()) {
                return json.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // Answered as 400 below.
        }
        throw new ApiError(400, "Request body must be a JSON object");
    }

    /** The driver id of the caller; 401 when the call carried no valid token. */
    public int driver() {
        if (driverId == null) {
            throw new ApiError(401, "Unauthorized");
        }
        return driverId;
    }

    private static int toInt(String value, String what) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            throw new ApiError(400, "Invalid " + what);
        }
    }
}
