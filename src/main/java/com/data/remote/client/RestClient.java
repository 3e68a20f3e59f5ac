package com.data.remote.client;

import android.os.Build;

import com.data.remote.interceptors.HeaderInterceptor;
import com.data.remote.interceptors.ResponseInterceptor;
import com.data.remote.socket.Tls12SocketFactory;
import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.io.File;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import okhttp3.Cache;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 *  The type Rest client.
 *  Holds the createService operation
 */
public class RestClient
{
    private static Retrofit retrofit;
    private static Retrofit cachedRetrofit;

    // Creates the proper cached/non-cached implementations
    static
    {
        // Prepare HTTP logging for API requests
        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel( RestClientConstants.getLogLevel() );

        // PREPARE CLIENT
        final OkHttpClient client = buildClient( loggingInterceptor, null );

        // Provide OkHttpClient instance to Retrofit
        final Retrofit.Builder noCacheRetrofitBuilder = new Retrofit.Builder()
                .baseUrl(RestClientConstants.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client);

        // Apply Retrofit builder
        retrofit = noCacheRetrofitBuilder.build();


        // PREPARE CACHED CLIENT
        final String cachePath = System.getProperty("java.io.tmpdir");
        final String cacheFolder = UUID.randomUUID().toString();
        final File cacheDirectory = new File( cachePath, cacheFolder );
        final Cache cache = new Cache( cacheDirectory, 10 * 1024 * 1024 );

        final OkHttpClient cachedClient = buildClient( loggingInterceptor, cache );

        // Provide OkHttClient instance to Retrofit
        final Retrofit.Builder cachedRetrofitBuilder = new Retrofit.Builder()
                .baseUrl(RestClientConstants.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(cachedClient);

        // Apply Retrofit builder
        cachedRetrofit = cachedRetrofitBuilder.build();
    }

    /*
     * Applies the response, header, logging and Stetho interceptors and the given cache
     * (null means no cache), then enables TLS 1.2 where needed.
     */
    private static OkHttpClient buildClient( final HttpLoggingInterceptor loggingInterceptor, final Cache cache )
    {
        final OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .cache( cache )
                .addNetworkInterceptor( new ResponseInterceptor() )
                .addNetworkInterceptor( new HeaderInterceptor() )
                .addNetworkInterceptor( loggingInterceptor )
                .addNetworkInterceptor( new StethoInterceptor() )
                .connectTimeout( 60, TimeUnit.SECONDS )
                .readTimeout( 60, TimeUnit.SECONDS )
                .writeTimeout( 60, TimeUnit.SECONDS );

        return enableTls12(okHttpClientBuilder).build();
    }

    /**
     * Creates a service.
     *
     * @param <T>          the type parameter
     * @param serviceClass the service class
     * @param cache        if true it creates the cached service. If not it returns a normal Retrofit service
     * @return the service
     */
    public static <T> T createService( final Class<T> serviceClass, final boolean cache )
    {
        return cache ? cachedRetrofit.create( serviceClass ) : retrofit.create( serviceClass );
    }

    /**
     * Creates a service on the non-cached client.
     * @param serviceClass the service class
     * @param <T>          service class
     * @return service
     */
    public static <T> T create( final Class<T> serviceClass )
    {
        return retrofit.create( serviceClass );
    }


    // Enables TLS 1.2 on API 16 to 21
    private static OkHttpClient.Builder enableTls12(OkHttpClient.Builder client) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                SSLContext sc = SSLContext.getInstance("TLSv1.2");
                sc.init(null, null, null);
                client.sslSocketFactory(new Tls12SocketFactory(sc.getSocketFactory()));

                ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .build();

                List<ConnectionSpec> specs = new ArrayList<>();
                specs.add(cs);
                specs.add(ConnectionSpec.COMPATIBLE_TLS);
                specs.add(ConnectionSpec.CLEARTEXT);

                client.connectionSpecs(specs);
            } catch (NoSuchAlgorithmException | KeyManagementException exc) {
                // provider not available
            } catch (Exception exc) {
                // an error occurred
            }
        }

        return client;
    }
}
