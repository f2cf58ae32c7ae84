/*
 * Starts the app through Tinker's application loader, passing the delegate class name and the
 * loader class, with all Tinker patch types enabled.
 */
package dorvira.com.hkbloodcenter;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/**
 * 应用入口：Tinker 加载 MyApplicationLike，实际的初始化都在 MyApplicationLike 中完成
 */
public class MyApplication extends TinkerApplication {

    public MyApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "dorvira.com.hkbloodcenter.MyApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
