package zenvazo.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

public class NetworkUtil {
    public static String getUserAgent(Context context, String... extra) {
        String versionName;
        // If the package lookup fails, appName stays empty and the version becomes "?", giving a
        // string starting "/? (Linux;Android ".
        String appName = "";

        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            appName = String.valueOf(packageInfo.applicationInfo.loadLabel(packageManager));
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }

        // Extra tokens are appended space-separated
        String extras = extra != null ? TextUtils.join(" ", extra) : "";

        // Example: label "App", version "V", extras "a" and "b" give "App/V (Linux;Android
        // <release>) a b"; with no extras a trailing space remains.
        return appName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") " + extras;
    }
}
