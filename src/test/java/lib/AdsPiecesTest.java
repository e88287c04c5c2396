/*
 * Drives the ads SDK binder pieces by hand-built Parcels and checks the small helpers that sit
 * beside them. call writes the interface token, lets the test write arguments, transacts
 * synchronously, rethrows any exception the stub wrote, and returns the reply ready to read the
 * result. The binder tests check which transaction code each proxy method sends and which code
 * each stub answers. Other tests run the shared executors, ping a local HttpServer, collapse a
 * repeated stack block, use ResourceSnapshotHelper through each of its three constructors, and
 * check TaggedLogger's prefixing.
 */
package lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;

import app.ads.ResourceSnapshotHelper;
import app.ads.StackTraceCollapser;
import app.logging.TaggedLogger;
import app.work.IWorkManagerUtilStub;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The ads SDK pieces (binder proxies and stubs, executors, pinger) and the helpers filed beside them. */
@RunWith(RobolectricTestRunner.class)
public class AdsPiecesTest {
    /**
     * The code picks the remote method; flags 0 waits for the reply; assertTrue fails when the
     * binder does not handle the code.
     */
    private static Parcel call(IBinder binder, String descriptor, int code, Consumer<Parcel> args) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        args.accept(data);
        assertTrue(binder.transact(code, data, reply, 0));
        reply.readException();
        return reply;
    }

    @Test
    public void proxySendsCodesThatTheStubBaseDispatches() {
        List<Object> received = new ArrayList<>();
        // Records every code it receives; for code 2 it also reads a binder, unwraps it back to
        // the object, then reads two strings and joins them, in the order the proxy wrote them.
        app.ads.ipc.BaseStub service = new app.ads.ipc.BaseStub("com.google.android.gms.ads.internal.offline.IOfflineUtils") {
            @Override
            public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
                received.add(code);
                if (code == 2) {
                    received.add(ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(data.readStrongBinder())));
                    received.add(data.readString() + data.readString());
                }
                reply.writeNoException();
                return true;
            }
        };
        app.ads.ipc.OfflineUtilsProxy proxy = new app.ads.ipc.OfflineUtilsProxy(service);
        // G, P and f go out as codes 1, 2 and 3; P writes its wrapper first, then its two strings.
        proxy.G(null);
        proxy.P(ObjectWrapper.wrap("context"), "uri/", "query");
        proxy.f();
        // The trace: G gives 1, P gives 2 then "context" and "uri/" plus "query", and f gives 3.
        assertEquals(Arrays.asList(1, 2, "context", "uri/query", 3), received);
    }

    @Test
    public void workManagerStubAnswersEnqueueAndInitialize() throws Exception {
        List<Object> calls = new ArrayList<>();
        IWorkManagerUtilStub stub = new IWorkManagerUtilStub() {
            public boolean enqueueWork(IObjectWrapper wrapper, String text, String otherText) {
                calls.add(ObjectWrapper.unwrap(wrapper) + text + otherText);
                return true;
            }

            public void initialize(IObjectWrapper wrapper) {
                calls.add(ObjectWrapper.unwrap(wrapper));
            }
        };
        String descriptor = "com.google.android.gms.ads.internal.util.IWorkManagerUtil";
        // Code 1 reaches enqueueWork with a binder and two strings; its boolean comes back as the
        // int 1.
        Parcel reply = call(stub, descriptor, 1, data -> {
            data.writeStrongBinder(ObjectWrapper.wrap("ctx").asBinder());
            data.writeString(" uri");
            data.writeString(" id");
        });
        assertEquals(1, reply.readInt());
        // Code 2 reaches initialize with one wrapped object and returns nothing.
        call(stub, descriptor, 2, data -> data.writeStrongBinder(ObjectWrapper.wrap("init").asBinder()));
        assertEquals(Arrays.asList("ctx uri id", "init"), calls);
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        // A code neither method uses makes transact return false.
        assertTrue(!stub.transact(9, data, Parcel.obtain(), 0));
    }

    @Test
    public void nativeAdMapperServesItsAssetsAndImages() throws Exception {
        com.google.android.gms.ads.mediation.UnifiedNativeAdMapper mapper = new com.google.android.gms.ads.mediation.UnifiedNativeAdMapper();
        mapper.headline = "Headline";
        ColorDrawable drawable = new ColorDrawable();
        mapper.icon = new NativeAd.Image() {
            public Drawable getDrawable() {
                return drawable;
            }

            public double getScale() {
                return 2.0;
            }

            public Uri getUri() {
                return Uri.parse("https://ads/icon.png");
            }

            public int getHeight() {
                return 40;
            }

            public int getWidth() {
                return 30;
            }
        };
        app.ads.ipc.UnifiedNativeAdMapper stub = new app.ads.ipc.UnifiedNativeAdMapper(mapper);
        String descriptor = "com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper";
        // Code 2 answers the headline; code 8 answers -1.0, and only headline and icon were set on
        // the mapper.
        assertEquals("Headline", call(stub, descriptor, 2, data -> { }).readString());
        assertEquals(-1.0, call(stub, descriptor, 8, data -> { }).readDouble(), 0);

        // Code 5 returns the icon as a binder of its own image interface: code 4 gives width 30, 5
        // height 40, 3 scale 2.0, and 1 the wrapped drawable itself.
        IBinder image = call(stub, descriptor, 5, data -> { }).readStrongBinder();
        String imageDescriptor = "com.google.android.gms.ads.internal.formats.client.INativeAdImage";
        assertEquals(30, call(image, imageDescriptor, 4, data -> { }).readInt());
        assertEquals(40, call(image, imageDescriptor, 5, data -> { }).readInt());
        assertEquals(2.0, call(image, imageDescriptor, 3, data -> { }).readDouble(), 0);
        assertSame(drawable, ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(call(image, imageDescriptor, 1, data -> { }).readStrongBinder())));
    }

    @Test
    public void sharedExecutorsNameTheirThreadsAndPingerHitsTheUrl() throws Exception {
        // Executor a names threads with a counted prefix; executor b's first thread is #1.
        assertTrue(app.ads.ipc.AdExecutors.a.submit(() -> Thread.currentThread().getName()).get().startsWith("AdWorker(ClientDefault) #"));
        assertEquals("AdWorker(ClientSingle) #1", app.ads.ipc.AdExecutors.b.submit(() -> Thread.currentThread().getName()).get());

        AtomicInteger hits = new AtomicInteger();
        // Port 0 lets the system choose a free port, read back from getAddress for the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ping", exchange -> {
            hits.incrementAndGet();
            // Status 204 with length -1 sends headers and no body.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        try {
            app.ads.ipc.UrlPingThread ping = new app.ads.ipc.UrlPingThread("http://127.0.0.1:" + server.getAddress().getPort() + "/ping");
            ping.start();
            // join waits for the ping to finish before the server stops, so exactly one hit is
            // counted.
            ping.join();
        } finally {
            server.stop(0);
        }
        assertEquals(1, hits.get());
    }

    @Test
    public void collapserKeepsTheGivenNumberOfCopiesOfARepeatedBlock() {
        StackTraceElement x = new StackTraceElement("C", "x", "C.java", 1);
        StackTraceElement a = new StackTraceElement("C", "a", "C.java", 2);
        StackTraceElement b = new StackTraceElement("C", "b", "C.java", 3);
        // The trace is x, then a,b twelve times, then x: 26 elements.
        List<StackTraceElement> trace = new ArrayList<>(Arrays.asList(x));
        for (int i = 0; i < 12; i++) {
            trace.addAll(Arrays.asList(a, b));
        }
        trace.add(x);
        // Keeping 5 copies of a,b leaves x + 10 + x = 12 elements, with x last.
        StackTraceElement[] trimmed = new StackTraceCollapser(5).trim(trace.toArray(new StackTraceElement[0]));
        assertEquals(12, trimmed.length);
        assertEquals(x, trimmed[11]);
        StackTraceElement[] plain = {x, a, b};
        // With no repeated block the same array comes back, not a copy.
        assertSame(plain, new StackTraceCollapser(5).trim(plain));
    }

    @Test
    public void snapshotHelperReadsPlayServicesStringsByName() {
        // Built from a context, the helper looks strings up by resource name and gives null for a
        // name with no resource.
        ResourceSnapshotHelper strings = new ResourceSnapshotHelper(RuntimeEnvironment.getApplication());
        assertTrue(strings.getStringByName("common_google_play_services_unknown_issue").length() > 0);
        assertNull(strings.getStringByName("no_such_string"));
    }

    @Test
    public void snapshotHelperRoutesTokenResponses() {
        List<Object> results = new ArrayList<>();
        adapters.CompletionSink sink = new adapters.CompletionSink() {
            public void onSuccess(gapi.TokenBundle token) {
                results.add(token.token + "/" + token.refreshToken + "/" + token.expiresIn);
            }

            public void onFailure(Status status) {
                results.add(status.getStatusMessage());
            }
        };
        authflow.AuthFlow flow = new authflow.AuthFlow() {
            public void a(gapi.TokenResponse response, adapters.CompletionSink s, gapi.ResponseCallback callback) {
                results.add(callback);
            }
        };
        // Built from a sink and an auth flow, the helper routes token responses between them.
        ResourceSnapshotHelper callback = new ResourceSnapshotHelper(sink, flow);
        gapi.TokenResponse response = new gapi.TokenResponse();
        response.token = "t";
        response.refreshToken = "r";
        response.expiresIn = 3600L;
        // A non-empty token goes to the sink as "t/r/3600"; an empty one goes to flow.a with the
        // helper as callback; a failure string reaches the sink as a Status message.
        callback.onSuccess(response);
        response.token = "";
        callback.onSuccess(response);
        callback.onFailure("TOKEN_EXPIRED");
        assertEquals(Arrays.asList("t/r/3600", callback, "TOKEN_EXPIRED"), results);
    }

    @Test
    public void snapshotHelperReadsViewCachesOnlyWhenInitialized() {
        snapshot.IndexedNode node = new snapshot.IndexedNode(snapshot.EmptyNode.INSTANCE);
        // The first cache has true as its second argument, the second false; only the first gives
        // its node back, so getServerCache is null.
        ResourceSnapshotHelper caches = new ResourceSnapshotHelper(new com.google.firebase.database.core.view.CacheNode(node, true, false),
                new com.google.firebase.database.core.view.CacheNode(node, false, false));
        assertSame(snapshot.EmptyNode.INSTANCE, caches.getEventCache());
        assertNull(caches.getServerCache());
        // withQueryParams rebuilds the first cache with false, so its event cache is now null,
        // while the second cache is kept as the same object.
        ResourceSnapshotHelper updated = caches.withQueryParams(node, false, true);
        assertNull(updated.getEventCache());
        assertSame(caches.secondary, updated.secondary);
    }

    @Test
    public void taggedLoggerPrefixesItsComponents() {
        // Components are joined inside brackets before the message; with no components and no
        // arguments the text is left as given, so "100%" survives.
        assertEquals("[a,b] 3 items", new TaggedLogger("Tag", "a", "b").format("%d items", 3));
        assertEquals("100%", new TaggedLogger("Tag").format("100%"));

        // Making the tag loggable at VERBOSE lets both calls be recorded, in call order, with
        // their levels.
        ShadowLog.setLoggable("Tag", Log.VERBOSE);
        TaggedLogger logger = new TaggedLogger("Tag", "a");
        logger.debug("%d items", 3);
        logger.verbose("done");
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("Tag");
        assertEquals(Log.DEBUG, logged.get(0).type);
        assertEquals("[a] 3 items", logged.get(0).msg);
        assertEquals(Log.VERBOSE, logged.get(1).type);
        assertEquals("[a] done", logged.get(1).msg);
    }
}
