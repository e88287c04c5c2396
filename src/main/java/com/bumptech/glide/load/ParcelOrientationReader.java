/*
 * Lets one header parser read an orientation from a file descriptor held by a rewinder, opening a
 * fresh pooled buffered stream for each call. The descriptor is rewound before reading and again
 * afterwards, even on failure, so the next parser starts at offset zero.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class ParcelOrientationReader implements ImageParserUtils.OrientationReader {
  public final ParcelFileDescriptorRewinder rewinder;
  public final ArrayPool arrayPool;

  public ParcelOrientationReader(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, ArrayPool pool) {
    this.rewinder = parcelFileDescriptorRewinder;
    this.arrayPool = pool;
  }

  public final int readOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
    RecyclableBufferedInputStream inputStream = null;
    int orientation;
    try {
      // Rewinding first gives the parser the file from its first byte, whatever earlier readers
      // consumed.
      inputStream = new RecyclableBufferedInputStream(
          new FileInputStream(this.rewinder.rewindAndGet().getFileDescriptor()), this.arrayPool);
      orientation = imageHeaderParser.getOrientation(inputStream, this.arrayPool);
    } catch (Throwable th) {
      if (inputStream != null) {
        try {
          // Close errors are swallowed so the parser's own exception is the one rethrown.
          inputStream.close();
        } catch (IOException ignored) {
        }
      }
      // Rewinding before rethrowing keeps the descriptor usable for the next parser.
      this.rewinder.rewindAndGet();
      throw th;
    }
    // Only reached when the parser returned, so inputStream is non-null here.
    try {
      inputStream.close();
    } catch (IOException ignored) {
    }
    // Leave the descriptor rewound for the next reader
    this.rewinder.rewindAndGet();
    return orientation;
  }
}
