package app.network;

import app.gif.FirebaseHelper;
import retrofit2.Retrofit;
import app.ui.Prefs;


import com.solvetix.bingwalls.R;
import com.solvetix.bingwalls.base.BaseApplication;

import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import net.http.chain.AuthConfig;

import okhttp3.ConnectionSpec;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;
import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.logging.HttpLoggingInterceptor;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds two Retrofit builders and two HTTP clients, all built once when the class is first loaded.
 */
public final class ApiClients {
    public static final Retrofit.Builder apiBuilder;
    public static final Retrofit.Builder serverBuilder;
    public static final OkHttpClient defaultClient;
    public static final OkHttpClient offlineClient;

    static {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        okHttpClientBuilder.connectTimeout(60L, unit);
        okHttpClientBuilder.readTimeout(60L, unit);
        okHttpClientBuilder.writeTimeout(60L, unit);
        HttpLoggingInterceptor retryConfig = new HttpLoggingInterceptor();
        retryConfig.level(HttpLoggingInterceptor.Level.NONE);
        okHttpClientBuilder.addInterceptor(retryConfig);
        okHttpClientBuilder.connectionSpecs(FirebaseHelper.toList(ConnectionSpec.MODERN_TLS,
                ConnectionSpec.CLEARTEXT));
        defaultClient = (new OkHttpClient(okHttpClientBuilder));

        OkHttpClient.Builder builderOffline = new OkHttpClient.Builder();
        builderOffline.connectTimeout(60L, unit);
        builderOffline.readTimeout(60L, unit);
        builderOffline.writeTimeout(60L, unit);
        // Only the offline client adds the Authorization interceptor, and it runs before the retry
        // interceptor; the default client sends no such header.
        builderOffline.addInterceptor(AuthorizationInterceptor.INSTANCE);
        HttpLoggingInterceptor retryConfigOffline = new HttpLoggingInterceptor();
        retryConfigOffline.level(HttpLoggingInterceptor.Level.NONE);
        builderOffline.addInterceptor(retryConfigOffline);
        builderOffline.connectionSpecs(FirebaseHelper.toList(ConnectionSpec.MODERN_TLS,
                ConnectionSpec.CLEARTEXT));
        offlineClient = (new OkHttpClient(builderOffline));

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Dates in JSON handled by this Gson must follow this pattern.
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        Gson gson = gsonBuilder.create();
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://www.bing.com");
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        apiBuilder = builder;

        Retrofit.Builder builderServer = new Retrofit.Builder();
        Prefs instance = Prefs.instance;
        // Runs during class loading, so the application instance must exist before ApiClients is
        // first used. An unset preference gives an empty base URL.
        String url = BaseApplication.Companion.getInstance().getString(R.string.key_server_url);
        builderServer.baseUrl(instance.get2(url, ""));
        builderServer.addConverterFactory(GsonConverterFactory.create(gson));
        serverBuilder = builderServer;
    }

    public static final Object createApi(boolean server) {
        GsonBuilder gsonBuilderHistory;

        // true pairs serverBuilder with offlineClient, which adds Authorization; false pairs
        // apiBuilder with defaultClient.
        Retrofit.Builder builder = ((!server) ? apiBuilder : serverBuilder).build().newBuilder();
        OkHttpClient httpClient = (server) ? offlineClient : defaultClient;
        Objects.requireNonNull(builder);
        Objects.requireNonNull(httpClient, "client == null");
        // The shared static builders are copied, so the client set here and the factory added below
        // stay on this call's builder.
        builder.client(httpClient);

        gsonBuilderHistory = new GsonBuilder();
        // Lenient parsing accepts JSON that strict parsing would reject.
        gsonBuilderHistory.setLenient();
        Gson gson = gsonBuilderHistory.create();
        // Put first, so it is used before the strict factory copied from the shared builder.
        builder.converterFactories().add(0, GsonConverterFactory.create(gson));
        return builder.build().create(WallsService.class);
    }

    public static final class AuthorizationInterceptor implements Interceptor {
        public static final AuthorizationInterceptor INSTANCE;

        @Override
        public final Response intercept(Interceptor.Chain chain) throws IOException {
            RealInterceptorChain client = (RealInterceptorChain) chain;
            Request request = client.request();
            Intrinsics.checkNotNullParameter(request, "request");
            new LinkedHashMap();
            HttpUrl url = request.url();
            String method = request.method();
            RequestBody body = request.body();
            Map map;
            // Tags are copied into a fresh map and later frozen; with no tags the shared empty map
            // is used.
            if (request.getTags$okhttp().isEmpty()) {
                map = new LinkedHashMap();
            } else {
                Map tags = request.getTags$okhttp();
                Intrinsics.checkNotNullParameter(tags, "<this>");
                map = new LinkedHashMap(tags);
            }
            Headers.Builder header = request.headers().newBuilder();

            String api = "Basic " + AuthConfig.credentials;
            Intrinsics.checkNotNullParameter(api, "value");
            header.add("Authorization", api);
            // A request without a URL fails here, before the chain proceeds.
            if (url == null) {
                throw new IllegalStateException("url == null".toString());
            } else {
                Headers headers = header.build();
                byte[] bytes = Util.EMPTY_BYTE_ARRAY;
                Map immutable;
                if (map.isEmpty()) {
                    immutable = Collections.emptyMap();
                } else {
                    immutable = Collections.unmodifiableMap(new LinkedHashMap(map));
                    Intrinsics.checkNotNullExpressionValue(immutable, "Collections.unmodifiableMap(LinkedHashMap(this))");
                }

                Request request1 = new Request(url, method, headers, body, immutable);
                return client.proceed(request1);
            }
        }

        static {
            AuthorizationInterceptor obj = new AuthorizationInterceptor();
            INSTANCE = obj;
        }
    }
}
