// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter of androidx.databinding:databinding-adapters,
// which no registry serves: the android:text adapter that the generated bindings call.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets the text only when it differs, so the cursor and the layout are not reset for the same text. */
    public static void setText(TextView view, CharSequence text) {
        // Span-only changes are skipped here, unlike the library.
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
