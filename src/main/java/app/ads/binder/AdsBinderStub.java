/*
 * A final GmsClient subclass whose only constructor passes null and zero arguments upward.
 */
package app.ads.binder;

public final class AdsBinderStub extends GmsClient<Object> {

    protected AdsBinderStub() {
        super(null, null, 0, null, null, null);
    }

}
