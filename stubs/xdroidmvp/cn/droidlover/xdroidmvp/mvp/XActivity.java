/*
 * Stand-in for XDroidMvp's cn.droidlover.xdroidmvp.mvp.XActivity (not served here): sets the
 * screen's layout, binds its views, creates its presenter, then hands over to initData.
 */
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.os.Bundle;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.Unbinder;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

public abstract class XActivity<P extends XPresent> extends RxAppCompatActivity implements IView<P> {
    protected Activity context;
    private P p;
    private Unbinder unbinder;

    /**
     * Unlike XDroidMvp's XActivity, this stub never registers with the event bus or calls
     * bindEvent; it only sets the layout, binds views and calls initData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            unbinder = KnifeKit.bind(this);
        }
        initData(savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    protected P getP() {
        if (p == null) {
            p = newP();
            if (p != null) {
                p.attachV(this);
            }
        }
        return p;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (p != null) {
            p.detachV();
        }
        KnifeKit.unbind(unbinder);
    }
}
