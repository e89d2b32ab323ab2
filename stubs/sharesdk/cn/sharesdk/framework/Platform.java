/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.Platform (not served here): the sign-in and share
 * service of one platform is not rebuilt. showUser signs in the user this stand-in holds (its id and
 * nickname are the string resources sharesdk_<platform>_openid / _nickname) and answers through the
 * listener; share reports done. Answers come on the main thread.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

public class Platform {
    /** Action codes passed to the listener. */
    private static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return db.get("token") != null;
    }

    /**
     * removeCookie is not read here. The library also clears the platform's web cookies when it is
     * true.
     */
    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Signs in and answers with the user's details; account null means the signed-in user. */
    public void showUser(String account) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                String openid;
                String nickname;
                try {
                    Context context = applicationContext();
                    openid = setting(context, "openid");
                    nickname = setting(context, "nickname");
                } catch (Exception e) {
                    listener.onError(Platform.this, ACTION_USER_INFOR, e);
                    return;
                }
                db.put("userID", openid);
                db.put("nickname", nickname);
                db.put("token", UUID.randomUUID().toString());
                HashMap<String, Object> user = new HashMap<>();
                user.put("openid", openid);
                // The stand-in's user has one id for this app and across apps.
                user.put("unionid", openid);
                user.put("nickname", nickname);
                user.put("headimgurl", "");
                user.put("sex", 0);
                user.put("country", "");
                user.put("province", "");
                user.put("city", "");
                listener.onComplete(Platform.this, ACTION_USER_INFOR, user);
            }
        });
    }

    /**
     * params are not read and nothing is sent. The library hands them to the platform's own share
     * screen.
     */
    public void share(ShareParams params) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
                }
            }
        });
    }

    private String setting(Context context, String key) {
        String resName = "sharesdk_" + name.toLowerCase() + "_" + key;
        int id = context.getResources().getIdentifier(resName, "string", context.getPackageName());
        if (id == 0) {
            throw new IllegalStateException("missing string resource " + resName);
        }
        return context.getString(id);
    }

    /** ShareSDK is used without a context; the running application's is taken from the framework. */
    private static Context applicationContext() throws Exception {
        return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
    }

    /** What to share: title, text and link. */
    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }
    }
}
