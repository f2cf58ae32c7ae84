/*
 * Reads the device brand, model and Android release from Build, and the app's version name and
 * code from PackageManager.
 */
package dorvira.com.hkbloodcenter.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 手机及应用版本信息
 */
public class SystemUtil {

    //手机厂商
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    //手机型号
    public static String getSystemModel() {
        return Build.MODEL;
    }

    //系统版本号
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * @return [0] 版本名称, [1] 版本号
     */
    public static String[] getAppVersionInfo(Context context) {
        // These defaults come back if the package lookup fails, and the name stays "" when the
        // package declares none.
        String[] info = {"", "0"};
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info[0] = pi.versionName == null ? "" : pi.versionName;
            info[1] = String.valueOf(pi.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }
}
