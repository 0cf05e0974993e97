// Stand-in for Google Play services (a host program that Robolectric lacks): a GoogleMap that
// records its markers, polylines and camera moves instead of drawing them.
package stubs.playservices;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(value = GoogleMap.class, isInAndroidSdk = false)
public class ShadowGoogleMap {
    private final List<Marker> markers = new ArrayList<>();
    private final List<PolylineOptions> polylines = new ArrayList<>();
    private final List<ShadowCameraUpdateFactory.Move> cameraMoves = new ArrayList<>();
    private Float maxZoom;

    @Implementation
    protected void __constructor__(IGoogleMapDelegate delegate) {}

    @Implementation
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker((zzt) null);
        ShadowMarker shadow = Shadow.extract(marker);
        shadow.setOptions(options);
        markers.add(marker);
        return marker;
    }

    /** Drawn lines are recorded as their options; no Polyline handle is given back. */
    @Implementation
    public Polyline addPolyline(PolylineOptions options) {
        polylines.add(options);
        return null;
    }

    @Implementation
    public void animateCamera(CameraUpdate update) {
        // No animation is played; the move is only recorded, the same as for moveCamera, unlike
        // GoogleMap, which animates the camera.
        cameraMoves.add(ShadowCameraUpdateFactory.moveOf(update));
    }

    @Implementation
    public void moveCamera(CameraUpdate update) {
        cameraMoves.add(ShadowCameraUpdateFactory.moveOf(update));
    }

    @Implementation
    public void setMaxZoomPreference(float zoom) {
        // Only stored; unlike GoogleMap, the zoom of recorded camera moves is not clamped to it.
        maxZoom = zoom;
    }

    /** There are no buildings to draw. */
    @Implementation
    public void setBuildingsEnabled(boolean enabled) {
    }

    /** There are no map controls to set. */
    @Implementation
    public UiSettings getUiSettings() {
        return null;
    }

    @Implementation
    public Projection getProjection() {
        return ReflectionHelpers.callConstructor(Projection.class,
                ClassParameter.from(IProjectionDelegate.class, null));
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public List<PolylineOptions> getPolylines() {
        return polylines;
    }

    public List<ShadowCameraUpdateFactory.Move> getCameraMoves() {
        return cameraMoves;
    }

    public Float getMaxZoom() {
        return maxZoom;
    }
}
