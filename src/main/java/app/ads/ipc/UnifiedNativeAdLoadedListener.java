package app.ads.ipc;

public final class UnifiedNativeAdLoadedListener extends UnifiedNativeAdLoadedListenerStub {
    /**
     * Holds one callback, fixed at construction.
     */
    public final m5.g_2.a_2 a;

    public UnifiedNativeAdLoadedListener(m5.g_2.a_2 callback) {
        a = callback;
    }
}
