package app.ads.ipc;

public final class CustomFormatAdListeners {
    /**
     * c is the only mutable field; a and b are fixed at construction.
     */
    public CustomFormatAd c;
    public final m5.e.b_2 a;
    public final m5.e.a_2 b;

    public CustomFormatAdListeners(m5.e.b_2 listener, m5.e.a_2 callback) {
        a = listener;
        b = callback;
    }
}
