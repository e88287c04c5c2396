package fc;

import kotlin.jvm.functions.Function1;

/** Function1: k() is invoke(). */
public interface l_2<P, R> extends Function1<P, R> {
    R k(P value);

    @Override
    default R invoke(P value) {
        return k(value);
    }
}
