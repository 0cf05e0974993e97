// Stand-in for Google Play services (a host program that Robolectric lacks): a map marker that
// keeps its options, position and visibility.
package stubs.playservices;

import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = Marker.class, isInAndroidSdk = false)
public class ShadowMarker {
    private MarkerOptions options;
    private LatLng position;
    private boolean visible = true;

    /**
     * Ignores the delegate, which Play services' Marker forwards its calls to; this stub instead
     * keeps position, visibility and options in its own fields.
     */
    @Implementation
    protected void __constructor__(zzt delegate) {}

    void setOptions(MarkerOptions options) {
        this.options = options;
        this.position = options.getPosition();
        this.visible = options.isVisible();
    }

    public MarkerOptions getOptions() {
        return options;
    }

    @Implementation
    public LatLng getPosition() {
        return position;
    }

    @Implementation
    public void setPosition(LatLng position) {
        this.position = position;
    }

    @Implementation
    public String getTitle() {
        return options.getTitle();
    }

    @Implementation
    public boolean isVisible() {
        return visible;
    }

    @Implementation
    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
