/*
 * Glide decoder that accepts an InputStream of GIF data, reads all of it into memory and passes it
 * as a ByteBuffer to a wrapped decoder that builds the GifDrawable. handles checks the option and
 * then the header; decode does the copy and the hand-off.
 */
package app.gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class StreamGifDecoder implements ResourceDecoder {

	public final List<ImageHeaderParser> parsers;
	public final ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder;
	public final ArrayPool arrayPool;

	public StreamGifDecoder(List<ImageHeaderParser> parsers, ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder, ArrayPool arrayPool) {
		this.parsers = parsers;
		this.byteBufferDecoder = byteBufferDecoder;
		this.arrayPool = arrayPool;
	}

	@Override
	public final boolean handles(Object source, Options options) throws IOException {
		InputStream stream = (InputStream) source;
		// The option is tested first, so the stream header is read only when animation is enabled,
		// and the stream is accepted only when the parsers report GIF.
		return !options.get(GifOptions.disableAnimation).booleanValue() && ImageHeaderParserUtils.getType(this.parsers, stream, this.arrayPool) == ImageHeaderParser.ImageType.GIF;
	}

	@Override
	public final Resource decode(Object source, int width, int height, Options options) throws IOException {
		InputStream stream = (InputStream) source;
		byte[] data;
		try {
			// Reads in 16 KB chunks until end of stream; a 40000-byte stream typically takes reads
			// of 16384, 16384 and 7232 bytes.
			ByteArrayOutputStream baos = new ByteArrayOutputStream(16384);
			byte[] buf = new byte[16384];

			int read;
			while (true) {
				if ((read = stream.read(buf)) == -1) {
					break;
				}
				baos.write(buf, 0, read);
			}
			baos.flush();
			data = baos.toByteArray();
		} catch (IOException e) {
			if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
				Log.w("StreamGifDecoder", "Error reading data from stream", e);
			}

			// A read failure is logged rather than thrown, and decode then returns null without
			// calling the wrapped decoder.
			data = null;
		}
		Resource<GifDrawable> result = null;
		if (data != null) {
			ByteBuffer byteBuffer = ByteBuffer.wrap(data);
			result = this.byteBufferDecoder.decode(byteBuffer, width, height, options);
		}

		return result;
	}
}
