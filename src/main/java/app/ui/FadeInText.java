/*
 * Kotlin function object that sets a text view's text and fades it in from fully transparent over
 * the given duration. It then runs an optional end callback.
 */
package app.ui;

import adapters.TaskRunnable;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FadeInText extends Lambda implements Function0 {
    public final TextView textView;
    public final String text;
    public final long duration;
    public final Function0<Unit> onEnd;

    public FadeInText(TextView textView, String text, long duration, Function0<Unit> onEnd) {
        super(0);
        this.textView = textView;
        this.text = text;
        this.duration = duration;
        this.onEnd = onEnd;
    }

    @Override
    public Object invoke() {
        textView.setText(text);
        View view = textView;
        long animationDuration = duration;
        // Wrapping onEnd in OptionalAction lets a null callback through without a check here.
        OptionalAction endAction = new OptionalAction(onEnd);
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Alpha is zeroed before the view is made visible, so it never shows at full opacity
        // before the fade starts.
        view.setAlpha(0.0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1.0f).setDuration(animationDuration).withEndAction(new TaskRunnable(endAction, 1));
        // Returns Unit as the Function0 result.
        return Unit.INSTANCE;
    }

}
