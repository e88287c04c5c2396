// Stand-in for a Play services Task as Firebase Messaging's token request reads it (no Firebase
// here): the result, or the failure of the given type thrown.
package tasks;

public interface PendingResult {
    <X extends Throwable> Object getResult(Class<X> failure) throws X;
}
