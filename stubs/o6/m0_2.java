// Stand-in for the Mobile Ads SDK's custom format ad (the SDK is not served here).
package o6;

public final class m0_2 implements m5.e {
}
