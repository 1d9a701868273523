/*
 * Keeps one Retrofit instance per base URL in a process-wide singleton. A Builder sets up an
 * OkHttp client with a disk cache, body logging and 10-second timeouts. setBaseUrl then builds
 * that client and a Retrofit with an RxJava2 call adapter and a Gson converter, and build stores
 * the result under that URL. initDefault records the default URL and runs this chain;
 * createService then looks up the default URL, and createServiceFor looks up an explicit one.
 * Calls must go configureOkHttp, then addInterceptor, then setBaseUrl, then build, because
 * setBaseUrl turns the OkHttp builder into a client.
 */
package com.garsavex.libcommon.net.http;

import android.content.Context;

import app.format.HttpLogger;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    //存放Retrofit的容器
    private HashMap<String, Retrofit> retrofits = new HashMap<>();
    //存放默认的baseUrl
    private static String defaultBaseUrl;
    //默认的实例对象
    private static volatile RetrofitManager instance;

    private RetrofitManager() {
    }

    //默认网络框架的初始化，外界调用
    public static void initDefault(Context context, String baseUrl) {
        // Stored before init runs, so createService can find the entry registered under this same
        // key.
        defaultBaseUrl = baseUrl;
        RetrofitManager.init(context, defaultBaseUrl);
    }

    //创建默认的Service
    public <T> T createService(Class<T> service) {
        // If initDefault has not run, get returns null and create throws NullPointerException.
        return retrofits.get(defaultBaseUrl)
                .create(service);
    }

    //创建指定Host的Servcie
    public <T> T createServiceFor(Class<T> service, String baseUrl) {
        // Only URLs registered through a Builder's build are found; any other URL gives null and
        // the next line throws.
        Retrofit retrofit = retrofits.get(baseUrl);
        return retrofit.create(service);
    }

    //创建一个默认的框架初始化
    public static void init(Context context, String baseUrl) {
        // configureOkHttp must come first because it creates the OkHttp builder that setBaseUrl
        // reads.
        new Builder(context).configureOkHttp().setBaseUrl(baseUrl).build();
    }

    private void register(Builder builder) {
        retrofits.put(builder.baseUrl, builder.retrofit);
    }

    public static RetrofitManager getInstance() {
        // Double-checked locking on the volatile field, so concurrent first calls create only one
        // instance.
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    /**
     * 运用建造者模式构建RetrofitManager类
     * 初始化OkHttpClient,Retrofit,存入容器中
     */
    public static class Builder {
        private OkHttpClient okHttpClient;
        private Retrofit retrofit;
        /**
         * Null until configureOkHttp runs, so addInterceptor or setBaseUrl called before it throws
         * NullPointerException.
         */
        private OkHttpClient.Builder okHttpBuilder;
        private String baseUrl;

        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            // Interceptors added after setBaseUrl never reach the client, which was already built
            // there.
            okHttpBuilder.addNetworkInterceptor(interceptor);
            return this;
        }

        public void build() {
            // Registers under baseUrl; without setBaseUrl both the key and the Retrofit are null.
            RetrofitManager.getInstance().register(this);
        }

        public Builder setBaseUrl(String baseUrl) {
            Retrofit.Builder builder = new Retrofit.Builder()
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(baseUrl);
            this.baseUrl = baseUrl;
            // Freezes the OkHttp configuration at this point; later changes to okHttpBuilder do
            // not affect this client.
            okHttpClient = okHttpBuilder.build();
            retrofit = builder.client(okHttpClient).build();
            return this;
        }

        public Builder configureOkHttp() {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            if (okHttpBuilder == null) {
                synchronized (RetrofitManager.class) {
                    // The null check keeps a repeated configureOkHttp on the same Builder from
                    // replacing the builder and dropping interceptors already added.
                    if (okHttpBuilder == null) {
                        // Cache limit is 1024 * 1024 * 10 = 10,485,760 bytes, in the HttpCache
                        // folder under the app cache directory.
                        Cache cache = new Cache(new File(context.getCacheDir(), "HttpCache"), 1024 * 1024 * 10);
                        okHttpBuilder = new OkHttpClient.Builder().cache(cache)                                        //设置缓存
                                .addInterceptor(loggingInterceptor)                                    //添加日志拦截器
                                .connectTimeout(10, TimeUnit.SECONDS)    //设置超时时间
                                .writeTimeout(10, TimeUnit.SECONDS)       //设置超时时间
                                .readTimeout(10, TimeUnit.SECONDS);     //设置超时时间

                    }
                }
            }
            return this;
        }
    }
}
