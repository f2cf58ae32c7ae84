/*
 * Lazily created singleton client for real-name verification and bank cards. Unlike most clients
 * here, it talks to ReiService. It binds, unbinds and lists cards, submits identity details with
 * the two certificate image paths, and deletes a certificate image.
 */
package dorvira.com.hkbloodcenter.http.client;

import dorvira.com.hkbloodcenter.http.api.ReiService;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.model.user.UserBank;

import java.util.List;

import rx.Observer;

/**
 * 实名认证与银行卡
 */
public class RealUserBankClient extends BaseClient {

    private static RealUserBankClient mInstance;

    /**
     * The proxy is built from ReiService, not Service, so these calls follow that interface's
     * endpoint definitions.
     */
    private final ReiService service = create(ReiService.class);

    public static synchronized RealUserBankClient getInstance() {
        if (mInstance == null) {
            mInstance = new RealUserBankClient();
        }
        return mInstance;
    }

    //绑定银行卡
    public void addBank(Observer<BaseResponse<Object>> observer, String bankName, String bankCode, Long userId) {
        // userId is a boxed Long and is passed on even when null.
        subscribe(service.addBank(bankName, bankCode, userId), observer);
    }

    //解绑银行卡
    public void delBank(Observer<BaseResponse<Object>> observer, Long bankId) {
        subscribe(service.delBank(bankId), observer);
    }

    //查询已绑定的银行卡
    public void getBankList(Observer<BaseResponse<List<UserBank>>> observer, Long userId) {
        subscribe(service.getBankList(userId), observer);
    }

    //提交实名认证
    public void realUser(Observer<BaseResponse<String>> observer, String fullName, String idCard,
                         String certificateBackground, String certificateFront, Long sid) {
        // The back image comes before the front one, and callers must keep that order; sid
        // identifies the user record.
        subscribe(service.realUser(fullName, idCard, certificateBackground, certificateFront, sid), observer);
    }

    //删除实名认证的证件照片
    public void deleteRealImage(Observer<BaseResponse<String>> observer, Integer type, Long sid) {
        // type tells the server which of the two certificate images to remove.
        subscribe(service.deleteRealImage(type, sid), observer);
    }
}
