package app.network;

import java.util.concurrent.TimeUnit;

import retrofit2.converter.scalars.ScalarsConverterFactory;

import app.gif.FirebaseHelper;
import retrofit2.Retrofit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

/**
 * Timeouts are 90 here against 60 in ApiClients, and this client adds no auth or retry
 * interceptors.
 */
public final class FirebaseClientConfig {
    public static final OkHttpClient clientConfig;
    public static final Retrofit.Builder retrofitBuilder;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(90L, unit);
        builder.readTimeout(90L, unit);
        builder.writeTimeout(90L, unit);
        builder.connectionSpecs(FirebaseHelper.toList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT));
        clientConfig = (new OkHttpClient(builder));

        // No client is set on this builder here, so one must be given before it is built.
        Retrofit.Builder builder2 = new Retrofit.Builder();
        builder2.baseUrl("https://realtime-db.example/");
        builder2.addConverterFactory(ScalarsConverterFactory.create());
        retrofitBuilder = builder2;
    }

}
