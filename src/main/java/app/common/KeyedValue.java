package app.common;

/** A value that a builder holds under a key. */
public interface KeyedValue {
}
