/*
 * Builds Retrofit service interfaces for the app's HTTP APIs. Each getter for a JSON API builds a
 * fresh OkHttpClient with 10-second timeouts and the shared logging interceptor, attaches it to a
 * static Retrofit.Builder bound to one base URL, and stores the client and Retrofit in the static
 * sClient and sRetrofit fields before creating the interface. The main API and the IP API differ
 * in base URL and in whether MatrixApiAuthenticator or MatrixApiInterceptor is attached. The
 * update API reuses one prebuilt Retrofit with a Simple XML converter. getClient builds a separate
 * Retrofit with lenient Gson and keeps it in its own field.
 */
package com.belnevio.iptv.api;

import com.belnevio.iptv.api.request.IActivationApi;
import com.belnevio.iptv.api.request.IChannelApi;
import com.belnevio.iptv.api.request.IFavoriteChannelApi;
import com.belnevio.iptv.api.request.IIpApi;
import com.belnevio.iptv.api.request.IParentalApi;
import com.belnevio.iptv.api.request.IRestoreCodeApi;
import com.belnevio.iptv.api.request.IUpdateAppApi;
import com.belnevio.iptv.api.request.MatrixApiAuthenticator;
import com.belnevio.iptv.api.request.MatrixApiInterceptor;
import com.belnevio.iptv.api.request.iCdn;
import com.belnevio.iptv.utils.DragonLog;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.realm.RealmObject;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Factory, which creates and provides api interfaces to make api calls.
 */

public class ApiFactory {

    public static final String TAG = "API";
    /**
     * Timeouts in seconds, applied to connect, write and read by createApi, createIpApi and
     * getClient; the XML Retrofit does not use them.
     */
    private static final int CONNECT_TIMEOUT = 10;
    private static final int WRITE_TIMEOUT = 10;
    private static final int READ_TIMEOUT = 10;
    // The system property iptv.server (e.g. http://127.0.0.1:PORT) sends every call to that host.
    private static String API_BASE_URL = System.getProperty("iptv.server", "https://api.tvservice.example");
    /**
     * Without the property, IP lookups go to this host, separate from the main API host.
     */
    private static String IP_API_BASE_URL = System.getProperty("iptv.server", "https://update.tvservice.example");
    private static String UPDATE_BASE_URL = System.getProperty("iptv.server", "https://tvservice.example");

    /**
     * Shared by every client built in createApi and createIpApi; its level is set once by the
     * static block below, during class initialisation, before any getter can use it.
     */
    private static HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
    private static MatrixApiInterceptor matrixApiInterceptor = new MatrixApiInterceptor();

    /**
     * These two hold whatever the most recent create method built and are overwritten on every
     * getter call, so they reflect only the last API requested.
     */
    private static OkHttpClient sClient;
    private static Retrofit sRetrofit;


    /**
     * Gson that drops fields declared directly on RealmObject, so serialising a Realm model
     * subclass ignores the base class's own fields but keeps the subclass's; shouldSkipClass
     * returns false, so no whole class is skipped.
     */
    private static Gson gson = new GsonBuilder()
                               .setExclusionStrategies(new ExclusionStrategy() {

        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getDeclaringClass().equals(RealmObject.class);
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }

    }).create();


    /**
     * Main-API builder with default Gson; createApi sets a new client on this same builder before
     * each build(), so the builder always carries the latest client.
     */
    private static Retrofit.Builder sBuilder =
            new Retrofit.Builder()
                    .baseUrl(API_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create());

    /**
     * Main-API builder that uses the RealmObject-aware gson above instead of default Gson.
     */
    private static Retrofit.Builder sBuilderChannel =
            new Retrofit.Builder()
                    .baseUrl(API_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson));

    private static Retrofit.Builder sBuilderIp = new Retrofit
            .Builder()
            .baseUrl(IP_API_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create());

    /**
     * Built once at class load with a default OkHttpClient, so update calls get OkHttp's default
     * timeouts, no logging and no authenticator, and their responses are parsed as XML.
     */
    private static Retrofit sRetrofitXml =
            new Retrofit.Builder()
                    .baseUrl(UPDATE_BASE_URL).client(new OkHttpClient())
                    .addConverterFactory(SimpleXmlConverterFactory.create())
                    .build();


    static {
        // In dev builds the second setLevel overrides the first, so the level ends at BODY, which
        // also includes headers; other builds log nothing.
        if (DragonLog.isDev) {
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        }


    }

    /**
     * Set only by getClient and independent of sRetrofit.
     */
    private static Retrofit retrofit = null;

    /**
     *
     * @param type - Api interface class.
     * @param <A> - Api interface class, must be an interface.
     * @return - Returns Api interface, ready for using.
     */
    private static <A> A createApi(Class<A> type) {
        // A new client per call, so each returned interface keeps its own connection pool; OkHttp
        // calls MatrixApiAuthenticator when a response demands authentication (HTTP 401).
        sClient = new OkHttpClient
                .Builder()
                .authenticator(new MatrixApiAuthenticator())
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .build();
        sRetrofit = sBuilder.client(sClient).build();
        return sRetrofit.create(type);
    }

    /**
     * Goes to IP_API_BASE_URL and uses matrixApiInterceptor instead of the authenticator.
     * Interceptors run in the order added, so logging sees the request before matrixApiInterceptor
     * changes it.
     */
    private static <A> A createIpApi(Class<A> type) {
        sClient = new OkHttpClient
                .Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(matrixApiInterceptor)
                .build();
        // Using sBuilderIp makes the interface's relative paths resolve against IP_API_BASE_URL.
        sRetrofit = sBuilderIp.client(sClient).build();
        return sRetrofit.create(type);
    }

    private static <A> A createApiXML(Class<A> type) {
        // No client is built here, so every update API interface shares the single sRetrofitXml;
        // assigning it to sRetrofit keeps retrofit() pointing at the last-used instance.
        sRetrofit = sRetrofitXml;
        return sRetrofit.create(type);
    }

    /**
     * Returns the Retrofit from the most recent create method and is null until a getter has run;
     * right after getUpdateAppApi it is the XML instance, so what callers get depends on call
     * order.
     */
    public static Retrofit retrofit() {
        return sRetrofit;
    }

    /**
     * @return - Returns activation Api interface.
     */

    public static IActivationApi getActivateApi() {
        return createApi(IActivationApi.class);
    }

    public static IChannelApi getChannelsApi() {
        return createApi(IChannelApi.class);
    }

    public static IRestoreCodeApi getRestoreCodeApi() {
        return createApi(IRestoreCodeApi.class);
    }

    public static IFavoriteChannelApi getFavoriteChannelApi() {
        return createApi(IFavoriteChannelApi.class);
    }

    public static IIpApi getIpApi() {
        return createIpApi(IIpApi.class);
    }

    public static IParentalApi getParentalApi() {
        return createApi(IParentalApi.class);
    }
    /**
     * Goes through createApi, so CDN requests use API_BASE_URL and the authenticator.
     */
    public static iCdn getCdnApi() { return createApi(iCdn.class); }

    public static IUpdateAppApi getUpdateAppApi() {
        return createApiXML(IUpdateAppApi.class);
    }

    /**
     * Builds a new Retrofit on each call against API_BASE_URL, with the authenticator and a
     * lenient Gson that accepts malformed JSON; the result is also stored in retrofit, which each
     * call overwrites.
     */
    public static Retrofit getClient() {
        HttpLoggingInterceptor httpLoggingInterceptor;
        // A local interceptor separate from the shared one, so setting its level here does not
        // affect the other clients.
        httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Full request/response logging only in dev builds, bodies and auth headers may carry secrets
        httpLoggingInterceptor.setLevel(DragonLog.isDev
                ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE);
        OkHttpClient tempClient = new OkHttpClient
                .Builder()
                .authenticator(new MatrixApiAuthenticator())
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .build();
        Gson gson = new GsonBuilder().setLenient().create();
        retrofit = new Retrofit.Builder().baseUrl(API_BASE_URL)
                .client(tempClient).addConverterFactory(GsonConverterFactory.create(gson)).build();
        return retrofit;

    }

}
