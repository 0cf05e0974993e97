// Stand-in for Google Play services (a host program that Robolectric lacks): the map's
// projection, a linear one of a micro-degree per pixel.
package stubs.playservices;

import android.graphics.Point;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.model.LatLng;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = Projection.class, isInAndroidSdk = false)
public class ShadowProjection {
    private static final double SCALE = 1e6;

    @Implementation
    protected void __constructor__(IProjectionDelegate delegate) {}

    @Implementation
    public Point toScreenLocation(LatLng latLng) {
        // Fixed, ignoring camera and zoom, unlike Play services' projection.
        return new Point((int) Math.round(latLng.longitude * SCALE), (int) Math.round(-latLng.latitude * SCALE));
    }

    @Implementation
    public LatLng fromScreenLocation(Point point) {
        return new LatLng(-point.y / SCALE, point.x / SCALE);
    }
}
