package app.network;

import java.util.concurrent.TimeUnit;

import adapters.RxCallAdapterFactory;

import app.gif.FirebaseHelper;
import app.net.retrofit.Retrofit;

import net.http.HttpClient;
import net.http.SpecType;

/**
 * Timeouts are 90 here against 60 in ApiClients, and this client adds no auth or retry
 * interceptors.
 */
public final class FirebaseClientConfig {
    public static final HttpClient clientConfig;
    public static final Retrofit.Builder retrofitBuilder;

    static {
        HttpClient.Builder builder = new HttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.setConnectTimeout$okhttp(90L);
        builder.setReadTimeout$okhttp(90L);
        builder.setWriteTimeout$okhttp(90L);
        builder.connectionSpecs(FirebaseHelper.toList(SpecType.FIRST, SpecType.SECOND));
        clientConfig = (new HttpClient(builder));

        // No client is set on this builder here, so one must be given before it is built.
        Retrofit.Builder builder2 = new Retrofit.Builder();
        builder2.baseUrl("https://realtime-db.example/");
        builder2.converterFactories.add(new RxCallAdapterFactory());
        retrofitBuilder = builder2;
    }

}
