/*
 * Shows the signed-in donor's honour certificate application and its audit progress. processLogic
 * hides every state panel, reads the cached user from GreenDaoUtils and asks MyHonorPresenter for
 * the record, which comes back to this activity's onSuccess or onFail. onSuccess turns the audit
 * and audit1 codes into one display state and shows that state's panel. The application and
 * rejected states then fetch the application details through setApplicationData, and the approved
 * state fills mailing and pickup data through setPassedData. The detail bean is kept in dataBean
 * for the reapply tap, and any activity result except CODE_LARGE_PHOTO reruns processLogic.
 */
package dorvira.com.hkbloodcenter.ui.honor;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.selrafen.lcrapiddeveloplibrary.Cache.ACache;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.config.ServerConfig;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.model.honor.HonorDetailBean;
import dorvira.com.hkbloodcenter.model.honor.HonourBean;
import dorvira.com.hkbloodcenter.model.info.AddressBean;
import dorvira.com.hkbloodcenter.model.user.UserBean;
import dorvira.com.hkbloodcenter.presenter.honor.HonorDetailPresenter;
import dorvira.com.hkbloodcenter.presenter.honor.MyHonorPresenter;
import dorvira.com.hkbloodcenter.presenter.info.BloodConsultPresenter;
import dorvira.com.hkbloodcenter.presenter.sys.CommonManager;
import dorvira.com.hkbloodcenter.ui.BaseActivity;
import dorvira.com.hkbloodcenter.ui.other.ViewPagerImageActivity;
import dorvira.com.hkbloodcenter.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的荣誉证界面
 */
public class MyHonourActivity extends BaseActivity implements BaseView<HonourBean>, CompoundButton.OnCheckedChangeListener {
    /**
     * Read-only mode switch: checked highlights tvSelf (self pickup), unchecked highlights tvEms;
     * setApplicationData sets it from the detail's isems value.
     */
    @BindView(R.id.btn_payment_honour)
    CheckBox btnPayment;
    @BindView(R.id.layout_left_title_bar)
    RelativeLayout layoutLeftTitleBar;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    /**
     * Shown in the approved panel when the isems value passed to setPassedData is anything but
     * "1"; layout_pass_imsis is shown in the opposite case.
     */
    @BindView(R.id.layout_add_imsi)
    LinearLayout layout_pass_addr_imsis;
    @BindView(R.id.layout_imsis)
    LinearLayout layout_pass_imsis;
    @BindView(R.id.tv_time_honour)
    TextView tvTime;
    @BindView(R.id.fengmian_honour)
    ImageView fengmian_honour;
    @BindView(R.id.neibu_honour)
    ImageView neibu_honour;

    /**
     * Visible only when the detail's isems parses to 1, and then holds the mailing address.
     */
    @BindView(R.id.honour_add)
    LinearLayout honour_add;

    @BindView(R.id.tv_honour_apply_name)
    TextView tvHonourApplyName;
    @BindView(R.id.tv_line_honour_a)
    TextView tvLineHonourA;
    @BindView(R.id.tv_city_honour)
    TextView tvCity;
    @BindView(R.id.tv_name_blood_honour)
    TextView tvBloodName;
    @BindView(R.id.tv_blood_citizen_id_honour)
    TextView tvBloodCitizenID;
    @BindView(R.id.tv_blood_phone_honour)
    TextView tvBloodPhone;
    @BindView(R.id.tv_payment_honour_ems)
    TextView tvEms;
    @BindView(R.id.tv_payment_honour_self)
    TextView tvSelf;
    @BindView(R.id.tv_courier_location_honour)
    TextView tvCourierLocation;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_occupation)
    TextView tvOccupation;
    @BindView(R.id.tv_blood_type)
    TextView tvBloodType;
    @BindView(R.id.tv_blood_type_rh)
    TextView tvBloodTypeRh;
    @BindView(R.id.iv_one_size_photo_a)
    ImageView ivOnSizePhotoA;
    @BindView(R.id.iv_person_card_a)
    ImageView ivPersonCardA;
    @BindView(R.id.ly_honour_application)
    View layoutApplication;
    @BindView(R.id.tv_remind_examine)
    TextView tvRemindExamine;
    @BindView(R.id.iv_state_honour)
    ImageView ivHonourState;
    @BindView(R.id.ly_honour_not_passed)
    View layoutNotPassed;
    @BindView(R.id.tv_reason_not_passed)
    TextView tvReasonNotPassed;
    @BindView(R.id.ly_honour_passed)
    View layoutPassed;

    @BindView(R.id.tv_courier_name)
    TextView tvCourierName;
    @BindView(R.id.tv_courier_number)
    TextView tvCourierNumber;
    @BindView(R.id.tv_courier_server_phone)
    TextView tvCourierServerPhone;
    @BindView(R.id.tv_courier_address)
    TextView tvCourierAddress;
    @BindView(R.id.tv_courier_location_self)
    TextView tvCourierLocationSelf;
    @BindView(R.id.tv_courier_location_detail_self)
    TextView tvCourierLocationDetailSelf;
    @BindView(R.id.tv_courier_phone_self)
    TextView tvCourierPhoneSelf;

    /**
     * Display states that onSuccess derives from the audit and audit1 codes; they only decide
     * which panel and texts are shown.
     */
    private static final int STATE_BRFOR_APPLICATION = -1;//荣誉申请之前无记录
    private static final int STATE_APPLICATION = 0;//荣誉申请初审通过
    private static final int STATE_PASSED = 1;//荣誉认证
    private static final int STATE_NOT_PASSED = 2;//未通过

    /**
     * Matched against each AddressBean's greathonor value to find the self-pickup location.
     */
    private static final String GET_BY_SELF = "0";
    /**
     * Latest record from onSuccess, null before the first response; setPassedData and the detail
     * callback read it.
     */
    private HonourBean item;

    /**
     * Results returned under this request code do not trigger a reload in onActivityResult.
     */
    private static final int CODE_LARGE_PHOTO = 2000;

    @BindView(R.id.layout_activity_my_honour)
    LinearLayout containerView;
    @BindView(R.id.ly_content_my_honour)
    ScrollView contentLayout;

    /**
     * Saved in processLogic so the retry tap can reload without reading the database again.
     */
    private String idCard;
    private MyHonorPresenter mPresenter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_honour);
    }

    @Override
    protected void findViewById() {
        tvTitleBar.setText(R.string.mine_honour);
        // The underline flag is added, so anti-aliasing and the paint's other flags stay.
        tvCourierServerPhone.setPaintFlags(tvCourierServerPhone.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvCourierPhoneSelf.setPaintFlags(tvCourierPhoneSelf.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void setListener() {
        btnPayment.setOnCheckedChangeListener(this);
        layoutLeftTitleBar.setOnClickListener(this);
        tvCourierServerPhone.setOnClickListener(this);
        tvCourierPhoneSelf.setOnClickListener(this);
        fengmian_honour.setOnClickListener(this);
        neibu_honour.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        // All state panels start hidden, and the status text opens nothing, so a reload never
        // leaves a panel or the reapply tap of the previous audit state.
        tvRemindExamine.setOnClickListener(null);
        // The content stays hidden until onSuccess calls showContentView, so no half-filled screen
        // shows while loading.
        contentLayout.setVisibility(View.GONE);
        layoutNotPassed.setVisibility(View.GONE);
        layoutPassed.setVisibility(View.GONE);
        layoutApplication.setVisibility(View.GONE);

        // A new presenter is made on each reload, and the retry tap in onClick uses this latest
        // one.
        mPresenter = new MyHonorPresenter(this);
        UserBean userBean = GreenDaoUtils.getInstance().getUserBean();
        if(userBean!=null){
            showLoading();
            idCard = userBean.getIdcard();
            // The activity implements BaseView<HonourBean> and was passed to the presenter, so the
            // result arrives in onSuccess or onFail below.
            mPresenter.loadData(userBean.getIdcard());
        }else{
            // Without a cached user there is no ID card to query, so the screen closes instead of
            // loading.
            finish();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Only wired up in the rejected state. A tap does nothing until the detail request has
            // filled dataBean. The bean goes into ACache for ApplyHonourActivity, and its result
            // (CODE_REAPPLY) reaches onActivityResult, which reloads this screen.
            case  R.id.tv_remind_examine:
                if(dataBean!=null){
                    Intent intent = new Intent(MyHonourActivity.this, ApplyHonourActivity.class);
                    ACache.get(getApplicationContext()).put(Constant.APPLY_HONOUR_BEAN,dataBean);
                    intent.putExtra("reapply",true);
                    startActivityForResult(intent, Constant.CODE_REAPPLY);
                }
                break;
            case R.id.layout_left_title_bar:
                this.finish();
                break;
            case R.id.fengmian_honour:
                // Both images open the same tip pager; the last argument picks the starting page,
                // 0 here and 1 for the inner page.
                ViewPagerImageActivity.start(MyHonourActivity.this, ViewPagerImageActivity.SHOW_TYPE_TIP_HONOR, 0);
                break;
            case R.id.neibu_honour:
                ViewPagerImageActivity.start(MyHonourActivity.this, ViewPagerImageActivity.SHOW_TYPE_TIP_HONOR, 1);
                break;
            case R.id.tv_courier_server_phone:
                // Dials whatever text the view holds, which setPassedData fills from the mailing
                // record.
                startActivity(IntentUtils.getDialIntent(tvCourierServerPhone.getText().toString().trim()));
                break;
            case R.id.tv_courier_phone_self:
                startActivity(IntentUtils.getDialIntent(tvCourierPhoneSelf.getText().toString().trim()));
                break;
            // Retry from the error or empty view, using the ID card saved by processLogic.
            case R.id.tv_title_no_data_click_refresh:
                showLoading();
                mPresenter.loadData(idCard,1000L);
                break;
        }
    }

    /**
     * Detail of the current application, set on each successful detail request whatever the audit
     * state, and handed to the reapply screen.
     */
    private HonorDetailBean dataBean;
    /**
     * Fetches the application detail by record ID and fills the application form views; used by
     * the pending, first-pass and rejected states.
     */
    private void setApplicationData(String honorId){
        HonorDetailPresenter presenter = new HonorDetailPresenter(new BaseView<HonorDetailBean>() {
            @Override
            public void onSuccess(HonorDetailBean data) {
                hideLoading();
                dataBean = data;
                // When audit1 is "2" the detail is still kept for reapplying, but the form views
                // are left unfilled. For example, audit "2" with audit1 "2" is the rejected state,
                // so the form stays empty.
                if(item!=null&&"2".equals(item.getAudit1())){
                    return;
                }
                tvCity.setText(CommonManager.getInstance().getCity(data.getCity()));
                tvBloodName.setText(data.getFullname());
                tvBloodCitizenID.setText(data.getCitizenid());
                tvBloodPhone.setText(data.getTelephone());

                // Disabled so the user cannot change the mode; the checked value only mirrors the
                // stored choice.
                btnPayment.setEnabled(false);
                // An isems value of 1 means the unit mails the certificate, so the address row
                // shows and the switch is unchecked (EMS highlighted). Null or any other number
                // checks it (self pickup).
                if(data.getIsems()!=null&&Integer.valueOf(data.getIsems())==1){//单位寄送
                    honour_add.setVisibility(View.VISIBLE);
                    btnPayment.setChecked(false);
                    tvCourierLocation.setText(data.getAddress());
                }else{
                    honour_add.setVisibility(View.GONE);
                    btnPayment.setChecked(true);
                }

                tvEducation.setText(CommonManager.getInstance().getEducation(data.getEducation()));
                tvOccupation.setText(CommonManager.getInstance().getOccupation(data.getOccupation()));

                String abo = data.getAbo();
                String rh = data.getRh();
                tvBloodType.setText(CommonManager.getInstance().getBloodType(abo));
                tvBloodTypeRh.setText(CommonManager.getInstance().getRhBloodTye(rh));
                //photos
                GlideUtil.load(MyHonourActivity.this, getImgUrl(data.getPictureguid1()), R.drawable
                        .ic_item_loading, R.drawable.ic_item_load_error, ivOnSizePhotoA);
                // The list order matches the thumbnails: the one-size photo is index 0 and the ID
                // card is index 1, so each tap opens the pager on its own image.
                final ArrayList<String> urlList = new ArrayList<String>();
                urlList.add(getImgUrl(data.getPictureguid1()));
                urlList.add(getImgUrl(data.getPictureguid2()));
                ivOnSizePhotoA.setOnClickListener(v -> {
                    ViewPagerImageActivity.start(MyHonourActivity.this, urlList, 0);
                });
                GlideUtil.load(MyHonourActivity.this, getImgUrl(data.getPictureguid2()), R.drawable
                        .ic_item_loading, R.drawable.ic_item_load_error, ivPersonCardA);
                ivPersonCardA.setOnClickListener(v -> {
                    ViewPagerImageActivity.start(MyHonourActivity.this, urlList, 1);
                });
            }

            @Override
            public void onFail(String msg) {
                hideLoading();
                // A null message falls back to the generic query-failure text.
                showToast(msg==null? getString(R.string.fail_query_honour) : msg);
            }
        });
        // onSuccess has already hidden the first spinner, so this shows it again until the detail
        // callback hides it.
        showLoading();
        presenter.findHonorById(honorId);
    }

    /**
     * Fills the approved panel from item, so it must run only after onSuccess has stored a
     * non-null item; ismi is the record's isems value.
     */
    private void setPassedData(String cityId, String ismi){
        hideLoading();
        if("1".equals(ismi)){
            layout_pass_addr_imsis.setVisibility(View.GONE);
            layout_pass_imsis.setVisibility(View.VISIBLE);
        }else{
            layout_pass_addr_imsis.setVisibility(View.VISIBLE);
            layout_pass_imsis.setVisibility(View.GONE);
        }
        layoutPassed.setVisibility(View.VISIBLE);
        //寄送地点 我们将在一个月之内,将您的荣誉证邮寄到你所填写的地址
        if (!StringUtils.isEmpty(item.getAddress())){
            tvCourierAddress.setText("我们将在一个月之内，将荣誉证邮寄到您所填写的地址："+item.getAddress());
        }
        //显示物流信息
        HonourBean.MailingBean mailData = item.getMailing();
        // When a mailing record exists, each field is written only if it is non-empty, so blank
        // fields keep their previous text. With no record, all three show placeholders.
        if (mailData!=null) {
            if(!StringUtils.isEmpty(mailData.getCourier_company())) {
                tvCourierName.setText(mailData.getCourier_company());
            }
            if(!StringUtils.isEmpty(mailData.getTracking_number())) {
                tvCourierNumber.setText(mailData.getTracking_number());
            }
            if(!StringUtils.isEmpty(mailData.getPhone())) {
                tvCourierServerPhone.setText(mailData.getPhone());
            }
        }else{
            tvCourierName.setText(R.string.no_data_company);
            tvCourierNumber.setText(R.string.no_data_express);
            tvCourierServerPhone.setText(R.string.no_data_service_phone);
        }
        //自取地址
        BloodConsultPresenter addDataPresenter =
                new BloodConsultPresenter(new BaseView<List<AddressBean>>() {
            @Override
            public void onSuccess(List<AddressBean> data) {
                hideLoading();
                // A null or empty list shows placeholders for phone and detail but leaves the
                // location name as it was.
                if(data==null||data.size()==0){
                    tvCourierPhoneSelf.setText(R.string.no_data_service_phone);
                    tvCourierLocationDetailSelf.setText(R.string.no_data_get_by_self);;
                    return;
                }
                // The first entry whose greathonor equals "0" fills the pickup views; if none
                // matches, the views keep their earlier text.
                for (AddressBean datum : data) {
                    if(GET_BY_SELF.equals(datum.getGreathonor())){
                        tvCourierLocationSelf.setText(datum.getName());
                        tvCourierLocationDetailSelf.setText(datum.getAddress());
                        tvCourierPhoneSelf.setText(datum.getPhone());
                        break;
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                // A null message falls back to the pickup-location failure text.
                showToast(msg==null? getString(R.string.fail_query_location_express) : msg);
            }
        });
        addDataPresenter.loadAddressList(cityId, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only CODE_LARGE_PHOTO is ignored. Every other request, including CODE_REAPPLY, reruns
        // processLogic whatever the resultCode, which resets the panels and reloads from the
        // server.
        if (requestCode==CODE_LARGE_PHOTO){

        }else{
            processLogic();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Colours the label of the chosen mode with the button colour and greys the other.
        if (isChecked){
            tvEms.setTextColor(getResources().getColor(R.color.txt_gray));
            tvSelf.setTextColor(getResources().getColor(R.color.color_btn_bg));
        }else {
            tvSelf.setTextColor(getResources().getColor(R.color.txt_gray));
            tvEms.setTextColor(getResources().getColor(R.color.color_btn_bg));
        }
    }

    @Override
    public void onSuccess(HonourBean data) {
        hideLoading();
        this.item = data;
        // A null record is treated as an error and shows the error view through onFail(null).
        if(item==null){
            onFail(null);
        }else{
            // Keeps only the first 10 characters of a longer timestamp (a 19-character value shows
            // 10). Shorter values are shown whole, and null leaves the view unchanged.
            if(item.getCdatetime()!=null&&item.getCdatetime().length()>10){
                tvTime.setText(item.getCdatetime().substring(0, 10));
            }else if(item.getCdatetime()!=null){
                tvTime.setText(item.getCdatetime());
            }
            tvHonourApplyName.setText(getString(R.string.apply_man)+item.getFullname());
            // A missing code counts as 0; a present one is parsed with Integer.valueOf.
            int audit = 0;
            if(data.getAudit()==null){
                audit = 0;
            }else{
                audit = Integer.valueOf(data.getAudit());
            }
            int audit1 = 0;
            if(data.getAudit1()==null){
                audit1 = 0;
            }else{
                audit1 = Integer.valueOf(data.getAudit1());
            }

            // Mapping, checked in order: audit 0 and audit1 0 means no review yet; audit 2 is
            // rejected for any audit1; audit 1 with audit1 0 or 2 is first-pass; audit 1 with
            // audit1 1 is approved. Other pairs, such as audit 0 with audit1 1, keep the
            // first-pass default.
            int state = STATE_APPLICATION;
            if((audit == 0)&&(audit1==0)){
                state = STATE_BRFOR_APPLICATION;
            }else if (2 == audit ){
                state = STATE_NOT_PASSED;
            }else if((1 == audit)&&(1 != audit1)){
                state = STATE_APPLICATION;
            }else if(1 == audit &&  1 == audit1 ){
                state = STATE_PASSED;
            }
            switch (state){
                case STATE_BRFOR_APPLICATION:
                    layoutApplication.setVisibility(View.VISIBLE);
                    tvRemindExamine.setText("待审核");
                    // An empty drawable clears any stamp icon left by an earlier state.
                    ivHonourState.setImageDrawable(new BitmapDrawable());
                    setApplicationData(""+item.getId());
                    break;
                case STATE_APPLICATION:
                    layoutApplication.setVisibility(View.VISIBLE);
                    tvRemindExamine.setText("初审通过");
                    tvRemindExamine.setTextColor(getResources().getColor(R.color.color_btn_bg));
                    ivHonourState.setImageDrawable(new BitmapDrawable());
                    setApplicationData(""+item.getId());
                    break;
                case STATE_PASSED:
                    // The approved panel is filled first; then the status reads in production when
                    // issuingstate is 0 and issued otherwise.
                    setPassedData(item.getCity(), item.getIsems());
                    tvRemindExamine.setText(item.getIssuingstate() == 0 ? "制证中" : "已发放");
                    tvRemindExamine.setTextColor(getResources().getColor(R.color.color_btn_bg));
                    ivHonourState.setImageResource(R.drawable.ic_honour_passed);
                    break;
                case STATE_NOT_PASSED:
                    layoutNotPassed.setVisibility(View.VISIBLE);
                    tvReasonNotPassed.setText(item.getAuditdes());
                    tvRemindExamine.setText(getString(R.string.reapply));
                    ivHonourState.setImageResource(R.drawable.ic_honour_not_passed);
                    // The only state where tapping the status text opens the reapply flow;
                    // processLogic clears this listener on each reload.
                    tvRemindExamine.setOnClickListener(this);

                    // The detail is still fetched so dataBean is ready for the reapply tap, even
                    // when the form filling is skipped.
                    setApplicationData(""+item.getId());
                    break;
            }

            /**
             * show content layout
             */
            showContentView(containerView, contentLayout, titleView);
        }
    }

    @Override
    public void onFail(String msg) {
        hideLoading();
        // A null message (including a null record from onSuccess) shows the error view; any
        // message shows the empty view instead.
        if(msg==null){
            toError(containerView, contentLayout, titleView);
        }else{
            toEmpty(containerView, contentLayout, titleView);
        }
    }

    /**
     * Null becomes an empty string. A value that contains "http" anywhere is used as it is; any
     * other value is prefixed with OSS_IMG_SERVER, so "a.jpg" becomes OSS_IMG_SERVER + "a.jpg".
     */
    private String getImgUrl(String url) {
        if(url==null){
            url = "";
        }else{
            if (!url.contains("http")) {
                url = ServerConfig.OSS_IMG_SERVER + url;
            }
        }
        return url;
    }
}
