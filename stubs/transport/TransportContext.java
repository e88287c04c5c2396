// Stand-in for the Firebase transport's TransportContext (no Firebase here).
package transport;

public final class TransportContext {
}
