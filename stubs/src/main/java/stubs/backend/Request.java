// Stand-in for the app's backend API server (which can't be had here): kept in memory, run by the
// start command and the tests.
package stubs.backend;

/** One entry of the server's log of received requests, for tests to read. */
public final class Request {
    public final String method;
    /** Path relative to the base URL, without leading or trailing slash. */
    public final String path;
    /** Raw query string, or null. */
    public final String query;
    /** Decrypted body; the raw text when it was not an envelope; null when empty or multipart. */
    public final String body;

    public Request(String method, String path, String query, String body) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.body = body;
    }

    public String getMethod() {
        return method;
    }

    public String getPath() {
        return path;
    }

    public String getQuery() {
        return query;
    }

    public String getBody() {
        return body;
    }

    @Override
    public String toString() {
        return method + " " + path + (query == null ? "" : "?" + query) + (body == null ? "" : " " + body);
    }
}
