package home;

import gc.h_2;

import kotlin.Unit;

/**
 * Runs after "Later": the click listener has already saved the choice and closed the dialog, so
 * nothing is left to do.
 */
public final class LaterClickAction extends h_2 implements fc.a_2 {
    public static final LaterClickAction INSTANCE = new LaterClickAction();

    public LaterClickAction() {
        super(0);
    }

    @Override
    public final Object a() {
        return Unit.INSTANCE;
    }
}
