package dorvira.com.hkbloodcenter.http.client;

import dorvira.com.hkbloodcenter.http.api.Service;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.model.user.UserBean;

import rx.Observer;

/**
 * 用户相关接口
 */
public class UserClient extends BaseClient {

    private static UserClient mInstance;

    private final Service service = create(Service.class);

    public static synchronized UserClient getInstance() {
        if (mInstance == null) {
            mInstance = new UserClient();
        }
        return mInstance;
    }

    //查询个人资料
    public void queryMineData(Observer<BaseResponse<UserBean>> observer, String userId) {
        subscribe(service.queryMineData(userId), observer);
    }
}
