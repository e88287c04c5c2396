// Stand-in for the Mobile Ads UnifiedNativeAdMapper (the SDK is not served here): the assets a
// mediation adapter fills in.
package com.google.android.gms.ads.mediation;

import android.os.Bundle;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

public class UnifiedNativeAdMapper {
    public String headline;
    public List<NativeAd.Image> images;
    public String body;
    public NativeAd.Image icon;
    public String callToAction;
    public String advertiser;
    public Double starRating;
    public String store;
    public String price;
    public VideoController videoController;
    public Object nativeObject;
    public Bundle extras = new Bundle();
    public boolean overrideImpressionRecording;
    public boolean overrideClickHandling;
}
