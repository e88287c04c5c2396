/*
 * Callback interface whose one method, zza, takes no arguments and returns nothing.
 */
package app.ads.ipc;

public interface AdCallback {
    void zza();
}
