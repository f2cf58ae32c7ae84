/*
 * Declares Retrofit endpoints for reimbursement applications, donation record lookups, bank cards,
 * real-name certification, donation honors and file upload, each returning an RxJava Observable
 * that emits one BaseResponse wrapping the typed payload. Paths are relative, so the base URL of
 * the Retrofit instance decides the host. Most arguments travel in the query string, even on
 * POSTs; only the reimbursement and honor beans and the multipart upload go in the request body.
 */
package dorvira.com.hkbloodcenter.http.api;

import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.model.honor.HonorBean;
import dorvira.com.hkbloodcenter.model.rei.DonateRecordBean;
import dorvira.com.hkbloodcenter.model.rei.ReimbursementBean;
import dorvira.com.hkbloodcenter.model.rei.ReimbursementRecord;
import dorvira.com.hkbloodcenter.model.user.UserBank;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ReiService {

    /**
     * The ReimbursementBean is serialized into the request body. The payload type is Object, so
     * callers act only on the response status or error.
     */
    @POST("reim/apply")
    Observable<BaseResponse<Object>> applyReimbursement(@Body ReimbursementBean record);

    @GET("reim/getDonationList")
    Observable<BaseResponse<DonateRecordBean>> queryDonationRecord(@Query("donationNo") String donationNo);

    @POST("certification/bankApply")
    Observable<BaseResponse<Object>> addBank(@Query("bankName") String bankName, @Query("bankCode") String bankCode, @Query("userId") Long userId);

    @GET("certification/bankCardList")
    Observable<BaseResponse<List<UserBank>>> getBankList(@Query("userId") Long userId);

    /**
     * Full name, ID card number, both certificate values and sid all go into the query string of
     * this POST; the certificate images are passed as strings, not as file parts.
     */
    @POST("certification/apply")
    Observable<BaseResponse<String>> realUser(@Query("fullName") String fullName, @Query("idCard") String idCard,
                                              @Query("certificateBackground") String certificateBackground, @Query("certificateFront") String certificateFront, @Query("sid") Long sid);

    @POST("certification/delBank")
    Observable<BaseResponse<Object>> delBank(@Query("bankId") Long bankId);

    @GET("honor/check")
    Observable<BaseResponse<String>> checkHonor(@Query("cardNo") String cardNo);

    @GET("reim/check")
    Observable<BaseResponse<DonateRecordBean>> check(@Query("donationId") String donationId, @Query("cardNo") String cardNo, @Query("userId") Long userId);

    @POST("honor/apply")
    Observable<BaseResponse<String>> applyHonor(@Body HonorBean bean);   //提交献血表彰申请

    @POST("honor/reapplyHonor")
    Observable<BaseResponse<String>> reapplyHonour(@Body HonorBean bean);   //重新申请献血表彰

    /**
     * Takes a fully built MultipartBody, so the caller assembles the parts and the boundary.
     */
    @POST("file/upload")
    Observable<BaseResponse<String>> uploadFile(@Body MultipartBody imageBody);

    @POST("certification/deleteCardImage")
    Observable<BaseResponse<String>> deleteRealImage(@Query("type") Integer type, @Query("sid") Long sid);

    @GET("honor/infoByCardNo")
    Observable<BaseResponse<HonorBean>> getHonorDetail(@Query("cardNo") String cardNo);    //根据身份证获取献血表彰申请信息

    @GET("reim/findDonationList")
    Observable<BaseResponse<DonateRecordBean>> findByCardNo(@Query("idCard") String idCard, @Query("donationNo") String donationNo);    //根据身份证获献血记录

    /**
     * The id is a primitive long, so callers must always supply a value, unlike the boxed Long
     * parameters elsewhere that may be null.
     */
    @GET("reim/infoById")
    Observable<BaseResponse<ReimbursementBean>> getReimDetails2(@Query("id") long id);

    @GET("reim/listForApp")
    Observable<BaseResponse<List<ReimbursementRecord>>> queryReimRecord(@Query("userId") Long userId, @Query("cardNo") String cardNo, @Query("status") Integer status,
                                                                        @Query("pageSize") Integer pageSize, @Query("pageNo") Integer pageNo);
}
