// Stand-in for Firebase's Deferred under its short name (Firebase's component runtime can't be had
// here); a_3 is its DeferredHandler, g() handles the provider once it is available.
package va;

public interface a_2 {
    interface a_3 {
        void g(b_2 provider);
    }
}
