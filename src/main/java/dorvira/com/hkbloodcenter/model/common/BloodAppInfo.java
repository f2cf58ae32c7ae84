/*
 * An eagerly created singleton that holds device and app build details as strings, which the
 * header-building code reads for every request. Fields start as empty strings, so readers see ""
 * rather than null until the setters run.
 */
package dorvira.com.hkbloodcenter.model.common;

/**
 * 手机及应用信息，每个请求都放在请求头中
 */
public class BloodAppInfo {

    /**
     * The instance is created when the class loads, so getInstance needs no lock or null check.
     */
    private static final BloodAppInfo mInstance = new BloodAppInfo();

    /**
     * These empty-string defaults keep header values non-null even when a field is read before it
     * has been set.
     */
    private String phoneBrand = "";
    private String phoneModel = "";
    private String phoneOsType = "";
    private String phoneOsVersion = "";
    private String versionCode = "";
    private String versionName = "";

    public static BloodAppInfo getInstance() {
        return mInstance;
    }

    public String getPhoneBrand() {
        return phoneBrand;
    }

    /**
     * The setters are not synchronized, so the values should be filled once at startup before any
     * request reads them.
     */
    public void setPhoneBrand(String phoneBrand) {
        this.phoneBrand = phoneBrand;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getPhoneOsType() {
        return phoneOsType;
    }

    public void setPhoneOsType(String phoneOsType) {
        this.phoneOsType = phoneOsType;
    }

    public String getPhoneOsVersion() {
        return phoneOsVersion;
    }

    public void setPhoneOsVersion(String phoneOsVersion) {
        this.phoneOsVersion = phoneOsVersion;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
