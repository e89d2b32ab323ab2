/*
 * Stand-in for XDroidMvp's cn.droidlover.xdroidmvp.mvp.IView (not served here): what every screen
 * of the MVP framework offers its base class.
 */
package cn.droidlover.xdroidmvp.mvp;

import android.os.Bundle;

public interface IView<P> {
    int getLayoutId();

    void initData(Bundle savedInstanceState);

    P newP();
}
