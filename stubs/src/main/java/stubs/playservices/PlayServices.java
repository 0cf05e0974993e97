// Stand-in for Google Play services, the host program that Robolectric lacks: the device's
// position and the geofences it watches. The tests and the start command feed the position.
package stubs.playservices;

import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The device as Play services sees it: fused location callbacks get every fed position, and each
 * geofence sends its PendingIntent when a fed position enters or leaves its circle.
 */
public final class PlayServices {
    private static final String EXTRA_TRANSITION = "com.google.android.location.intent.extra.transition";
    private static final String EXTRA_LOCATION = "com.google.android.location.intent.extra.triggering_location";

    private static final Map<LocationCallback, Looper> callbacks = new LinkedHashMap<>();
    private static final Map<String, Fence> fences = new LinkedHashMap<>();
    private static Location lastLocation;

    private PlayServices() {}

    /** The device moves to location: location callbacks and geofence transitions follow. */
    public static synchronized void feed(Location location) {
        lastLocation = location;
        LocationResult result = LocationResult.create(Collections.singletonList(location));
        for (Map.Entry<LocationCallback, Looper> entry : callbacks.entrySet()) {
            LocationCallback callback = entry.getKey();
            // Each fed position reaches every callback at once, whatever interval or priority the
            // app's LocationRequest asked for, unlike Play services, which paces updates by the
            // request.
            new Handler(entry.getValue()).post(() -> callback.onLocationResult(result));
        }
        for (Fence fence : new ArrayList<>(fences.values())) {
            boolean inside = fence.contains(location);
            if (inside != fence.inside) {
                fence.inside = inside;
                // Only enter and exit are worked out here: a dwell transition is never sent and a
                // geofence's expiry is not applied, though Play services does both.
                fence.fire(inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT, location);
            }
        }
    }

    /** A position at lat, lng from the GPS provider, for feed. */
    public static Location at(double lat, double lng) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    public static synchronized Location lastLocation() {
        return lastLocation;
    }

    /** Request ids of the geofences being watched. */
    public static synchronized List<String> geofenceIds() {
        return new ArrayList<>(fences.keySet());
    }

    static synchronized void requestUpdates(LocationCallback callback, Looper looper) {
        Looper target = looper != null ? looper : Looper.getMainLooper();
        callbacks.put(callback, target);
        LocationAvailability available = ReflectionHelpers.callConstructor(LocationAvailability.class,
                ClassParameter.from(int.class, 1), ClassParameter.from(int.class, 1),
                ClassParameter.from(int.class, 0), ClassParameter.from(long.class, 0L),
                ClassParameter.from(com.google.android.gms.location.zzaj[].class, null));
        // One fixed availability is posted per request and never updated afterwards, whereas Play
        // services reports availability changes as they happen.
        new Handler(target).post(() -> callback.onLocationAvailability(available));
    }

    static synchronized void removeUpdates(LocationCallback callback) {
        callbacks.remove(callback);
    }

    static synchronized void addGeofences(GeofencingRequest request, PendingIntent intent) {
        for (Geofence geofence : request.getGeofences()) {
            Fence fence = new Fence(geofence, intent);
            fences.put(geofence.getRequestId(), fence);
            if (lastLocation != null && fence.contains(lastLocation)) {
                fence.inside = true;
                if ((request.getInitialTrigger() & GeofencingRequest.INITIAL_TRIGGER_ENTER) != 0) {
                    fence.fire(Geofence.GEOFENCE_TRANSITION_ENTER, lastLocation);
                }
            }
        }
    }

    static synchronized void removeGeofences(List<String> ids) {
        for (String id : ids) {
            fences.remove(id);
        }
    }

    static synchronized void reset() {
        callbacks.clear();
        fences.clear();
        lastLocation = null;
    }

    /** A watched circle; its centre and radius are read from Play services' own geofence class. */
    private static final class Fence {
        final double lat;
        final double lng;
        final float radius;
        final int transitions;
        final PendingIntent intent;
        boolean inside;

        Fence(Geofence geofence, PendingIntent intent) {
            this.lat = ReflectionHelpers.getField(geofence, "zzah");
            this.lng = ReflectionHelpers.getField(geofence, "zzai");
            this.radius = ReflectionHelpers.getField(geofence, "zzaj");
            this.transitions = ReflectionHelpers.getField(geofence, "zzae");
            this.intent = intent;
        }

        boolean contains(Location location) {
            float[] distance = new float[1];
            Location.distanceBetween(lat, lng, location.getLatitude(), location.getLongitude(), distance);
            return distance[0] <= radius;
        }

        void fire(int transition, Location location) {
            if ((transitions & transition) == 0) {
                return;
            }
            Intent fillIn = new Intent();
            fillIn.putExtra(EXTRA_TRANSITION, transition);
            fillIn.putExtra(EXTRA_LOCATION, location);
            try {
                intent.send(RuntimeEnvironment.getApplication(), 0, fillIn);
            } catch (PendingIntent.CanceledException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
