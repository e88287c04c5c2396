// Stand-in for the Mobile Ads AdError (no ad server here): a code and a message; a() is the
// form the SDK hands across its binder.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public final Bundle a() {
        Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        bundle.putString("message", message);
        return bundle;
    }
}
