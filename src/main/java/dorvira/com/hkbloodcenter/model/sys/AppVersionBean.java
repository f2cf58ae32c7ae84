/*
 * Describes the newest available build as reported by the version check: its number, name, notes,
 * size and download URL.
 */
package dorvira.com.hkbloodcenter.model.sys;

import java.io.Serializable;

/**
 * 新版本信息 (GET app/check).
 */
public class AppVersionBean implements Serializable {

    /**
     * An int, the same type BaseActivity.getVersionCode returns, so the installed and offered
     * versions compare directly.
     */
    private int versionCode;
    private String versionName;
    private String appDescription;
    /**
     * APK size in bytes.
     */
    private long appSize;
    /**
     * Absolute download URL of the APK.
     */
    private String appUrl;

    public AppVersionBean() {
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    /**
     * A long, because a byte count over Integer.MAX_VALUE (about 2 GB) would overflow an int.
     */
    public long getAppSize() {
        return appSize;
    }

    public void setAppSize(long appSize) {
        this.appSize = appSize;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }
}
