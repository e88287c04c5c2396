package app.network;

/**
 * The Basic credentials that the app's server client sends; Constants/AuthKey sets them through
 * AppConstants.setAuthKey.
 */
public final class AuthConfig {
    public static String credentials = "";

    private AuthConfig() {
    }
}
