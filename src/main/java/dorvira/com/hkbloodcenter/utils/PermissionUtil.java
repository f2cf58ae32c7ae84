/*
 * Checks and requests the location and external storage runtime permissions. Each request asks for
 * both permissions of its pair, while each check tests only the fine-location or write-storage
 * one.
 */
package dorvira.com.hkbloodcenter.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限的检查与申请
 */
public class PermissionUtil {

    private static final String[] GPS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final String[] SDCARD = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    public static boolean checkGPSPermission(Context context) {
        // Coarse location granted alone still returns false here.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static void applyGPSPermission(Activity activity, int requestCode) {
        // The outcome arrives in the activity's onRequestPermissionsResult with the same
        // requestCode.
        ActivityCompat.requestPermissions(activity, GPS, requestCode);
    }

    public static boolean checkWriteSDCardPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void applySDCardWritePermission(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, SDCARD, requestCode);
    }
}
