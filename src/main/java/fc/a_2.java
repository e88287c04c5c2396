package fc;

import kotlin.jvm.functions.Function0;

/** Function0: a() is invoke(). Its callers extend gc.h_2 (a Lambda of Object), hence Object here. */
public interface a_2 extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
