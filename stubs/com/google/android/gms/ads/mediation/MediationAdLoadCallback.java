// Stand-in for the Mobile Ads mediation load callback (no ad server here): onFailure() reports a
// failure.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback {
    void onFailure(AdError error);
}
