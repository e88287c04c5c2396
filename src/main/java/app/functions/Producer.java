package app.functions;

import kotlin.jvm.functions.Function0;

/** kotlin.jvm.functions.Function0: produce() is invoke(). */
public interface Producer extends Function0<Object> {
    Object produce();

    @Override
    default Object invoke() {
        return produce();
    }
}
