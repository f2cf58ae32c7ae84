/*
 * First step of the reimbursement form: it shows the donor's identity and bank details, checks
 * them, then asks CheckDonationPresenter whether the donor has any donations that can be
 * reimbursed. Each time the fragment is shown again, setDonateData and setBankData refill the
 * fields from the ACache entries "donate_bean" and "bank_bean", falling back to the GreenDao user
 * record. Next runs checkInput, then presenter.check; the answer comes back through onSuccess or
 * onFail. saveData writes both beans back to the cache before ReiFragmentController and the
 * NextClickCallBack switch steps. The B step reads and writes the same "bank_bean" key.
 */
package dorvira.com.hkbloodcenter.ui.reim;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import dorvira.com.hkbloodcenter.model.rei.BankBean;
import dorvira.com.hkbloodcenter.model.rei.DonateBean;
import dorvira.com.hkbloodcenter.model.rei.DonateRecordBean;
import dorvira.com.hkbloodcenter.model.user.UserBean;
import dorvira.com.hkbloodcenter.presenter.reim.CheckDonationPresenter;
import dorvira.com.hkbloodcenter.ui.BaseFragment;
import dorvira.com.hkbloodcenter.ui.user.BankActivity;
import dorvira.com.hkbloodcenter.utils.CustomStringUtil;

/**
 * ValidFragment is suppressed because the class also declares a constructor that takes an
 * argument.
 */
@SuppressLint("ValidFragment")
public class ReiWriteAFragment extends BaseFragment implements View.OnClickListener, BaseView<DonateRecordBean> {

    @BindView(R.id.btn_rei_a_back)
    Button btnDonateBack;
    @BindView(R.id.btn_rei_a_next)
    Button btnDonateNext;
    @BindView(R.id.edx_donate_name)
    EditText edxDonateName;
    @BindView(R.id.edx_donate_no)
    EditText edxDonateNo;
    @BindView(R.id.edx_donate_phone)
    EditText edxPhone;
    @BindView(R.id.layout_card_type)
    RelativeLayout cardTypeLayout;
    @BindView(R.id.edx_donate_card_type)
    TextView edxCardType;
    @BindView(R.id.edx_donate_card_no)
    EditText edxDonateCardNo;
    @BindView(R.id.img_donate_card_type)
    ImageView imgCardType;
    @BindView(R.id.edx_rei_b_holder_bank_name)
    EditText edxHolderBankName;
    @BindView(R.id.edx_rei_b_bank_name)
    EditText edxBankName;
    @BindView(R.id.edx_rei_b_bank_no)
    EditText edxBankNo;
    @BindView(R.id.tv_choose_bank)
    TextView tvChooseBank;
    /**
     * Taken from the singleton on every click; onSuccess uses it too, which works because a check
     * only starts from the Next branch after this field is set.
     */
    private ReiFragmentController controller;
    /**
     * Loaded or created in setDonateData; saveData overwrites its fields from the views.
     */
    private DonateBean donateBean;
    private BankBean bankBean;
    private NextClickCallBack callBack;
    /**
     * Total donation volume from the last successful check, null until then; saveData copies it
     * only when non-null, so an earlier cached volume is otherwise kept.
     */
    private Double volume;

    /**
     * The callback is set here; a fragment the system recreates through the no-argument
     * constructor takes its host as the callback in onAttach.
     */
    public ReiWriteAFragment(NextClickCallBack callBack) {
        this.callBack = callBack;
    }

    public ReiWriteAFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement NextClickCallBack, or this cast throws
        // ClassCastException.
        if (callBack == null) {
            callBack = (NextClickCallBack) context;
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.rei_a_layout, container, false);
    }

    @Override
    protected void initListener() {
        btnDonateBack.setOnClickListener(this);
        btnDonateNext.setOnClickListener(this);
        tvChooseBank.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        // Only the donation-number field stays editable; the bank name and number are filled by
        // the bank chooser instead.
        edxDonateName.setEnabled(false);
        edxPhone.setEnabled(false);
        cardTypeLayout.setEnabled(false);
        edxCardType.setEnabled(false);
        edxDonateCardNo.setEnabled(false);
        edxHolderBankName.setEnabled(false);
        edxBankName.setEnabled(false);
        edxBankNo.setEnabled(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refilling on every show makes values saved by another step appear here.
        if (!hidden) {
            setDonateData();
            setBankData();
        }
    }

    /**
     * 设置献血者信息
     */
    private void setDonateData() {
        donateBean = (DonateBean) ACache.get(getActivity()).getAsObject("donate_bean");
        // The new empty bean is stored at once, so later reads of "donate_bean" find an object.
        if (donateBean == null) {
            donateBean = new DonateBean();
            ACache.get(getActivity()).put("donate_bean", donateBean);
        }

        // A cached non-empty value wins; otherwise the profile value is used, e.g. an empty cached
        // name shows the user's full name.
        if (!StringUtils.isEmpty(donateBean.getName())) {
            edxDonateName.setText(donateBean.getName());
        } else {
            edxDonateName.setText(GreenDaoUtils.getInstance().getUserBean().getFullname());
        }

        if (!StringUtils.isEmpty(donateBean.getDonationId())) {
            edxDonateNo.setText(donateBean.getDonationId());
        }
        if (!StringUtils.isEmpty(donateBean.getMobileTelePhone())) {
            edxPhone.setText(donateBean.getMobileTelePhone());
        } else {
            edxPhone.setText(GreenDaoUtils.getInstance().getUserBean().getMobilephone());
        }
        // The type is fixed to the ID-card label, so checkInput always validates the number with
        // CustomStringUtil.isCardNo and saveData always stores type "0".
        edxCardType.setText("身份证");
        if (!StringUtils.isEmpty(donateBean.getCertificateId())) {
            edxDonateCardNo.setText(donateBean.getCertificateId());

        } else {
            edxDonateCardNo.setText(GreenDaoUtils.getInstance().getUserBean().getIdcard());

        }
    }

    /**
     * 设置开户行信息
     */
    private void setBankData() {
        UserBean userBean = GreenDaoUtils.getInstance().getUserBean();
        // Starts with the profile name; only a non-empty cached holder name replaces it below.
        edxHolderBankName.setText(userBean.getFullname());
        bankBean = (BankBean) ACache.get(getActivity()).getAsObject("bank_bean");
        // Unlike donateBean, a new bank bean is not cached here; saveData stores it later.
        if (bankBean == null) {
            bankBean = new BankBean();
        }

        if (!StringUtils.isEmpty(bankBean.getHolderName())) {
            edxHolderBankName.setText(bankBean.getHolderName());

        }
        if (!StringUtils.isEmpty(bankBean.getBankName())) {
            edxBankName.setText(bankBean.getBankName());

        }
        if (!StringUtils.isEmpty(bankBean.getBankNo())) {
            edxBankNo.setText(bankBean.getBankNo());

        }

    }

    @Override
    public void onClick(View v) {
        controller = ReiFragmentController.getInstance();
        switch (v.getId()) {

            case R.id.btn_rei_a_next:

                // checkInput returns true when a check fails, so the request is sent only after
                // every check passes; the loading indicator stays until onSuccess or onFail hides
                // it.
                if(!checkInput()) {
                    showLoading(true);
                    CheckDonationPresenter presenter = new CheckDonationPresenter(this);
                    //检查是否可以报销
                    String donate_id = edxDonateNo.getText().toString().trim();
                    String card_no = edxDonateCardNo.getText().toString().trim();
                    presenter.check(donate_id, card_no);
                }

                break;
            case R.id.btn_rei_a_back:

                // Saving before leaving lets setDonateData and setBankData restore these values
                // when the step is shown again.
                saveData();
                controller.showFragment(0);
                callBack.onNextClick(0);
                break;
            case R.id.tv_choose_bank:
                Intent bankIntent = new Intent(getActivity(), BankActivity.class);
                bankIntent.putExtra("chooseBank", true);
                // The chosen bank comes back through onActivityResult.
                startActivityForResult(bankIntent, Constant.INTENT_CODE_CHOOSE_BANK);
                break;
        }
    }

    /**
     * Runs the checks in order and stops at the first failure, shows its message and returns true:
     * name, phone present and a valid mobile number, card type, card number, ID format for the
     * ID-card type, then the three bank fields. The donation number is not checked here; onFail
     * prompts for it.
     */
    private boolean checkInput() {

        if (StringUtils.isEmpty(edxDonateName.getText().toString().trim())) {
            showToastDialog("请输入献血者姓名");
            return true;
        } else if (StringUtils.isEmpty(edxPhone.getText().toString().trim())) {
            showToastDialog("请输入献血者电话号码");
            return true;
        } else if (!RegexUtils.isMobileExact(edxPhone.getText().toString().trim())){
            showToastDialog("电话号码格式不正确");
            return true;

        } else if (StringUtils.isEmpty(edxCardType.getText().toString().trim())) {
            showToastDialog("请选择证件类型");
            return true;

        } else if (StringUtils.isEmpty(edxDonateCardNo.getText().toString().trim())) {
            showToastDialog("请输入证件号");
            return true;

        } else if (edxCardType.getText().toString().trim().equals("身份证")  && !CustomStringUtil.isCardNo(edxDonateCardNo.getText().toString().trim())){
            showToastDialog("证件号格式不正确");
            return true;
        } else if (StringUtils.isEmpty(edxHolderBankName.getText().toString().trim())) {
            showToastDialog("请选择献血者开户行信息");
            return true;

        } else if (StringUtils.isEmpty(edxBankName.getText().toString().trim())) {
            showToastDialog("请选择献血者开户行信息");
            return true;

        } else if (StringUtils.isEmpty(edxBankNo.getText().toString().trim())) {
            showToastDialog("请选择献血者开户行信息");
            return true;

        }
        return false;
    }

    /**
     * Copies the trimmed field text into both beans and stores them under their cache keys; any
     * card type other than the ID-card label is saved as "1".
     */
    private void saveData() {
        if (donateBean == null) {
            donateBean = new DonateBean();
        }
        donateBean.setName(edxDonateName.getText().toString().trim());
        donateBean.setDonationId(edxDonateNo.getText().toString().trim());
        donateBean.setMobileTelePhone(edxPhone.getText().toString().trim());
        donateBean.setCertificateType(edxCardType.getText().toString().trim().equals("身份证") ? "0" : "1");
        donateBean.setCertificateId(edxDonateCardNo.getText().toString().trim());

        if (volume != null) {
            donateBean.setDonationTotalVolumes(volume);
        }
        ACache.get(getActivity()).put("donate_bean", donateBean);

        if (bankBean == null) {
            bankBean = new BankBean();
        }

        bankBean.setHolderName(edxHolderBankName.getText().toString().trim());
        bankBean.setBankName(edxBankName.getText().toString().trim());
        bankBean.setBankNo(edxBankNo.getText().toString().trim());

        ACache.get(getActivity()).put("bank_bean", bankBean);
    }



    @Override
    public void onSuccess(DonateRecordBean data) {
        hideLoading();
        // The volume is kept even when no records come back, so a later saveData still stores it.
        volume = data.getDonationTotalVolumes();
        // A null or empty list counts as nothing to reimburse, and the form stays on this step.
        if (data.getDonationList() == null || data.getDonationList().size() == 0) {
            showToastDialog("您没有可报销的献血记录,如有疑问，请联系0000-12345678");
        } else {
            // Saving first means the step-2 screen reads the current data from the cache.
            saveData();
            controller.showFragment(2);
            callBack.onNextClick(2);
        }

    }

    @Override
    public void onFail(String msg) {
        hideLoading();

        String donate_id = edxDonateNo.getText().toString().trim();
        // With a blank donation number and a non-null, non-empty message, it appends a prompt to
        // enter the donation number. Otherwise it adds a contact line to the message, or shows a
        // default text when the message is null.
        if (StringUtils.isEmpty(donate_id) && !StringUtils.isEmpty(msg)) {
            showToastDialog(msg+",请输入献血编码再查询");
        }else {
            showToastDialog(msg==null?"您暂时不能申请报销,如有疑问，请联系0000-12345678":msg + ",如有疑问，请联系0000-12345678");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chooser's answer is recognised by its result code; its "bankName" and "bankNo"
        // extras fill the two bank fields the user cannot type into.
        if (Constant.INTENT_CODE_CHOOSE_BANK == resultCode) {
            String bankName = data.getStringExtra("bankName");
            String bankNo = data.getStringExtra("bankNo");
            edxBankName.setText(bankName);
            edxBankNo.setText(bankNo);
        }
    }
}
