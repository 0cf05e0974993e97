// Stand-in for the app's backend API server (which can't be had here), kept in memory, for the
// start command and tests.
package stubs.backend;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The endpoints of the offline uploads: stored positions and offline trip data. */
public final class TrackingRoutes {
    private final BackendServer server;
    /** Path -> bodies received (query as an object for GET), oldest first. */
    private final Map<String, List<JsonObject>> uploads = new LinkedHashMap<>();
    private boolean refusing;

    TrackingRoutes(BackendServer server) {
        this.server = server;
        for (String path : new String[] {"driver/location/update/offline", "user/trips/offlineUpdate",
                "user/trip/status/offline", "user/driver/trip/stops/offline"}) {
            server.router().route("POST", path, call -> take(path, call.json()));
        }
        server.router().route("GET", "track/offline/stop/{shuttleNo}", call -> {
            JsonObject query = new JsonObject();
            query.addProperty("shuttleNo", call.intParam("shuttleNo"));
            call.query.forEach(query::addProperty);
            return take("track/offline/stop", query);
        });
    }

    private synchronized Reply take(String path, JsonObject body) {
        if (refusing) {
            throw new ApiError(400, "Offline data could not be saved");
        }
        uploads.computeIfAbsent(path, key -> new ArrayList<>()).add(body);
        return Reply.ok("Offline data saved");
    }

    /** What one offline endpoint took ("driver/location/update/offline", ...), oldest first. */
    public synchronized List<JsonObject> uploads(String path) {
        return new ArrayList<>(uploads.getOrDefault(path, new ArrayList<>()));
    }

    /** While true, every offline upload is refused with 400 and nothing is stored. */
    public synchronized void refuseUploads(boolean refusing) {
        this.refusing = refusing;
    }
}
