package app.network;

import app.gif.FirebaseHelper;
import app.net.retrofit.Retrofit;
import app.ui.Prefs;

import collections.EmptyMap;

import com.solvetix.bingwalls.R;
import com.solvetix.bingwalls.base.BaseApplication;

import converters.GsonConverterFactory;

import gson.Gson;
import gson.GsonBuilder;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import net.http.Headers;
import net.http.HttpClient;
import net.http.HttpUrl;
import net.http.Interceptor;
import net.http.Request;
import net.http.RequestBody;
import net.http.Response;
import net.http.SpecType;
import net.http.chain.AuthConfig;
import net.http.chain.RealChain;
import net.http.interceptors.RetryConfig;
import net.http.util.Util;

import runtime.Intrinsics;

/**
 * Holds two Retrofit builders and two HTTP clients, all built once when the class is first loaded.
 */
public final class ApiClients {
    public static final Retrofit.Builder apiBuilder;
    public static final Retrofit.Builder serverBuilder;
    public static final HttpClient defaultClient;
    public static final HttpClient offlineClient;

    static {
        HttpClient.Builder okHttpClientBuilder = new HttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        okHttpClientBuilder.setConnectTimeout$okhttp(60L);
        okHttpClientBuilder.setReadTimeout$okhttp(60L);
        okHttpClientBuilder.setWriteTimeout$okhttp(60L);
        RetryConfig retryConfig = new RetryConfig();
        retryConfig.mode = 1;
        okHttpClientBuilder.interceptors.add(retryConfig);
        okHttpClientBuilder.connectionSpecs(FirebaseHelper.toList(SpecType.FIRST,
                SpecType.SECOND));
        defaultClient = (new HttpClient(okHttpClientBuilder));

        HttpClient.Builder builderOffline = new HttpClient.Builder();
        builderOffline.setConnectTimeout$okhttp(60L);
        builderOffline.setReadTimeout$okhttp(60L);
        builderOffline.setWriteTimeout$okhttp(60L);
        // Only the offline client adds the Authorization interceptor, and it runs before the retry
        // interceptor; the default client sends no such header.
        builderOffline.interceptors.add(AuthorizationInterceptor.INSTANCE);
        RetryConfig retryConfigOffline = new RetryConfig();
        retryConfigOffline.mode = 1;
        builderOffline.interceptors.add(retryConfigOffline);
        builderOffline.connectionSpecs(FirebaseHelper.toList(SpecType.FIRST,
                SpecType.SECOND));
        offlineClient = (new HttpClient(builderOffline));

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Dates in JSON handled by this Gson must follow this pattern.
        gsonBuilder.datePattern = "yyyy-MM-dd'T'HH:mm:ssZ";
        Gson gson = gsonBuilder.create();
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://www.bing.com");
        builder.converterFactories.add(new GsonConverterFactory(gson));
        apiBuilder = builder;

        Retrofit.Builder builderServer = new Retrofit.Builder();
        Prefs instance = Prefs.instance;
        // Runs during class loading, so the application instance must exist before ApiClients is
        // first used. An unset preference gives an empty base URL.
        String url = BaseApplication.Companion.getInstance().getString(R.string.key_server_url);
        builderServer.baseUrl(instance.getString(url, ""));
        builderServer.converterFactories.add(new GsonConverterFactory(gson));
        serverBuilder = builderServer;
    }

    public static final Object createApi(boolean server) {
        GsonBuilder gsonBuilderHistory;

        // true pairs serverBuilder with offlineClient, which adds Authorization; false pairs
        // apiBuilder with defaultClient.
        Retrofit.Builder builder = (!server) ? apiBuilder : serverBuilder;
        HttpClient httpClient = (server) ? offlineClient : defaultClient;
        Objects.requireNonNull(builder);
        Objects.requireNonNull(httpClient, "client == null");
        // The builders are shared statics, so the client set here and the factory added below stay
        // on them for later calls.
        builder.client = httpClient;

        gsonBuilderHistory = new GsonBuilder();
        // Lenient parsing accepts JSON that strict parsing would reject.
        gsonBuilderHistory.lenient = true;
        Gson gson = gsonBuilderHistory.create();
        builder.converterFactories.add(new GsonConverterFactory(gson));
        return builder.build().getService();
    }

    public static final class AuthorizationInterceptor implements Interceptor {
        public static final AuthorizationInterceptor INSTANCE;

        @Override
        public final Response intercept(Interceptor.Chain chain) {
            RealChain client = (RealChain) chain;
            Request request = client.request;
            Intrinsics.checkNotNullParameter(request, "request");
            new LinkedHashMap();
            HttpUrl url = request.url;
            String method = request.method;
            RequestBody body = request.body;
            Map map;
            // Tags are copied into a fresh map and later frozen; with no tags the shared empty map
            // is used.
            if (request.tags.isEmpty()) {
                map = new LinkedHashMap();
            } else {
                Map tags = request.tags;
                Intrinsics.checkNotNullParameter(tags, "<this>");
                map = new LinkedHashMap(tags);
            }
            Headers.Builder header = request.headers.newBuilder();

            String api = "Basic " + AuthConfig.credentials;
            Intrinsics.checkNotNullParameter(api, "value");
            header.add("Authorization", api);
            // A request without a URL fails here, before the chain proceeds.
            if (url == null) {
                throw new IllegalStateException("url == null".toString());
            } else {
                Headers headers = header.build();
                byte[] bytes = Util.EMPTY_BYTES;
                Map immutable;
                if (map.isEmpty()) {
                    immutable = EmptyMap.INSTANCE;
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
