package com.valtato.materials.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reads this app's own package information.
 */
public class PackageUtils {

    /**
     * The versionName of the installed app, or "" when the package can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
