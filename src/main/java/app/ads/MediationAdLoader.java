/*
 * Generic loader contract, typed by ad and callback classes, that exposes only a failure callback
 * taking an AdError.
 */
package app.ads;

import com.google.android.gms.ads.AdError;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface MediationAdLoader<MediationAdT, MediationAdCallbackT> {
  void onFailure(AdError error);
}
