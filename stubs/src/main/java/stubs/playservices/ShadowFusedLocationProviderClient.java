// Stand-in for Google Play services (a host program that Robolectric lacks): fused location
// updates and the last location, from the positions fed to PlayServices.
package stubs.playservices;

import android.location.Location;
import android.os.Looper;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(value = FusedLocationProviderClient.class, isInAndroidSdk = false)
public class ShadowFusedLocationProviderClient {

    /**
     * The LocationRequest is ignored; Play services would honour its interval and priority.
     */
    @Implementation
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        PlayServices.requestUpdates(callback, looper);
        return Tasks.forResult(null);
    }

    @Implementation
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        PlayServices.removeUpdates(callback);
        return Tasks.forResult(null);
    }

    @Implementation
    public Task<Location> getLastLocation() {
        return Tasks.forResult(PlayServices.lastLocation());
    }

    /** Each test starts on a device without position, callbacks or geofences. */
    @Resetter
    public static void reset() {
        PlayServices.reset();
    }
}
