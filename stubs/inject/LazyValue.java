// Stand-in for Firebase components' Deferred (no Firebase here): Handler receives the provider once
// it is there.
package inject;

public interface LazyValue {
    interface Handler {
        void assignResult(ValueProvider result);
    }
}
