// Stand-in for the Firebase transport's TransportContext (no Firebase here): where a batch of
// events goes.
package transport;

public final class TransportContext {
    public final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }
}
