package v6;

/** A pair of immutable byte strings. */
public interface f6_2 {
    nc_2 a();

    nc_2 zza();
}
