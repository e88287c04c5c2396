// Stand-in for the Firebase transport's TransportContext as the merged callbacks name it (no
// Firebase here): where a batch of events goes.
package transport;

public final class DeliveryContext {
    public final String backendName;

    public DeliveryContext(String backendName) {
        this.backendName = backendName;
    }
}
