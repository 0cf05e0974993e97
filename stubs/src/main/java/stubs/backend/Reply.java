// Stand-in for the app's backend API server (which can't be had here): kept in memory, run by the
// start command and the tests.
package stubs.backend;

import java.util.LinkedHashMap;
import java.util.Map;

/** What a handler answers: an HTTP status and a JSON body (any Gson-serializable value). */
public final class Reply {
    public final int status;
    public final Object body;
    /** Sent as plain JSON rather than in the encryption envelope (outside services' answers). */
    public final boolean plain;

    public Reply(int status, Object body) {
        this(status, body, false);
    }

    private Reply(int status, Object body, boolean plain) {
        this.status = status;
        this.body = body;
        this.plain = plain;
    }

    /** {"status":200,"message":message,"data":data}; data is left out when null. */
    public static Reply ok(String message, Object data) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", 200);
        body.put("message", message);
        if (data != null) {
            body.put("data", data);
        }
        return new Reply(200, body);
    }

    public static Reply ok(String message) {
        return ok(message, null);
    }

    /** body as plain JSON, outside the app's encryption envelope. */
    public static Reply plain(Object body) {
        return new Reply(200, body, true);
    }

    /** {"message":message,"status":status}, the shape of every error answer. */
    public static Reply error(int status, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("message", message);
        body.put("status", status);
        return new Reply(status, body);
    }
}
