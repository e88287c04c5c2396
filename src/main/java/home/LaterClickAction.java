package home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs after "Later": the click listener has already saved the choice and closed the dialog, so
 * nothing is left to do.
 */
public final class LaterClickAction extends Lambda implements Function0 {
    public static final LaterClickAction INSTANCE = new LaterClickAction();

    public LaterClickAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
