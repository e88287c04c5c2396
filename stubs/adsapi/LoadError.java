// Stand-in for the Mobile Ads SDK (not served here): the AdError, as in k5.a_2.
package adsapi;

public class LoadError extends k5.a_2 {
    public LoadError(int code, String message) {
        super(code, message);
    }
}
