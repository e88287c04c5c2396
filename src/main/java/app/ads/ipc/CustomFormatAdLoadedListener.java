package app.ads.ipc;

/**
 * Holds the CustomFormatAdListeners it was built with; this reference never changes.
 */
public final class CustomFormatAdLoadedListener extends CustomFormatAdLoadedListenerStub {
    public final CustomFormatAdListeners a;

    public CustomFormatAdLoadedListener(CustomFormatAdListeners holder) {
        super();
        a = holder;
    }
}
