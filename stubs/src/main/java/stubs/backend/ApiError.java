// Stand-in for the app's backend API server (which can't be had here): kept in memory, run by the
// start command and the tests.
package stubs.backend;

/** Thrown by a handler (or the server) to answer {"message": message, "status": status}. */
public class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public final int status;

    public ApiError(int status, String message) {
        super(message);
        this.status = status;
    }
}
