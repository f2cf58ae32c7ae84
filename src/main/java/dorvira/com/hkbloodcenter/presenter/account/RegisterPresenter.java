/*
 * Registers a user by passing phone, password, location, device id and city to UserClient.register
 * with itself as the callback, then forwards the outcome to the view. Success delivers the
 * response data, which may be null. A FAIL result delivers the error message or null, and
 * transport failures go through onFailure.
 */
package dorvira.com.hkbloodcenter.presenter.account;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.UserClient;

public class RegisterPresenter extends BaseRequest<Object> {

    BaseView<Object> view;

    public RegisterPresenter(BaseView<Object> view) {
        this.view = view;
    }


    /**
     * All six values are strings passed through unchanged, including latitude and longitude; no
     * validation happens before the request.
     */
    public void register(String mobilePhone, String password, String latitude, String longitude, String deviceId, String city) {
        UserClient.getInstance().register(this, mobilePhone, password, latitude, longitude, deviceId, city);
    }

    @Override
    public void onSuccess(BaseResponse<Object> data) {
        // The early return keeps the getResult calls below from running on a null response.
        if (data == null) {
            view.onFail(null);
            return;
        }
        if (data.getResult() == Constant.CODE_RESULT_SUCCESS) {
            view.onSuccess(data.getData());
        } else if (data.getResult() == Constant.CODE_RESULT_FAIL) {
            if (data.getError() != null) {
                view.onFail(data.getError().getMessage());
            } else {
                view.onFail(null);
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        view.onFail(msg);
    }

}
