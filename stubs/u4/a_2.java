// Stand-in for the Mobile Ads UnifiedNativeAdMapper (the SDK is not served here): the assets a
// mediation adapter fills in.
package u4;

import android.os.Bundle;

import java.util.List;

public class a_2 {
    public String a;
    public List<com.google.android.gms.ads.nativead.NativeAd.Image> b;
    public String c;
    public com.google.android.gms.ads.nativead.NativeAd.Image d;
    public String e;
    public String f;
    public Double g;
    public String h;
    public String i;
    public com.google.android.gms.ads.VideoController j;
    public Object k;
    public Bundle l = new Bundle();
    public boolean m;
    public boolean n;
}
