/*
 * Bank-details step: each time it is shown it reads "bank_bean" from ACache into three fields.
 * Next requires all three to be non-empty, saves them back and moves to step 3 through
 * ReiFragmentController and the NextClickCallBack. Back saves and returns to step 1. Because
 * ReiWriteAFragment saves to the same key, either step sees the other's latest bank entries.
 */
package dorvira.com.hkbloodcenter.ui.reim;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.selrafen.lcrapiddeveloplibrary.Cache.ACache;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.callback.NextClickCallBack;
import dorvira.com.hkbloodcenter.model.rei.BankBean;
import dorvira.com.hkbloodcenter.ui.BaseFragment;

@SuppressLint({"NewApi", "ValidFragment"})
public class ReiWriteBFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.btn_rei_b_back)
    Button btnBack;
    @BindView(R.id.btn_rei_b_next)
    Button btnNext;
    @BindView(R.id.edx_rei_b_holder_bank_name)
    EditText edxHolderBankName;
    @BindView(R.id.edx_rei_b_bank_name)
    EditText edxBankName;
    @BindView(R.id.edx_rei_b_bank_no)
    EditText edxBankNo;

    // Taken from the singleton in onClick before either branch uses it.
    private ReiFragmentController controller;
    private BankBean dataBean;
    private NextClickCallBack callBack;

    // The system uses this constructor when it recreates the fragment; the callback then comes
    // from the host in onAttach.
    public ReiWriteBFragment() {
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.rei_b_layout, container, false);

    }

    // As with the A step, this constructor sets the callback that the click handlers need; a
    // recreated fragment takes its host in onAttach.
    public ReiWriteBFragment(NextClickCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (callBack == null) {
            // The host must implement NextClickCallBack, or this cast throws ClassCastException.
            callBack = (NextClickCallBack) context;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setData();
        }
    }

    @Override
    protected void initListener() {
        btnBack.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    private void setData() {
        dataBean = (BankBean) ACache.get(getActivity()).getAsObject("bank_bean");
        if (dataBean == null) {
            dataBean = new BankBean();
        }

        // A blank cached value leaves whatever text the field already has.
        if (!StringUtils.isEmpty(dataBean.getHolderName())) {
            edxHolderBankName.setText(dataBean.getHolderName());

        }
        if (!StringUtils.isEmpty(dataBean.getBankName())) {
            edxBankName.setText(dataBean.getBankName());

        }
        if (!StringUtils.isEmpty(dataBean.getBankNo())) {
            edxBankNo.setText(dataBean.getBankNo());

        }

    }

    @Override
    public void onClick(View v) {
        controller = ReiFragmentController.getInstance();
        switch (v.getId()) {

            case R.id.btn_rei_b_next:
                isNext();
                break;
            case R.id.btn_rei_b_back:
                saveData();
                controller.showFragment(1);
                callBack.onNextClick(1);
                break;
        }
    }

    private void isNext() {
        // checkInput returns true on failure, so the step only advances when all fields are
        // filled.
        if (!checkInput()) {
            saveData();
            callBack.onNextClick(3);
            controller.showFragment(3);
        }
    }

    // Reports only the first empty field, checking holder name, bank name and then card number.
    private boolean checkInput() {
        if (StringUtils.isEmpty(edxHolderBankName.getText().toString().trim())) {
            showToastDialog("开户人姓名不能为空");
            return true;
        } else if (StringUtils.isEmpty(edxBankName.getText().toString().trim())) {

            showToastDialog("开户行名称不能为空");
            return true;
        } else if (StringUtils.isEmpty(edxBankNo.getText().toString().trim())) {
            showToastDialog("开户行卡号不能为空");
            return true;
        }
        return false;
    }

    // Overwrites "bank_bean", so ReiWriteAFragment's setBankData shows these values the next time
    // it is shown.
    private void saveData() {
        if (dataBean == null) {
            dataBean = new BankBean();
        }
        dataBean.setHolderName(edxHolderBankName.getText().toString().trim());
        dataBean.setBankName(edxBankName.getText().toString().trim());
        dataBean.setBankNo(edxBankNo.getText().toString().trim());

        ACache.get(getActivity()).put("bank_bean", dataBean);
    }
}
