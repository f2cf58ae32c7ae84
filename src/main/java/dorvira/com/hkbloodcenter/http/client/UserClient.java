/*
 * Lazily created singleton client for account endpoints: registration, verification codes, login,
 * password reset, profile read and update, messages and daily sign-in. Each method forwards its
 * arguments to Service, sometimes adding constants from Constant, and subscribes the caller's
 * observer with BaseClient.subscribe.
 */
package dorvira.com.hkbloodcenter.http.client;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.http.api.Service;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.model.sys.MessageBean;
import dorvira.com.hkbloodcenter.model.sys.SignBean;
import dorvira.com.hkbloodcenter.model.user.UserBean;
import dorvira.com.hkbloodcenter.model.user.UserSignBean;

import java.util.List;

import rx.Observer;

/**
 * 用户相关接口
 */
public class UserClient extends BaseClient {

    private static UserClient mInstance;

    private final Service service = create(Service.class);

    /**
     * The lazy, synchronized singleton shared by all user requests.
     */
    public static synchronized UserClient getInstance() {
        if (mInstance == null) {
            mInstance = new UserClient();
        }
        return mInstance;
    }

    //注册，登录密码即 logintoken
    public void register(Observer<BaseResponse<Object>> observer, String mobilePhone, String password, String latitude,
                         String longitude, String deviceId, String city) {
        // Constant.APP_ID is inserted between the password and the location, so callers never
        // supply the app id.
        subscribe(service.register(mobilePhone, password, Constant.APP_ID, latitude, longitude, deviceId, city), observer);
    }

    //获取验证码
    public void getVerifyCode(Observer<BaseResponse<Long>> observer, String mobile) {
        subscribe(service.getVerifyCode(mobile), observer);
    }

    //校验验证码
    public void checkCode(Observer<BaseResponse<Long>> observer, String mobile, String code) {
        // The mobile number must be the one the code was sent to, since both are checked together.
        subscribe(service.checkCode(mobile, code), observer);
    }

    //登录，账号为手机号或身份证号
    public void login(Observer<BaseResponse<UserBean>> observer, String phone, String password) {
        subscribe(service.login(phone, password), observer);
    }

    //忘记密码
    public void forgetPassword(Observer<BaseResponse<Object>> observer, String mobile, String password) {
        subscribe(service.forgetPassword(mobile, password), observer);
    }

    //查询个人资料
    public void queryMineData(Observer<BaseResponse<UserBean>> observer, String userId) {
        subscribe(service.queryMineData(userId), observer);
    }

    //修改个人资料，为空的字段不提交
    public void modifyMineData(Observer<BaseResponse<Integer>> observer, String sid, String fullname, String idcard,
                               String mobilephone, String headpicture, String applicationid, String address) {
        // The seven strings are passed in this exact order, so swapping, say, idcard and
        // mobilephone would store the wrong values.
        subscribe(service.modifyMineData(sid, fullname, idcard, mobilephone, headpicture, applicationid, address), observer);
    }

    //查询消息
    public void queryMessage(Observer<BaseResponse<List<MessageBean>>> observer, String sid) {
        subscribe(service.queryMessage(sid), observer);
    }

    //消息设为已读
    public void modifyMessageState(Observer<BaseResponse<Long>> observer, String user, String notifyIDs) {
        // notifyIDs holds every message id to mark in one request.
        subscribe(service.modifyMessageState(user, notifyIDs), observer);
    }

    //签到
    public void qiandao(Observer<BaseResponse<SignBean>> observer, String userId, String fromId) {
        subscribe(service.qiandao(userId, fromId), observer);
    }

    //签到记录：一次取第一页，一页放得下一年的签到
    public void qiandaoList(Observer<BaseResponse<List<UserSignBean>>> observer, long userId) {
        // The value 366 is the number of days in a leap year, so a single request with
        // Constant.FIRST_PAGE returns a whole year of daily sign-ins.
        subscribe(service.qianDaoList(Constant.FIRST_PAGE, 366, userId), observer);
    }
}
