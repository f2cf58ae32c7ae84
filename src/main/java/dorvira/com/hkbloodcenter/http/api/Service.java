/*
 * Declares the main Retrofit API of the app: registration and login, SMS codes, sign-in points,
 * articles, profile, notifications, cities and dictionary lists, honor applications and
 * commendation lookups, organization and address search, version checks, suggestions, and file
 * upload and download. Every method returns an RxJava Observable, and all but the picture download
 * emit a BaseResponse around the typed payload. Several methods share one endpoint and differ only
 * in how arguments are sent (query parameters, a query map, form fields or a JSON body), so
 * callers pick the overload that matches the data they hold.
 */
package dorvira.com.hkbloodcenter.http.api;

import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.model.common.CityBean;
import dorvira.com.hkbloodcenter.model.common.DDBean;
import dorvira.com.hkbloodcenter.model.honor.HonorBean;
import dorvira.com.hkbloodcenter.model.honor.HonorDetailBean;
import dorvira.com.hkbloodcenter.model.honor.HonourBean;
import dorvira.com.hkbloodcenter.model.info.AddressBean;
import dorvira.com.hkbloodcenter.model.info.BloodHouseBean;
import dorvira.com.hkbloodcenter.model.info.CommendBean;
import dorvira.com.hkbloodcenter.model.info.InformationBean;
import dorvira.com.hkbloodcenter.model.info.InformationDetailBean;
import dorvira.com.hkbloodcenter.model.info.InformationTitleBean;
import dorvira.com.hkbloodcenter.model.rei.ReturnBloodOrgBean;
import dorvira.com.hkbloodcenter.model.sys.AppVersionBean;
import dorvira.com.hkbloodcenter.model.sys.MessageBean;
import dorvira.com.hkbloodcenter.model.sys.SignBean;
import dorvira.com.hkbloodcenter.model.sys.SuggestBean;
import dorvira.com.hkbloodcenter.model.user.UserBean;
import dorvira.com.hkbloodcenter.model.user.UserSignBean;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface Service {
    //注册
    @FormUrlEncoded
    @POST("pub/appUsers")
    public Observable<BaseResponse<Object>> register(@Query("mobilephone") String phone,
                                                     @Field("logintoken") String password,
                                                     @Query("applicationid") String applicationid,
                                                     @Query("latitude") String latitude,
                                                     @Query("longitude") String longitude,
                                                     @Query("deviceId") String deviceid,
                                                     @Query("city") String city);

    //获取验证码
    @GET("msg/sms/checkcode")
    Observable<BaseResponse<Long>> getVerifyCode(@Query("mobile") String phone);

    //校验验证码
    @POST("msg/sms/checkcode")
    Observable<BaseResponse<Long>> checkCode(@Query("mobile") String phone, @Query("code") String code);

    //登录
    @FormUrlEncoded
    @POST("pub/appUser/login")
    Observable<BaseResponse<UserBean>> login(@Field("mobile") String phone, @Field("password") String password);

    //忘记密码
    @FormUrlEncoded
    @PATCH("pub/appUser/password")
    Observable<BaseResponse<Object>> forgetPassword(@Query("mobile") String phone, @Field("password") String password);


    //用户签到积分
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("pub/integral/checkin")
    Observable<BaseResponse<SignBean>> qiandao(@Query("userId") String userId, @Query("fromId") String formId);

    /**
     * The three methods after this one share cms/articles/app with page, size and classifyid. They
     * differ in the bean the list is decoded into, in whether classifyid is a long or an int, and
     * in whether a title filter is added.
     */
    @GET("cms/articleClassifys/show")
    Observable<BaseResponse<List<InformationTitleBean>>> getHomeInfoEntity();

    //   获取资讯的主要内容
    @GET("cms/articles/app")
    Observable<BaseResponse<List<BloodHouseBean>>> get_xianxuezhehouse(@Query("page") int page, @Query("size") int size, @Query("classifyid") long id);

    //   获取资讯的主要内容
    @GET("cms/articles/app")
    Observable<BaseResponse<List<InformationBean>>> getHomeInfoContentData(@Query("page") int page, @Query("size") int size, @Query("classifyid") int classifyid);

    //   获取资讯的主要内容　含　标题
    @GET("cms/articles/app")
    Observable<BaseResponse<List<InformationBean>>> getHomeInfoContentData(@Query("page") int page, @Query("size") int size, @Query("classifyid") int id,@Query("title") String title);


    /**
     * The int replaces {id} in the path, so id 42 requests cms/articles/app/42, the same base the
     * listing overloads above query with parameters.
     */
    @GET("cms/articles/app/{id}")
    Observable<BaseResponse<InformationDetailBean>> getHomeInfoItemDetailData(@Path("id") int id);

    //用户签到积分查询
    @GET("pub/integrals")
    Observable<BaseResponse<List<UserSignBean>>> qianDaoList(@Query("page") int page,
                                                             @Query("size") int size,
                                                             @Query("user") long userId);

    //修改密码
    @FormUrlEncoded
    @PATCH("pub/appUser/updatePassword")
    Observable<BaseResponse<Long>> modifyPassword(@Query("mobile") String phone, @Field("password") String password, @Field("oldPassword") String oldPassword);

    /**
     * The id string fills the path segment after biz/greathonors, the base that the check, user
     * and apply endpoints further down also build on.
     */
    @GET("biz/greathonors/{id}")
    Observable<BaseResponse<HonorDetailBean>> findHonorById(@Path("id") String id);


    //个人资料查询
    @GET("pub/appUsers/{id}")
    Observable<BaseResponse<UserBean>> queryMineData(@Path("id") String id);

    //个人资料修改
    @PATCH("pub/appUsers")
    Observable<BaseResponse<Integer>> modifyMineData(@Query("sid") String sid,
                                                     @Query("fullname") String fullname,
                                                     @Query("idcard") String idcard,
                                                     @Query("mobilephone") String mobilephone,
                                                     @Query("headpicture") String headpicture,
                                                     @Query("applicationid") String applicationid,
                                                     @Query("address") String address);

    /**
     * Each map entry becomes its own query parameter on this POST, so no body is sent. Retrofit
     * rejects a null key or value in the map with IllegalArgumentException.
     */
    @POST("pub/ossfileindexs/list")
    Observable<BaseResponse<Long>> mulifyfile(@QueryMap HashMap<String,String> maps);


    //获取消息列表
    @GET("msg/userNotifys/{sid}")
    Observable<BaseResponse<List<MessageBean>>> queryMessage(@Path("sid") String id);

    //获取地市列表
    @GET("pub/city/select")
    Observable<BaseResponse<List<CityBean>>> queryCity();

    /**
     * The typeid is substituted into the path, so one method serves every dictionary type and the
     * caller chooses which list comes back.
     */
    @GET("pub/directions/type/{typeid}")
    Observable<BaseResponse<List<DDBean>>> queryCommonDirection(@Path("typeid") String typeid);

    /**
     * Returns an untyped payload, so only the status or error matters. The getHonours overloads
     * that follow are chosen by argument type: a long goes to biz/greathonors/user/{id}, a String
     * to biz/getByIdCard/{cardNo}. applyHonours/applyHonour and reapplyHonours/reapplyHonour each
     * share one endpoint, sending either a query map or the HonorBean as the body. The
     * commendation lookups after them repeat two paths with and without prizeyear.
     */
    @GET("biz/greathonors/check")
    Observable<BaseResponse<Object>> checkHonours(@Query("cardNo") String cardNo, @Query("cityCode") String cityCode);

    //献血者信息查询
    @GET("biz/greathonors/user/{id}")
    Observable<BaseResponse<HonourBean>> getHonours(@Path("id") long id);

    //献血者信息查询
    @GET("biz/getByIdCard/{cardNo}")
    Observable<BaseResponse<HonourBean>> getHonours(@Path("cardNo") String cardNo);

    //献血荣誉申请
    @POST("biz/greathonors")
    Observable<BaseResponse<HonorDetailBean>> applyHonours(@QueryMap HashMap<String, String> maps);

    //献血荣誉申请
    @POST("biz/greathonors")
    Observable<BaseResponse<HonorDetailBean>> applyHonour(@Body HonorBean honorBean);


    //   献血荣誉重新申请
    @PATCH("biz/greathonors")
    Observable<BaseResponse<Long>> reapplyHonour(@Body HonorBean honorBean);

    //   献血荣誉重新申请
    @PATCH("biz/greathonors")
    Observable<BaseResponse<Long>> reapplyHonours(@QueryMap HashMap<String, String> maps);

    //搜索献血机构
    @GET("mec/list")
    Observable<BaseResponse<List<ReturnBloodOrgBean>>> searchOrganization(@Query("page") int page, @Query("size") int size, @Query("searchKey") String searchKey);

    //   国家表彰信息查询
    @GET("biz/prizenats/user")
    Observable<BaseResponse<List<CommendBean>>> getCountryBiaoZhang(@Query("certificate") String certificate);

    //   省市表彰信息查询
    @GET("biz/prizepros/user")
    Observable<BaseResponse<List<CommendBean>>> getprivince_biaopzhang(@Query("certificate") String certificate, @Query("prizeyear") String prizeyear);

    //   省市表彰信息查询
    @GET("biz/prizepros/user")
    Observable<BaseResponse<List<CommendBean>>> getprivince_biaopzhang(@Query("certificate") String certificate);



    //   国家表彰信息查询
    @GET("biz/prizenats/user")
    Observable<BaseResponse<List<CommendBean>>> getall_biaopzhang(@Query("certificate") String certificate, @Query("prizeyear") String prizeyear);


    /**
     * The user goes into the path and every notification id to mark goes into the single notifyIDs
     * query value, so one call covers several messages.
     */
    @PATCH("msg/userNotifys/isread/{user}")
    Observable<BaseResponse<Long>> modifyMessageState(@Path("user") String user, @Query("notifyIDs") String notifyIDs);

    @POST("pub/file/deleteByUrl")
    Observable<BaseResponse<String>> deleteFile(@Query("fileUrl") String url);
    // 检查版本更新
    @GET("app/check")
    Observable<BaseResponse<AppVersionBean>> queryNewVersion(@Query("appType") String appType, @Query("appId") String appId, @Query("versionCode") int versionCode);

    //提交意见建议
    @POST("pub/appUser/suggest")
    Observable<BaseResponse<SuggestBean>> commitSuggest(@QueryMap HashMap<String, String> maps);

    //    下载图片
    @GET
    Observable<ResponseBody> downloadPicFromNet(@Url String fileUrl);

    //献血点列表，lifecity 为城市代码，greathonor 为荣誉证领取点标志
    @GET("pub/bloodAddress/list")
    Observable<BaseResponse<List<AddressBean>>> getAddressList(@Query("lifecity") String lifecity, @Query("greathonor") String greathonor);

    //    上传文件  mul/form
    @POST("pub/file/upload")
    Observable<BaseResponse<String>> uploadFile(@Body MultipartBody body);
}
