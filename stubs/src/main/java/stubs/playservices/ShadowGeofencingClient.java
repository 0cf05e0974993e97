// Stand-in for Google Play services (a host program that Robolectric lacks): the geofencing
// client, whose transitions PlayServices works out from the positions fed to it.
package stubs.playservices;

import android.Manifest;
import android.app.PendingIntent;
import android.content.pm.PackageManager;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = GeofencingClient.class, isInAndroidSdk = false)
public class ShadowGeofencingClient {

    /** Throws as Play services does when the app may not use the fine location. */
    @Implementation
    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent intent) {
        if (RuntimeEnvironment.getApplication().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Geofencing needs ACCESS_FINE_LOCATION");
        }
        PlayServices.addGeofences(request, intent);
        // Always succeeds, even with location off, where Play services fails with
        // GEOFENCE_NOT_AVAILABLE.
        return Tasks.forResult(null);
    }

    @Implementation
    public Task<Void> removeGeofences(List<String> requestIds) {
        PlayServices.removeGeofences(requestIds);
        return Tasks.forResult(null);
    }
}
