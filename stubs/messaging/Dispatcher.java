// Stand-in for a Firebase listener dispatcher (no Firebase here); Callback is what it calls.
package messaging;

public final class Dispatcher {
    public interface Callback {
    }
}
