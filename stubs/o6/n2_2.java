// Stand-in for the Mobile Ads SDK's unified native ad mapper binder (the SDK is not served here).
package o6;

public final class n2_2 extends b2_2 {
    public final u4.a_2 a;

    public n2_2(u4.a_2 mapper) {
        this.a = mapper;
    }
}
