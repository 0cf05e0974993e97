// Stand-in for the app's backend API server (which can't be had here), kept in memory, for the
// start command and tests.
package stubs.backend;

/** The endpoints of the home screen and drawer: profile, driver status, geofence radius, notifications, FAQ, help contacts. */
public final class HomeRoutes {
    private final BackendServer server;

    HomeRoutes(BackendServer server) {
        this.server = server;
    }
}
