// Stand-in for the app's backend API server (which can't be had here), kept in memory, for the
// start command and tests.
package stubs.backend;

/** The endpoints of the offline uploads: stored positions and offline trip data. */
public final class TrackingRoutes {
    private final BackendServer server;

    TrackingRoutes(BackendServer server) {
        this.server = server;
    }
}
