/*
 * Checks the app's Glide pieces through Glide's own interfaces, sharing the Glide singleton's
 * bitmap and array pools. gifDecoder parses the GIF bytes into a StandardGifDecoder whose frames
 * draw from those pools. The tests cover unit decoders and a transcoder, header parsing from
 * streams and file descriptors, GIF decoding and frame scheduling, and model loaders that turn
 * strings and URIs into fetchers. callback puts either the loaded data or the failure into one
 * AtomicReference, so a failed load shows up there as an Exception.
 */
package lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.robolectric.RuntimeEnvironment;

import app.decode.FileDecoder;
import app.drawable.DrawableLoader;
import app.drawable.DrawableResourceDecoder;
import app.gif.GifFrameLoader;
import app.gif.GifFrameResourceDecoder;
import app.gif.StreamGifDecoder;
import app.model.loader.HttpUriLoader;
import app.model.loader.StringUriLoader;
import app.model.loader.UnitModelLoader;
import app.model.loader.UriLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ParcelTypeReader;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import image.transcode.BitmapToByteArrayTranscoder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The Glide pieces in the tree, driven through Glide's own interfaces where the tree implements them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY) // the native graphics runtime has no Linux Arm build
public class GlidePiecesTest {
    // A 1x1 GIF
    private static final byte[] GIF = {71, 73, 70, 56, 57, 97, 1, 0, 1, 0, -128, 0, 0, 0, 0, 0, -1, -1, -1, 33, -7, 4, 1,
            0, 0, 0, 0, 44, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 68, 1, 0, 59};

    private Context context;
    private Glide glide;
    /**
     * The one default parser, shared by header detection and both GIF decoders.
     */
    private final List<ImageHeaderParser> parsers = Collections.singletonList(new DefaultImageHeaderParser());

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Glide.get gives the app-wide instance whose pools the decoders below borrow.
        glide = Glide.get(context);
    }

    private StandardGifDecoder gifDecoder() {
        // Bitmaps and arrays for frames come from Glide's pools; the decoder comes back before any
        // advance, so callers must advance before reading a frame.
        StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(glide.getBitmapPool(), glide.getArrayPool()));
        decoder.read(GIF);
        return decoder;
    }

    @Test
    public void unitDecodersWrapTheirSourceAsGlideResources() throws Exception {
        // The file does not exist on disk, yet FileDecoder handles it, wraps it unchanged and
        // reports size 1.
        ResourceDecoder<File, File> files = new FileDecoder();
        File file = new File("photo.jpg");
        assertTrue(files.handles(file, new Options()));
        Resource<File> fileResource = files.decode(file, 10, 10, new Options());
        assertSame(file, fileResource.get());
        assertEquals(1, fileResource.getSize());

        ResourceDecoder<Drawable, Drawable> drawables = new DrawableResourceDecoder();
        // A 10x5 ARGB_8888 bitmap is 50 pixels at 4 bytes each, the 200 that getSize reports.
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), Bitmap.createBitmap(10, 5, Bitmap.Config.ARGB_8888));
        Resource<Drawable> resource = drawables.decode(drawable, 0, 0, new Options());
        assertEquals(200, resource.getSize());
        // The decoder hands back a different drawable of the same class, and null in gives null
        // out.
        assertNotSame(drawable, resource.get());
        assertEquals(BitmapDrawable.class, resource.getResourceClass());
        assertNull(drawables.decode(null, 0, 0, new Options()));
    }



    @Test
    public void bitmapTranscodesToJpegBytesAndIsRecycled() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        AtomicReference<Bitmap> pooled = new AtomicReference<>();
        // The adapter's put records what goes back to the pool; transcode compresses to JPEG,
        // whose data begins with 0xFF 0xD8, and then the source bitmap is returned to the pool.
        Resource<byte[]> bytes = new BitmapToByteArrayTranscoder().transcode(BitmapResource.obtain(bitmap, new com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter() {
            @Override
            public void put(Bitmap b) {
                pooled.set(b);
            }
        }), new Options());
        assertEquals((byte) 0xFF, bytes.get()[0]);
        assertEquals((byte) 0xD8, bytes.get()[1]);
        assertSame(bitmap, pooled.get());
    }

    @Test
    public void headerParsersFindTheTypeInStreamsAndDescriptors() throws Exception {
        ArrayPool pool = glide.getArrayPool();
        // A stream that cannot mark still has its type found as GIF; a null stream gives UNKNOWN.
        InputStream noMark = new FilterInputStream(new ByteArrayInputStream(GIF)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
        assertEquals(ImageHeaderParser.ImageType.GIF, ImageParserUtils.getType(parsers, noMark, pool));
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, ImageParserUtils.getType(parsers, null, pool));

        File file = File.createTempFile("image", ".gif");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(GIF);
        }
        // The descriptor path detects the type through a rewinder and a reader over the same pool,
        // with no stream.
        ParcelFileDescriptorRewinder rewinder = new ParcelFileDescriptorRewinder(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
        ParcelTypeReader reader = new ParcelTypeReader(rewinder, pool);
        assertEquals(ImageHeaderParser.ImageType.GIF, ImageParserUtils.getType(parsers, reader));
    }

    @Test
    public void streamGifDecoderBuffersTheStreamIntoAGifDrawable() throws Exception {
        ByteBufferGifDecoder byteBufferDecoder = new ByteBufferGifDecoder(context, parsers, glide.getBitmapPool(), glide.getArrayPool());
        StreamGifDecoder decoder = new StreamGifDecoder(parsers, byteBufferDecoder, glide.getArrayPool());
        Options options = new Options();
        // handles accepts GIF data, refuses four non-image bytes, and refuses GIF data too once
        // disableAnimation is true.
        assertTrue(decoder.handles(new ByteArrayInputStream(GIF), options));
        assertFalse(decoder.handles(new ByteArrayInputStream(new byte[] {1, 2, 3, 4}), options));
        options.set(app.gif.GifOptions.disableAnimation, true);
        assertFalse(decoder.handles(new ByteArrayInputStream(GIF), options));

        // Fresh Options leave animation on, so decode yields a GifDrawable 1 pixel wide.
        Resource<GifDrawable> gif = decoder.decode(new ByteArrayInputStream(GIF), 1, 1, new Options());
        assertEquals(1, gif.get().getIntrinsicWidth());
    }

    @Test
    public void gifFrameDecoderGivesTheNextFrame() {
        GifDecoder decoder = gifDecoder();
        // advance moves to the first frame, which the frame decoder then returns as a bitmap.
        decoder.advance();
        Resource<Bitmap> frame = new GifFrameResourceDecoder(glide.getBitmapPool()).decode(decoder, 1, 1, new Options());
        assertEquals(1, frame.get().getWidth());
    }

    @Test
    public void gifFrameLoaderShowsAParkedFrameOnceRunning() {
        Bitmap first = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // first is the initial frame bitmap, held until a loaded frame replaces it.
        GifFrameLoader loader = new GifFrameLoader(glide, gifDecoder(), 1, 1, UnitTransformation.get(), first);
        List<String> shown = new ArrayList<>();
        loader.callbacks.add((GifFrameLoader.FrameCallback) () -> shown.add("frame"));
        // DelayTarget takes the loader's handler, index 0 and target time 0; onResourceReady
        // stores the bitmap it is given.
        GifFrameLoader.DelayTarget frame = new GifFrameLoader.DelayTarget(loader.handler, 0, 0);
        frame.onResourceReady(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), null);

        // While the loader is not running a ready frame is parked in pendingFrame and no callback
        // fires.
        loader.onFrameReady(frame);
        assertSame(frame, loader.pendingFrame);
        assertTrue(shown.isEmpty());

        loader.running = true;
        // Once running, loadNextFrame shows the parked frame: one callback, currentFrame set and
        // firstFrame cleared.
        loader.loadNextFrame();
        assertEquals(1, shown.size());
        assertSame(frame, loader.currentFrame);
        assertNull(loader.firstFrame);
    }

    @Test
    public void modelLoadersRouteStringsAndUrisToFetchers() throws Exception {
        File file = File.createTempFile("wall", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(GIF);
        }
        ModelLoader<String, InputStream> strings = new StringUriLoader<>(new UriLoader<>(new UriLoader.StreamUriFactory(context.getContentResolver())));
        // An empty string yields no load data; an absolute path goes through the URI loader to a
        // stream over the file.
        assertNull(strings.buildLoadData("", 0, 0, new Options()));
        DataFetcher<InputStream> fetcher = strings.buildLoadData(file.getAbsolutePath(), 0, 0, new Options()).fetcher;
        AtomicReference<Object> loaded = new AtomicReference<>();
        fetcher.loadData(Priority.NORMAL, callback(loaded));
        byte[] read = new byte[GIF.length];
        assertEquals(GIF.length, ((InputStream) loaded.get()).read(read));
        assertArrayEquals(GIF, read);
        // cleanup closes the stream the fetcher opened.
        fetcher.cleanup();

        // Only http and https URIs are handled; the source key equals a GlideUrl of the same
        // string.
        HttpUriLoader<InputStream> http = new HttpUriLoader<>(new HttpGlideUrlLoader());
        assertTrue(http.handles(Uri.parse("https://www.bing.com/a.jpg")));
        assertFalse(http.handles(Uri.parse("file:///a.jpg")));
        assertEquals(new GlideUrl("https://www.bing.com/a.jpg"), http.buildLoadData(Uri.parse("https://www.bing.com/a.jpg"), 0, 0, new Options()).sourceKey);

        // The unit loader's fetcher returns the model itself as data and reports it as a local
        // source.
        ModelLoader.LoadData<Object> unit = ((UnitModelLoader<Object>) UnitModelLoader.INSTANCE).buildLoadData("model", 0, 0, new Options());
        unit.fetcher.loadData(Priority.NORMAL, callback(loaded));
        assertEquals("model", loaded.get());
        assertEquals(DataSource.LOCAL, unit.fetcher.getDataSource());
    }

    private static <T> DataFetcher.DataCallback<T> callback(AtomicReference<Object> loaded) {
        return new DataFetcher.DataCallback<T>() {
            @Override
            public void onDataReady(T data) {
                loaded.set(data);
            }

            @Override
            public void onLoadFailed(Exception e) {
                loaded.set(e);
            }
        };
    }
}
