package app.ui;

import core.UnitValue;

import functions.Action;

import runtime.LambdaBase;

/**
 * Wraps a nullable action. Invoking runs it only if present and always returns UnitValue.INSTANCE.
 */
public final class OptionalAction extends LambdaBase implements Action {
    public final Action<UnitValue> action;

    public OptionalAction(Action<UnitValue> action) {
        super(0);
        this.action = action;
    }

    @Override
    public Object invoke() {
        Action<UnitValue> action = this.action;
        if (action != null) {
            action.invoke();
        }
        return UnitValue.INSTANCE;
    }
}
