package com.valtato.materials.util;

import android.content.Context;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * Shares through ShareSDK.
 */
public class ShareSDKUtil {

    /**
     * Shares a link (title, text and url) to the platform with this name and toasts how it went.
     * imageUrl and type are taken for the picture and kind of the share; the ShareSDK share
     * parameters here carry only title, text and url, so they are not sent.
     */
    public static void GeneralUrlShare(Context context, String platformName, String title, String text,
                                       String url, String imageUrl, int type) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        sp.setUrl(url);
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                ToastUtil.showShortToast("分享成功");
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                ToastUtil.showShortToast("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtil.showShortToast("取消分享");
            }
        });
        platform.share(sp);
    }
}
