/*
 * Collects the blood recipient's details on one page of a multi-page reimbursement form: relation
 * to the donor, name, ID number, blood-use and discharge dates, the organisation, and whether it
 * is local. When the fragment is shown again, setData reads the donor and demand beans from ACache
 * and fills the views. The form falls back to the logged-in user's name and ID. Back and Next
 * write the views into the demand bean and cache it. Next then runs checkInput and advances only
 * if every check passes. Date pickers, the relation list dialog and the organisation picker
 * activity write straight into the views.
 */
package dorvira.com.hkbloodcenter.ui.reim;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.selrafen.lcrapiddeveloplibrary.Cache.ACache;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.callback.NextClickCallBack;
import dorvira.com.hkbloodcenter.custom.JudgeDate;
import dorvira.com.hkbloodcenter.custom.ScreenInfo;
import dorvira.com.hkbloodcenter.custom.WheelMain;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.model.rei.DemandBean;
import dorvira.com.hkbloodcenter.model.rei.DonateBean;
import dorvira.com.hkbloodcenter.presenter.sys.CommonManager;
import dorvira.com.hkbloodcenter.ui.BaseActivity;
import dorvira.com.hkbloodcenter.ui.BaseFragment;
import dorvira.com.hkbloodcenter.utils.ActivityStack;
import dorvira.com.hkbloodcenter.utils.CustomStringUtil;
import dorvira.com.hkbloodcenter.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@SuppressLint({"NewApi", "ValidFragment"})
public class ReiWriteCFragment extends BaseFragment implements View.OnClickListener ,CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.btn_rei_c_back)
    Button btnBack;
    @BindView(R.id.btn_rei_c_next)
    Button btnNext;
    @BindView(R.id.tv_rei_c_relation)
    TextView tvRelation;
    @BindView(R.id.edx_demand_name)
    EditText edxDemandName;
    @BindView(R.id.edx_demand_card_no)
    EditText edxDemandCardNo;
    @BindView(R.id.iv_right_org)
    Button ivRightOrg;
    @BindView(R.id.rl_right_org)
    RelativeLayout rlRightOrg;
    @BindView(R.id.tv_rei_c_org)
    EditText tvOrg;
    @BindView(R.id.btn_check_province)
    CheckBox btnCheck;
    @BindView(R.id.tv_inner_province)
    TextView tvProvince;
    @BindView(R.id.tv_other_province)
    TextView tvOtherProvince;
    @BindView(R.id.layout_blood_org)
    RelativeLayout layoutOrg;
    @BindView(R.id.rl_relation)
    RelativeLayout layout_relation;

    @BindView(R.id.tv_rei_blood_time)
    TextView tvBloodTime;
    @BindView(R.id.iv_hospitalization)
    ImageView ivHospitalTime;
    @BindView(R.id.tv_rei_c_hospital_time)
    TextView tvHospitalTime;
    @BindView(R.id.iv_blood_time)
    ImageView ivBloodTime;
    @BindView(R.id.layout_hospitalization_time)
    RelativeLayout layoutHospitalTime;
    @BindView(R.id.layout_blood_time)
    RelativeLayout layoutBloodTime;
    private WheelMain wheelMainDate;//时间控件

    private NextClickCallBack callBack;//通知页面跳转，相切换的页面
    // Fetched afresh on every click; used to switch the pages by index (1 back, 3 next).
    private ReiFragmentController controller;
    // Read from ACache in setData. Its certificate id and total donated volume drive the relation
    // checks.
    private DonateBean donateBean;
    // Round-trips through ACache under "demand_bean": filled by setData, written back by saveData.
    private DemandBean demandBean;
    // Used both as the request code and, as the string "100", as the result extra key.
    private static int REQUEST_ORG=100;
    // True when the checkbox is checked. While true, tapping the organisation row does not open
    // the picker.
    private boolean isLocal;

    // Kept so the date popup has an anchor view for showAtLocation.
    private View view;

    // The callback is set by this constructor; a fragment made with the no-argument one takes its
    // host as the callback in onAttach.
    public ReiWriteCFragment(NextClickCallBack callBack) {
        this.callBack = callBack;
    }

    public ReiWriteCFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement NextClickCallBack, or this cast throws ClassCastException.
        if (callBack == null) {
            callBack = (NextClickCallBack) context;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // setData runs only from here in this class, so the views are filled from the cache each
        // time the page becomes visible again, not on first creation.
        if (!hidden){
            setData();
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.rei_c_layout, container, false);
        return view;
    }

    @Override
    protected void initListener() {
        // The row, icon and text of each picker all share this handler, so tapping any of them
        // opens the same selector.
        tvBloodTime.setOnClickListener(this);
        ivBloodTime.setOnClickListener(this);
        layoutBloodTime.setOnClickListener(this);
        layout_relation.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        tvOrg.setOnClickListener(this);
        layoutOrg.setOnClickListener(this);
        btnCheck.setOnCheckedChangeListener(this);
        layoutHospitalTime.setOnClickListener(this);
        tvHospitalTime.setOnClickListener(this);
        ivHospitalTime.setOnClickListener(this);
        ivRightOrg.setOnClickListener(this);
        rlRightOrg.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }



    private void setData(){
        // Both beans default to new empty instances when the cache has nothing, so later code can
        // call their getters without null checks.
        donateBean = (DonateBean) ACache.get(getActivity()).getAsObject("donate_bean");
        demandBean = (DemandBean) ACache.get(getActivity()).getAsObject("demand_bean");
        if (donateBean==null){
            donateBean = new DonateBean();
        }
        if (demandBean==null){
            demandBean = new DemandBean();
        }

        // The bean stores the relation key; the view shows the matching display value, or blank
        // when the key has no match.
        if (!StringUtils.isEmpty(demandBean.getRelation())) {
            String value =  CommonManager.getInstance().getRelationValueByKey(demandBean.getRelation());
            tvRelation.setText(value == null ? "" : value);
        }else {
            tvRelation.setText("");
        }

        if (!StringUtils.isEmpty(demandBean.getName()))
            edxDemandName.setText(demandBean.getName());
        else {
            // With no saved name, the name and ID default to the logged-in user's full name and ID
            // card, which suits the self-use case.
            edxDemandName.setText(GreenDaoUtils.getInstance().getUserBean().getFullname());
        }

        if (!StringUtils.isEmpty(demandBean.getCertificateId()))
            edxDemandCardNo.setText(demandBean.getCertificateId());
        else {
            edxDemandCardNo.setText(GreenDaoUtils.getInstance().getUserBean().getIdcard());
        }
        // Dates and organisation are set only when saved values exist; otherwise the views keep
        // whatever text they already had.
        if (!StringUtils.isEmpty(demandBean.getDemandTime())) {
            tvBloodTime.setText(demandBean.getDemandTime());
        }
        if (!StringUtils.isEmpty(demandBean.getDischargeTime())) {
            tvHospitalTime.setText(demandBean.getDischargeTime());
        }
        if (!StringUtils.isEmpty(demandBean.getDemandOrg())) {
            tvOrg.setText(demandBean.getDemandOrg());
        }
        // The cache stores locality as "1"/"0"; any other value, including null, reads as not
        // local.
        isLocal = "1".equals(demandBean.getIsLocal());
            btnCheck.setChecked(isLocal);
            // Colours are set here as well as in onCheckedChanged, because setChecked fires the
            // listener only when the state actually changes.
            if (isLocal) {
                tvProvince.setTextColor(getResources().getColor(R.color.txt_gray));
                tvOtherProvince.setTextColor(getResources().getColor(R.color.color_btn_bg));

            } else {
                tvProvince.setTextColor(getResources().getColor(R.color.color_btn_bg));
                tvOtherProvince.setTextColor(getResources().getColor(R.color.txt_gray));
            }
    }
    @Override
    public void onClick(View v) {
        controller = ReiFragmentController.getInstance();
        switch (v.getId()) {
            // Saves first so the draft survives even when validation fails. checkInput returns
            // true on failure, so the page advances to index 3 only when it returns false.
            case R.id.btn_rei_c_next:
                saveData();
                if (!checkInput()){
                    controller.showFragment(3);
                    callBack.onNextClick(3);
                }
                break;

            case R.id.btn_rei_c_back:
                // Going back saves without validating, so an incomplete draft is kept.
                saveData();
                controller.showFragment(1);
                callBack.onNextClick(1);
                break;

            case R.id.rl_relation:
                selRelation();
                break;


            case R.id.rl_right_org:
            case R.id.iv_right_org:
                // A local organisation is entered by hand in the EditText; otherwise the picker
                // activity supplies it through onActivityResult.
                if (!isLocal) {
                    Intent intent = new Intent(getActivity(), OrganizationActivity.class);
                    startActivityForResult(intent, REQUEST_ORG);
                }
                break;

            case R.id.layout_blood_time:
            case R.id.iv_blood_time:
            case R.id.tv_rei_blood_time:
                showTimeSelector(tvBloodTime, "选择用血时间", 0);
                break;

            case R.id.layout_hospitalization_time:
            case R.id.iv_hospitalization:
            case R.id.tv_rei_c_hospital_time:
                showTimeSelector(tvHospitalTime,"选择出院时间",1);
                break;

            default:
                break;
        }
    }

    private void selRelation(){
        // An empty relationship list from CommonManager stops here with a toast, before any bean
        // is checked.
        if (CommonManager.getInstance().getPsersonalRelationshipList().size()==0){
            showToastDialog("暂无关系信息");
        }else {
            if (donateBean==null){
                getActivity().finish();
                return;
            }
            List<String> list;
            // Donors with at least 8000 in total volume get the full relationship list from
            // CommonManager; others get the shorter resource array. For example, 7999 uses the
            // array and 8000 uses the full list.
            if (donateBean.getDonationTotalVolumes()>=8000){
                list =  CommonManager.getInstance().getPsersonalRelationshipList();
            }else {
                list =  Arrays.asList(getActivity().getResources().getStringArray(R.array.array_relation));
            }

            // The dialog is shown by the top activity on the stack, and only the name callback is
            // used; it writes the chosen display text into the relation view.
            ActivityStack.getLastActivity().showListSingleDialog(list, new BaseActivity.ListDialogListener() {
                @Override
                public void itemClick(int pos) {

                }

                @Override
                public void itemClick(String name) {
                    tvRelation.setText(name);
                }
            });
        }
    }

    /**
     * 验证输入
     *
     * ***/
    private boolean checkInput() {
        if (StringUtils.isEmpty(tvRelation.getText().toString().trim())) {
            showToastDialog("请选择与献血者关系");
            return true;
        }
        if (StringUtils.isEmpty(edxDemandName.getText().toString().trim())) {
            showToastDialog("请输入用血者姓名");
            return true;
        }
        String demandCardNo = edxDemandCardNo.getText().toString().trim() ;
        if (StringUtils.isEmpty(demandCardNo)) {
            showToastDialog("请输入用血者证件号码");
            return true;
        } else if (!CustomStringUtil.isPersonCard(edxDemandCardNo)){
            showToastDialog("请输入正确的用血者证件号码");
            return true;
        }
        String bloodTime = tvBloodTime.getText().toString().trim();
        String dischargeTime = tvHospitalTime.getText().toString().trim();
        if (StringUtils.isEmpty(dischargeTime)) {
            showToastDialog("请选择用血者出院时间");
            return true;
        }
        if (!StringUtils.isEmpty(bloodTime)){
            // Dates parse as yyyy-MM-dd. A parsed time later than the current instant means a
            // future date and is rejected. The blood-use date is only checked when filled in.
            if (TimeUtils.string2Millis(bloodTime,new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA))-System.currentTimeMillis()>0){
                showToastDialog("用血时间不能大于当前时间");
                return true;
            }
        }
        if (TimeUtils.string2Millis(dischargeTime,new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA))-System.currentTimeMillis()>0){
            showToastDialog("出院时间不能大于当前时间");
            return true;
        }
        if (StringUtils.isEmpty(tvOrg.getText().toString().trim())) {
            showToastDialog("请输入用血机构");
            return true;
        }
        if (TimeUtils.string2Millis(bloodTime,new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA))>
                TimeUtils.string2Millis(dischargeTime,new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA))){
            showToastDialog("用血时间不能大于出院时间");
            return true;
        }

        String relationString = tvRelation.getText().toString().trim() ;
        // The display text is mapped back to its key, so choosing "self" is recognised by
        // comparing against Constant.RELATION_SELF.
        String key = CommonManager.getInstance().getRelationKeyByValue(relationString);
        boolean isSelf = Constant.RELATION_SELF.equals(key) ;
        // donateBean comes from setData and is never null here; its certificate id can be, which
        // counts as a different number.
        boolean sameCardNo = demandCardNo.equals(donateBean.getCertificateId()) ;

        // For self-use, the recipient ID must equal the donor ID exactly after trimming.
        if (isSelf && !sameCardNo) {
            showToastDialog("本人用血，用血者证件号与献血者证件号请保持一致");
            return true;
        }
        return false;
    }

    private void saveData() {
        if (demandBean == null) {
            demandBean = new DemandBean();
        }

        // Stores the current view text as-is, unvalidated. The relation is saved as its key, or ""
        // when the display text matches no key.
        demandBean.setName(edxDemandName.getText().toString().trim());

        String key =  CommonManager.getInstance().getRelationKeyByValue(tvRelation.getText().toString().trim());

        demandBean.setRelation(key==null?"":key);
        demandBean.setCertificateId(edxDemandCardNo.getText().toString().trim());
        // Mirrors the "1"/"0" encoding that setData reads back.
        demandBean.setIsLocal(btnCheck.isChecked() ? "1" : "0");
        demandBean.setDemandOrg(tvOrg.getText().toString().trim());
        demandBean.setDemandTime(tvBloodTime.getText().toString().trim());          //添加用血时间
        demandBean.setDischargeTime(tvHospitalTime.getText().toString().trim());    //出院时间

        ACache.get(getActivity()).put("demand_bean", demandBean);
    }

    /**用于判断，点击哪个时间控件选择器*/
    public void showTimeSelector(final TextView tvTime, String title, final int timeType) {
        WindowManager manager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = manager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(outMetrics);

        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View menuView = layoutInflater.inflate(R.layout.show_popup_window, null);
        // Full width and content height, shown at the bottom of the fragment's root view.
        final PopupWindow mPopupWindow = new PopupWindow(menuView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        ScreenInfo screenInfoDate = new ScreenInfo(getActivity());
        wheelMainDate = new WheelMain(menuView, true);
        wheelMainDate.screenheight = screenInfoDate.getHeight();
        String time = DateUtils.currentMonth();
        Calendar calendar = Calendar.getInstance();
        // The calendar starts at now and is moved only when the DateUtils string passes the date
        // check. A parse exception is printed and leaves the calendar at now.
        if (JudgeDate.isDate(time, "yyyy-MM-DD")) {
            try {
                calendar.setTime(new Date(time));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        wheelMainDate.initDateTimePicker(year, month, day);
        mPopupWindow.setAnimationStyle(R.style.AnimationPreview);
        mPopupWindow.setTouchable(true);
        // Being focusable with a background drawable lets taps outside dismiss the popup, which
        // then triggers the dismiss listener.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new OnDisMissListener());
        // Dims the window while the picker is open. The ensure button and the dismiss listener
        // both restore full opacity.
        backgroundAlpha(0.6f);

        TextView tv_ensure = (TextView) menuView.findViewById(R.id.tv_ensure);
        TextView tv_pop_title = (TextView) menuView.findViewById(R.id.tv_pop_title);
        tv_pop_title.setText(title);
        tv_ensure.setOnClickListener(v -> {
            // Formats the wheel time, then pads a bare 9 month or day. For example, "2020-9-15"
            // becomes "2020-09-15". A string ending in "-9" keeps its first eight characters and
            // gets "09" appended, so "2020-09-9" becomes "2020-09-09".
            String result = DateUtils.formateStringH(wheelMainDate.getTime(), "yyyy-MM-dd HH:mm");
            if (result.contains("-9-")){
                result = result.replace("-9-","-09-");
            }
            if (result.endsWith("-9")){
                result = result.substring(0,8)+"09" ;
            }
            tvTime.setText(result);

            mPopupWindow.dismiss();
            backgroundAlpha(1f);
        });
    }

    // Changes the whole activity window's alpha: 0.6 dims it and 1 restores it.
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    private class OnDisMissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_ORG) {
            if (data != null) {
                // Non-empty results replace the organisation and move the cursor to its end. Null
                // data, such as a cancelled picker, clears the field.
                String resultOrg = data.getStringExtra(""+REQUEST_ORG);
                if (!StringUtils.isEmpty(resultOrg)) {
                    tvOrg.setText(resultOrg);
                    tvOrg.setSelection(resultOrg.length());
                }
            }else {
                tvOrg.setText("");
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked highlights the other-province label and greys the in-province one; unchecked
        // does the reverse. The flag is updated last.
        if (isChecked){
            tvOtherProvince.setTextColor(getResources().getColor(R.color.color_btn_bg));
            tvProvince.setTextColor(getResources().getColor(R.color.txt_gray));
        }else {
            tvProvince.setTextColor(getResources().getColor(R.color.color_btn_bg));
            tvOtherProvince.setTextColor(getResources().getColor(R.color.txt_gray));
        }
        isLocal = isChecked;
    }
}
