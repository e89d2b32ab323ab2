/*
 * Stand-in for XDroidMvp's cn.droidlover.xdroidmvp.mvp.XFragment (not served here): inflates the
 * fragment's layout and binds its views once, keeping that root view for the fragment's life,
 * creates its presenter, then hands over to initData.
 */
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;

import butterknife.Unbinder;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

public abstract class XFragment<P extends XPresent> extends RxFragment implements IView<P> {
    protected Activity context;
    private P p;
    private Unbinder unbinder;
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            unbinder = KnifeKit.bind(this, rootView);
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    /**
     * XDroidMvp's XFragment also registers with its event bus and calls bindEvent here; this stub
     * only calls initData.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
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
    public void onDestroy() {
        super.onDestroy();
        KnifeKit.unbind(unbinder);
        if (p != null) {
            p.detachV();
        }
    }
}
