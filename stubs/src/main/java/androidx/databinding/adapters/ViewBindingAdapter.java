// Stand-in for the AndroidX data-binding runtime, written for this project because no Maven
// registry serves androidx.databinding:databinding-adapters.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.BindingAdapter;

/**
 * Only android:background; the library class also adapts padding, click listeners and more.
 */
public class ViewBindingAdapter {
    @BindingAdapter("android:background")
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
