package gc;

/** Ref.ObjectRef: s is the element a lambda shares with its caller. */
public final class n<T> {
    public T s;
}
