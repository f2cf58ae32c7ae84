/*
 * Second step of an honor-certificate application form. The user picks a city, education,
 * occupation and blood types from list dialogs, types an ID number, name and phone, and chooses
 * whether an address is needed. Each time the fragment becomes visible, onHiddenChanged fills the
 * fields from the stored user record and from the HonorDetailBean cached under APPLY_HONOUR_BEAN,
 * and saveData writes them back to that entry. Next validates with checkInput, then has
 * CheckHonorPresenter check the ID against the city code. A reply containing "success" that still
 * passes checkInput saves the form and moves to step 2, while Back saves and returns to step 0;
 * each move goes both to HonorFragmentController and to the NextClickCallBack.
 */
package dorvira.com.hkbloodcenter.ui.honor.frg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.selrafen.lcrapiddeveloplibrary.Cache.ACache;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.callback.NextClickCallBack;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.dialog.MyDialogHint;
import dorvira.com.hkbloodcenter.model.honor.HonorDetailBean;
import dorvira.com.hkbloodcenter.model.user.UserBean;
import dorvira.com.hkbloodcenter.presenter.honor.CheckHonorPresenter;
import dorvira.com.hkbloodcenter.presenter.sys.CommonManager;
import dorvira.com.hkbloodcenter.ui.BaseActivity;
import dorvira.com.hkbloodcenter.ui.BaseFragment;
import dorvira.com.hkbloodcenter.ui.honor.MyHonourActivity;
import dorvira.com.hkbloodcenter.utils.ActivityStack;

import java.util.Arrays;
import java.util.List;

/***
 * @doc 第二步
 */
@SuppressLint("ValidFragment")
public class HonorBFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Next button, handled in onClick; it validates, then starts the server check.
     */
    @BindView(R.id.btn_huanxuewrite_next01)
    Button btn_huanxuewrite_next01;
    @BindView(R.id.btn_huanxuewrite_before01)
    Button btn_huanxuewrite_before01;
    /**
     * The four rows below open the single-choice list dialogs; each writes its choice into the
     * matching TextView.
     */
    @BindView(R.id.rl_applyhonor_write_xueli)
    RelativeLayout rl_applyhonor_write_xueli;
    @BindView(R.id.rl_applyhonor_write_zhiye)
    RelativeLayout rl_applyhonor_write_zhiye;
    @BindView(R.id.rl_applyhonor_write_xuexing)
    RelativeLayout rl_applyhonor_write_xuexing;
    @BindView(R.id.rl_applyhonor_write_rh)
    RelativeLayout rl_applyhonor_write_rh;
    @BindView(R.id.tv_xianxuepersonxueli)
    TextView tv_xianxuepersonxueli;
    @BindView(R.id.tv_xianxuepersonduty)
    TextView tv_xianxuepersonduty;
    @BindView(R.id.tv_xianxuepersonxuexing)
    TextView tv_xianxuepersonxuexing;
    @BindView(R.id.tv_xianxuepersonrhxuexing)
    TextView tv_xianxuepersonrhxuexing;
    @BindView(R.id.tv_applyhonor_address)
    TextView tv_applyhonor_address;
    /**
     * Declared as a TextView; it and tv_xianxuepersonstyle swap their colors to mark which style
     * is active.
     */
    @BindView(R.id.img_xianxuepersonstyle)
    TextView img_xianxuepersonstyle;
    @BindView(R.id.tv_xianxuepersonstyle)
    TextView tv_xianxuepersonstyle;
    @BindView(R.id.et_idcard)
    EditText et_idcard;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    /**
     * This divider and the row below are hidden while the checkbox is checked (style "0") and
     * shown while it is unchecked (style "1").
     */
    @BindView(R.id.line_lingqustyle)
    View line_lingqustyle;
    @BindView(R.id.rel_lingqustyle)
    RelativeLayout rel_lingqustyle;
    /**
     * Set through the callback constructor, or in onAttach to the host that implements it.
     */
    private NextClickCallBack callBack = null;

    public HonorBFragment() {
    }

    /**
     * Checked means style "0"; its listener in initListener keeps style, visibility and colors in
     * step.
     */
    @BindView(R.id.img_choice_kai)
    CheckBox img_choice_kai;
    /**
     * Saved into the bean's address by saveData whatever the style is.
     */
    @BindView(R.id.tv_lingqustyle_add)
    EditText tv_lingqustyle_add;
    @BindView(R.id.rel_address)
    RelativeLayout rel_address;

    /**
     * The host passes the step callback in here. A framework-recreated instance goes through the
     * empty constructor instead and takes the host as its callback in onAttach.
     */
    public HonorBFragment(NextClickCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A callback given to the constructor is kept; otherwise the host is cast, which throws
        // ClassCastException if it does not implement NextClickCallBack.
        if (callBack == null) {
            callBack = (NextClickCallBack) context;
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.applyhonourwrite_fg_layout, container, false);
    }
    /**
     * Created in initListener, so Next works only after the listeners are set up.
     */
    private CheckHonorPresenter presenter;

    @Override
    protected void initListener() {
        // checkHonourCallBack is a field initializer, so it is already assigned when the presenter
        // is built here.
        presenter = new CheckHonorPresenter(checkHonourCallBack);
        btn_huanxuewrite_next01.setOnClickListener(this);
        btn_huanxuewrite_before01.setOnClickListener(this);
        rl_applyhonor_write_xueli.setOnClickListener(this);
        rl_applyhonor_write_zhiye.setOnClickListener(this);
        rl_applyhonor_write_xuexing.setOnClickListener(this);
        rl_applyhonor_write_rh.setOnClickListener(this);
        rel_address.setOnClickListener(this);
        // The same visibility, color and style changes are repeated in onHiddenChanged when a
        // saved state is restored.
        img_choice_kai.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                line_lingqustyle.setVisibility(View.GONE);
                rel_lingqustyle.setVisibility(View.GONE);
                img_xianxuepersonstyle.setTextColor(getResources().getColor(R.color.color_btn_bg));
                tv_xianxuepersonstyle.setTextColor(getResources().getColor(R.color.txt_gray));
                style = "0";
            } else {
                line_lingqustyle.setVisibility(View.VISIBLE);
                rel_lingqustyle.setVisibility(View.VISIBLE);
                img_xianxuepersonstyle.setTextColor(getResources().getColor(R.color.txt_gray));
                tv_xianxuepersonstyle.setTextColor(getResources().getColor(R.color.color_btn_bg));
                style = "1";
            }
        });
    }

    /**
     * Nothing is loaded here; onHiddenChanged refills the form each time the step is shown.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // Dialogs open on the top activity from ActivityStack; with no activity there, the click
        // is ignored.
        BaseActivity baseActivity = ActivityStack.getLastActivity();
        if (baseActivity == null) return;
        switch (v.getId()) {
            case R.id.rel_address:
                addSelect(baseActivity);
                break;
            case R.id.rl_applyhonor_write_xueli://学历
                xueliSelect(baseActivity);
                break;
            case R.id.rl_applyhonor_write_zhiye://职业
                zheyeSelect(baseActivity);
                break;
            case R.id.rl_applyhonor_write_xuexing://血型
                xuexingSelect(baseActivity);
                break;
            case R.id.rl_applyhonor_write_rh://rh血型
                rhSelect(baseActivity);
                break;
            case R.id.btn_huanxuewrite_next01:
                // checkInput has already shown a toast when it returns true, so Next just stops.
                if (checkInput()) return;
                showLoading(true);
                String cityName = tv_applyhonor_address.getText().toString().trim();
                // The city name is turned into a code through CommonManager, and the map from
                // getCityNameHashMap is tried only when that result is empty.
                String cityCode = CommonManager.getInstance().getCityCode(cityName);
                if (StringUtils.isEmpty(cityCode)) cityCode = getCityNameHashMap().get(cityName);
                // The reply arrives in checkHonourCallBack, which hides the loading shown above.
                presenter.checkData(et_idcard.getText().toString().trim(), cityCode);
                break;
            case R.id.btn_huanxuewrite_before01:
                // Back saves without validating, so partly filled input returns when this step is
                // shown again.
                saveData();
                HonorFragmentController.getInstance().showFragment(0);
                callBack.onNextClick(0);
                break;
        }
    }

    /**
     * rh血型点击
     */
    private void rhSelect(BaseActivity baseActivity) {
        // When CommonManager gives an empty list, it is filled from the bundled string array
        // before the dialog opens.
        List<String> data = CommonManager.getInstance().getRhBloodTyeList();
        if (data.size() == 0) {

            data.clear();
            String[] arr = getResources().getStringArray(R.array.array_rh);
            data.addAll(Arrays.asList(arr));
        }
        baseActivity.showListSingleDialog(data, new BaseActivity.ListDialogListener() {
            @Override
            public void itemClick(int position) {

            }

            @Override
            public void itemClick(String str) {
                // The text is shown as picked; saveData later reads it back from this TextView.
                tv_xianxuepersonrhxuexing.setText(str);
            }
        });
    }

    /**
     * 血型点击
     */
    private void xuexingSelect(BaseActivity baseActivity) {
        List<String> infolist_XueXin = CommonManager.getInstance().getBloodTypeList();
        // Same fallback as rhSelect, using array_abo.
        if (infolist_XueXin.size() == 0) {

            infolist_XueXin.clear();
            String[] arr = getResources().getStringArray(R.array.array_abo);
            infolist_XueXin.addAll(Arrays.asList(arr));
        }
        baseActivity.showListSingleDialog(infolist_XueXin, new BaseActivity.ListDialogListener() {
            @Override
            public void itemClick(int position) {

            }

            @Override
            public void itemClick(String str) {
                tv_xianxuepersonxuexing.setText(str);
            }
        });
    }

    /**
     * 职业点击
     */
    private void zheyeSelect(BaseActivity baseActivity) {
        List<String> infolistZhiYe = CommonManager.getInstance().getOccupationList();
        // Same fallback as rhSelect, using array_occupation.
        if (infolistZhiYe.size() == 0) {
            infolistZhiYe.clear();
            String[] arr = getResources().getStringArray(R.array.array_occupation);
            infolistZhiYe.addAll(Arrays.asList(arr));
        }
        baseActivity.showListSingleDialog(infolistZhiYe, new BaseActivity.ListDialogListener() {
            @Override
            public void itemClick(int position) {

            }

            @Override
            public void itemClick(String str) {

                tv_xianxuepersonduty.setText(str);
            }
        });
    }

    /**
     * 学历点击
     */
    private void xueliSelect(BaseActivity baseActivity) {
        List<String> infolistXueLi = CommonManager.getInstance().getEducationList();
        // Same fallback as rhSelect, using array_education.
        if (infolistXueLi.size() == 0) {
            infolistXueLi.clear();
            String[] arr = getResources().getStringArray(R.array.array_education);
            infolistXueLi.addAll(Arrays.asList(arr));
        }
        baseActivity.showListSingleDialog(infolistXueLi, new BaseActivity.ListDialogListener() {
            @Override
            public void itemClick(int position) {

            }

            @Override
            public void itemClick(String str) {
                tv_xianxuepersonxueli.setText(str);
            }
        });
    }

    /**
     * 地址点击
     */
    private void addSelect(BaseActivity baseActivity) {
        List<String> addressList = CommonManager.getInstance().getCityList();
        // Same fallback as rhSelect, using array_city_honor; the picked name is what onClick maps
        // to a city code.
        if (addressList.size() == 0) {
            addressList.clear();
            String[] arr = getResources().getStringArray(R.array.array_city_honor);
            addressList.addAll(Arrays.asList(arr));
        }
        baseActivity.showListSingleDialog(addressList, new BaseActivity.ListDialogListener() {
            @Override
            public void itemClick(int position) {

            }

            @Override
            public void itemClick(String str) {

                tv_applyhonor_address.setText(str);
            }
        });
    }

    /**
     * Receives the server check. A reply containing "success" lets the form advance; any other
     * text is shown in a dialog whose OK opens MyHonourActivity and closes the host.
     */
    BaseView<String> checkHonourCallBack = new BaseView<String>() {
        @Override
        public void onSuccess(String data) {
            hideLoading();
            if (data.contains("success")) {
                // checkInput runs again because the fields may have changed while the request was
                // pending; a failure shows a toast and the step stays put.
                if (!checkInput()) {
                    saveData();
                    HonorFragmentController.getInstance().showFragment(2);
                    callBack.onNextClick(2);
                }
            } else {
                // getActivity is null once the fragment is detached, and then no dialog is shown.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    MyDialogHint hintDialog = new MyDialogHint(activity, R.style.MyDialog1, R.color.colorPrimary, data, new MyDialogHint.ClickCallBack() {
                        @Override
                        public void onCancelClick() {
                        }

                        @Override
                        public void onOkClick() {
                            startActivity(new Intent(activity, MyHonourActivity.class));
                            activity.finish();
                        }
                    });
                    hintDialog.show();
                }
            }
        }

        @Override
        public void onFail(String msg) {
            hideLoading();
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // A null failure message is replaced by a fixed server-error text.
                MyDialogHint hintDialog = new MyDialogHint(activity, R.style.MyDialog1, R.color.colorPrimary, msg == null ? "服务器异常" : msg, new MyDialogHint.ClickCallBack() {
                    @Override
                    public void onCancelClick() {
                    }

                    @Override
                    public void onOkClick() {
                    }
                });
                hintDialog.show();
            }
        }
    };

    /**
     * 保存填写的数据
     */
    private void saveData() {
        // Needs honourBean to be set, which onHiddenChanged does when the step is shown; the whole
        // bean is then stored in ACache under APPLY_HONOUR_BEAN.
        honourBean.setCity(tv_applyhonor_address.getText().toString());
        // Appending "" turns the Editable into a String.
        honourBean.setFullname(et_name.getText() + "");
        honourBean.setTelephone(et_phone.getText() + "");
        honourBean.setCitizenid(et_idcard.getText().toString() + "");
        honourBean.setEducation(tv_xianxuepersonxueli.getText().toString());
        honourBean.setOccupation(tv_xianxuepersonduty.getText().toString());
        honourBean.setAbo(tv_xianxuepersonxuexing.getText().toString());
        honourBean.setRh(tv_xianxuepersonrhxuexing.getText().toString());
        // style mirrors the checkbox: "0" when checked, "1" when not.
        honourBean.setIsems(style);
        honourBean.setAddress(tv_lingqustyle_add.getText().toString());
        ACache.get(getActivity()).put(Constant.APPLY_HONOUR_BEAN, honourBean);
    }

    /**
     * 检入是否填写完成，未完成返回true
     */
    private boolean checkInput() {
        // Checks run in a fixed order, and the first failure shows a toast and returns true. The
        // ID must be 15 or 18 characters and match the regex for its length; for example, 17
        // characters fail the length test and an 18-character ID failing isIDCard18 fails the
        // third test. Education, occupation and address are not checked.
        String idCode = et_idcard.getText().toString().trim();
        String name = et_name.getText().toString().trim();
        String city = tv_applyhonor_address.getText().toString().trim();
        if (StringUtils.isEmpty(city)) {
            showToastDialog("请选择荣誉证申领城市");
        } else if (StringUtils.isEmpty(name)) {
            showToastDialog("请输入献血者姓名");
        } else if (StringUtils.isEmpty(idCode)) {
            showToastDialog("请输入献血者证件号");
        } else if (idCode.length() != Constant.LENGTH_ID_CARD_15 && idCode.length() != Constant.LENGTH_ID_CARD_18) {
            showToastDialog("身份证号码格式不正确");
        } else if (idCode.length() == Constant.LENGTH_ID_CARD_15 && !RegexUtils.isIDCard15(idCode)) {
            showToastDialog("身份证号码格式不正确");
        } else if (idCode.length() == Constant.LENGTH_ID_CARD_18 && !RegexUtils.isIDCard18(idCode)) {
            showToastDialog("身份证号码格式不正确");
        } else if (StringUtils.isEmpty(et_phone.getText().toString().trim())) {
            showToastDialog("请输入献血者电话");
        } else if (!RegexUtils.isMobileExact(et_phone.getText().toString().trim())) {
            showToastDialog("手机号码格式不正确");
        } else if (StringUtils.isEmpty(tv_xianxuepersonxuexing.getText().toString().trim())) {
            showToastDialog("请选择血型");
        } else if (StringUtils.isEmpty(tv_xianxuepersonrhxuexing.getText().toString().trim())) {
            showToastDialog("请选择RH血型");
        } else {
            return false;
        }
        return true;
    }

    /**
     * Set by the checkbox listener and by onHiddenChanged, then saved as the bean's isems.
     */
    private String style = "0";// 1:需填写地址 0:否 默认0
    /**
     * Null until onHiddenChanged first runs with the fragment visible.
     */
    public HonorDetailBean honourBean;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs each time the fragment is shown again; hideLoading clears a spinner left from an
        // earlier Next.
        if (!hidden) {
            hideLoading();
            // Non-empty values from the user record fill the ID, name and phone; those three
            // fields are not restored from the cached bean.
            UserBean userBean =GreenDaoUtils.getInstance().getUserBean();
           if (userBean!=null){
               if (!StringUtils.isEmpty(userBean.getIdcard())) et_idcard.setText( userBean.getIdcard());
               if (!StringUtils.isEmpty(userBean.getFullname())) et_name.setText( userBean.getFullname());
               if (!StringUtils.isEmpty(userBean.getMobilephone())) et_phone.setText( userBean.getMobilephone());
           }
            // Falls back to an empty bean when nothing is cached, so later getters and saveData
            // have an object to use.
            honourBean = (HonorDetailBean) ACache.get(getActivity()).getAsObject(Constant.APPLY_HONOUR_BEAN);
            if (null == honourBean) honourBean = new HonorDetailBean();
            // Only the city is null-checked; TextView shows a null text as empty, so the four
            // calls below clear fields that have no saved value.
            if (honourBean.getCity() != null) {
                tv_applyhonor_address.setText(honourBean.getCity());
            }
            tv_xianxuepersonxueli.setText(honourBean.getEducation());
            tv_xianxuepersonrhxuexing.setText(honourBean.getRh());
            tv_xianxuepersonduty.setText(honourBean.getOccupation());
            tv_xianxuepersonxuexing.setText(honourBean.getAbo());
            // An isems of "0" checks the box and hides the address. Any other non-null value
            // unchecks it and restores the address, and a null isems leaves the checkbox and style
            // as they are. setChecked fires the checkbox listener only when the state really
            // changes.
            if ("0".equals(honourBean.getIsems())) {
                img_choice_kai.setChecked(true);
                line_lingqustyle.setVisibility(View.GONE);
                rel_lingqustyle.setVisibility(View.GONE);
                img_xianxuepersonstyle.setTextColor(getResources().getColor(R.color.color_btn_bg));
                tv_xianxuepersonstyle.setTextColor(getResources().getColor(R.color.txt_gray));
                style = "0";
            } else if (honourBean.getIsems() != null) {
                style = "1";
                line_lingqustyle.setVisibility(View.VISIBLE);
                rel_lingqustyle.setVisibility(View.VISIBLE);
                img_xianxuepersonstyle.setTextColor(getResources().getColor(R.color.txt_gray));
                tv_xianxuepersonstyle.setTextColor(getResources().getColor(R.color.color_btn_bg));
                tv_lingqustyle_add.setText(honourBean.getAddress());
                img_choice_kai.setChecked(false);
            }
        }
    }
}
