package z2;

import com.airbnb.lottie.utils.Logger;

/** Lottie's Logger; b is warning. */
public final class c_2 {
    public static void b(String message) {
        Logger.warning(message);
    }
}
