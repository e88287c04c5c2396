/*
 * Compresses a decoded Bitmap into JPEG bytes at quality 100, wraps them in a BytesResource, and
 * recycles the input resource afterwards.
 */
package image.transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;

import java.io.ByteArrayOutputStream;

/**
 * An {@link ResourceTranscoder} that converts {@link Bitmap} into byte array data.
 */
public final class BitmapToByteArrayTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    public final int quality = 100;

    @Override
    public final Resource<byte[]> transcode(Resource<Bitmap> toTranscode,
            Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap bitmap = toTranscode.get();
        bitmap.compress(compressFormat, quality, os);
        // Recycled only after compress has written the pixels to the stream, because recycling
        // first could release the Bitmap before it is read.
        toTranscode.recycle();
        return new BytesResource(os.toByteArray());
    }
}
