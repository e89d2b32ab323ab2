/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb (not served here): what a platform keeps
 * about its signed-in user (userID, nickname, token).
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class PlatformDb {
    private final HashMap<String, String> values = new HashMap<>();

    public String get(String key) {
        return values.get(key);
    }

    void put(String key, String value) {
        values.put(key, value);
    }

    void clear() {
        values.clear();
    }
}
