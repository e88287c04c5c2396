// Stand-in for Firebase Realtime Database's Repo under its short name (see
// com.google.firebase.database.FirebaseDatabase): s() runs an operation at once (the in-process
// tree needs no worker thread).
package ba;

public final class s_2 {
    public final void s(Runnable operation) {
        operation.run();
    }
}
