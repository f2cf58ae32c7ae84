package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for the ShareSDK entry point (a share/sign-in service that isn't rebuilt here). The
 * app only calls initSDK() on the splash screen, so there is nothing to set up.
 */
public class ShareSDK {

    public static void initSDK(Context context, String appKey) {
    }
}
