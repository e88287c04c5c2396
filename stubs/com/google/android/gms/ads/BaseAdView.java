// Stand-in for the Mobile Ads BaseAdView (no ad server here): a plain frame that keeps the unit id,
// the size and every request loaded into it, where a test can read them.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.client.AdViewClient;

import java.util.ArrayList;
import java.util.List;

public class BaseAdView extends FrameLayout {
    public final AdViewClient client = new AdViewClient();
    public final List<AdRequest> requests = new ArrayList<>();
    public String adUnitId;
    public AdSize adSize;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** The request is kept; no ad is ever served. */
    public void loadAd(AdRequest request) {
        requests.add(request);
    }
}
