// Stand-in for the app's backend API server (which can't be had here), kept in memory, for the
// start command and tests. It also stands in for the sign-in service that makes and checks the OTP.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The endpoints of the sign-in: onboarding pages, login, OTP (made and checked here, as the sign-in service would), resend, terms. */
public final class SignInRoutes {
    /** A 1x1 PNG, the onboarding pages' banner. */
    public static final String PLACEHOLDER_IMAGE =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final BackendServer server;
    private final List<Map<String, Object>> pages = new ArrayList<>();
    /** Mobile number -> the OTP last sent to it. */
    private final Map<String, String> otps = new HashMap<>();
    private String termsLink;

    SignInRoutes(BackendServer server) {
        this.server = server;
        addPage("Your trips", "See the day's trips and their stops.");
        addPage("Pick up and drop", "Mark each passenger as picked up, dropped or no-show.");
        addPage("Stay on track", "Your location is shared while a trip runs.");
        server.router().openRoute("GET", "user/getOnboard", this::onboard);
        server.router().openRoute("POST", "user/login", this::login);
        server.router().openRoute("POST", "user/resend/otp", this::resendOtp);
        server.router().openRoute("POST", "user/verify/otp", this::verifyOtp);
        server.router().openRoute("GET", "user/driver/termsandconditions", this::terms);
    }

    // ---- state, for tests and the start command

    /** Appends an onboarding page (with the placeholder image). */
    public synchronized void addPage(String title, String description) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("onwardId", pages.size() + 1);
        page.put("title", title);
        page.put("description", description);
        page.put("base64", PLACEHOLDER_IMAGE);
        page.put("mimeType", "image/png");
        page.put("type", 1);
        pages.add(page);
    }

    /** The OTP last sent to mobile (as the SMS brings it to the phone), or null. */
    public synchronized String lastOtp(String mobile) {
        return otps.get(mobile);
    }

    /** The link the terms endpoint answers; default a page on this server. */
    public synchronized void setTermsLink(String link) {
        termsLink = link;
    }

    // ---- handlers

    private synchronized Reply onboard(Call call) {
        return Reply.ok("Onboard list", new ArrayList<>(pages));
    }

    private Reply login(Call call) {
        sendOtp(registeredMobile(call.json()));
        return Reply.ok("OTP sent to your mobile number");
    }

    private Reply resendOtp(Call call) {
        sendOtp(registeredMobile(call.json()));
        return Reply.ok("OTP resent successfully");
    }

    private Reply verifyOtp(Call call) {
        JsonObject body = call.json();
        String mobile = registeredMobile(body);
        JsonElement otp = body.get("otp");
        synchronized (this) {
            String sent = otps.get(mobile);
            if (sent == null || otp == null || !otp.isJsonPrimitive() || !sent.equals(otp.getAsString())) {
                throw new ApiError(400, "Invalid OTP");
            }
            otps.remove(mobile);
        }
        Driver driver = server.store().driverByMobile(mobile);
        Tokens tokens = server.issueTokens(driver.id);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", driver.id);
        data.put("token", tokens.token);
        data.put("refreshToken", tokens.refreshToken);
        return Reply.ok("Login successful", data);
    }

    private Reply terms(Call call) {
        String link;
        synchronized (this) {
            link = termsLink != null ? termsLink : server.getBaseUrl() + "docs/terms-and-conditions.html";
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("faqLink", "");
        data.put("termsAndConditionsLink", link);
        return Reply.ok("Terms and conditions", data);
    }

    /** The body's mobileNumber when a driver holds it; 404 otherwise. */
    private String registeredMobile(JsonObject body) {
        JsonElement mobile = body.get("mobileNumber");
        String number = mobile != null && mobile.isJsonPrimitive() ? mobile.getAsString() : null;
        if (number == null || server.store().driverByMobile(number) == null) {
            throw new ApiError(404, "This mobile number is not registered");
        }
        return number;
    }

    /** Makes the OTP and "sends the SMS": tests read it with lastOtp, a start run on its output. */
    private synchronized void sendOtp(String mobile) {
        String otp = String.format("%08d", RANDOM.nextInt(100_000_000));
        otps.put(mobile, otp);
        System.out.println("SMS to " + mobile + ": your OTP is " + otp);
    }
}
