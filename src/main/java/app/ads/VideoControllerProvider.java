package app.ads;

import adsvideo.VideoController;

/**
 * Exposes a VideoController to callers that need control over video playback.
 */
public interface VideoControllerProvider {
  VideoController getVideoController();
}
