// Stand-in for the Mobile Ads mediation load callback (no ad server here): b() reports a failure.
package t5;

import com.google.android.gms.ads.AdError;

public interface b_2 {
    void b(AdError error);
}
