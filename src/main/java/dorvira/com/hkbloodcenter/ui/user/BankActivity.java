/*
 * Shows the user's bank cards in a pull-to-refresh list, in a mode chosen by the chooseBank extra.
 * Management mode shows an add button that opens AddBankActivity, and choose mode returns a tapped
 * card's name and number to the caller. Loading goes through GetBankPresenter into the
 * getBankListView callback, which fills the adapter and mirrors the list into the local database.
 * Unbinding a card goes through BankPresenter into the activity's own onSuccess and onFail.
 * currentPosition and currentBank carry the card picked in the long-press dialog over to the
 * unbind result.
 */
package dorvira.com.hkbloodcenter.ui.user;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selrafen.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.selrafen.lcrapiddeveloplibrary.container.DefaultHeader;
import com.selrafen.lcrapiddeveloplibrary.widget.SpringView;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.adapter.BankAdapter;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.dialog.MyDialogHint;
import dorvira.com.hkbloodcenter.model.user.UserBank;
import dorvira.com.hkbloodcenter.presenter.user.BankPresenter;
import dorvira.com.hkbloodcenter.presenter.user.GetBankPresenter;
import dorvira.com.hkbloodcenter.ui.BaseActivity;
import dorvira.com.hkbloodcenter.utils.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的银行卡
 */
public class BankActivity extends BaseActivity implements SpringView.OnFreshListener,
        BaseQuickAdapter.OnRecyclerViewItemClickListener,
        BaseQuickAdapter.OnRecyclerViewItemLongClickListener, BaseView<Object> {

    @BindView(R.id.iv_left_title_bar)
    ImageView ivLeftTitleBar;
    @BindView(R.id.layout_left_title_bar)
    RelativeLayout layoutLeftTitleBar;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.iv_right_title_bar)
    ImageView ivRightTitleBar;
    @BindView(R.id.layout_right_title_bar)
    LinearLayout layoutRightTitleBar;
    @BindView(R.id.bank_list_view)
    RecyclerView bankListView;
    @BindView(R.id.bank_springview)
    SpringView bankSpringview;
    @BindView(R.id.container_bank)
    LinearLayout containerBank;
    @BindView(R.id.content_bank)
    LinearLayout contentBank;
    @BindView(R.id.title_view)
    LinearLayout titleView;

    /**
     * Null until the first successful load; after that it is never null, because a null or empty
     * response is replaced by a new empty list.
     */
    private List<UserBank> bankList;
    private BankAdapter adapter;
    private boolean chooseBank; //是否 在选择银行卡页面
    /**
     * -1 means no unbind has been confirmed yet, and onSuccess then removes nothing.
     */
    private int currentPosition = -1;
    private UserBank currentBank = null;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_bank);
    }

    @Override
    protected void findViewById() {
        tvTitleBar.setText("银行卡");
        bankListView.setLayoutManager(new LinearLayoutManager(this));
        bankListView.setItemAnimator(new DefaultItemAnimator());
        bankListView.setHasFixedSize(true);
        adapter = new BankAdapter(R.layout.list_item_bank, bankList);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        bankListView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
        adapter.setOnRecyclerViewItemLongClickListener(this);
        bankSpringview.setListener(this);
        bankSpringview.setHeader(new DefaultHeader(this));
    }


    @Override
    protected void setListener() {
        ivLeftTitleBar.setOnClickListener(this);
        layoutLeftTitleBar.setOnClickListener(this);
        ivRightTitleBar.setOnClickListener(this);
        layoutRightTitleBar.setOnClickListener(this);

    }

    @Override
    protected void processLogic() {
        // Read again on every call, including each refresh, since onRefresh reruns this whole
        // method.
        chooseBank = getIntent().getBooleanExtra("chooseBank", false);
        if (!chooseBank) {
            ivRightTitleBar.setVisibility(View.VISIBLE);
            ivRightTitleBar.setImageResource(R.drawable.icon_add);
        }

        // The list uses its own callback object because the activity's BaseView methods already
        // handle unbind results.
        GetBankPresenter getPresenter = new GetBankPresenter(getBankListView);
        getPresenter.getBankList(SharedPrefUtil.getInstance().getSid());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            /**
             * 返回按钮
             */
            case R.id.layout_left_title_bar:
            case R.id.iv_left_title_bar:
                finish();
                break;
            /**
             * 添加
             */
            case R.id.layout_right_title_bar:
            case R.id.tv_right_title_bar:
            case R.id.iv_right_title_bar:
                startActivityForResult(new Intent(this, AddBankActivity.class), 0);
                break;
            case R.id.tv_title_no_data_click_refresh:
                showLoading();
                onRefresh();
                hideLoading();
                break;
        }
    }

    BaseView<List<UserBank>> getBankListView = new BaseView<List<UserBank>>() {
        @Override
        public void onSuccess(List<UserBank> data) {
            hideLoading();
            bankSpringview.onFinishFreshAndLoad();
            bankList = data;
            // A null or empty response switches to the empty view and leaves the adapter's
            // previous data as it was.
            if (bankList == null || bankList.size() == 0) {
                bankList = new ArrayList<>();
                toEmpty(containerBank, contentBank, titleView);
            } else {
                adapter.setNewData(bankList);
                showContentView(containerBank, contentBank, titleView);
            }
            // The stored cards follow the list, since the service tab's reimbursement gate reads
            // them.
            for (UserBank bank : bankList) {
                bank.setUserId(SharedPrefUtil.getInstance().getSid());
            }
            GreenDaoUtils.getInstance().saveUserBankList(bankList);
        }

        @Override
        public void onFail(String msg) {
            hideLoading();
            bankSpringview.onFinishFreshAndLoad();
            // A failed load shows the empty view even if cards were listed before.
            toEmpty(containerBank, contentBank, titleView);
            showToast(msg == null ? "获取失败" : msg);
        }
    };

    @Override
    public void onRefresh() {
        processLogic();
    }

    @Override
    public void onLoadmore() {

    }

    @Override
    public void onItemClick(View view, int position) {
        // In management mode a tap does nothing. In choose mode the extras use the same bankName
        // and bankNo keys as AddBankActivity's result, under INTENT_CODE_CHOOSE_BANK.
        if (chooseBank) { //返回 并携带银行卡号 开户行
            UserBank bank = bankList.get(position);
            String bankName = bank.getBankName();
            String bankNo = bank.getBankCode();
            Intent resultIntent = new Intent();
            resultIntent.putExtra("bankName", bankName);
            resultIntent.putExtra("bankNo", bankNo);
            setResult(Constant.INTENT_CODE_CHOOSE_BANK, resultIntent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AddBankActivity sets INTENT_CODE_ADD_BANK as the result code only after a confirmed add,
        // so backing out of it without adding does not trigger a reload.
        if (resultCode == Constant.INTENT_CODE_ADD_BANK) {  //添加银行卡成功
            onRefresh();
        }
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        showTipsDialog("确定解绑该银行卡？", new MyDialogHint.ClickCallBack() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onOkClick() {
                // The position is checked again when OK is pressed, because a refresh may have
                // shortened the list while the dialog was open.
                if (position < bankList.size()) {
                    showLoading();
                    BankPresenter bankPresenter = new BankPresenter(BankActivity.this);
                    currentBank = bankList.get(position);
                    bankPresenter.delBank(currentBank.getId()); //解绑银行卡
                    // Stored for onSuccess, which removes this row and its saved copy once the
                    // server confirms the unbind.
                    currentPosition = position;
                }
            }
        });
        return true;
    }

    @Override
    public void onSuccess(Object data) {
        hideLoading();
        showToast("解绑成功");
        // Skips removal when no row was picked, so a success without a confirmed dialog touches
        // neither the adapter nor the database.
        if (currentPosition >= 0) {
            adapter.remove(currentPosition);
            // Saved with the list, so it has its local key.
            GreenDaoUtils.getInstance().deleteBank(currentBank);
        }
        if (bankList == null || bankList.size() == 0) {
            toEmpty(containerBank, contentBank, titleView);
        }
    }

    @Override
    public void onFail(String msg) {
        hideLoading();
        showToast(msg == null ? "解绑失败" : msg);
    }
}
