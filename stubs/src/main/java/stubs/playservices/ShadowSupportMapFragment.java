// Stand-in for Google Play services (a host program that Robolectric lacks): the map fragment,
// which hands the code a GoogleMap that records what is drawn on it (ShadowGoogleMap).
package stubs.playservices;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

@Implements(value = SupportMapFragment.class, isInAndroidSdk = false)
public class ShadowSupportMapFragment {
    private GoogleMap map;

    /** A plain view where the map would be drawn. */
    @Implementation
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** The map is ready on the main thread's next turn, as with Play services. */
    @Implementation
    public void getMapAsync(OnMapReadyCallback callback) {
        GoogleMap ready = getMap();
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(ready));
    }

    public GoogleMap getMap() {
        if (map == null) {
            map = new GoogleMap((IGoogleMapDelegate) null);
        }
        return map;
    }

    /** What the map of this fragment shows. */
    public ShadowGoogleMap shadowMap() {
        return Shadow.extract(getMap());
    }
}
