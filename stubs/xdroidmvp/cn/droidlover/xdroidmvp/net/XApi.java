/*
 * Stand-in for XDroidMvp's cn.droidlover.xdroidmvp.net.XApi (not served here): builds one Retrofit
 * service per base address on an OkHttp client configured by the registered NetProvider, and the
 * transformers the presenters compose.
 */
package cn.droidlover.xdroidmvp.net;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class XApi {
    private static NetProvider commonProvider;
    private static final Map<String, Object> services = new HashMap<>();

    public static void registerProvider(NetProvider provider) {
        commonProvider = provider;
        synchronized (services) {
            services.clear();
        }
    }

    public static NetProvider getCommonProvider() {
        return commonProvider;
    }

    @SuppressWarnings("unchecked")
    public static <S> S get(String baseUrl, Class<S> service) {
        synchronized (services) {
            String key = baseUrl + "|" + service.getName();
            S api = (S) services.get(key);
            if (api == null) {
                api = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(getClient())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build()
                        .create(service);
                services.put(key, api);
            }
            return api;
        }
    }

    private static OkHttpClient getClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        NetProvider provider = commonProvider;
        if (provider != null) {
            // A timeout of zero or less keeps OkHttp's default.
            if (provider.configConnectTimeoutMills() > 0) {
                builder.connectTimeout(provider.configConnectTimeoutMills(), TimeUnit.MILLISECONDS);
            }
            if (provider.configReadTimeoutMills() > 0) {
                builder.readTimeout(provider.configReadTimeoutMills(), TimeUnit.MILLISECONDS);
            }
            CookieJar cookieJar = provider.configCookie();
            if (cookieJar != null) {
                builder.cookieJar(cookieJar);
            }
            provider.configHttps(builder);
            Interceptor[] interceptors = provider.configInterceptors();
            if (interceptors != null) {
                for (Interceptor interceptor : interceptors) {
                    if (interceptor instanceof LogInterceptor && !provider.configLogEnable()) {
                        continue;
                    }
                    builder.addInterceptor(interceptor);
                }
            }
        }
        return builder.build();
    }

    /**
     * Passes the answer on as it came: the app's beans carry their own status, which each
     * presenter checks.
     */
    public static <T> FlowableTransformer<T, T> getApiTransformer() {
        // Unlike XDroidMvp, whose transformer turns an empty, auth-failed or business-failed
        // IModel answer into a NetError of type NoDataError, AuthError or BusinessError, this stub
        // raises no error at all.
        return upstream -> upstream;
    }

    /**
     * Requests run on the IO threads, answers come back on the main thread.
     */
    public static <T> FlowableTransformer<T, T> getScheduler() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
