package app.common;

/** Gives a copy of a builder with one value set. */
public interface KeyedValueSetter {
    KeyedValues h(KeyedValue value);
}
