// Stand-in for Firebase Realtime Database's GenericTypeIndicator under its short name (see
// com.google.firebase.database.FirebaseDatabase).
package w9;

import com.google.firebase.database.GenericTypeIndicator;

public abstract class k_2<T> extends GenericTypeIndicator<T> {
}
