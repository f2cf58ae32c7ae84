/*
 * Lazily created singleton client for public data: information columns and articles, honour lists,
 * donation sites, cities, dictionaries, version checks and feedback. Each method picks the
 * matching Service call and subscribes the caller's observer, so results arrive on the main
 * thread. Some methods choose between endpoints by argument.
 */
package dorvira.com.hkbloodcenter.http.client;

import dorvira.com.hkbloodcenter.http.api.Service;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.model.common.CityBean;
import dorvira.com.hkbloodcenter.model.common.DDBean;
import dorvira.com.hkbloodcenter.model.info.AddressBean;
import dorvira.com.hkbloodcenter.model.info.BloodHouseBean;
import dorvira.com.hkbloodcenter.model.info.CommendBean;
import dorvira.com.hkbloodcenter.model.info.InformationBean;
import dorvira.com.hkbloodcenter.model.info.InformationDetailBean;
import dorvira.com.hkbloodcenter.model.info.InformationTitleBean;
import dorvira.com.hkbloodcenter.model.sys.AppVersionBean;
import dorvira.com.hkbloodcenter.model.sys.SuggestBean;

import java.util.HashMap;
import java.util.List;

import rx.Observer;

/**
 * 公共数据：资讯、表彰、献血点、城市、字典、版本、意见建议
 */
public class PublicClient extends BaseClient {

    private static PublicClient mInstance;

    private final Service service = create(Service.class);

    /**
     * The same lazy, synchronized singleton pattern as the other clients.
     */
    public static synchronized PublicClient getInstance() {
        if (mInstance == null) {
            mInstance = new PublicClient();
        }
        return mInstance;
    }

    //资讯栏目
    public void getHomeInfoTitleList(Observer<BaseResponse<List<InformationTitleBean>>> observer) {
        subscribe(service.getHomeInfoEntity(), observer);
    }

    //栏目下的资讯，title 不为空时按标题查找
    public void getHomeInfoTabData(Observer<BaseResponse<List<InformationBean>>> observer, int page, int size, int classifyid, String title) {
        // Only null selects the call without a title; an empty string still takes the title branch
        // and is sent as the title.
        if (title == null) {
            subscribe(service.getHomeInfoContentData(page, size, classifyid), observer);
        } else {
            subscribe(service.getHomeInfoContentData(page, size, classifyid, title), observer);
        }
    }

    //资讯详情
    public void getInfoDetailData(Observer<BaseResponse<InformationDetailBean>> observer, int id) {
        subscribe(service.getHomeInfoItemDetailData(id), observer);
    }

    //献血者之家
    public void getxianxuezhehouse(Observer<BaseResponse<List<BloodHouseBean>>> observer, int page, int size, long classifyid) {
        // The page and size values are passed straight through; classifyid picks which list comes
        // back.
        subscribe(service.get_xianxuezhehouse(page, size, classifyid), observer);
    }

    //爱心汇
    public void getaixibhui(Observer<BaseResponse<List<BloodHouseBean>>> observer, int page, int size, long classifyid) {
        // This uses the same endpoint as getxianxuezhehouse, so the two lists differ only by the
        // classifyid the caller passes.
        subscribe(service.get_xianxuezhehouse(page, size, classifyid), observer);
    }

    //省级表彰
    public void getPrivinceBiaoZhang(Observer<BaseResponse<List<CommendBean>>> observer, String certificate) {
        // Without a year this queries by certificate only.
        subscribe(service.getprivince_biaopzhang(certificate), observer);
    }

    /**
     * The overload adds prizeyear to narrow the provincial list to one year.
     */
    public void getPrivinceBiaoZhang(Observer<BaseResponse<List<CommendBean>>> observer, String certificate, String prizeyear) {
        subscribe(service.getprivince_biaopzhang(certificate, prizeyear), observer);
    }

    //国家表彰
    public void getCountryBiaoZhang(Observer<BaseResponse<List<CommendBean>>> observer, String certificate) {
        // Without a year this calls getCountryBiaoZhang.
        subscribe(service.getCountryBiaoZhang(certificate), observer);
    }

    /**
     * With a year this calls getall_biaopzhang rather than getCountryBiaoZhang, so the two
     * overloads reach different endpoints.
     */
    public void getCountryBiaoZhang(Observer<BaseResponse<List<CommendBean>>> observer, String certificate, String prizeyear) {
        subscribe(service.getall_biaopzhang(certificate, prizeyear), observer);
    }

    //献血点
    public void getAddressList(Observer<BaseResponse<List<AddressBean>>> observer, String lifecity, String greathonor) {
        // Both filters go to the server as given; greathonor selects which kind of address is
        // returned.
        subscribe(service.getAddressList(lifecity, greathonor), observer);
    }

    //查询全部城市
    public void queryCity(Observer<BaseResponse<List<CityBean>>> observer) {
        subscribe(service.queryCity(), observer);
    }

    //检查新版本
    public void queryNewVersion(Observer<BaseResponse<AppVersionBean>> observer, String appType, String appId, int versionCode) {
        // The installed versionCode is sent so the server can decide whether a newer build exists
        // for that app type and id.
        subscribe(service.queryNewVersion(appType, appId, versionCode), observer);
    }

    //提交意见建议
    public void commitSuggest(Observer<BaseResponse<SuggestBean>> observer, HashMap<String, String> params) {
        subscribe(service.commitSuggest(params), observer);
    }

    //按类型查询字典
    public void queryDirection(Observer<BaseResponse<List<DDBean>>> observer, String typeid) {
        // typeid selects which dictionary group of DDBean entries is returned.
        subscribe(service.queryCommonDirection(typeid), observer);
    }
}
