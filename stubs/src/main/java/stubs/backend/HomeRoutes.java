// Stand-in for the app's backend API server (which can't be had here), kept in memory, for the
// start command and tests.
package stubs.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The endpoints of the home screen and drawer: profile, driver status, geofence radius, notifications, FAQ, help contacts. */
public final class HomeRoutes {
    private final BackendServer server;
    /** Driver id -> vehicles ({id, name, registrationNumber, vehicleNumber}). */
    private final Map<Integer, List<Map<String, Object>>> vehicles = new HashMap<>();
    /** Driver id -> notification type -> notifications of that type. */
    private final Map<Integer, Map<String, List<Map<String, Object>>>> notifications = new HashMap<>();
    /** The trip-time settings of user/check/trip, as the strings the server sends. */
    private final Map<String, String> tripTimes = new LinkedHashMap<>();
    private String geofenceRadius = "100";
    private String faqLink = "";
    private String termsLink = "";
    private String contactNumber = "";
    private String contactEmail = "";
    /** When set, every home endpoint answers this error (status, message). */
    private ApiError outage;

    HomeRoutes(BackendServer server) {
        this.server = server;
        setTripTimes("30", "10", "30", "60");
        server.router().route("GET", "user/driver/profile/details", this::profile);
        server.router().route("GET", "user/check/trip", this::driverStatus);
        server.router().route("GET", "user/config/geofence", this::geofence);
        server.router().route("GET", "user/trips/driver/notifications", this::notifications);
        server.router().route("GET", "user/faq", this::faq);
        server.router().route("GET", "user/contact/details", this::contactDetails);
    }

    // ---- state, for tests and the start command

    public synchronized void addVehicle(int driverId, int id, String name, String vehicleNumber) {
        Map<String, Object> vehicle = new LinkedHashMap<>();
        vehicle.put("id", id);
        vehicle.put("name", name);
        vehicle.put("registrationNumber", vehicleNumber);
        vehicle.put("vehicleNumber", vehicleNumber);
        vehicles.computeIfAbsent(driverId, k -> new ArrayList<>()).add(vehicle);
    }

    /** A notification for a driver's trip; journeyDate as the server's ISO timestamp. */
    public synchronized void addNotification(int driverId, String type, String description, int tripId,
            String journeyDate, int startHour, int startMinute) {
        Map<String, Object> notification = new LinkedHashMap<>();
        notification.put("description", description);
        notification.put("endTime", "");
        notification.put("journeyDate", journeyDate);
        notification.put("notificationType", type);
        notification.put("scheduleDateTimeId", tripId);
        notification.put("scheduleId", tripId);
        notification.put("startTimeInHour", startHour);
        notification.put("startTimeInMin", startMinute);
        notification.put("tripId", tripId);
        notification.put("tripStatus", 0);
        notification.put("notificationStatus", 0);
        notifications.computeIfAbsent(driverId, k -> new LinkedHashMap<>())
                .computeIfAbsent(type, k -> new ArrayList<>()).add(notification);
    }

    /** Minutes (as the server's strings) of beforeTripTime, duringTripTime, postTripTime, maxOfflineTime. */
    public synchronized void setTripTimes(String before, String during, String post, String maxOffline) {
        tripTimes.put("beforeTripTime", before);
        tripTimes.put("duringTripTime", during);
        tripTimes.put("postTripTime", post);
        tripTimes.put("maxOfflineTime", maxOffline);
    }

    public synchronized void setGeofenceRadius(String radius) {
        geofenceRadius = radius;
    }

    public synchronized void setFaqLinks(String faq, String terms) {
        faqLink = faq;
        termsLink = terms;
    }

    public synchronized void setContactDetails(String number, String email) {
        contactNumber = number;
        contactEmail = email;
    }

    /** Makes every home endpoint answer status with message (null: answer normally again). */
    public synchronized void setOutage(Integer status, String message) {
        outage = status == null ? null : new ApiError(status, message);
    }

    // ---- handlers

    private synchronized void checkOutage() {
        if (outage != null) {
            throw new ApiError(outage.status, outage.getMessage());
        }
    }

    private synchronized Reply profile(Call call) {
        checkOutage();
        Driver driver = server.store().driver(call.driver());
        if (driver == null) {
            throw new ApiError(404, "Driver not found");
        }
        Map<String, Object> vehicleIds = new LinkedHashMap<>();
        vehicleIds.put("data", vehicles.getOrDefault(driver.id, new ArrayList<>()));
        vehicleIds.put("success", true);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userName", driver.name);
        data.put("mobile", driver.mobile);
        data.put("getVehicleIds", vehicleIds);
        return Reply.ok("Profile details", data);
    }

    private synchronized Reply driverStatus(Call call) {
        checkOutage();
        call.driver();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", true);
        for (Map.Entry<String, String> time : tripTimes.entrySet()) {
            Map<String, Object> value = new LinkedHashMap<>();
            value.put("time", time.getValue());
            data.put(time.getKey(), value);
        }
        return Reply.ok("Driver status", data);
    }

    private synchronized Reply geofence(Call call) {
        checkOutage();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("geofence", geofenceRadius);
        return Reply.ok("Geofence radius", data);
    }

    private synchronized Reply notifications(Call call) {
        checkOutage();
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> group
                : notifications.getOrDefault(call.driver(), new LinkedHashMap<>()).entrySet()) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("notificationType", group.getKey());
            entry.put("notificationList", group.getValue());
            data.add(entry);
        }
        return Reply.ok("Notifications", data);
    }

    private synchronized Reply faq(Call call) {
        checkOutage();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("faqLink", faqLink);
        data.put("termsAndConditionsLink", termsLink);
        return Reply.ok("FAQ", data);
    }

    private synchronized Reply contactDetails(Call call) {
        checkOutage();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("contactNumber", contactNumber);
        data.put("emailId", contactEmail);
        return Reply.ok("Contact details", data);
    }
}
