package adapters;

import android.text.TextUtils;
import android.widget.TextView;

/** The data binding adapter for android:text: setText() leaves an unchanged text alone. */
public final class TextAdapters {
    private TextAdapters() {
    }

    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text == null ? "" : text)) {
            view.setText(text);
        }
    }
}
