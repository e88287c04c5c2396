/*
 * Builds two OkHttp clients and two Retrofit builders once, at class load, and createApi pairs
 * them to make a WallsService. The default pair targets the Bing base URL and adds no headers. The
 * server pair reads its base URL from Prefs and sends each request through
 * AuthorizationInterceptor, which adds a Basic Authorization header. The static block reads
 * BaseApplication's instance and Prefs, so both must be ready when this class is first used.
 */
package app.network;

import retrofit2.Retrofit;
import app.ui.Prefs;


import com.solvetix.bingwalls.R;
import com.solvetix.bingwalls.base.BaseApplication;

import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;


import okhttp3.ConnectionSpec;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiClients {
    public static final Retrofit.Builder apiBuilder;
    public static final Retrofit.Builder serverBuilder;
    public static final OkHttpClient defaultClient;
    public static final OkHttpClient serverClient;

    static {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // Both clients use 60-second connect, read and write timeouts.
        okHttpClientBuilder.connectTimeout(60L, unit);
        okHttpClientBuilder.readTimeout(60L, unit);
        okHttpClientBuilder.writeTimeout(60L, unit);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE means the logging interceptor is installed but writes nothing.
        loggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
        okHttpClientBuilder.addInterceptor(loggingInterceptor);
        // Allows both modern TLS and plain HTTP connections.
        okHttpClientBuilder.connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS,
                ConnectionSpec.CLEARTEXT));
        defaultClient = new OkHttpClient(okHttpClientBuilder);

        OkHttpClient.Builder serverClientBuilder = new OkHttpClient.Builder();
        serverClientBuilder.connectTimeout(60L, unit);
        serverClientBuilder.readTimeout(60L, unit);
        serverClientBuilder.writeTimeout(60L, unit);
        // Only the server client adds the Authorization interceptor, and it runs before the logging
        // interceptor; the default client sends no such header.
        serverClientBuilder.addInterceptor(AuthorizationInterceptor.INSTANCE);
        HttpLoggingInterceptor serverLoggingInterceptor = new HttpLoggingInterceptor();
        serverLoggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
        serverClientBuilder.addInterceptor(serverLoggingInterceptor);
        serverClientBuilder.connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS,
                ConnectionSpec.CLEARTEXT));
        serverClient = new OkHttpClient(serverClientBuilder);

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Dates in JSON are parsed with this pattern, which ends in a numeric zone offset such as
        // +0000 after the seconds.
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        Gson gson = gsonBuilder.create();
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://www.bing.com");
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        apiBuilder = builder;

        Retrofit.Builder serverRetrofitBuilder = new Retrofit.Builder();
        Prefs prefs = Prefs.instance;
        String serverUrlKey = BaseApplication.companion.getInstance().getString(R.string.key_server_url);
        // When no server URL is stored, the empty default is passed on, and Retrofit's baseUrl
        // rejects it with an exception during class initialization.
        serverRetrofitBuilder.baseUrl(prefs.get(serverUrlKey, ""));
        serverRetrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        serverBuilder = serverRetrofitBuilder;
    }

    /**
     * Returns the WallsService proxy typed as Object, so callers must cast it.
     */
    public static final Object createApi(boolean server) {
        // true pairs serverBuilder with serverClient, which adds Authorization; false pairs
        // apiBuilder with defaultClient.
        Retrofit.Builder builder = (server ? serverBuilder : apiBuilder).build().newBuilder();
        OkHttpClient httpClient = server ? serverClient : defaultClient;
        Objects.requireNonNull(builder);
        Objects.requireNonNull(httpClient, "client == null");
        // The shared static builders are copied, so the client set here and the factory added below
        // stay on this call's builder.
        builder.client(httpClient);

        GsonBuilder lenientGsonBuilder = new GsonBuilder();
        lenientGsonBuilder.setLenient();
        Gson gson = lenientGsonBuilder.create();
        // Put first, so it is used before the strict factory copied from the shared builder.
        builder.converterFactories().add(0, GsonConverterFactory.create(gson));
        // Retrofit asks converter factories in list order, so the lenient factory at index 0 is
        // consulted before the strict copied one.
        return builder.build().create(WallsService.class);
    }

    /**
     * Rebuilds each request with the same URL, method, body and tags plus an added Authorization
     * header, then passes it down the chain.
     */
    public static final class AuthorizationInterceptor implements Interceptor {
        public static final AuthorizationInterceptor INSTANCE;

        @Override
        public final Response intercept(Interceptor.Chain chain) throws IOException {
            // The cast assumes OkHttp's own chain type; any other Chain implementation would throw
            // ClassCastException.
            RealInterceptorChain realChain = (RealInterceptorChain) chain;
            Request request = realChain.request();
            HttpUrl url = request.url();
            String method = request.method();
            RequestBody body = request.body();
            Map map;
            // Tags are copied into a mutable LinkedHashMap that keeps insertion order; an empty
            // tag set gets a fresh empty map.
            if (request.getTags$okhttp().isEmpty()) {
                map = new LinkedHashMap();
            } else {
                Map tags = request.getTags$okhttp();
                map = new LinkedHashMap(tags);
            }
            Headers.Builder headersBuilder = request.headers().newBuilder();

            // AuthConfig.credentials is placed after "Basic " unchanged, with no encoding done
            // here.
            String authorization = "Basic " + AuthConfig.credentials;
            // add appends rather than replaces, so an Authorization header already on the request
            // stays and this one follows it.
            headersBuilder.add("Authorization", authorization);
            if (url == null) {
                throw new IllegalStateException("url == null");
            } else {
                Headers headers = headersBuilder.build();
                Map frozenTags;
                // Empty tags become the shared immutable empty map; otherwise the request gets a
                // read-only copy, so later edits to map cannot change it.
                if (map.isEmpty()) {
                    frozenTags = Collections.emptyMap();
                } else {
                    frozenTags = Collections.unmodifiableMap(new LinkedHashMap(map));
                }

                Request authorizedRequest = new Request(url, method, headers, body, frozenTags);
                return realChain.proceed(authorizedRequest);
            }
        }

        static {
            INSTANCE = new AuthorizationInterceptor();
        }
    }
}
