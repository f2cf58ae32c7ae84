/*
 * Listens for package-installed broadcasts and tells its listener only when the installed package
 * is this app. The listener is fixed at construction, so one receiver serves one caller.
 */
package dorvira.com.hkbloodcenter.presenter.sys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 监听本应用安装完成（新版本覆盖安装后系统发出 ACTION_PACKAGE_ADDED）
 */
public class InstallAppReceiver extends BroadcastReceiver {

    public interface InstallCompleteListener {
        void onInstallFinish();
    }

    /**
     * Not checked for null. A null listener would throw on the first matching broadcast.
     */
    private final InstallCompleteListener listener;

    public InstallAppReceiver(InstallCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // ACTION_PACKAGE_ADDED carries a data URI such as package:some.name, and
        // getSchemeSpecificPart returns some.name. The null check comes before that call, and the
        // name must equal this app's package name exactly.
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) && intent.getData() != null
                && context.getPackageName().equals(intent.getData().getSchemeSpecificPart())) {
            listener.onInstallFinish();
        }
    }
}
