// Stand-in for the Mobile Ads BaseAdView (no ad server here): a plain frame that keeps the unit id,
// the size and every request loaded into it, where a test can read them.
package k5;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class i_2 extends FrameLayout {
    public final p5.q1_2 s = new p5.q1_2();
    public final List<e> requests = new ArrayList<>();
    public String adUnitId;
    public f_2 adSize;

    public i_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    /** loadAd: the request is kept; no ad is ever served. */
    public void a(e request) {
        requests.add(request);
    }
}
