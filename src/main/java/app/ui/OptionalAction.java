package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Wraps a nullable action. Invoking runs it only if present and always returns Unit.INSTANCE.
 */
public final class OptionalAction extends Lambda implements Function0 {
    public final Function0<Unit> action;

    public OptionalAction(Function0<Unit> action) {
        super(0);
        this.action = action;
    }

    @Override
    public Object invoke() {
        Function0<Unit> action = this.action;
        if (action != null) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
