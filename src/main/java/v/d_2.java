package v;

/** The home view model's state holder; it carries nothing. */
public final class d_2 {
}
