package android.support.v4.media;

/** A marker type that only picks a constructor overload. */
public final class a_2 {
}
