/*
 * Abstract stub base whose constructor passes a null descriptor to BaseStub; a is always 0.
 */
package app.ads.ipc;

public abstract class OfflineUtilsStub extends BaseStub implements IOfflineUtils {
    public static final int a;

    static {
        a = 0;
    }

    protected OfflineUtilsStub() {
        super(null);
    }
}
