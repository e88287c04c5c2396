// Stand-in for Firebase components' Provider (no Firebase here).
package inject;

public interface Provider<T> {
    T get();
}
