// Stand-in for the AndroidX data-binding runtime, written for this project because no Maven
// registry serves androidx.databinding:databinding-adapters.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

import androidx.databinding.BindingConversion;

/**
 * Color to ColorStateList, which the library class also converts, is absent here.
 */
public class Converters {
    /** Lets a color int be bound to a Drawable attribute such as android:background. */
    @BindingConversion
    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
