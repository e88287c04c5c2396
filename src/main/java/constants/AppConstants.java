package constants;

import app.network.AuthConfig;

/** Values the Constants node of the database sets at start-up. */
public final class AppConstants {
    private AppConstants() {
    }

    /** The AuthKey is the Basic credentials that the app's server client sends. */
    public static void setAuthKey(String authKey) {
        AuthConfig.credentials = authKey;
    }
}
