// Stand-in for Play services' OnSuccessListener as Firebase's merged callbacks name it (no Firebase here).
package listeners;

public interface SuccessCallback {
    void dispatch(Object input);
}
