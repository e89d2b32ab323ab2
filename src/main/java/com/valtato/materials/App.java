/*
 * Sets up app-wide services when the process starts: multidex, the XApi network provider, the
 * default SmartRefreshLayout header and footer, the Hyphenate ChatClient with its UIProvider, and
 * JPush. onCreate stores itself as the static instance and then runs these steps in a fixed order,
 * so getInstance returns null only before onCreate has run. The chat setup also registers a
 * connection listener that can reopen MainActivity from the application context.
 */
package com.valtato.materials;

import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;

import cn.droidlover.xdroidmvp.BaseApplication;
import cn.droidlover.xdroidmvp.cookie.CookieManger;
import cn.droidlover.xdroidmvp.net.LogInterceptor;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.NetProvider;
import cn.droidlover.xdroidmvp.net.RequestHandler;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.jpush.android.api.JPushInterface;

import com.valtato.materials.net.GlobalParamInterceptor;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class App extends BaseApplication {
    /**
     * 单例模式
     */
    private static App instance;

    public static synchronized App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        MultiDex.install(this); //分包
        super.onCreate();
        instance = this;

        //配置网络请求
        initMvpConf();

        // 配置刷新头部和尾部
        refershHeaderAndFooter();

        //初始化环信
        huanxin();

        //极光推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    /**
     * 初始化环信
     */
    private void huanxin() {
        // The options carry the app key and tenant ID from AppConstants. UI setup and the listener
        // are registered only when init returns true, so a failed init leaves the chat UI
        // uninitialised.
        ChatClient.Options options = new ChatClient.Options();
        options.setAppkey(AppConstants.HuanXinAppkey);
        options.setTenantId(AppConstants.HuanXinTenantId);

        if (ChatClient.getInstance().init(this, options)) {
            //将UI相关的类初始化
            UIProvider.getInstance().init(this);

            //设置连接监听，监测连接状态
            ChatClient.getInstance().addConnectionListener(new ChatClient.ConnectionListener() {
                @Override
                public void onConnected() {
                }

                @Override
                public void onDisconnected(int errorCode) {
                    //连接断开的错误码
                    if (errorCode == 206) {
                        // Only error code 206 leads here; any other code is ignored. MainActivity
                        // receives ACCOUNT_CONFLICT = 1000 as an extra.
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        // Needed because the activity is started from the application context,
                        // which has no task of its own.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("ACCOUNT_CONFLICT", 1000);
                        startActivity(intent);
                    }
                }
            });

        }
    }

    /**
     * 全局配置网络请求框架Xapi
     */
    private void initMvpConf() {
        // Registered in onCreate, before any screen can issue a request through XApi.
        XApi.registerProvider(new NetProvider() {
            @Override
            public Interceptor[] configInterceptors() {
                //设置头部参数
                return new Interceptor[]{new GlobalParamInterceptor(), new LogInterceptor()};
            }

            @Override
            public boolean handleError(NetError error) {
                return false;
            }

            @Override
            public CookieJar configCookie() {
                // Built from the application context, so the cookie store is not tied to any
                // activity's lifetime.
                CookieJar cookieJar = new CookieManger(getApplicationContext());
                return cookieJar;
            }

            @Override
            public RequestHandler configHandler() {
                return null;
            }

            @Override
            public void configHttps(OkHttpClient.Builder builder) {

            }

            @Override
            public long configConnectTimeoutMills() {
                return 0;
            }

            @Override
            public boolean dispatchProgressEnable() {
                return false;
            }

            @Override
            public long configReadTimeoutMills() {
                return 0;
            }

            @Override
            public boolean configLogEnable() {
                return true;
            }
        });
    }

    //全局设置下拉刷新和加载的样式
    public void refershHeaderAndFooter() {
        //设置全局的下拉Header样式
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // Called with each layout's context. A new ClassicsHeader is built on every call, so
            // layouts never share a header instance.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //文字
                ClassicsHeader classicsHeader = new ClassicsHeader(context);
                classicsHeader.REFRESH_HEADER_PULLING = "下拉可以刷新";
                classicsHeader.REFRESH_HEADER_REFRESHING = "正在刷新...";
                classicsHeader.REFRESH_HEADER_LOADING = "正在加载...";
                classicsHeader.REFRESH_HEADER_RELEASE = "释放立即刷新";
                classicsHeader.REFRESH_HEADER_FINISH = "刷新完成";
                classicsHeader.REFRESH_HEADER_FAILED = "刷新失败";
                // Unlike the other fields, this is a date-time pattern, not a label; for example,
                // 3-7 14:05 for 7 March at 14:05.
                classicsHeader.REFRESH_HEADER_UPDATE = "M-d HH:mm";
                //样式
                classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
                return classicsHeader;
            }
        });
        //全局加载样式
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Built per call in the same way as the header. NOTHING is the one footer state
                // with no header counterpart.
                ClassicsFooter classicsFooter = new ClassicsFooter(context);
                classicsFooter.REFRESH_FOOTER_PULLING = "上拉加载更多";
                classicsFooter.REFRESH_FOOTER_RELEASE = "释放立即加载";
                classicsFooter.REFRESH_FOOTER_LOADING = "正在加载...";
                classicsFooter.REFRESH_FOOTER_REFRESHING = "正在刷新...";
                classicsFooter.REFRESH_FOOTER_FINISH = "加载完成";
                classicsFooter.REFRESH_FOOTER_FAILED = "加载失败";
                classicsFooter.REFRESH_FOOTER_NOTHING = "没有更多数据了";
                //指定为经典Footer
                classicsFooter.setSpinnerStyle(SpinnerStyle.Translate);
                return classicsFooter;
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) { //分包
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so the secondary dex files are installed before
        // onCreate or anything it loads runs.
        MultiDex.install(this);
    }
}
