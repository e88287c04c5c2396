package fc;

import kotlin.jvm.functions.Function0;

/** Function0: a() is invoke(). */
public interface a_2<R> extends Function0<R> {
    R a();

    @Override
    default R invoke() {
        return a();
    }
}
