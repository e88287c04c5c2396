/*
 * Final MediationConfig subtype. Its constructor takes a context, a query, extras and server
 * bundles, a test flag, a location, a gender, a child-directed tag and two content-rating strings.
 */
package app.ads;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Every parameter in this class counts as non-null unless it is annotated otherwise.
 */
@ParametersAreNonnullByDefault
public final class AdRequestInfo extends MediationConfig {
  public AdRequestInfo(
      Context context,
      String query,
      Bundle customEventExtras,
      Bundle serverParameters,
      boolean isTesting,
      Location location,
      int gender,
      int tagForChildDirectedTreatment,
      String maxAdContentRating,
      String designedForFamiliesAndChildrenContentRating) {
  }
}
