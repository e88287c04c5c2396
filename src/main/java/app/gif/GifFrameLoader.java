/*
 * Drives GIF playback one frame at a time. loadNextFrame advances the GifDecoder and asks Glide to
 * load the decoder itself as a bitmap into a DelayTarget. When the bitmap is ready, the target
 * posts itself to the main-looper handler at the frame's due time. onFrameReady then makes it
 * currentFrame, notifies callbacks, queues the old target for clearing and starts the next load.
 * The running, pending and cleared flags decide whether a finished frame is shown, parked or
 * discarded, and only one load is in flight while pending is true.
 */
package app.gif;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;

import java.util.ArrayList;
import java.util.Objects;

public final class GifFrameLoader {

	/**
	 * Frame on display; its resource is the bitmap callbacks should draw, replaced each time a
	 * newer frame arrives.
	 */
	public DelayTarget currentFrame;
	/**
	 * Raw list of FrameCallback listeners; onFrameReady walks it from the end.
	 */
	public final ArrayList callbacks;
	/**
	 * Target of the load most recently started by loadNextFrame.
	 */
	public DelayTarget pendingTarget;

	public boolean running;
	/**
	 * True from the start of a load until its frame reaches onFrameReady, which blocks a second
	 * load meanwhile.
	 */
	public boolean pending;
	/**
	 * Once true, every frame that arrives is sent straight to clearing.
	 */
	public boolean cleared;
	/**
	 * A frame that finished while running was false, kept so the next loadNextFrame shows it
	 * instead of decoding another.
	 */
	public DelayTarget pendingFrame;
	public Transformation<Bitmap> transformation;
	public Bitmap firstFrame;
	public int frameSize;
	public final BitmapPool bitmapPool;
	public final RequestManager requestManager;
	public RequestBuilder<Bitmap> requestBuilder;
	/**
	 * Message 1 delivers a ready frame and message 2 clears a finished target.
	 */
	public final Handler handler;
	public final GifDecoder gifDecoder;
	public int width;
	public int height;

	/**
	 * Notified each time a new frame becomes currentFrame.
	 */
	public interface FrameCallback {
		void onFrameRendered();
	}

	/**
	 * Glide target for one frame that keeps the decoded bitmap and schedules its own delivery;
	 * index is the decoder's frame index when the load began.
	 */
	public static final class DelayTarget extends CustomTarget<Bitmap> {

		public final Handler handler;
		public final int index;
		/**
		 * Uptime in milliseconds at which the frame should appear, the same clock that
		 * sendMessageAtTime uses.
		 */
		public final long targetTime;
		public Bitmap resource;

		public DelayTarget(Handler handler, int index, long targetTime) {
			this.handler = handler;
			this.index = index;
			this.targetTime = targetTime;
		}

		@Override
		public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
			this.resource = resource;
			Message msg = this.handler.obtainMessage(1, this);
			// A bitmap that arrives early waits for targetTime: loaded at uptime 5040 with
			// targetTime 5100, it is handed over 60 ms later, while a late bitmap is handed over
			// at once.
			this.handler.sendMessageAtTime(msg, this.targetTime);
		}

		@Override
		public final void onLoadCleared(Drawable placeholder) {
			// With the bitmap dropped, onFrameReady skips this target.
			this.resource = null;
		}
	}

	public final class FrameLoaderCallback implements Handler.Callback {
		// 1: a frame is ready to show; 2: a finished target can be cleared
		@Override
		public final boolean handleMessage(Message msg) {
			int what;
			if ((what = msg.what) != 1) {
				if (what != 2) {
					return false;
				}

				RequestManager manager = GifFrameLoader.this.requestManager;
				GifFrameLoader.DelayTarget target = (GifFrameLoader.DelayTarget) msg.obj;
				// Clearing releases the target's bitmap to Glide and calls its onLoadCleared.
				manager.clear(target);
				return false;
			} else {
				GifFrameLoader.DelayTarget frame = (GifFrameLoader.DelayTarget) msg.obj;
				GifFrameLoader.this.onFrameReady(frame);
				return true;
			}
		}
	}

	public GifFrameLoader(Glide glide, GifDecoder gifDecoder, int width, int height, Transformation<Bitmap> transformation, Bitmap firstFrame) {
		RequestBuilder<Bitmap> builder = Glide.with(glide.getContext()).asBitmap();
		DiskCacheStrategy cacheStrategy = DiskCacheStrategy.NONE;
		// Frame requests skip both the disk and memory caches, use the animation pool and are
		// sized to width by height.
		builder = builder.apply(new RequestOptions().diskCacheStrategy(cacheStrategy).useAnimationPool(true).skipMemoryCache(true).override(width, height));
		BitmapPool bitmapPool = glide.getBitmapPool();
		RequestManager requestManager = Glide.with(glide.getContext());
		// Bound to the main looper, so FrameLoaderCallback handles every message on the main
		// thread.
		Handler handler = new Handler(Looper.getMainLooper(), new GifFrameLoader.FrameLoaderCallback());
		ArrayList callbacks = new ArrayList();
		this.callbacks = callbacks;
		this.bitmapPool = bitmapPool;
		this.handler = handler;
		this.requestBuilder = builder;
		this.requestManager = requestManager;
		this.gifDecoder = gifDecoder;
		// Must come after requestBuilder is set, because setFrameTransformation applies the
		// transformation to it.
		this.setFrameTransformation(transformation, firstFrame);
	}

	public final void loadNextFrame() {
		if (this.running && !this.pending) {
			GifFrameLoader.DelayTarget frame = this.pendingFrame;
			// A frame parked while stopped is shown first, with no new decode.
			if (frame != null) {
				this.pendingFrame = null;
				this.onFrameReady(frame);
			} else {
				this.pending = true;
				// The delay is read before advance(), so it is the display time of the current
				// frame; a 100 ms delay at uptime 5000 gives targetTime 5100.
				int delay = gifDecoder.getNextDelay();
				long targetTime = SystemClock.uptimeMillis() + delay;
				gifDecoder.advance();
				frame = new GifFrameLoader.DelayTarget(this.handler, this.gifDecoder.getCurrentFrameIndex(), targetTime);
				this.pendingTarget = frame;
				// A random signature makes each request distinct even though the model is always
				// the same decoder object.
				ObjectKey signature = new ObjectKey(Math.random());
				RequestBuilder<Bitmap> request = requestBuilder.apply(new RequestOptions().signature(signature)).load(this.gifDecoder);
				request.into(this.pendingTarget);
			}

		}
	}

	public final void onFrameReady(DelayTarget frame) {
		// The in-flight flag is cleared first so the loadNextFrame at the end can start the next
		// load.
		this.pending = false;
		Message message;
		Bitmap bitmap;
		GifFrameLoader.DelayTarget previous;
		int index;
		if (this.cleared) {
			// After clearing, frames are only disposed of and no further load starts.
			message = this.handler.obtainMessage(2, frame);
			message.sendToTarget();
		} else {
			if (!this.running) {
				this.pendingFrame = frame;
				return;
			}

			// A null resource means the target was cleared; the frame is skipped but loading
			// continues.
			if (frame.resource != null) {
				bitmap = this.firstFrame;
				if (bitmap != null) {
					// The initial bitmap is needed only until the first decoded frame shows, then
					// it returns to the pool.
					this.bitmapPool.put(bitmap);
					this.firstFrame = null;
				}

				previous = this.currentFrame;
				this.currentFrame = frame;
				// Walking backwards lets a callback remove itself from the list without the others
				// being skipped.
				for (index = this.callbacks.size() - 1; index >= 0; --index) {
					((GifFrameLoader.FrameCallback) this.callbacks.get(index)).onFrameRendered();
				}

				if (previous != null) {
					// The old target is cleared on a later handler turn through message 2, after
					// the callbacks have moved to the new frame.
					message = this.handler.obtainMessage(2, previous);
					message.sendToTarget();
				}
			}

			this.loadNextFrame();
		}
	}

	public final void setFrameTransformation(Transformation<Bitmap> transformation, Bitmap firstFrame) {
		Objects.requireNonNull(transformation, "Argument must not be null");
		this.transformation = transformation;
		Objects.requireNonNull(firstFrame, "Argument must not be null");
		this.firstFrame = firstFrame;
		// Every later frame request carries this transformation.
		this.requestBuilder = this.requestBuilder.apply(new RequestOptions().transform(transformation));
		// For example, a 100 by 50 ARGB_8888 bitmap gives 100 * 50 * 4 = 20000 bytes.
		this.frameSize = Util.getBitmapByteSize(firstFrame);
		this.width = firstFrame.getWidth();
		this.height = firstFrame.getHeight();
	}

}
