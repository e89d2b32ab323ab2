/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (not served here): hands out the platform
 * stand-ins by name (only WeChat here).
 */
package cn.sharesdk.framework;

import java.util.HashMap;

import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {
    private static final HashMap<String, Platform> platforms = new HashMap<>();
    private static boolean enableAuthTag;

    public static void setEnableAuthTag(boolean enable) {
        enableAuthTag = enable;
    }

    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null && Wechat.NAME.equals(name)) {
            platform = new Wechat();
            platforms.put(name, platform);
        }
        return platform;
    }
}
