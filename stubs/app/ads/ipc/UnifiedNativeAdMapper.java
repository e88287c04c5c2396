// Stand-in for the Mobile Ads SDK's unified native ad mapper binder (the SDK is not served here).
package app.ads.ipc;

public final class UnifiedNativeAdMapper extends UnifiedNativeAdMapperStub {
    public final u4.a_2 a;

    public UnifiedNativeAdMapper(u4.a_2 mapper) {
        this.a = mapper;
    }
}
