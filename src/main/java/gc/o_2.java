package gc;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Reflection: a() is getOrCreateKotlinClass. */
public final class o_2 {
    private o_2() {
    }

    public static KClass<?> a(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
