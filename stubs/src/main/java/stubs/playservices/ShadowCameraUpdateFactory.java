// Stand-in for Google Play services (a host program that Robolectric lacks): camera updates that
// say where the camera goes, for ShadowGoogleMap to record.
package stubs.playservices;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(value = CameraUpdateFactory.class, isInAndroidSdk = false)
public class ShadowCameraUpdateFactory {

    /** One camera move: to a point at a zoom, or to fit bounds with padding. */
    public static final class Move {
        public final LatLng target;
        public final Float zoom;
        public final LatLngBounds bounds;

        Move(LatLng target, Float zoom, LatLngBounds bounds) {
            this.target = target;
            this.zoom = zoom;
            this.bounds = bounds;
        }
    }

    @Implementation
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return update(new Move(latLng, zoom, null));
    }

    @Implementation
    public static CameraUpdate newLatLng(LatLng latLng) {
        return update(new Move(latLng, null, null));
    }

    @Implementation
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        // The padding is dropped and not recorded, so tests cannot check it.
        return update(new Move(bounds.getCenter(), null, bounds));
    }

    static Move moveOf(CameraUpdate update) {
        return (Move) ObjectWrapper.unwrap(update.zzb());
    }

    private static CameraUpdate update(Move move) {
        return ReflectionHelpers.callConstructor(CameraUpdate.class,
                ClassParameter.from(IObjectWrapper.class, ObjectWrapper.wrap(move)));
    }
}
