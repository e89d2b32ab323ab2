/*
 * Holds shared keys and the Hyphenate chat credentials that App reads. It also builds the visitor
 * profile for a chat session from the cached user info.
 */
package com.valtato.materials;

import com.valtato.materials.spCache.UserInfoManager;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.VisitorInfo;

public class AppConstants {
    public final static String COSYFANS = "collect_material";
    public final static String LOCALE_LANGUAGE = "locale_language";

    //环信客服
    public final static String HuanXinTenantId = "YOUR_HUANXIN_TENANT_ID";
    public final static String HuanXinAppkey = "YOUR_HUANXIN_APPKEY";
    public final static String HuanXinIM = "YOUR_HUANXIN_IM_ID";

    /**
     * Copies the nickname, username and phone from the cached user's data. It dereferences
     * getUserInfo().getData() with no null checks, so user info must be stored before this is
     * called.
     */
    public static VisitorInfo createVisitorInfo() {
        VisitorInfo visitorInfo = ContentFactory.createVisitorInfo(null);
        visitorInfo.nickName(UserInfoManager.getUserInfo().getData().getNickname())
                .name(UserInfoManager.getUserInfo().getData().getUsername())
                .phone(UserInfoManager.getUserInfo().getData().getPhone());
        return visitorInfo;
    }

}
