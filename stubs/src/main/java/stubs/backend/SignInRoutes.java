// Stand-in for the app's backend API server (which can't be had here), kept in memory, for the
// start command and tests.
package stubs.backend;

/** The endpoints of the sign-in: onboarding pages, login, OTP (made and checked here, as the sign-in service would), resend, terms. */
public final class SignInRoutes {
    private final BackendServer server;

    SignInRoutes(BackendServer server) {
        this.server = server;
    }
}
