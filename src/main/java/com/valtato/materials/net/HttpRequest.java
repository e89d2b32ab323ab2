package com.valtato.materials.net;

import com.valtato.materials.App;
import com.valtato.materials.R;

import cn.droidlover.xdroidmvp.net.XApi;

/**
 * The app's server API, at the address the {@code base_url} setting names.
 */
public class HttpRequest {

    public static ApiService getApiService() {
        // The base address is read from the string resource on every call.
        return XApi.get(App.getInstance().getString(R.string.base_url), ApiService.class);
    }

    /**
     * The same server, asked by the screens that have documents (PDF and Excel) made.
     */
    public static ApiService getApiServices() {
        // Returns exactly what getApiService returns.
        return getApiService();
    }
}
