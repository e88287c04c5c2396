// Stand-in for Firebase Realtime Database's DatabaseError under its short name (see
// com.google.firebase.database.FirebaseDatabase): a is the code, b the message.
package w9;

public class b_2 {
    public final int a;
    public final String b;

    public b_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
