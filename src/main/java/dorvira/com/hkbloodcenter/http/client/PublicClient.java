package dorvira.com.hkbloodcenter.http.client;

import dorvira.com.hkbloodcenter.http.api.Service;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.model.common.CityBean;
import dorvira.com.hkbloodcenter.model.common.DDBean;
import dorvira.com.hkbloodcenter.model.sys.AppVersionBean;
import dorvira.com.hkbloodcenter.model.sys.SuggestBean;

import java.util.HashMap;
import java.util.List;

import rx.Observer;

/**
 * 公共数据：城市、字典、版本、意见建议
 */
public class PublicClient extends BaseClient {

    private static PublicClient mInstance;

    private final Service service = create(Service.class);

    public static synchronized PublicClient getInstance() {
        if (mInstance == null) {
            mInstance = new PublicClient();
        }
        return mInstance;
    }

    //查询全部城市
    public void queryCity(Observer<BaseResponse<List<CityBean>>> observer) {
        subscribe(service.queryCity(), observer);
    }

    //检查新版本
    public void queryNewVersion(Observer<BaseResponse<AppVersionBean>> observer, String appType, String appId, int versionCode) {
        subscribe(service.queryNewVersion(appType, appId, versionCode), observer);
    }

    //提交意见建议
    public void commitSuggest(Observer<BaseResponse<SuggestBean>> observer, HashMap<String, String> params) {
        subscribe(service.commitSuggest(params), observer);
    }

    //按类型查询字典
    public void queryDirection(Observer<BaseResponse<List<DDBean>>> observer, String typeid) {
        subscribe(service.queryCommonDirection(typeid), observer);
    }
}
