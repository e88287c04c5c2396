// Stand-in for a Firebase Auth internal (firebase-auth is not served here): a parsed token.
package gapi;

public final class TokenBundle {
    public final String token;
    public final String refreshToken;
    public final Long expiresIn;

    public TokenBundle(String token, String refreshToken, Long expiresIn) {
        this.token = token;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
    }
}
