package e6;

import com.google.android.gms.common.internal.GmsLogger;

/** Play services' GmsLogger (a final class), wrapped. */
public final class h_2 {
    public final GmsLogger a;

    public h_2(String tag, String messagePrefix) {
        this.a = new GmsLogger(tag, messagePrefix);
    }
}
