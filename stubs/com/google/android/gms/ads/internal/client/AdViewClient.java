// Stand-in for the Mobile Ads view client (no ad server here): manager is the remote ad manager,
// which stays null since nothing is loaded.
package com.google.android.gms.ads.internal.client;

public final class AdViewClient {
    public IAdManager manager;
}
