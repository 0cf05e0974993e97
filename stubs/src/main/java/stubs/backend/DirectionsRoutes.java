// Stand-in for the Directions service (which can't be had here), served by the backend stand-in
// on this machine, for the start command and tests.
package stubs.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers route requests (GET maps/api/directions/json?origin=..&destination=..&waypoints=a|b|)
 * in the Directions answer's shape with one route whose polyline runs straight through origin,
 * waypoints and destination in that order. An origin or destination that is not "lat,lng" gets
 * status NOT_FOUND and no route. The answer is plain JSON, as the real service's.
 */
public final class DirectionsRoutes {
    private final BackendServer server;
    private volatile boolean noRoute;

    DirectionsRoutes(BackendServer server) {
        this.server = server;
        server.router().openRoute("GET", "maps/api/directions/json", this::directions);
    }

    /** Whether the answers from now on find no route (status ZERO_RESULTS), as between unlinked places. */
    public void setNoRoute(boolean noRoute) {
        this.noRoute = noRoute;
    }

    private Reply directions(Call call) {
        List<double[]> points = new ArrayList<>();
        double[] origin = point(call.query.get("origin"));
        double[] destination = point(call.query.get("destination"));
        Map<String, Object> answer = new LinkedHashMap<>();
        if (origin == null || destination == null || noRoute) {
            answer.put("routes", Collections.emptyList());
            answer.put("status", noRoute ? "ZERO_RESULTS" : "NOT_FOUND");
            return Reply.plain(answer);
        }
        points.add(origin);
        String waypoints = call.query.get("waypoints");
        if (waypoints != null) {
            for (String waypoint : waypoints.split("\\|")) {
                double[] p = point(waypoint);
                // Waypoints not in "lat,lng" form, "via:" ones included, are dropped; the real
                // service geocodes or honours them.
                if (p != null) {
                    points.add(p);
                }
            }
        }
        points.add(destination);
        Map<String, Object> polyline = new LinkedHashMap<>();
        polyline.put("points", encode(points));
        Map<String, Object> step = new LinkedHashMap<>();
        step.put("polyline", polyline);
        // One leg in all; the real service gives one leg per stretch between waypoints.
        Map<String, Object> leg = new LinkedHashMap<>();
        leg.put("steps", Collections.singletonList(step));
        Map<String, Object> route = new LinkedHashMap<>();
        route.put("legs", Collections.singletonList(leg));
        answer.put("routes", Collections.singletonList(route));
        answer.put("status", "OK");
        return Reply.plain(answer);
    }

    private static double[] point(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The encoded polyline format: deltas in 1e-5 degrees, zig-zag signed, 5-bit chunks + 63. */
    static String encode(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
