// Stand-in for a Firebase Realtime Database child key (see com.google.firebase.database.FirebaseDatabase):
// s is the key's text.
package ja;

public final class c_2 {
    public final String s;

    public c_2(String key) {
        this.s = key;
    }
}
