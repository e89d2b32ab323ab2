/*
 * Stand-in for XDroidMvp's cn.droidlover.xdroidmvp.net.LogInterceptor (not served here): logs each
 * request and its answer.
 */
package cn.droidlover.xdroidmvp.net;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LogInterceptor implements Interceptor {
    private static final String TAG = "XDroid-Net";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(TAG, request.method() + " " + request.url());
        Response response = chain.proceed(request);
        Log.d(TAG, response.code() + " " + request.url() + " " + response.peekBody(4096).string());
        return response;
    }
}
