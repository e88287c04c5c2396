/*
 * Builds one OkHttp client and one Retrofit builder once, at class load. The client uses 90-second
 * connect, read and write timeouts and allows modern TLS or plain HTTP. The builder has a fixed
 * base URL and a scalars converter for plain string and primitive bodies. The builder is not given
 * this client; the two are separate fields.
 */
package app.network;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import retrofit2.converter.scalars.ScalarsConverterFactory;

import retrofit2.Retrofit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

/**
 * Timeouts are 90 here against 60 in ApiClients, and this client adds no auth or logging
 * interceptors.
 */
public final class FirebaseClientConfig {
    public static final OkHttpClient client;
    public static final Retrofit.Builder retrofitBuilder;

    static {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(90L, unit);
        clientBuilder.readTimeout(90L, unit);
        clientBuilder.writeTimeout(90L, unit);
        clientBuilder.connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT));
        client = new OkHttpClient(clientBuilder);

        Retrofit.Builder firebaseBuilder = new Retrofit.Builder();
        firebaseBuilder.baseUrl("https://realtime-db.example/");
        firebaseBuilder.addConverterFactory(ScalarsConverterFactory.create());
        retrofitBuilder = firebaseBuilder;
    }

}
