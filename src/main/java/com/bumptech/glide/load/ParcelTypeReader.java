/*
 * Lets one header parser read an image type from a file descriptor held by a rewinder, wrapping it
 * in a fresh pooled buffered stream per call. It rewinds before reading and again afterwards, also
 * when the parser throws, so each parser in turn sees the file from offset zero.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class ParcelTypeReader implements ImageParserUtils.TypeReader {
  public final ParcelFileDescriptorRewinder rewinder;
  public final ArrayPool arrayPool;

  public ParcelTypeReader(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, ArrayPool pool) {
    this.rewinder = parcelFileDescriptorRewinder;
    this.arrayPool = pool;
  }

  public final ImageHeaderParser.ImageType readType(ImageHeaderParser imageHeaderParser) throws IOException {
    RecyclableBufferedInputStream inputStream = null;
    ImageHeaderParser.ImageType type;
    try {
      // Rewinding first means the parser starts at the file's first byte regardless of prior
      // reads.
      inputStream = new RecyclableBufferedInputStream(
          new FileInputStream(this.rewinder.rewindAndGet().getFileDescriptor()), this.arrayPool);
      type = imageHeaderParser.getType(inputStream);
    } catch (Throwable th) {
      if (inputStream != null) {
        try {
          // A failure to close is ignored so the original throwable propagates unchanged.
          inputStream.close();
        } catch (IOException ignored) {
        }
      }
      // Rewinding before the rethrow leaves the descriptor at the start for whoever reads next.
      this.rewinder.rewindAndGet();
      throw th;
    }
    // Only reached after a successful read, so inputStream is non-null.
    try {
      inputStream.close();
    } catch (IOException ignored) {
    }
    // Leave the descriptor rewound for the next reader
    this.rewinder.rewindAndGet();
    return type;
  }
}
