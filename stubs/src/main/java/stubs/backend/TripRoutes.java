// Stand-in for the app's backend API server (which can't be had here), kept in memory, for the
// start command and tests.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The endpoints of the trips: today's schedules, trip details, stops, passengers, start and end, mask selfie, rides by date, offline schedule data. */
public final class TripRoutes {
    /** Trip status as the app reads it: 0 scheduled, 1 active (started), 2 completed. */
    public static final int SCHEDULED = 0, ACTIVE = 1, COMPLETED = 2;

    private final BackendServer server;
    private final Map<Integer, Trip> trips = new LinkedHashMap<>();
    private boolean selfieApproved = true;
    private int failing, failingStatus;
    private final java.util.concurrent.atomic.AtomicLong lag = new java.util.concurrent.atomic.AtomicLong();

    /** One trip of a driver: a schedule on a journey date with its stops. */
    public static final class Trip {
        public final int tripId, scheduleId, driverId;
        public final String routeName;
        public final int startHour, startMin;
        public final String journeyDate;
        public int status = SCHEDULED;
        public int maskStatus = 3;
        /** The tracking channel the trip's locations go to. */
        public final String channelId;
        public final List<Stop> stops = new ArrayList<>();

        Trip(int tripId, int scheduleId, int driverId, String routeName, int startHour, int startMin, String journeyDate) {
            this.tripId = tripId;
            this.scheduleId = scheduleId;
            this.driverId = driverId;
            this.routeName = routeName;
            this.startHour = startHour;
            this.startMin = startMin;
            this.journeyDate = journeyDate;
            this.channelId = "channel-" + scheduleId + "-" + tripId;
        }

        /** Adds a stop (in sequence order) and returns it. */
        public Stop addStop(int stopId, String name, double lat, double lng, String arrivalTime) {
            Stop stop = new Stop(stopId, name, lat, lng, arrivalTime, stops.size() + 1);
            stops.add(stop);
            return stop;
        }
    }

    public static final class Stop {
        public final int stopId, sequence;
        public final String name, arrivalTime;
        public final double lat, lng;
        public boolean entered, crossed;
        public final List<Passenger> passengers = new ArrayList<>();

        Stop(int stopId, String name, double lat, double lng, String arrivalTime, int sequence) {
            this.stopId = stopId;
            this.name = name;
            this.lat = lat;
            this.lng = lng;
            this.arrivalTime = arrivalTime;
            this.sequence = sequence;
        }

        /** Books a passenger who gets in at this stop and out at the stop dropStopId. */
        public Passenger addPassenger(int userId, String name, String mobile, int dropStopId) {
            Passenger passenger = new Passenger(userId, name, mobile, dropStopId);
            passengers.add(passenger);
            return passenger;
        }
    }

    /** A passenger booked on a trip: listed at the stop that holds it (getting in) and at its drop stop (getting out). */
    public static final class Passenger {
        public final int userId, dropStopId;
        public final String name, mobile;
        /** The last status the app sent with user/trip/status: 0 none yet, 1 in, 2 no-show, 3 dropped. */
        public int tripStatus;

        Passenger(int userId, String name, String mobile, int dropStopId) {
            this.userId = userId;
            this.name = name;
            this.mobile = mobile;
            this.dropStopId = dropStopId;
        }
    }

    TripRoutes(BackendServer server) {
        this.server = server;
        Router r = server.router();
        r.route("GET", "user/trips", this::trips);
        r.route("GET", "user/trips/bydate", call -> tripsByDate(lagged(call)));
        r.route("GET", "user/trips/offline", this::offlineTrips);
        r.route("GET", "user/driver/details", this::driverDetails);
        r.route("GET", "user/trip/{tripID}", this::tripDetail);
        r.route("POST", "schedule/published/facemask/status", this::maskStatus);
        r.route("GET", "track/channel/{scheduleId}", this::channel);
        r.route("GET", "track/start/{shuttleNo}", this::start);
        r.route("GET", "track/stop/{shuttleNo}", this::stop);
        r.route("POST", "user/trip/status", this::passengerStatus);
        r.route("POST", "user/driver/trip", call -> stopStatus(call, false));
        r.route("PUT", "user/driver/trip", call -> stopStatus(call, true));
        r.route("GET", "user/schedule/{scheduleId}/passenger-list", this::passengerList);
        r.route("GET", "user/schedule/{scheduleId}/stop/{stopId}/passenger-list", this::stopPassengerList);
        r.route("POST", "user/trip/mask/upload-selfie", this::uploadSelfie);
    }

    // ---- seeding and reading, for tests and the start command

    /** Adds a trip of driverId on a date (yyyy-MM-dd) starting at hour:min. */
    public synchronized Trip addTrip(int tripId, int scheduleId, int driverId, String routeName,
            LocalDate date, int startHour, int startMin) {
        Trip trip = new Trip(tripId, scheduleId, driverId, routeName, startHour, startMin,
                date + "T00:00:00.000Z");
        trips.put(tripId, trip);
        return trip;
    }

    /** Whether the mask selfies uploaded from now on are approved (default true). */
    public synchronized void setSelfieApproved(boolean approved) {
        selfieApproved = approved;
    }

    /** The next count trip calls answer 500, as a failing server would. */
    public synchronized void failNext(int count) {
        failNext(count, 500);
    }

    /** The next count trip calls answer status, e.g. 504 from a gateway that timed out. */
    public synchronized void failNext(int count, int status) {
        failing = count;
        failingStatus = status;
    }

    /** The next rides-by-date call answers millis later, as over a slow network; calls after it don't wait. */
    public void lagNext(long millis) {
        lag.set(millis);
    }

    // ---- handlers

    private Call lagged(Call call) throws InterruptedException {
        Thread.sleep(lag.getAndSet(0));
        return call;
    }

    private synchronized void checkFailing() {
        if (failing > 0) {
            failing--;
            throw new ApiError(failingStatus, "Something went wrong");
        }
    }

    private synchronized Reply trips(Call call) {
        checkFailing();
        return Reply.ok("Trips", page(driverTrips(call.driver(), null), call));
    }

    private synchronized Reply tripsByDate(Call call) {
        checkFailing();
        return Reply.ok("Trips", page(driverTrips(call.driver(), call.query("date")), call));
    }

    private synchronized Reply offlineTrips(Call call) {
        checkFailing();
        List<Object> list = new ArrayList<>();
        for (Trip trip : driverTrips(call.driver(), null)) {
            list.add(ride(trip, true));
        }
        return Reply.ok("Offline trips", list);
    }

    private synchronized Reply driverDetails(Call call) {
        checkFailing();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("tripStatus", 0);
        for (Trip trip : driverTrips(call.driver(), null)) {
            if (trip.status == ACTIVE) {
                data.put("tripId", trip.tripId);
                data.put("scheduleId", trip.scheduleId);
                data.put("journeyDate", trip.journeyDate);
                data.put("startTimeInHour", trip.startHour);
                data.put("startTimeInMin", trip.startMin);
                data.put("tripStatus", ACTIVE);
                data.put("channelId", trip.channelId);
            }
        }
        return Reply.ok("Driver details", data);
    }

    private synchronized Reply tripDetail(Call call) {
        checkFailing();
        return Reply.ok("Trip", ride(own(call, trips.get(call.intParam("tripID"))), true));
    }

    private synchronized Reply maskStatus(Call call) {
        checkFailing();
        Trip trip = own(call, bySchedule(intOf(call.json().get("scheduleId"))));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("scheduleId", trip.scheduleId);
        data.put("journeyDate", trip.journeyDate);
        data.put("maskStatus", trip.maskStatus);
        return Reply.ok("Mask status", data);
    }

    private synchronized Reply channel(Call call) {
        checkFailing();
        Trip trip = own(call, bySchedule(call.intParam("scheduleId")));
        return Reply.ok("Channel", startData(trip));
    }

    private synchronized Reply start(Call call) {
        checkFailing();
        Trip trip = own(call, bySchedule(call.intParam("shuttleNo")));
        if (trip.status == COMPLETED) {
            throw new ApiError(400, "Trip already completed");
        }
        for (Trip other : driverTrips(trip.driverId, null)) {
            if (other != trip && other.status == ACTIVE) {
                throw new ApiError(400, "Another trip is active");
            }
        }
        trip.status = ACTIVE;
        Map<String, Object> data = startData(trip);
        data.put("isStart", true);
        return Reply.ok("Trip started", data);
    }

    private synchronized Reply stop(Call call) {
        checkFailing();
        Trip trip = own(call, bySchedule(call.intParam("shuttleNo")));
        if (trip.status != ACTIVE) {
            throw new ApiError(400, "Trip is not active");
        }
        trip.status = COMPLETED;
        return Reply.ok("Trip completed successfully");
    }

    private synchronized Reply passengerStatus(Call call) {
        checkFailing();
        JsonObject body = call.json();
        Trip trip = own(call, bySchedule(intOf(body.get("scheduleId"))));
        int userId = intOf(body.get("userId"));
        for (Stop stop : trip.stops) {
            for (Passenger passenger : stop.passengers) {
                if (passenger.userId == userId) {
                    passenger.tripStatus = intOf(body.get("tripStatus"));
                    return Reply.ok("Passenger status updated");
                }
            }
        }
        throw new ApiError(404, "No such passenger");
    }

    private synchronized Reply stopStatus(Call call, boolean crossed) {
        checkFailing();
        JsonObject body = call.json();
        Trip trip = own(call, trips.get(intOf(body.get("tripId"))));
        Stop stop = stopOf(trip, intOf(body.get("stopId")));
        stop.entered = true;
        stop.crossed |= crossed;
        return Reply.ok(crossed ? "Stop crossed" : "Stop updated");
    }

    private synchronized Reply passengerList(Call call) {
        checkFailing();
        Integer tripId = call.query("tripId") == null ? null : call.intQuery("tripId", 0);
        Trip trip = own(call, tripId != null ? trips.get(tripId) : bySchedule(call.intParam("scheduleId")));
        List<Object> stops = new ArrayList<>();
        for (Stop stop : trip.stops) {
            stops.add(stop(trip, stop));
        }
        return Reply.ok("Passengers", stops);
    }

    private synchronized Reply stopPassengerList(Call call) {
        checkFailing();
        Trip trip = own(call, trips.get(call.intQuery("tripId", 0)));
        return Reply.ok("Passengers", stop(trip, stopOf(trip, call.intParam("stopId"))).get("passengerList"));
    }

    private synchronized Reply uploadSelfie(Call call) {
        checkFailing();
        String form = new String(call.rawBody, java.nio.charset.StandardCharsets.ISO_8859_1);
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("name=\"tripId\"[^\\r\\n]*\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n(\\d+)").matcher(form);
        Trip trip = m.find() ? trips.get(Integer.parseInt(m.group(1))) : null;
        if (trip == null || !form.contains("filename=")) {
            throw new ApiError(400, "tripId and image are required");
        }
        own(call, trip);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("selfieStatus", selfieApproved);
        data.put("maskStatus", trip.maskStatus);
        data.put("tripId", trip.tripId);
        return Reply.ok(selfieApproved ? "Selfie approved" : "Selfie rejected", data);
    }

    // ---- JSON shapes the app parses (RideData, RideStopData, PassengerData)

    private List<Trip> driverTrips(int driverId, String date) {
        List<Trip> list = new ArrayList<>();
        for (Trip trip : trips.values()) {
            if (trip.driverId == driverId && (date == null || trip.journeyDate.startsWith(date))) {
                list.add(trip);
            }
        }
        return list;
    }

    private Map<String, Object> page(List<Trip> list, Call call) {
        List<Object> rides = new ArrayList<>();
        for (Trip trip : list) {
            rides.add(ride(trip, false));
        }
        Map<String, Object> meta = new LinkedHashMap<>();
        meta.put("page", call.intQuery("page", 0));
        meta.put("limit", call.intQuery("limit", rides.size()));
        meta.put("totalPages", 1);
        meta.put("total", rides.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", rides);
        data.put("pageMeta", meta);
        return data;
    }

    private Map<String, Object> ride(Trip trip, boolean withStops) {
        Map<String, Object> ride = new LinkedHashMap<>();
        ride.put("id", trip.tripId);
        ride.put("tripId", trip.tripId);
        ride.put("scheduleId", trip.scheduleId);
        ride.put("routeName", trip.routeName);
        ride.put("driverId", trip.driverId);
        ride.put("tripStatus", trip.status);
        ride.put("journeyDate", trip.journeyDate);
        ride.put("scheduleDateTimeId", trip.tripId);
        ride.put("startTimeInHour", trip.startHour);
        ride.put("startTimeInMin", trip.startMin);
        int count = 0;
        for (Stop stop : trip.stops) {
            count += stop.passengers.size();
        }
        ride.put("passengerCount", count);
        if (!trip.stops.isEmpty()) {
            Stop first = trip.stops.get(0), last = trip.stops.get(trip.stops.size() - 1);
            ride.put("startPointName", first.name);
            ride.put("endPointName", last.name);
            ride.put("startLat", first.lat);
            ride.put("startLng", first.lng);
            ride.put("endLat", last.lat);
            ride.put("endLng", last.lng);
            Map<String, Object> sd = new LinkedHashMap<>();
            sd.put("id", trip.tripId);
            sd.put("dateOfJourney", trip.journeyDate);
            sd.put("scheduleId", trip.scheduleId);
            sd.put("sourceStopId", first.stopId);
            sd.put("destinationStopId", last.stopId);
            sd.put("maskStatus", trip.maskStatus);
            sd.put("sourceStop", stop(trip, first));
            sd.put("destinationStop", stop(trip, last));
            ride.put("sourceDestination", sd);
        }
        if (withStops) {
            List<Object> stops = new ArrayList<>();
            for (Stop stop : trip.stops) {
                stops.add(stop(trip, stop));
            }
            ride.put("stopList", stops);
        }
        return ride;
    }

    private Map<String, Object> stop(Trip trip, Stop stop) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("id", stop.stopId);
        s.put("stopId", stop.stopId);
        s.put("stopName", stop.name);
        s.put("stopLat", stop.lat);
        s.put("stopLng", stop.lng);
        s.put("arrivalTime", stop.arrivalTime);
        s.put("journeyDate", trip.journeyDate);
        s.put("scheduleId", trip.scheduleId);
        s.put("tripId", trip.tripId);
        s.put("sequence", stop.sequence);
        s.put("isEntered", stop.entered);
        s.put("isCrossed", stop.crossed);
        List<Object> passengers = new ArrayList<>();
        for (Passenger p : stop.passengers) {
            passengers.add(passenger(stop, p, "in", "pickup"));
        }
        int in = passengers.size();
        for (Stop from : trip.stops) {
            for (Passenger p : from.passengers) {
                if (p.dropStopId == stop.stopId) {
                    passengers.add(passenger(stop, p, "out", "drop"));
                }
            }
        }
        s.put("inCount", in);
        s.put("outCount", passengers.size() - in);
        s.put("noShow", passengers.isEmpty());
        s.put("passengerList", passengers);
        return s;
    }

    /** A passenger's entry at a stop, as PassengerData: userStatus "in" where they get in, "out" where they get out. */
    private static Map<String, Object> passenger(Stop stop, Passenger p, String userStatus, String passengerType) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("mobileNumber", p.mobile);
        user.put("name", p.name);
        user.put("status", p.tripStatus);
        user.put("passengerType", passengerType);
        Map<String, Object> pd = new LinkedHashMap<>();
        pd.put("userId", p.userId);
        pd.put("userStatus", userStatus);
        pd.put("user_master", user);
        pd.put("userTripStatus", String.valueOf(p.tripStatus));
        pd.put("stopId", stop.stopId);
        return pd;
    }

    private static Map<String, Object> startData(Trip trip) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("channelId", trip.channelId);
        data.put("scheduleId", trip.scheduleId);
        return data;
    }

    private Trip bySchedule(int id) {
        for (Trip trip : trips.values()) {
            if (trip.scheduleId == id) {
                return trip;
            }
        }
        return null;
    }

    private static Stop stopOf(Trip trip, int stopId) {
        for (Stop stop : trip.stops) {
            if (stop.stopId == stopId) {
                return stop;
            }
        }
        throw new ApiError(404, "No such stop");
    }

    private static Trip own(Call call, Trip trip) {
        if (trip == null || trip.driverId != call.driver()) {
            throw new ApiError(404, "No such trip");
        }
        return trip;
    }

    private static int intOf(JsonElement value) {
        try {
            return value.getAsInt();
        } catch (RuntimeException e) {
            throw new ApiError(400, "Invalid number");
        }
    }
}
