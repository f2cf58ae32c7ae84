/*
 * Changes one field of the locally stored user profile, uploads the whole profile and reports the
 * outcome to the view. Each modify method loads the UserBean from GreenDao, sets a field on that
 * instance and calls modifyMineData. When no user is stored, the view gets onFail(null) at once
 * and no request is made. The server reply comes back through onSuccess or onFailure, because the
 * presenter is its own callback.
 */
package dorvira.com.hkbloodcenter.presenter.user;

import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.UserClient;
import dorvira.com.hkbloodcenter.model.user.UserBean;

/**
 *      数据修改的Presenter
 */
public class ModifyUserInfoPresenter extends BaseRequest<Integer> {

    private BaseView<Integer> mView;

    public ModifyUserInfoPresenter(BaseView<Integer> view) {
        this.mView = view;
    }

    /**
     * 用来只修改头像的方法
     * @param headIcon 图片的URL
     */
    public void modifyHeadIcon(String headIcon) {
        UserBean user = GreenDaoUtils.getInstance().getUserBean();
        if (user == null) {
            // With no stored user there is nothing to upload, so failure is reported
            // synchronously, before any request.
            mView.onFail(null);
        } else {
            user.setHeadpicture(headIcon);
            modifyMineData(user);
        }
    }

    /**
     * 用来修改姓名的方法
     * @param newName 新的姓名
     */
    public void modifyName(String newName) {
        UserBean user = GreenDaoUtils.getInstance().getUserBean();
        if (user == null) {
            mView.onFail(null);
        } else {
            user.setFullname(newName);
            modifyMineData(user);
        }
    }

    /**
     * 用来只修改性别的方法，当前只提交本地已有的资料
     * @param gender 性别
     */
    public void modifyGender(String gender) {
        UserBean user = GreenDaoUtils.getInstance().getUserBean();
        if (user == null) {
            mView.onFail(null);
        } else {
            modifyMineData(user);
        }
    }

    /**
     * 用来只修改电话号码的方法
     * @param phoneNumber 联系电话
     */
    public void modifyPhoneNumber(String phoneNumber) {
        UserBean user = GreenDaoUtils.getInstance().getUserBean();
        if (user == null) {
            mView.onFail(null);
        } else {
            user.setMobilephone(phoneNumber);
            modifyMineData(user);
        }
    }

    /**
     * 用来只修改身份证号
     * @param citizenId 身份证号
     */
    public void modifyCitizenId(String citizenId) {
        UserBean user = GreenDaoUtils.getInstance().getUserBean();
        if (user == null) {
            mView.onFail(null);
        } else {
            user.setIdcard(citizenId);
            modifyMineData(user);
        }
    }

    /**
     * 用来只修改地址的方法
     * @param userAddress 用户地址
     */
    public void modifyAddress(String userAddress) {
        UserBean user = GreenDaoUtils.getInstance().getUserBean();
        if (user == null) {
            mView.onFail(null);
        } else {
            user.setAddress(userAddress);
            modifyMineData(user);
        }
    }

    /**
     * 传入的UserBean中的参数，并非全部都是要上传的参数，有些参数本地会记录的，我们不需要改，只需要这样做
     * UserBean user = GreenDaoUtils.getInstance().getUserBean()
     * user.setFullname(“新的用户名”)
     * 然后将这个user传入到这个方法中
     * @param user 需要提交过去的数据
     */
    public void modifyMineData(UserBean user) {
        // Only sid, full name, id card, mobile phone, head picture, application id and address are
        // sent; the sid becomes the string "null" if unset.
        UserClient.getInstance().modifyMineData(this,
                String.valueOf(user.getSid()),
                user.getFullname(),
                user.getIdcard(),
                user.getMobilephone(),
                user.getHeadpicture(),
                user.getApplicationid(),
                user.getAddress());
    }

    @Override
    public void onSuccess(BaseResponse<Integer> data) {
        // Success depends only on the data value being 1, not on the result code. getData() is
        // null-checked first because comparing the Integer with 1 unboxes it, which would throw on
        // null. Example: data 0 with an error object reports that error's message, and data 0
        // without one reports null.
        if (data != null && data.getData() != null && data.getData() == 1) {
            // The constant 1 is passed instead of the response data, which the condition has just
            // shown equals 1.
            mView.onSuccess(1);
        } else if (data != null && data.getError() != null) {
            mView.onFail(data.getError().getMessage());
        } else {
            mView.onFail(null);
        }
    }

    @Override
    public void onFailure(String msg) {
        // Transport failures pass the client's message straight through to the view.
        mView.onFail(msg);
    }
}
