/*
 * A BaseProxy with no binder and no descriptor, constructible only within its package.
 */
package app.ads.ipc;

public final class EmptyProxy extends BaseProxy {
    protected EmptyProxy() {
        super(null, null, 0);
    }
}
