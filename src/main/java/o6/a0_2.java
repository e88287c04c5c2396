package o6;

/**
 * Callback with one no-argument method and no result.
 */
public interface a0_2 {
    void zza();
}
