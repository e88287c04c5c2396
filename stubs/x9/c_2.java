// Stand-in for Firebase Realtime Database's Android token provider under its short name (see
// com.google.firebase.database.FirebaseDatabase): b holds the internal provider once it arrives.
package x9;

import java.util.concurrent.atomic.AtomicReference;

public final class c_2 {
    public final AtomicReference<g9.b_2> b = new AtomicReference<>();
}
