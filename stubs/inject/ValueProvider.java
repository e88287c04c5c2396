// Stand-in for Firebase components' Provider (no Firebase here): get() gives the value.
package inject;

public interface ValueProvider {
    Object get();
}
