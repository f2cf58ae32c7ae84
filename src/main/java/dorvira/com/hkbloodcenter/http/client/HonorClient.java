/*
 * Lazily created singleton client for the honour-certificate requests: lookup by ID card, detail
 * by id, an eligibility check, apply, reapply and registering uploaded images. Each method passes
 * its arguments unchanged to Service and subscribes the caller's observer through
 * BaseClient.subscribe.
 */
package dorvira.com.hkbloodcenter.http.client;

import dorvira.com.hkbloodcenter.http.api.Service;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.model.honor.HonorDetailBean;
import dorvira.com.hkbloodcenter.model.honor.HonourBean;

import java.util.HashMap;

import rx.Observer;

/**
 * 献血荣誉证
 */
public class HonorClient extends BaseClient {

    private static HonorClient mInstance;

    /**
     * The proxy is made once, when the singleton is constructed.
     */
    private final Service service = create(Service.class);

    public static synchronized HonorClient getInstance() {
        if (mInstance == null) {
            mInstance = new HonorClient();
        }
        return mInstance;
    }

    //按身份证查询荣誉证申请
    public void getHonours(Observer<BaseResponse<HonourBean>> observer, String cardNo) {
        subscribe(service.getHonours(cardNo), observer);
    }

    //申请详情
    public void findHonorById(Observer<BaseResponse<HonorDetailBean>> observer, String id) {
        subscribe(service.findHonorById(id), observer);
    }

    //能否申领
    public void checkHonourss(Observer<BaseResponse<Object>> observer, String cardNo, String cityCode) {
        // Eligibility depends on both the card number and the city code; the reply carries no
        // typed data, only the result and error.
        subscribe(service.checkHonours(cardNo, cityCode), observer);
    }

    /**
     * The params map is sent as built by the caller, so its keys must match the server's field
     * names.
     */
    public void applyHonours(Observer<BaseResponse<HonorDetailBean>> observer, HashMap<String, String> params) {
        subscribe(service.applyHonours(params), observer);
    }

    /**
     * Reapplying returns a Long in data, while a first application returns the full
     * HonorDetailBean.
     */
    public void reapplyHonours(Observer<BaseResponse<Long>> observer, HashMap<String, String> params) {
        subscribe(service.reapplyHonours(params), observer);
    }

    //登记已上传的图片
    public void mulifyfile(Observer<BaseResponse<Long>> observer, HashMap<String, String> params) {
        subscribe(service.mulifyfile(params), observer);
    }
}
