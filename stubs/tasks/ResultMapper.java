// Stand-in for a Play services Continuation as Firebase Messaging names it (no Firebase here):
// turns a finished task into the token.
package tasks;

public interface ResultMapper {
    Object fetchToken(PendingResult task);
}
