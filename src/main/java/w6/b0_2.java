package w6;

/** Gives a copy of a builder with one value set. */
public interface b0_2 {
    r3_2 h(o_2 value);
}
