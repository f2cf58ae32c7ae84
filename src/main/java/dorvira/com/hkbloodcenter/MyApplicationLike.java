/*
 * Runs the app's process-wide setup as a Tinker ApplicationLike, which receives the real
 * Application's lifecycle calls and reaches it through getApplication. onBaseContextAttached runs
 * first and installs MultiDex and then Tinker through Bugly Beta. onCreate then starts the file
 * downloader, Glide's view tag id, Bugly, logging, device info, preferences, the utility library,
 * the database and the Baidu map SDK. Each of these is given the Application or its context.
 */
package dorvira.com.hkbloodcenter;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;

import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.request.target.ViewTarget;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.tinker.loader.app.DefaultApplicationLike;

import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.model.common.BloodAppInfo;
import dorvira.com.hkbloodcenter.utils.SharedPrefUtil;
import dorvira.com.hkbloodcenter.utils.SystemUtil;
import dorvira.com.hkbloodcenter.utils.YLog;

public class MyApplicationLike extends DefaultApplicationLike {

    public MyApplicationLike(Application application, int tinkerFlags,
                             boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime,
                             long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // bugly更新
        FileDownloader.init(getApplication().getApplicationContext());
        //Glide加载报错
        ViewTarget.setTagId(R.id.image_honor);
        // The final false is Bugly's debug switch.
        Bugly.init(getApplication(), "YOUR_BUGLY_APP_ID", false);

        YLog.setDebug(false);
        // Device and version info is filled in before preferences, the database and the map SDK
        // start.
        initSystemInfo();
        SharedPrefUtil.getInstance().init(getApplication().getApplicationContext());

        //Utils
        Utils.init(getApplication());

        // 初始化数据库
        GreenDaoUtils.getInstance().init(getApplication());

        //百度地图
        SDKInitializer.initialize(getApplication().getApplicationContext());
    }

    private void initSystemInfo() {
        BloodAppInfo.getInstance().setPhoneBrand(SystemUtil.getDeviceBrand());
        BloodAppInfo.getInstance().setPhoneModel(SystemUtil.getSystemModel());
        BloodAppInfo.getInstance().setPhoneOsType("Android");
        BloodAppInfo.getInstance().setPhoneOsVersion("Android " + SystemUtil.getSystemVersion());
        // Index 0 is stored as the version name and index 1 as the version code. An array shorter
        // than two entries throws ArrayIndexOutOfBoundsException.
        String[] appVersionInfo = SystemUtil.getAppVersionInfo(getApplication());
        BloodAppInfo.getInstance().setVersionCode(appVersionInfo[1]);
        BloodAppInfo.getInstance().setVersionName(appVersionInfo[0]);
    }


    /**
     * install multiDex before install tinker
     */
    @TargetApi(14)
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        MultiDex.install(base);
        Beta.installTinker(this);
    }

    @TargetApi(14)
    @SuppressWarnings("unused")
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callback) {
        // Lets callers register activity lifecycle callbacks on the wrapped Application, since
        // this class is not itself an Application.
        getApplication().registerActivityLifecycleCallbacks(callback);
    }
}
