// Stand-in for Firebase Realtime Database's Query under its short name (see
// com.google.firebase.database.FirebaseDatabase): a is the repo that runs its reads.
package w9;

public class q_2 {
    public final ba.s_2 a = new ba.s_2();
}
