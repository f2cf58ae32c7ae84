/*
 * Asks the server for the newest app version, given the installed version code, and passes the
 * AppVersionBean or a failure to the view. The app type and id come from Constant, so callers
 * supply only the version code.
 */
package dorvira.com.hkbloodcenter.presenter.sys;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.PublicClient;
import dorvira.com.hkbloodcenter.model.sys.AppVersionBean;

/**
 *      升级
 */
public class UpgradePresenter extends BaseRequest<AppVersionBean> {

    private BaseView<AppVersionBean> mView;

    public UpgradePresenter(BaseView<AppVersionBean> mView) {
        this.mView = mView;
    }

    /**
     * 用来执行最新版本去检查的方法
     *
     * @param versionCode 版本code
     */
    public void getNewVersion(int versionCode) {
        PublicClient.getInstance().queryNewVersion(this, Constant.APP_TYPE, Constant.APP_ID, versionCode);
    }


    @Override
    public void onSuccess(BaseResponse<AppVersionBean> data) {
        // Missing data is checked before the result code, so a success result with no data still
        // fails. An error message is forwarded only when data is missing; a non-success result
        // that does carry data reports null.
        if (data == null || data.getData() == null) {
            if (data != null && data.getError() != null) {
                mView.onFail(data.getError().getMessage());
            } else {
                mView.onFail(null);
            }
        } else if (data.getResult() == Constant.CODE_RESULT_SUCCESS) {
            mView.onSuccess(data.getData());
        } else {
            mView.onFail(null);
        }
    }

    @Override
    public void onFailure(String msg) {
        mView.onFail(msg);
    }
}
