/*
 * Reads package and build facts through PackageManager and android.os.Build on every call, and
 * caches nothing. getCompanyName reuses the launcher-label lookup. The two version getters share
 * one private lookup, which turns a missing package into null and then into 0 or an empty name.
 */
package com.evlevia.staff.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import java.util.List;

/**
 * Facts about the installed app and the device: the launcher alias that started it (its label
 * chooses the HLY or BS branding and menus), the version and a device description.
 */
public class APPUtil {

    /**
     * The label of the enabled launcher entry (activity-alias) of this package, or the
     * application's label when no launcher entry is found.
     */
    public static String getLauncherActivityAliasLabel(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(context.getPackageName());
        // With flags 0 the query lists only the launcher activities of this package that are
        // enabled. When several match, the label of the first entry in the list is used.
        List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
        if (list != null && !list.isEmpty()) {
            return list.get(0).loadLabel(pm).toString();
        }
        // No launcher entry matched, so the application's own label is used instead, and the
        // result is never null.
        return context.getApplicationInfo().loadLabel(pm).toString();
    }

    /**
     * The company name printed on labels: the launcher entry's label.
     */
    public static String getCompanyName(Context context) {
        return getLauncherActivityAliasLabel(context);
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // 0 stands for a package that could not be found; it is not a real version code.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is reported as null instead of being thrown, and both version
            // getters handle that null.
            return null;
        }
    }

    public static String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
