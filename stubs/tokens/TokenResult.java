// Stand-in for Firebase installations' token result (no Firebase here).
package tokens;

public final class TokenResult {
    public final String token;

    public TokenResult(String token) {
        this.token = token;
    }
}
