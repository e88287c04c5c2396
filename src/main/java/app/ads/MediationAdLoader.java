package app.ads;

import adsapi.LoadError;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface MediationAdLoader<MediationAdT, MediationAdCallbackT> {
  /**
   * Reports that loading failed, with the cause.
   */
  void onFailure(LoadError error);
}
