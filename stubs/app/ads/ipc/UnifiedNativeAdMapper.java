// Stand-in for the Mobile Ads SDK's unified native ad mapper binder (the SDK is not served here).
package app.ads.ipc;

public final class UnifiedNativeAdMapper extends UnifiedNativeAdMapperStub {
    public final com.google.android.gms.ads.mediation.UnifiedNativeAdMapper a;

    public UnifiedNativeAdMapper(com.google.android.gms.ads.mediation.UnifiedNativeAdMapper mapper) {
        this.a = mapper;
    }
}
