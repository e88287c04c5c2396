package app.ads.binder;

import e6.f_2;

public final class AdsBinderStub extends f_2<Object> {

    /**
     * A protected constructor on a final class means only this package can create instances.
     */
    protected AdsBinderStub() {
        super(null, null, 0, null, null, null);
    }

}
