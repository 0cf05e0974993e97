// Stand-in for Google Play services (a host program that Robolectric lacks): marker icons that
// name the drawable they come from.
package stubs.playservices;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = BitmapDescriptorFactory.class, isInAndroidSdk = false)
public class ShadowBitmapDescriptorFactory {

    @Implementation
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(ObjectWrapper.wrap(resourceId));
    }

    /** The drawable resource an icon was made from. */
    public static int resourceOf(BitmapDescriptor descriptor) {
        return (Integer) ObjectWrapper.unwrap(descriptor.zzb());
    }
}
