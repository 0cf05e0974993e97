// Stand-in for the app's backend API server (which can't be had here), kept in memory, for the
// start command and tests.
package stubs.backend;

/** The endpoints of the trips: today's schedules, trip details, stops, passengers, start and end, mask selfie, rides by date, offline schedule data. */
public final class TripRoutes {
    private final BackendServer server;

    TripRoutes(BackendServer server) {
        this.server = server;
    }
}
