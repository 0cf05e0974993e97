// Stand-in for the AndroidX data-binding runtime, written for this project because no Maven
// registry serves androidx.databinding:databinding-adapters.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

/**
 * Only android:text; the library class also has other TextView adapters and two-way text binding.
 */
public class TextViewBindingAdapter {
    /**
     * Sets the text unless it is unchanged, so the cursor, selection and listeners of the view are
     * not disturbed by a rebind with equal text. Null and empty count as equal; styled text is only
     * equal when its spans are equal too.
     */
    @BindingAdapter("android:text")
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old) {
            return;
        }
        boolean unchanged = text instanceof Spanned
                ? text.equals(old)
                : TextUtils.equals(text == null ? "" : text, old == null ? "" : old);
        if (!unchanged) {
            view.setText(text);
        }
    }
}
