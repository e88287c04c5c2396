// Stand-in for the Mobile Ads SDK's parcel helpers, under the name the app's merged classes use.
package app.ads.ipc;

public final class c_2 extends ParcelUtils {
}
