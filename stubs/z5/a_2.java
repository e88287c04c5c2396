// Stand-in for Google Sign-In's options extension under its short name (see
// com.google.android.gms.auth.api.signin.GoogleSignIn): a is its type.
package z5;

public final class a_2 {
    public final int a;

    public a_2(int type) {
        this.a = type;
    }
}
