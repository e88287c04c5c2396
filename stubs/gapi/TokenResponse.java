// Stand-in for a Firebase Auth internal (firebase-auth is not served here): a token server's answer.
package gapi;

public class TokenResponse {
    public String token;
    public String refreshToken;
    public Long expiresIn;

    public Long getExpiresIn() {
        return expiresIn;
    }
}
