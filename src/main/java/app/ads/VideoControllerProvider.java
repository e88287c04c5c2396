/*
 * Contract for objects that can supply a VideoController.
 */
package app.ads;

import com.google.android.gms.ads.VideoController;

public interface VideoControllerProvider {
  VideoController getVideoController();
}
