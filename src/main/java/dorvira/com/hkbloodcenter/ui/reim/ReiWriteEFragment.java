/*
 * Runs the last step of a multi-step reimbursement form: it shows, edits and checks donor, bank,
 * blood-user, invoice and image data, then submits it. Each time the fragment becomes visible it
 * reloads four beans from ACache and fills the views from them. Edits go back into the beans and
 * the cache through saveData, which also builds the ReimbursementBean that gets submitted. Image
 * slots use a picker popup, a photo-taking helper, an upload presenter and an image viewer. The
 * slot in progress is tracked by chooseImageType, and the viewer's results are routed by request
 * code. Navigation runs through ReiFragmentController and the NextClickCallBack: step 3 is back
 * and step 5 is shown after a successful submit.
 */
package dorvira.com.hkbloodcenter.ui.reim;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.selrafen.lcrapiddeveloplibrary.Cache.ACache;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.adapter.ImagePublishAdapter;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.callback.NextClickCallBack;
import dorvira.com.hkbloodcenter.custom.JudgeDate;
import dorvira.com.hkbloodcenter.custom.ScreenInfo;
import dorvira.com.hkbloodcenter.custom.WheelMain;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.model.rei.BankBean;
import dorvira.com.hkbloodcenter.model.rei.DemandBean;
import dorvira.com.hkbloodcenter.model.rei.DonateBean;
import dorvira.com.hkbloodcenter.model.rei.InvoiceBean;
import dorvira.com.hkbloodcenter.model.rei.ReimbursementBean;
import dorvira.com.hkbloodcenter.model.sys.ImageItem;
import dorvira.com.hkbloodcenter.presenter.reim.ReimbursementPresenter;
import dorvira.com.hkbloodcenter.presenter.sys.CommonManager;
import dorvira.com.hkbloodcenter.presenter.sys.FileUploadPresenter;
import dorvira.com.hkbloodcenter.ui.BaseActivity;
import dorvira.com.hkbloodcenter.ui.TakePhotoFragment;
import dorvira.com.hkbloodcenter.ui.user.BankActivity;
import dorvira.com.hkbloodcenter.utils.ActivityStack;
import dorvira.com.hkbloodcenter.utils.CustomStringUtil;
import dorvira.com.hkbloodcenter.utils.DateUtils;
import dorvira.com.hkbloodcenter.utils.XPopupWindows;
import dorvira.com.hkbloodcenter.utils.glide.GlideUtil;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.uitl.CustomHelper;

/**
 * Acts as the click, checkbox, grid-item and popup-item listener for all of its own views, and as
 * the BaseView that receives the submit result. Both constructors exist so the framework can
 * recreate it and the form flow can hand in a callback.
 */
@SuppressLint({"NewApi", "ValidFragment"})
public class ReiWriteEFragment extends TakePhotoFragment implements BaseView, View.OnClickListener, XPopupWindows.OnItemClickCallBack, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemClickListener {
    @BindView(R.id.tv_choose_bank)
    TextView tvChooseBank;
    @BindView(R.id.layout_choose_bank)
    RelativeLayout layoutCchooseBank;
    @BindView(R.id.line_choose_bank)
    View lineChooseBank;
    @BindView(R.id.tv_inner_province)
    TextView tvProvince;//本省
    @BindView(R.id.tv_other_province)
    TextView tvOtherProvince;
    @BindView(R.id.btn_check_province)
    CheckBox btnCheck;
    @BindView(R.id.tv_rei_c_org)
    TextView tvOrg;
    @BindView(R.id.tv_rei_c_relation)
    TextView tvRelation;
    @BindView(R.id.tv_rei_blood_time)
    TextView tvBloodTime;
    @BindView(R.id.tv_rei_c_hospital_time)
    TextView tvHospitalTime;
    @BindView(R.id.iv_blood_time)
    ImageView ivBloodTime;//用血时间
    @BindView(R.id.layout_blood_time)
    RelativeLayout layoutBloodTime;//用血时间
    @BindView(R.id.layout_blood_org)
    RelativeLayout layoutOrg;
    @BindView(R.id.iv_right_org)
    Button ivRightOrg;
    @BindView(R.id.rl_relation)
    RelativeLayout layout_relation;
    @BindView(R.id.layout_hospitalization_time)
    RelativeLayout layoutHospitalTime;//出院时间
    @BindView(R.id.iv_hospitalization)
    ImageView ivHospitalTime;//出院时间
    @BindView(R.id.iv_invoice)
    ImageView ivInvoice;
    @BindView(R.id.iv_invoice_list)
    ImageView ivInvoiceList;
    @BindView(R.id.iv_invoice_improve)
    ImageView ivInvoiceImprove;
    @BindView(R.id.grid_view_hospital)
    GridView hospitalView;
    @BindView(R.id.iv_rei_d_card_front)
    ImageView ivCardFront;
    @BindView(R.id.iv_rei_d_card_bg)
    ImageView ivCardBg;
    @BindView(R.id.grid_view_d_relation)
    GridView relationView;
    @BindView(R.id.btn_rei_e_back)
    Button btnBack;
    @BindView(R.id.btn_rei_e_next)
    Button btnNext;
    @BindView(R.id.edx_donate_name)
    EditText edxDonateName;
    @BindView(R.id.edx_donate_no)
    EditText edxDonateNo;
    @BindView(R.id.edx_donate_phone)
    EditText edxDonatePhone;
    @BindView(R.id.layout_card_type)
    RelativeLayout cardTypeLayout;
    @BindView(R.id.edx_donate_card_type)
    TextView edxCardType;
    @BindView(R.id.img_donate_card_type)
    ImageView imgCardType;
    @BindView(R.id.edx_donate_card_no)
    EditText edxDonateCardNo;
    @BindView(R.id.edx_rei_b_holder_bank_name)
    EditText edxHolderBankName;
    @BindView(R.id.edx_rei_b_bank_name)
    EditText edxBankName;
    @BindView(R.id.edx_rei_b_bank_no)
    EditText edxBankNo;
    @BindView(R.id.edx_demand_name)
    EditText edxDemandName;
    @BindView(R.id.edx_demand_card_no)
    EditText edxDemandCardNo;

    @BindView(R.id.ly_tip_relation)
    RelativeLayout ly_tip_relation;
    @BindView(R.id.ly_tip_hospital)
    RelativeLayout ly_tip_hospital;
    @BindView(R.id.ly_tip_fapiao)
    RelativeLayout ly_tip_fapiao;
    @BindView(R.id.ly_tip_xianxuezheng)
    RelativeLayout ly_tip_xianxuezheng;

    @BindView(R.id.btn_modify_bank)
    CheckBox btnModifyBank;

    @BindView(R.id.btn_modify_donate)
    CheckBox btnModifyDonate;

    @BindView(R.id.btn_modify_demand)
    CheckBox btnModifyDemand;

    @BindView(R.id.btn_modify_invoice)
    CheckBox btnModifyInvoice;

    @BindView(R.id.btn_modify_img)
    CheckBox btnModifyImg;


    // Working copies of the four form sections. They are replaced from ACache when the fragment is
    // shown, changed by views and uploads, and written back in saveData.
    private BankBean bankBean;
    private DemandBean demandBean;
    private InvoiceBean invoiceBean;
    private DonateBean donateBean;

    private View view;
    private boolean isLocal;//是否本省
    private ReimbursementBean resultBean;
    // Tells onItemClick(int) and setUploadResult which slot a picked image belongs to: 10000,
    // 10001 and 10002 are the three invoice images, 20000 and 30000 the ID card front and back,
    // 40000 the relation-proof grid and 50000 the discharge-summary grid.
    private int chooseImageType;//图片操作类型
    // Assigned from the singleton at the start of every onClick, so onSuccess relies on the submit
    // click having set it first.
    private ReiFragmentController controller;
    // Organization chosen in OrganizationActivity; when non-empty it overrides the cached
    // organization each time the demand data is reloaded.
    private String pickedOrg = "";
    // Backing lists for the two image grids; saveData copies at most the first three entries of
    // each into the bean's URL slots.
    private List<ImageItem> hospitalList = new ArrayList<>();
    private ImagePublishAdapter hospitalAdapter;//出院图片网格
    private List<ImageItem> relationList = new ArrayList<>();
    private ImagePublishAdapter relationAdapter;//关系图片网格
    // Held as a field because the confirm-button lambda in showTimeSelect reads the picked date
    // from it after the popup is shown.
    private WheelMain wheelMainDate;
    // Receives the step number whenever this fragment moves the flow to another step.
    private NextClickCallBack callBack;

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // The root view is kept because showTimeSelect anchors its popup on it.
        view = inflater.inflate(R.layout.rei_e_layout, container, false);
        return view;
    }

    @Override
    protected void initListener() {
        // The bank-chooser row and the organization arrow are hidden here, so those listeners only
        // matter if the views are shown again elsewhere.
        lineChooseBank.setVisibility(View.GONE);
        layoutCchooseBank.setVisibility(View.GONE);
        tvChooseBank.setOnClickListener(this);
        tvBloodTime.setOnClickListener(this);
        ivBloodTime.setOnClickListener(this);
        layoutBloodTime.setOnClickListener(this);
        layout_relation.setOnClickListener(this);
        tvOrg.setOnClickListener(this);
        ivRightOrg.setVisibility(View.GONE);
        layoutOrg.setOnClickListener(this);
        btnCheck.setOnCheckedChangeListener(this);
        layoutHospitalTime.setOnClickListener(this);
        tvHospitalTime.setOnClickListener(this);
        ivHospitalTime.setOnClickListener(this);

        ivInvoice.setOnClickListener(this);
        ivInvoiceList.setOnClickListener(this);
        ivInvoiceImprove.setOnClickListener(this);
        ly_tip_fapiao.setOnClickListener(this);
        ly_tip_relation.setOnClickListener(this);
        ly_tip_hospital.setOnClickListener(this);
        ly_tip_xianxuezheng.setOnClickListener(this);
        ivCardFront.setOnClickListener(this);
        ivCardBg.setOnClickListener(this);
        relationView.setOnItemClickListener(this);
        btnModifyDonate.setOnCheckedChangeListener(this);
        btnModifyBank.setOnCheckedChangeListener(this);
        btnModifyDemand.setOnCheckedChangeListener(this);
        btnModifyInvoice.setOnCheckedChangeListener(this);
        btnModifyImg.setOnCheckedChangeListener(this);
        // With these toggles hidden, taps on invoice and ID-card images or the image grids are
        // ignored, because the handlers below return early unless the toggle is checked.
        btnModifyDemand.setVisibility(View.GONE);
        btnModifyInvoice.setVisibility(View.GONE);
        btnModifyImg.setVisibility(View.GONE);
        btnBack.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        hospitalView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Re-fetched on every click so onSuccess and the back button have a controller to switch
        // steps with.
        controller = ReiFragmentController.getInstance();
        switch (v.getId()) {
            case R.id.layout_card_type:
            case R.id.img_donate_card_type:
            case R.id.edx_donate_card_type:
                chooseCardType();
                break;
            case R.id.tv_choose_bank:
                // The chosen bank comes back in onActivityResult, which matches on resultCode
                // rather than on this request code.
                Intent bankIntent = new Intent(getActivity(), BankActivity.class);
                bankIntent.putExtra("chooseBank", true);
                startActivityForResult(bankIntent, Constant.INTENT_CODE_CHOOSE_BANK);
                break;
            case R.id.rl_relation:
                selRelation();
                break;
            case R.id.layout_blood_org:
            case R.id.tv_rei_c_org:
                // The organization picker opens only while the province checkbox is unchecked; its
                // result returns under request code 100.
                if(!btnCheck.isChecked()) {
                    Intent intent = new Intent(getActivity(), OrganizationActivity.class);
                    startActivityForResult(intent, 100);
                }
                break;
            case R.id.layout_blood_time:
            case R.id.iv_blood_time:
            case R.id.tv_rei_blood_time:
                showTimeSelect(tvBloodTime,"选择用血时间");
                break;
            case R.id.iv_hospitalization:
            case R.id.tv_rei_c_hospital_time:
                showTimeSelect(tvHospitalTime,"选择出院时间");
                break;
            case R.id.iv_invoice:
                // Invoice images can be changed only while the invoice toggle is checked.
                if(!btnModifyInvoice.isChecked()){
                    break;
                }
                // An empty slot opens the picker popup and records which slot the upload is for. A
                // filled slot opens the viewer with request code 1000, whose delete result
                // deleteResult handles.
                if (invoiceBean.getInvoiceUrl() == null) {
                    new XPopupWindows(getContext(), ivInvoice,this);
                    chooseImageType = 10000;
                }else {
                    startForShow(this, invoiceBean.getInvoiceUrl(), 1000,0);
                }
                break;
            case R.id.iv_invoice_list:
                if(!btnModifyInvoice.isChecked()){
                    break;
                }
                if (invoiceBean.getListOfExpensesUrl() == null) {
                    new XPopupWindows(getContext(), ivInvoiceList,this);
                    chooseImageType = 10001;
                } else {
                    startForShow(this, invoiceBean.getListOfExpensesUrl(), 1001,0);
                }
                break;
            case R.id.iv_invoice_improve:
                if(!btnModifyInvoice.isChecked()){
                    break;
                }
                if (invoiceBean.getBloodTransfusionUrl() == null) {
                    new XPopupWindows(getContext(), ivInvoiceImprove,this);
                    chooseImageType = 10002;
                } else {
                    startForShow(this, invoiceBean.getBloodTransfusionUrl(), 1002,0);
                }
                break;
            case R.id.iv_rei_d_card_front:
                if(!btnModifyImg.isChecked()){
                    break;
                }
                // ID-card slots count an empty string as missing too, unlike the invoice slots,
                // which test only for null.
                if (StringUtils.isEmpty(demandBean.getCardFrontUrl())) {
                    new XPopupWindows(getContext(), ivCardFront,this);
                    chooseImageType = 20000;
                }else {
                    startForShow(this, demandBean.getCardFrontUrl(), 2000,0);
                }
                break;
            case R.id.iv_rei_d_card_bg:
                if(!btnModifyImg.isChecked()){
                    break;
                }
                if (StringUtils.isEmpty(demandBean.getCardBackgroundUrl())) {
                    new XPopupWindows(getContext(), ivCardBg,this);
                    chooseImageType = 30000;
                }else {
                    startForShow(this, demandBean.getCardBackgroundUrl(), 3000,0);
                }
                break;
            case R.id.btn_rei_e_next:
                //此处进行数据提交
                //验证数据填写是否正确
                saveData();
                if (checkInput()) {
                    return;
                }
                resultBean.setUserId(GreenDaoUtils.getInstance().getUserBean().getSid());
                // A reapply flag and a previous reimbursement id may be cached from an earlier
                // screen. If they are absent, the request is sent with reapply "0" and a null id.
                String reapply = ACache.get(getActivity()).getAsString("reapply_reim");
                String reimId = ACache.get(getActivity()).getAsString("reim_id");
                resultBean.setReapply(StringUtils.isEmpty(reapply)?"0":reapply);
                resultBean.setReimbursementId(StringUtils.isEmpty(reimId)?null:Long.parseLong(reimId));
                showLoading(false);
                // The fragment is passed as the presenter's BaseView, and the loading dialog is
                // hidden again in onSuccess or onFail.
                new ReimbursementPresenter(this).applyReimbursement(resultBean);
                break;
            case R.id.btn_rei_e_back:
                // The entries are saved to the cache before stepping back, so step 3 and a later
                // return here see them.
                saveData();
                controller.showFragment(3);
                callBack.onNextClick(3);
                break;


        }
    }

    // An empty constructor lets the framework recreate the fragment. An instance built this way
    // takes its host as the callBack in onAttach.
    public ReiWriteEFragment(){}

    @SuppressLint("ValidFragment")
    public ReiWriteEFragment(NextClickCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onAttach(Context context) {
        // If the host does not implement NextClickCallBack, the cast throws ClassCastException at
        // attach time.
        super.onAttach(context);
        if (callBack == null) {
            callBack = (NextClickCallBack) context;
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {//当前的显示状态
        super.onHiddenChanged(hidden);
        // Every time the fragment is shown, the fields are locked and all four sections are
        // reloaded from the cache. Invoice URLs from uploads that have not yet passed through
        // saveData are replaced by the cached bean.
        if (!hidden) {
            invoiceInfoAble(false);
            donateInfoAble(false);
            bankInfoAble(false);
            demandInfoAble(false);
            setDonateData();
            setBankData();
            setDemandData();
            setInvoiceData();
        }
    }

    /**
     * 发票相关界面是否操作
     */
    private void invoiceInfoAble(boolean able) {
        // Disabled views no longer deliver the clicks that onClick listens for.
        ivInvoice.setEnabled(able);
        ivInvoiceList.setEnabled(able);
        ivInvoiceImprove.setEnabled(able);
    }

    /**
     * 献血者相关界面是否可编辑
     */
    private void donateInfoAble(boolean able) {
        edxDonateName.setEnabled(false);
        edxDonateNo.setEnabled(false);
        edxDonatePhone.setEnabled(false);
        cardTypeLayout.setEnabled(false);
        edxCardType.setClickable(false);
        edxDonateCardNo.setEnabled(false);
        imgCardType.setClickable(false);
    }

    /**
     * 银行卡信息是否可编辑
     */
    private void bankInfoAble(boolean able) {
        edxHolderBankName.setEnabled(false);
        edxBankName.setEnabled(false);
        edxBankNo.setEnabled(false);
    }

    /**
     * 用血者信息界面是否可编辑
     */
    private void demandInfoAble(boolean able) {
        // With able false, as onHiddenChanged passes, the relation row, organization, province
        // switch and both date pickers stop taking clicks.
        layout_relation.setClickable(able);
        edxDemandName.setEnabled(able);
        edxDemandCardNo.setEnabled(able);
        btnCheck.setEnabled(able);
        btnCheck.setClickable(able);
        tvOrg.setClickable(able);
        tvOrg.setEnabled(able);
        layoutOrg.setClickable(able);
        tvBloodTime.setClickable(able);
        ivHospitalTime.setClickable(able);
        tvHospitalTime.setClickable(able);
        ivBloodTime.setClickable(able);
        layoutHospitalTime.setClickable(able);
        layoutBloodTime.setClickable(able);
    }

    private void setDonateData() {
        // A missing cache entry yields an empty bean, so the getters below can return null and the
        // views are then left empty.
        donateBean = (DonateBean) ACache.get(getActivity()).getAsObject("donate_bean");
        if (donateBean == null) {
            donateBean = new DonateBean();
        }
        edxDonateName.setText(donateBean.getName());
        edxDonateNo.setText(donateBean.getDonationId());
        edxDonatePhone.setText(donateBean.getMobileTelePhone());
        // Only "1" shows the officer-card label; any other value, null included, shows the ID-card
        // label, mirroring the mapping in saveData.
        edxCardType.setText("1".equals(donateBean.getCertificateType()) ? "军官证" : "身份证");
        edxDonateCardNo.setText(donateBean.getCertificateId());
    }

    private void setBankData() {
        // Bank fields are filled from cache only; the bank picker result writes to the views
        // directly.
        bankBean = (BankBean) ACache.get(getActivity()).getAsObject("bank_bean");
        if (bankBean == null) {
            bankBean = new BankBean();
        }
        edxHolderBankName.setText(bankBean.getHolderName());
        edxBankName.setText(bankBean.getBankName());
        edxBankNo.setText(bankBean.getBankNo());
    }

    private void setDemandData() {
        // Rebuilds the whole blood-user section from the cached bean, including both image grids,
        // whose lists are cleared and refilled.
        demandBean = (DemandBean) ACache.get(getActivity()).getAsObject("demand_bean");
        if (demandBean == null) {
            demandBean = new DemandBean();
        }
        // The bean stores a relation key; it is shown as its display value, or as blank when the
        // key has no value.
        String value = CommonManager.getInstance().getRelationValueByKey(demandBean.getRelation());
        tvRelation.setText(value == null?"":value);
        edxDemandName.setText(demandBean.getName());
        edxDemandCardNo.setText(demandBean.getCertificateId());
        // A picked organization wins over the cached one, so a reload after picking keeps the
        // user's choice.
        if(StringUtils.isEmpty(pickedOrg)) {
            tvOrg.setText(demandBean.getDemandOrg());
        }else {
            tvOrg.setText(pickedOrg);
        }
        tvBloodTime.setText(demandBean.getDemandTime());
        tvHospitalTime.setText(demandBean.getDischargeTime());
        // Only "1" counts as checked. The same two colours are swapped here as in
        // onCheckedChanged, because setChecked fires that listener only when the state actually
        // changes.
        isLocal = "1".equals(demandBean.getIsLocal());
        btnCheck.setChecked(isLocal);
        if (isLocal) {
            tvProvince.setTextColor(getResources().getColor(R.color.txt_gray));
            tvOtherProvince.setTextColor(getResources().getColor(R.color.color_btn_bg));
        } else {
            tvProvince.setTextColor(getResources().getColor(R.color.color_btn_bg));
            tvOtherProvince.setTextColor(getResources().getColor(R.color.txt_gray));
        }
        if (demandBean.getCardFrontUrl() != null) {
            // A path containing "app/" is taken as a server image and loaded through Glide with a
            // full URL from CustomStringUtil; any other string is treated as a local file path.
            if(demandBean.getCardFrontUrl().contains("app/")) {//是网络图片
                GlideUtil.load(this, CustomStringUtil.getImgUrl(demandBean.getCardFrontUrl()), R.drawable.ic_item_load_error, ivCardFront,false);
            }else {
                setImageWithPath(ivCardFront, demandBean.getCardFrontUrl());
            }
        }else {
            setAddBtn(ivCardFront);
        }

        if (demandBean.getCardBackgroundUrl() != null) {
            if(demandBean.getCardBackgroundUrl().contains("app/")) {
                GlideUtil.load(this, CustomStringUtil.getImgUrl(demandBean.getCardBackgroundUrl()), R.drawable.ic_item_load_error, ivCardBg,false);
            }else {
                setImageWithPath(ivCardBg,demandBean.getCardBackgroundUrl());
            }
        }else {
            setAddBtn(ivCardBg);
        }
        //关系证明
        relationList.clear();
        // Only non-null slots are added, so gaps close up: if only the second and third slots are
        // set, they become grid items 0 and 1, and saveData then writes them back into the first
        // two slots.
        if (demandBean.getRelationProveUrl() != null){
            relationList.add(getImageItem(demandBean.getRelationProveUrl()));
        }
        if (demandBean.getRelationProveUrl1() != null){
            relationList.add(getImageItem(demandBean.getRelationProveUrl1()));
        }
        if (demandBean.getRelationProveUrl2() != null){
            relationList.add(getImageItem(demandBean.getRelationProveUrl2()));
        }
        // A transparent selector hides the default grid highlight. A new adapter is bound on each
        // reload, which is why later changes only need notifyDataSetChanged.
        relationView.setSelector(new ColorDrawable(0));
        relationAdapter = new ImagePublishAdapter(getActivity(),relationList,4);
        relationView.setAdapter(relationAdapter);
        //出院小结
        hospitalList.clear();
        if (demandBean.getDischargeUrl() != null) {
            hospitalList.add(getImageItem(demandBean.getDischargeUrl()));
        }
        if (demandBean.getDischargeUrl1() != null) {
            hospitalList.add(getImageItem(demandBean.getDischargeUrl1()));
        }
        if (demandBean.getDischargeUrl2() != null) {
            hospitalList.add(getImageItem(demandBean.getDischargeUrl2()));
        }
        hospitalView.setSelector(new ColorDrawable(0));
        hospitalAdapter = new ImagePublishAdapter(getActivity(), hospitalList, 10000);
        hospitalView.setAdapter(hospitalAdapter);
    }


    private void setInvoiceData() {
        // Each invoice slot shows either its image or the add button; see setImageData.
        invoiceBean = (InvoiceBean) ACache.get(getActivity()).getAsObject("invoice_bean");
        if (invoiceBean == null) {
            invoiceBean = new InvoiceBean();
        }
        setImageData(invoiceBean.getInvoiceUrl(), ivInvoice);
        setImageData(invoiceBean.getListOfExpensesUrl(), ivInvoiceList);
        setImageData(invoiceBean.getBloodTransfusionUrl(), ivInvoiceImprove);
    }


    // Null shows the add button. A path with "app/" is loaded from the server, and anything else
    // is shown as a local file.
    private void setImageData(String url, ImageView iv) {
        if (url == null) {
            setAddBtn(iv);
        } else {
            if (url.contains("app/")) {
                GlideUtil.load(this, CustomStringUtil.getImgUrl(url), R.drawable.ic_item_load_error, iv,false);
            } else {
                setImageWithPath(iv, url);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The bank branch reads the extras without a null check on data. All other results go
        // first through deleteResult and then through the request-code switch.
        if (Constant.INTENT_CODE_CHOOSE_BANK == resultCode) {
            String bankName = data.getStringExtra("bankName");
            String bankNo = data.getStringExtra("bankNo");
            edxBankName.setText(bankName);
            edxBankNo.setText(bankNo);
        } else {
            deleteResult(requestCode, resultCode, data);
            switch (requestCode) {
                case 100://获取机构信息
                    // A cancelled organization pick (no data) blanks the shown organization but
                    // leaves pickedOrg unchanged.
                    if(data != null) {
                        pickedOrg = data.getStringExtra("100");//详细地址
                        if(!StringUtils.isEmpty(pickedOrg)) {
                            tvOrg.setText(pickedOrg);
                        }
                    }else {
                        tvOrg.setText("");
                    }
                    break;


            }
        }

    }

    //取消所选图片
    private void deleteResult(int requestCode, int resultCode, Intent data) {
        // Acts only on a viewer result with code RESULT_DELETE and a non-empty "del_arr" list of
        // removed positions; everything else returns at once.
        if (data == null) {
            return;
        }
        if (resultCode != ReiImageZoomActivity.RESULT_DELETE) {
            return;
        }
        ArrayList<Integer> tmp = data.getIntegerArrayListExtra("del_arr");
        if (tmp == null || tmp.size() == 0) {
            return;
        }
        switch (requestCode) {
            // Single-image slots simply drop their URL and go back to the add button, whatever
            // index was deleted.
            case 1000:
                invoiceBean.setInvoiceUrl(null);
                setAddBtn(ivInvoice, true);
                break;
            case 1001:
                invoiceBean.setListOfExpensesUrl(null);
                setAddBtn(ivInvoiceList, true);
                break;
            case 1002:
                invoiceBean.setBloodTransfusionUrl(null);
                setAddBtn(ivInvoiceImprove, true);
                break;
            case 2000:
                demandBean.setCardFrontUrl(null);
                setAddBtn(ivCardFront, true);
                break;
            case 3000:
                demandBean.setCardBackgroundUrl(null);
                setAddBtn(ivCardBg, true);
                break;
            case 5000:
            case 50000:
                //出院小结
                Collections.sort(tmp);
                Collections.reverse(tmp);//下标倒序，从后往前删除
                // Indices are removed from the highest down so earlier removals don't shift later
                // ones. For example, deleting [0, 2] from three items removes 2 and then 0,
                // leaving the original item 1. Unboxing to int makes remove pick the by-index
                // overload, not remove(Object). Indices past the end are skipped.
                for (Integer integer : tmp) {
                    int i = integer;
                    if (hospitalList.size() > i) {
                        hospitalList.remove(i);
                    }
                }
                hospitalAdapter.notifyDataSetChanged();
                break;

            case 4000:
            case 40000:
                //关系证明
                Collections.sort(tmp);
                Collections.reverse(tmp);
                for (Integer integer : tmp) {
                    int i = integer;
                    if (relationList.size() > i) {
                        relationList.remove(i);
                    }
                }
                relationAdapter.notifyDataSetChanged();
                break;
        }

    }

    //选择证件类型
    private void chooseCardType() {
        // The options come from a string-array resource, and the chosen text is shown as is. Any
        // choice other than the ID-card label is stored as type "1".
        List<String> list = Arrays.asList(getActivity().getResources().getStringArray(R.array.array_card_type));
        ActivityStack.getLastActivity().showListSingleDialog(list, new BaseActivity.ListDialogListener() {
            @Override
            public void itemClick(String str) {
                edxCardType.setText(str);
                donateBean.setCertificateType("身份证".equals(str) ? "0" : "1");//只有两种：1、军官证 0、身份证
            }

            @Override
            public void itemClick(int position) {

            }

        });
    }

    private void selRelation() {
        // An empty relationship list only shows a notice. The chosen display text goes into the
        // view, and saveData turns it back into a key.
        if(CommonManager.getInstance().getPsersonalRelationshipList().size() == 0){
            showToastDialog("暂无关系信息");
        }else {
            ActivityStack.getLastActivity().showListSingleDialog(CommonManager.getInstance().getPsersonalRelationshipList(), new BaseActivity.ListDialogListener() {
                @Override
                public void itemClick(String str) {
                    tvRelation.setText(str);
                }

                @Override
                public void itemClick(int position) {

                }
            });
        }

    }


    //输入验证
    private boolean checkInput() {
            // Stops at the first failing rule, shows its message and returns true. False, meaning
            // the input is valid, is returned only when every rule passes. The donor ID number
            // gets a format check only when the ID-card type is chosen.
            if (StringUtils.isEmpty(edxDonateName.getText().toString().trim())) {
                showToastDialog("请输入献血者姓名");
            } else if (StringUtils.isEmpty(edxDonatePhone.getText().toString().trim())) {
                showToastDialog("请输入献血者电话号码");
            } else if (!RegexUtils.isMobileExact(edxDonatePhone.getText().toString().trim())) {
                showToastDialog("献血者电话号码格式不正确");
            } else if (StringUtils.isEmpty(edxCardType.getText().toString().trim())) {
                showToastDialog("请选择献血者证件类型");
            } else if (StringUtils.isEmpty(edxDonateCardNo.getText().toString().trim())) {
                showToastDialog("请输入献血者证件号");
            } else if (edxCardType.getText().toString().trim().equals("身份证") && !CustomStringUtil.isCardNo(edxDonateCardNo.getText().toString().trim())) {
                showToastDialog("献血者证件号格式不正确");
            } else if (StringUtils.isEmpty(edxHolderBankName.getText().toString().trim())) {
                showToastDialog("请输入开户人姓名");
            } else if (StringUtils.isEmpty(edxBankName.getText().toString().trim())) {
                showToastDialog("请输入开户行名称");
            } else if (StringUtils.isEmpty(edxBankNo.getText().toString().trim())) {
                showToastDialog("请输入开户行卡号");
            } else if (StringUtils.isEmpty(tvRelation.getText().toString().trim())) {
                showToastDialog("请选择用血者与献血者的关系");
            } else if (StringUtils.isEmpty(edxDemandName.getText().toString().trim())) {
                showToastDialog("请输入用血者姓名");
            } else if (StringUtils.isEmpty(edxDemandCardNo.getText().toString().trim())) {
                showToastDialog("请输入用血者身份证号码");
            } else if (!CustomStringUtil.isPersonCard(edxDemandCardNo)) {
                showToastDialog("请输入正确的用血者身份证号码");
            } else {
                String str_b = tvBloodTime.getText().toString().trim();
                String str_h = tvHospitalTime.getText().toString().trim();
                // The discharge date is required but the blood-use date is optional. Dates are
                // parsed as yyyy-MM-dd, so a date of today maps to midnight, which is not after
                // now, and passes.
                if (StringUtils.isEmpty(str_h)) {
                    showToastDialog("请选择出院时间");
                } else if (!StringUtils.isEmpty(str_b) && TimeUtils.string2Millis(str_b, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)) - System.currentTimeMillis() > 0){
                    showToastDialog("用血时间不能大于当前时间");
                } else if (TimeUtils.string2Millis(str_h, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)) - System.currentTimeMillis() > 0){
                    showToastDialog("出院时间不能大于当前时间");
                } else if(TimeUtils.string2Millis(str_b, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)) > TimeUtils.string2Millis(str_h, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA))){
                    showToastDialog("用血时间不能大于出院时间");
                } else if (StringUtils.isEmpty(tvOrg.getText().toString().trim())) {
                    showToastDialog("请输入用血机构");
                } else if (StringUtils.isEmpty(invoiceBean.getInvoiceUrl())) {
                    showToastDialog("请选择发票图片");
                } else if (StringUtils.isEmpty(demandBean.getCardFrontUrl())) {
                    showToastDialog("请选择用血者证件照图片");
                } else if (StringUtils.isEmpty(demandBean.getCardBackgroundUrl())) {
                    showToastDialog("请选择用血者证件照图片");
                } else {
                    // The relation-proof image is required unless the stored relation key equals
                    // RELATION_SELF. The discharge-summary image is always required.
                    boolean isSelf = Constant.RELATION_SELF.equals(demandBean.getRelation());
                    if (!isSelf && StringUtils.isEmpty(demandBean.getRelationProveUrl())) {
                        showToastDialog("请选择关系证明图片");
                    } else if (StringUtils.isEmpty(demandBean.getDischargeUrl())) {
                        showToastDialog("请选择出院小结图片");
                    } else {
                        // For self use, the donor and blood-user certificate ids must be equal;
                        // both were just copied from the views by saveData.
                        boolean sameCardNo =  donateBean.getCertificateId().equals(demandBean.getCertificateId());
                        if(isSelf && !sameCardNo){
                            showToastDialog("本人用血，用血者证件号与献血者证件号请保持一致");
                        }else {
                            return false;
                        }
                    }
                }
            }
            return true;
    }

    public void showTimeSelect(final TextView tvTime, String title){
        // Builds a bottom popup with a date wheel each time it is called. The picked text goes
        // into the given TextView only when the confirm button is pressed.
        WindowManager manager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = manager.getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(outMetrics);

        View menuView = LayoutInflater.from(getActivity()).inflate(R.layout.show_popup_window, null);
        PopupWindow mPopupWindow = new PopupWindow(menuView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);// 创建一个PopuWidow对象
        //timepicker
        ScreenInfo screenInfoDate = new ScreenInfo(getActivity());
        wheelMainDate = new WheelMain(menuView, true);
        wheelMainDate.screenheight = screenInfoDate.getHeight();

        // The wheel starts from the calendar; if the current-month string passes the date check
        // but the Date constructor cannot parse it, the calendar keeps the current time.
        String time = DateUtils.currentMonth();
        Calendar calendar = Calendar.getInstance();
        if (JudgeDate.isDate(time, "yyyy-MM-dd")) {
            try {
                calendar.setTime(new Date(time));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) - 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        wheelMainDate.initDateTimePicker(year, month, day);
        mPopupWindow.setAnimationStyle(R.style.AnimationPreview);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);

        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Focusable with a background drawable so that an outside touch or back press dismisses
        // it; the dismiss listener then restores the window's brightness.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindowListener());

        // Dims the whole activity window while the popup is open.
        backgroundAlpha(0.6f);
        TextView tvEnsure = menuView.findViewById(R.id.tv_ensure);
        TextView tvPopTitle = menuView.findViewById(R.id.tv_pop_title);
        tvPopTitle.setText(title);
        tvEnsure.setOnClickListener(arg0 -> {
            // The formatted time is written back to the TextView after zero-padding a "9" month or
            // day.
            String result = DateUtils.formateStringH(wheelMainDate.getTime(),"yyyy-MM-dd HH:mm");

            // For example, "2023-9-9" first becomes "2023-09-9"; it then ends with "-9", so its
            // first eight characters "2023-09-" get "09" appended, giving "2023-09-09".
            if (result.contains("-9-")){
                result = result.replace("-9-", "-09-");
            }
            if (result.endsWith("-9")){
                result = result.substring(0,8) + "09";
            }
            tvTime.setText(result);
            mPopupWindow.dismiss();
            backgroundAlpha(1f);
        });

    }

    //popupWindow消失监听方法
    private class PopupWindowListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            // Restores full opacity however the popup closes, including outside touches that skip
            // the confirm button.
            backgroundAlpha(1f);
        }

    }

    //============================================================保存数据
    private void saveData() {
        //献血者
        if (donateBean == null){
            donateBean = new DonateBean();
        }
        // Copies each section from its views into its bean and caches it under its own key,
        // creating empty beans if none have been loaded yet.
        donateBean.setName(edxDonateName.getText().toString().trim());
        donateBean.setDonationId(edxDonateNo.getText().toString().trim());
        donateBean.setMobileTelePhone(edxDonatePhone.getText().toString().trim());
        donateBean.setCertificateType(edxCardType.getText().toString().trim().equals("身份证") ? "0" : "1");
        donateBean.setCertificateId(edxDonateCardNo.getText().toString().trim());
        ACache.get(getActivity()).put("donate_bean", donateBean);
        if (bankBean == null) {
            bankBean = new BankBean();
        }
        //银行卡
        bankBean.setHolderName(edxHolderBankName.getText().toString().trim());
        bankBean.setBankName(edxBankName.getText().toString().trim());
        bankBean.setBankNo(edxBankNo.getText().toString().trim());
        ACache.get(getActivity()).put("bank_bean", bankBean);
        //用血者
        if (demandBean == null) {
            demandBean = new DemandBean();
        }
        demandBean.setName(edxDemandName.getText().toString().trim());
        // Turns the shown relation text back into its key; text with no matching key is stored as
        // an empty string.
        String key = CommonManager.getInstance().getRelationKeyByValue(tvRelation.getText().toString().trim());
        demandBean.setRelation(key == null?"":key);
        demandBean.setCertificateId(edxDemandCardNo.getText().toString().trim());
        demandBean.setCertificateId(edxDemandCardNo.getText().toString().trim());

        // A checked province box is stored as "1" and an unchecked one as "0", the inverse of the
        // parsing in setDemandData.
        demandBean.setIsLocal(btnCheck.isChecked()?"1":"0");
        demandBean.setDemandOrg(tvOrg.getText().toString().trim());
        demandBean.setDemandTime(tvBloodTime.getText().toString().trim());
        demandBean.setDischargeTime(tvHospitalTime.getText().toString().trim());
        ACache.get(getActivity()).put("demand_bean", demandBean);
        //发票
        if (invoiceBean == null) {
            invoiceBean = new InvoiceBean();
        }
        // The invoice bean has no views to copy from; its URLs are set only by uploads and
        // deletions.
        ACache.get(getActivity()).put("invoice_bean", invoiceBean);
        //出院小结
        if (hospitalList.size() > 0) {
            // Grid positions 0, 1 and 2 map to the unnumbered, "1" and "2" slots, and slots past
            // the list's size are cleared to null. A list of two fills the first two slots and
            // clears the third.
            demandBean.setDischargeUrl(hospitalList.get(0).imageViewUrl);
        }else {
            demandBean.setDischargeUrl(null);
        }

        if (hospitalList.size() > 1) {
            demandBean.setDischargeUrl1(hospitalList.get(1).imageViewUrl);
        }else {
            demandBean.setDischargeUrl1(null);
        }

        if (hospitalList.size() > 2) {
            demandBean.setDischargeUrl2(hospitalList.get(2).imageViewUrl);
        }else {
            demandBean.setDischargeUrl2(null);
        }

        //关系证明
        if (relationList.size() > 0) {
            demandBean.setRelationProveUrl(relationList.get(0).imageViewUrl);
        }else {
            demandBean.setRelationProveUrl(null);
        }

        if (relationList.size() > 1) {
            demandBean.setRelationProveUrl1(relationList.get(1).imageViewUrl);
        }else {
            demandBean.setRelationProveUrl1(null);
        }

        if (relationList.size() > 2) {
            demandBean.setRelationProveUrl2(relationList.get(2).imageViewUrl);
        }else {
            demandBean.setRelationProveUrl2(null);
        }
        // Cached a second time because the image URLs were set after the earlier put.
        ACache.get(getActivity()).put("demand_bean", demandBean);
        // A new result bean is built on every save, holding references to the same four beans.
        resultBean = new ReimbursementBean();
        resultBean.setDonator(donateBean);
        resultBean.setBank(bankBean);
        resultBean.setDemand(demandBean);
        resultBean.setInvoice(invoiceBean);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the province box is handled here; the modify toggles are registered too, but their
        // state is read only where it gates image editing.
        switch (buttonView.getId()) {
            case R.id.btn_check_province:
                if (isChecked) {
                    tvOtherProvince.setTextColor(getResources().getColor(R.color.color_btn_bg));
                    tvProvince.setTextColor(getResources().getColor(R.color.txt_gray));
                } else {
                    tvProvince.setTextColor(getResources().getColor(R.color.color_btn_bg));
                    tvOtherProvince.setTextColor(getResources().getColor(R.color.txt_gray));
                }
                isLocal = isChecked;
                break;

        }
    }


    @Override
    public void onSuccess(Object data) {
        // Moves the flow to step 5 through both the controller and the host callback.
        hideLoading();
        controller.showFragment(5);
        callBack.onNextClick(5);
        // The cached flag is removed on both success and failure.
        ACache.get(getActivity()).remove("return_blood_baoxiao");//主页拥血后报销标识
    }

    @Override
    public void onFail(String msg) {
        hideLoading();
        // A null error message falls back to a generic failure text.
        showToastDialog(msg == null ? "提交失败" : msg);
        ACache.get(getActivity()).remove("return_blood_baoxiao");//主页拥血后报销标识
    }


    //相片展示
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored unless the image toggle is checked. A tap on position equal to the list
        // size, or on an empty list, opens the picker; any other position opens the viewer at that
        // image.
        switch (parent.getId()) {
            case R.id.grid_view_d_relation:
                //关系证明
                if(!btnModifyImg.isChecked()){
                    break;
                }
                if (relationList.size() == 0 || relationList.size() == position) {
                    new XPopupWindows(getContext(), relationView,this);
                    chooseImageType = 40000;
                } else {
                    // The viewer receives the whole list. Its delete result arrives under this
                    // request code, which deleteResult accepts alongside 4000, as it accepts 5000
                    // and 50000 for the discharge grid.
                    startForShow(this, (Serializable) relationList, 40000,position);
                }
                break;
            case R.id.grid_view_hospital:
                //出院小结
                if(!btnModifyImg.isChecked()){
                    break;
                }
                if (hospitalList.size() == 0 || hospitalList.size() == position) {
                    new XPopupWindows(getContext(), hospitalView,this);
                    chooseImageType = 50000;
                } else {
                    startForShow(this, (Serializable) hospitalList, 5000,position);
                }
                break;
        }
    }

    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not just this fragment's views.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onItemClick(int position) {
        // Grid slots get MAX_IMAGE_OTHER_SIZE as the selection limit, and single-image slots get
        // MAX_IMAGE_SIZE. chooseImageType was set when the popup was opened.
        int limit = chooseImageType == 40000 || chooseImageType == 50000 ? Constant.MAX_IMAGE_OTHER_SIZE:Constant.MAX_IMAGE_SIZE;
        if (position ==0) {
            CustomHelper.of(1,false,limit).start(getTakePhoto());//调用系统相册
        } else {
            CustomHelper.of(0,false,limit).start(getTakePhoto());//调用系统相机
        }
    }

    //*************************************************************上传图片*******************************************************************************************//
    //取消选取时调用
    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        // A failure message mentioning cancellation, in English or Chinese, ends quietly; any
        // other message is shown as a toast on the UI thread.
        if(msg != null && (msg.contains("canceled") || msg.contains("取消"))) {
            return;
        }
        getActivity().runOnUiThread(() -> ToastUtils.showShort(msg));
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Handled on the UI thread because the result updates views and adapters.
        getActivity().runOnUiThread(() -> {
            onTakeSuccess(result);
        });
    }

    private void onTakeSuccess(TResult result) {
        // Grid slots upload every picked image with a non-empty path and skip the rest; each
        // upload later adds its own item.
        if (chooseImageType == 40000 || chooseImageType == 50000) {
            ArrayList<TImage> imageList = result.getImages();
            showLoading();
            for (TImage image : imageList) {
                if (image == null || StringUtils.isEmpty(image.getOriginalPath())) {
                    continue;
                }
                uploadFile(chooseImageType, image.getOriginalPath());
            }
        } else {
            // Single slots need exactly one valid image; otherwise a toast asks the user to pick
            // again and nothing is uploaded.
            TImage image = result.getImage();
            if (image == null || StringUtils.isEmpty(image.getOriginalPath())) {
                ToastUtils.showShort("图片内容有误，请重新选择");
                return;
            }
            showLoading(false);
            uploadFile(chooseImageType, image.getOriginalPath());
        }
    }


    public void uploadFile(int type, String path) {
        // Both outcomes end in setUploadResult, a failure passing null data. The slot type and
        // local path are captured so the result goes to the slot that was active when the upload
        // started.
        new FileUploadPresenter(new BaseView<String>() {
            @Override
            public void onSuccess(String data) {
                setUploadResult(data, type, path);
            }

            @Override
            public void onFail(String msg) {
                setUploadResult(null, type, path);
            }
        }).uploadReimImage(Utils.getApp().getApplicationContext(), path);
    }



    //设置操作结果
    private void setUploadResult(String data, int type, String path) {
        // An empty or null result counts as a failed upload: the slot shows the add button again
        // and its URL becomes that value, clearing any earlier one.
        hideLoading();
        switch (type) {
            case 10000://发票
                if (!StringUtils.isEmpty(data)) {
                    // Invoice slots show the local file that was picked, while the ID-card slots
                    // below show the string returned by the upload.
                    showImage(new File(path), ivInvoice);
                }else {
                    setAddBtn(ivInvoice,true);
                }
                invoiceBean.setInvoiceUrl(data);
                break;
            case 10001://费用清单
                if (!StringUtils.isEmpty(data)) {
                    showImage(new File(path), ivInvoiceList);
                }else {
                    setAddBtn(ivInvoiceList,true);
                }
                invoiceBean.setListOfExpensesUrl(data);
                break;
            case 10002://输血改进单
                if (!StringUtils.isEmpty(data)) {
                    showImage(new File(path), ivInvoiceImprove);
                }else {
                    setAddBtn(ivInvoiceImprove,true);
                }
                invoiceBean.setBloodTransfusionUrl(data);
                break;
            case 20000://用血者证件照正面
                if (!StringUtils.isEmpty(data)) {
                    showImage(data, ivCardFront);
                }else {
                    setAddBtn(ivCardFront,true);
                }
                demandBean.setCardFrontUrl(data);
                break;
            case 30000://用血者证件照片反面
                if (!StringUtils.isEmpty(data)) {
                    showImage(data, ivCardBg);
                }else {
                    setAddBtn(ivCardBg,true);
                }
                demandBean.setCardBackgroundUrl(data);
                break;
            case 40000://关系证明
                // Grid slots add an item only on success, but they always refresh, so a failed
                // upload leaves the grid unchanged.
                if (!StringUtils.isEmpty(data)) {
                    ImageItem item = new ImageItem();
                    item.imageViewUrl = data;
                    relationList.add(item);
                }
                relationAdapter.notifyDataSetChanged();
                break;

            case 50000://出院小结
                if (!StringUtils.isEmpty(data)) {
                    ImageItem item = new ImageItem();
                    item.imageViewUrl = data;
                    hospitalList.add(item);
                }
                hospitalAdapter.notifyDataSetChanged();
                break;
        }
    }

}
