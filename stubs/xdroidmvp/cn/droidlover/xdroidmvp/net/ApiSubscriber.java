/*
 * Stand-in for XDroidMvp's cn.droidlover.xdroidmvp.net.ApiSubscriber (not served here): turns a
 * failed request into a NetError and hands it to onFail, unless the provider handled it.
 */
package cn.droidlover.xdroidmvp.net;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;

import io.reactivex.subscribers.ResourceSubscriber;
import retrofit2.HttpException;

public abstract class ApiSubscriber<T> extends ResourceSubscriber<T> {

    @Override
    public void onError(Throwable e) {
        NetError error;
        if (e instanceof NetError) {
            error = (NetError) e;
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            error = new NetError(e, NetError.ParseError);
        } else if (e instanceof HttpException && ((HttpException) e).code() == 401) {
            error = new NetError(e, NetError.AuthError);
        } else if (e instanceof IOException) {
            error = new NetError(e, NetError.NoConnectError);
        } else {
            error = new NetError(e, NetError.OtherError);
        }
        NetProvider provider = XApi.getCommonProvider();
        if (provider != null && provider.handleError(error)) {
            return;
        }
        onFail(error);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onFail(NetError error);
}
