package app.common;

/** A pair of immutable byte strings. */
public interface ByteStringPair {
    ByteString a();

    ByteString zza();
}
