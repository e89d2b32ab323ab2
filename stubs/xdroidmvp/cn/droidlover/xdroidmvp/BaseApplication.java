/*
 * Stand-in for XDroidMvp's cn.droidlover.xdroidmvp.BaseApplication (the MVP framework is not served
 * here): the application base class the app extends.
 */
package cn.droidlover.xdroidmvp;

import android.app.Application;

public class BaseApplication extends Application {
}
