/*
 * Lazily created singleton client for blood-use reimbursement. Record checks, detail, history and
 * submission go through ReiService, while the organisation search goes through Service. Both
 * proxies are built when the singleton is first created. Every method subscribes the caller's
 * observer so replies come back on the main thread.
 */
package dorvira.com.hkbloodcenter.http.client;

import dorvira.com.hkbloodcenter.http.api.ReiService;
import dorvira.com.hkbloodcenter.http.api.Service;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.model.rei.DonateRecordBean;
import dorvira.com.hkbloodcenter.model.rei.ReimbursementBean;
import dorvira.com.hkbloodcenter.model.rei.ReimbursementRecord;
import dorvira.com.hkbloodcenter.model.rei.ReturnBloodOrgBean;

import java.util.List;

import rx.Observer;

/**
 * 用血报销：能否报销、提交申请、报销记录、献血记录；用血机构的查询在 Service 中
 */
public class ReimClient extends BaseClient {

    private static ReimClient mInstance;

    /**
     * Two proxies are held because the endpoints used here are split across two interfaces.
     */
    private final ReiService reiService = create(ReiService.class);
    private final Service service = create(Service.class);

    public static synchronized ReimClient getInstance() {
        if (mInstance == null) {
            mInstance = new ReimClient();
        }
        return mInstance;
    }

    //按献血编码和证件号查询可报销的献血记录
    public void check(Observer<BaseResponse<DonateRecordBean>> observer, String donationId, String cardNo, Long userId) {
        // All three values go to the server together; userId ties the check to the signed-in
        // account.
        subscribe(reiService.check(donationId, cardNo, userId), observer);
    }

    //按献血编码查询献血记录
    public void queryDonationRecord(Observer<BaseResponse<DonateRecordBean>> observer, String donationNo) {
        subscribe(reiService.queryDonationRecord(donationNo), observer);
    }

    //按身份证（及献血编码）查询献血记录
    public void findByCardNo(Observer<BaseResponse<DonateRecordBean>> observer, String idCard, String donationNo) {
        // idCard and donationNo are sent together as given.
        subscribe(reiService.findByCardNo(idCard, donationNo), observer);
    }

    //一次报销申请的全部资料
    public void queryRBRecordDetail2(Observer<BaseResponse<ReimbursementBean>> observer, long id) {
        // The primitive long id means a missing id cannot be passed as null here.
        subscribe(reiService.getReimDetails2(id), observer);
    }

    //报销记录，按用户或身份证查询
    public void queryReimRecord(Observer<BaseResponse<List<ReimbursementRecord>>> observer, Long userId, String cardNo, Integer status,
                                Integer pageSize, Integer pageNo) {
        // Every filter is boxed, so a null status, page size or page number is handed to
        // ReiService as null rather than a default.
        subscribe(reiService.queryReimRecord(userId, cardNo, status, pageSize, pageNo), observer);
    }

    //提交报销申请（含重新申请）
    public void applyReimbursement(Observer<BaseResponse<Object>> observer, ReimbursementBean bean) {
        // The whole bean goes to the server in one request, so the caller must fill every field
        // the server requires before calling.
        subscribe(reiService.applyReimbursement(bean), observer);
    }

    //用血机构，searchKey 为空时查询全部
    public void searchOrganization(Observer<BaseResponse<List<ReturnBloodOrgBean>>> observer, int page, int size, String searchKey) {
        // page and size are passed through unchanged for paging.
        subscribe(service.searchOrganization(page, size, searchKey), observer);
    }
}
