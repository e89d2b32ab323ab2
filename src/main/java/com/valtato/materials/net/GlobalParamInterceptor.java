/*
 * An OkHttp interceptor that reads the saved token again on every request rather than keeping a
 * copy. A log-in or log-out therefore applies from the next call onward.
 */
package com.valtato.materials.net;

import com.valtato.materials.spCache.UserInfoManager;
import com.valtato.materials.ui.login.bean.TokenBean;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the saved member token with every request, as the header
 * {@code Authorization: <tokenHead><token>}.
 */
public class GlobalParamInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        TokenBean tokenBean = UserInfoManager.getUserToken();
        // With no saved token, or a token bean with no data or no token, the request goes out
        // unchanged and carries no Authorization header.
        if (tokenBean != null && tokenBean.getData() != null && tokenBean.getData().getToken() != null) {
            // A null head becomes "", so the header then holds the bare token. header() replaces
            // any Authorization value the request already had.
            String head = tokenBean.getData().getTokenHead() == null ? "" : tokenBean.getData().getTokenHead();
            request = request.newBuilder()
                    .header("Authorization", head + tokenBean.getData().getToken())
                    .build();
        }
        return chain.proceed(request);
    }
}
