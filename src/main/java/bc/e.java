package bc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** DebugMetadata of a continuation: c its class, f its file, l its lines, m its method. */
@Retention(RetentionPolicy.RUNTIME)
public @interface e {
    String c() default "";

    String f() default "";

    int[] l() default {};

    String m() default "";
}
