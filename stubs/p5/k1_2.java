// Stand-in for the Mobile Ads SDK's video lifecycle callbacks (the SDK is not served here).
package p5;

import android.os.IInterface;

public interface k1_2 extends IInterface {
}
