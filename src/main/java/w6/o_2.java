package w6;

/** A value that a builder holds under a key. */
public interface o_2 {
}
