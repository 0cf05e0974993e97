// Stand-in for the app's backend API server (which can't be had here): kept in memory, run by the
// start command and the tests.
package stubs.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Route table: method + path pattern (relative to the base URL, no leading slash, segments in braces
 * such as "user/trip/{tripID}" match any one segment) -> handler. When several patterns match a
 * path, the one with the fewest {param} segments wins, then the first added.
 */
public final class Router {

    /** Answers one call; throw {@link ApiError} for an error answer. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    public static final class Route {
        public final String method;
        public final String pattern;
        /** Open routes need no x-access-token (login, OTP, token refresh, app version). */
        public final boolean open;
        public final Handler handler;
        private final String[] segments;
        private final int paramCount;

        Route(String method, String pattern, boolean open, Handler handler) {
            this.method = method;
            this.pattern = trimSlashes(pattern);
            this.open = open;
            this.handler = handler;
            this.segments = this.pattern.split("/", -1);
            int params = 0;
            for (String segment : segments) {
                if (isParam(segment)) {
                    params++;
                }
            }
            this.paramCount = params;
        }

        /** The path parameters when path fits this pattern, otherwise null. */
        Map<String, String> match(String path) {
            String[] parts = path.split("/", -1);
            if (parts.length != segments.length) {
                return null;
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (isParam(segments[i])) {
                    if (parts[i].isEmpty()) {
                        return null;
                    }
                    params.put(segments[i].substring(1, segments[i].length() - 1), parts[i]);
                } else if (!segments[i].equals(parts[i])) {
                    return null;
                }
            }
            return params;
        }

        private static boolean isParam(String segment) {
            return segment.length() > 2 && segment.startsWith("{") && segment.endsWith("}");
        }
    }

    /** A found route and the path parameters it took from the path. */
    public static final class Match {
        public final Route route;
        public final Map<String, String> params;

        Match(Route route, Map<String, String> params) {
            this.route = route;
            this.params = params;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    /** Adds a route that requires a valid x-access-token. */
    public Router route(String method, String pattern, Handler handler) {
        return add(method, pattern, false, handler);
    }

    /** Adds a route that anyone may call. */
    public Router openRoute(String method, String pattern, Handler handler) {
        return add(method, pattern, true, handler);
    }

    public synchronized Router add(String method, String pattern, boolean open, Handler handler) {
        routes.add(new Route(method.toUpperCase(), pattern, open, handler));
        return this;
    }

    public synchronized List<Route> routes() {
        return Collections.unmodifiableList(new ArrayList<>(routes));
    }

    /**
     * The best route for method and path; null when no pattern fits the path.
     *
     * @throws ApiError 405 when a pattern fits the path but not with this method
     */
    public synchronized Match find(String method, String path) {
        path = trimSlashes(path);
        Match best = null;
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = route.match(path);
            if (params == null) {
                continue;
            }
            pathKnown = true;
            if (route.method.equalsIgnoreCase(method)
                    && (best == null || route.paramCount < best.route.paramCount)) {
                best = new Match(route, params);
            }
        }
        if (best == null && pathKnown) {
            throw new ApiError(405, "Method not allowed");
        }
        return best;
    }

    static String trimSlashes(String path) {
        int start = 0;
        int end = path.length();
        while (start < end && path.charAt(start) == '/') {
            start++;
        }
        while (end > start && path.charAt(end - 1) == '/') {
            end--;
        }
        return path.substring(start, end);
    }
}
