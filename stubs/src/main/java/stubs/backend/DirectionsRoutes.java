// Stand-in for the Directions service (which can't be had here), served by the backend stand-in
// on this machine, for the start command and tests.
package stubs.backend;

/** Answers route requests with a route through the points asked for. */
public final class DirectionsRoutes {
    private final BackendServer server;

    DirectionsRoutes(BackendServer server) {
        this.server = server;
    }
}
