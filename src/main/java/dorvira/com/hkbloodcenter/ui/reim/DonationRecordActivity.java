/*
 * Shows the signed-in user's blood donation record and the volumes that they and their relatives
 * may draw on. The ID card number of the user stored through GreenDaoUtils is sent to
 * GetDonationRecordPresenter, at first alone and with a donation number once the user searches,
 * and the presenter answers through onSuccess or onFail. containerLayout holds one of four views
 * at a time: the record content, the search form, a no-data view or an error view, and every
 * switch goes through removeView first. onSuccess works out counts and volume figures from the
 * donation list and fills the fields, and keeps the list for the detail screen.
 */
package dorvira.com.hkbloodcenter.ui.reim;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.selrafen.lcrapiddeveloplibrary.Cache.ACache;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.model.rei.DonateRecordBean;
import dorvira.com.hkbloodcenter.model.rei.DonationRecordBean;
import dorvira.com.hkbloodcenter.model.user.UserBean;
import dorvira.com.hkbloodcenter.presenter.reim.GetDonationRecordPresenter;
import dorvira.com.hkbloodcenter.presenter.sys.CommonManager;
import dorvira.com.hkbloodcenter.ui.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DonationRecordActivity extends BaseActivity implements BaseView<DonateRecordBean> {

    @BindView(R.id.layout_left_title_bar)
    RelativeLayout layoutLeftTitleBar;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    /**
     * contentView and searchLayout come from the layout and are detached and re-added to
     * containerLayout rather than recreated.
     */
    @BindView(R.id.content_donation_record)
    View contentView;
    @BindView(R.id.container_layout)
    LinearLayout containerLayout;
    @BindView(R.id.layout_search)
    View searchLayout;
    @BindView(R.id.edt_phone_record)
    EditText edxPhone;
    @BindView(R.id.btn_search)
    Button btnSearch;

    @BindView(R.id.btn_donation_rule)
    Button btnDonationRule;

    @BindView(R.id.btn_donation_list)
    Button btnDonationList;

    @BindView(R.id.tv_blood_donation_phone)
    TextView tvPhone;

    @BindView(R.id.tv_blood_donation_name)
    TextView tvName;

    @BindView(R.id.tv_blood_donation_card_type)
    TextView tCardType;

    @BindView(R.id.tv_blood_donation_card_number)
    TextView tvCardNumber;

    @BindView(R.id.tv_blood_donation_blood_type)
    TextView tvBloodType;

    @BindView(R.id.tv_blood_donation_total_volumes)
    TextView tvTotalVolume;

    @BindView(R.id.tv_use_self_volume)
    TextView tvSelfUserVolume;

    @BindView(R.id.tv_other_member)
    TextView tvOtherMember;

    @BindView(R.id.tv_user_other_volume)
    TextView tvOtherUserVolume;

    @BindView(R.id.tv_blood_donation_count)
    TextView tvDonationCount;

    /**
     * The no-data or error view currently shown; replaced each time either one is built.
     */
    private View noDataView;

    private GetDonationRecordPresenter presenter;

    /**
     * Last list received; stored in ACache when the list button is pressed, and empty until a
     * successful lookup.
     */
    private List<DonationRecordBean> donationList = new ArrayList<>();
    private String cardNo;
    /**
     * null until the user searches; after that every query, retries included, sends the last
     * searched number along with cardNo.
     */
    private String donationNo = null;

    @Override
    protected void loadViewLayout() {
        //不遮挡键盘上显示EditText，EditText上滑
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.homerecmond_ac_layout);
    }

    @Override
    protected void findViewById() {
        tvTitleBar.setText("献血信息");
        // Without a stored user or ID card number the screen closes, because cardNo keys every
        // query.
        UserBean user = GreenDaoUtils.getInstance().getUserBean();
        if (null == user){
            finish();
        }else {
            cardNo = user.getIdcard();
            if (null == cardNo){
                finish();
            }
        }
    }

    @Override
    protected void setListener() {
        layoutLeftTitleBar.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        btnDonationList.setOnClickListener(this);
        btnDonationRule.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        // Detaches whatever view is attached so only the loading state shows until the presenter
        // calls back; this first query sends donationNo as null.
        showLoading();
        removeView();
        presenter = new GetDonationRecordPresenter(this);
        presenter.findByCardNo(cardNo, donationNo);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_donation_rule:
                startActivity(new Intent(getApplicationContext(), ReiRuleActivity.class));
                break;
            case R.id.btn_donation_list:
                // fastjson's toJSON turns a List into a JSONArray, which is stored under
                // "donation_list" before the detail screen starts.
                JSONArray json = (JSONArray) JSONObject.toJSON(donationList);
                ACache.get(getApplicationContext()).put("donation_list", json);
                startActivity(new Intent(getApplicationContext(), DonationRecordDetailActivity.class));
                break;
            case R.id.layout_left_title_bar:
                finish();
                break;
            // Retry: repeats the last query with the same cardNo and donationNo.
            case R.id.tv_title_no_data_click_refresh:
                showLoading();
                presenter.findByCardNo(cardNo, donationNo);
                break;
            case R.id.btn_search:
                // An empty entry is still stored here as "" before the toast returns, so a later
                // retry sends an empty number.
                donationNo = edxPhone.getText().toString().trim();
                if (TextUtils.isEmpty(donationNo)) {
                    showToast("献血证号不能为空");
                    return;
                }
                showLoading();

                //关闭软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard so that it does not cover the result.
                imm.hideSoftInputFromWindow(edxPhone.getWindowToken(), 0);
                presenter.findByCardNo(cardNo, donationNo);
                break;
            default:
                break;
        }
    }

    private void toEmpty() {
        removeView();
        noDataView = getNoDataView("很遗憾，没有找到数据", false, this);
        containerLayout.addView(noDataView);
    }

    private void showSearchView() {
        removeView();
        searchLayout.setVisibility(View.VISIBLE);
        containerLayout.addView(searchLayout);
    }

    /**
     * Removing a view that is not a child does nothing, so this can run before any view has been
     * added.
     */
    private void removeView() {
        if (null != noDataView) {
            containerLayout.removeView(noDataView);
        }
        containerLayout.removeView(searchLayout);
        containerLayout.removeView(contentView);
    }

    private void toError() {
        removeView();
        noDataView = getNoDataView("很遗憾，页面加载失败", true, this);
        containerLayout.addView(noDataView);
    }

    @Override
    public void onSuccess(DonateRecordBean data) {
        hideLoading();

        // A null response or an empty donation list is handled as "no record".
        if (null != data && data.getDonationList().size() != 0) { //成功获取

            //保存"捐献历史列表"
            donationList = data.getDonationList();

            showContentView();

            //献血总量
            double totalVolumes = data.getDonationTotalVolumes1();
            //献血次数
            int totalCount = donationList.size();
            //全血献血次数
            int fullCount = 0;
            //采血小板献血次数
            int meCount = 0;
            //献血量（最近5年）
            double in5Volume = 0;
            //献血量（最近5年之前）
            double out5Volume = 0;

            // Totals for other users: a whole-blood record counts at its own volume, and any other
            // record counts as a flat 800.
            double out5Volume800 = 0;
            double in5Volume800 = 0;

            for (DonationRecordBean donationRecordBean : donationList) {
                boolean isFull = false;
                // A record counts as whole blood when either its type code or its type is "0";
                // everything else counts as a platelet collection.
                if ("0".equals(donationRecordBean.getCollectionTypeCode()) || "0".equals(donationRecordBean.getCollectionType())) {
                    isFull = true;
                }

                if (isFull) {
                    fullCount++;
                } else {
                    meCount++;
                }

                // Dates must match yyyy-MM-dd HH:mm:ss; a record whose date cannot be parsed is
                // still counted above but adds nothing to any volume sum.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                try {
                    Double donationVolume = donationRecordBean.getDonationVolumes();
                    // A missing volume counts as 0.
                    if (null == donationVolume) {
                        donationVolume = 0.00;
                    }

                    long donationTime = sdf.parse(donationRecordBean.getDonationDate()).getTime();
                    // The 1000L keeps the five-year span, 157,680,000,000 ms with leap days
                    // ignored, in long arithmetic; as an int product it would overflow.
                    if (System.currentTimeMillis() - donationTime > 1000L * 60 * 60 * 24 * 365 * 5) {   //5年前的捐献，非全血按800计
                        out5Volume += donationVolume;

                        if (isFull) {
                            out5Volume800 += donationVolume;
                        } else {
                            out5Volume800 += 800;
                        }

                    } else {
                        in5Volume += donationVolume;

                        if (isFull) {
                            in5Volume800 += donationVolume;
                        } else {
                            in5Volume800 += 800;
                        }
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            //联系电话、姓名、证件号码、血型、证件类型

            //--------------------------1 个人信息
            tvName.setText(data.getName());
            tvPhone.setText(Html.fromHtml("<u>" + data.getMobileTelePhone() + "</u>"));
            tvCardNumber.setText(data.getCertificateID());
            tvBloodType.setText(CommonManager.getInstance().getBloodType(data.getaBOCode()));

            String cardType = CommonManager.getInstance().getCitizenDocument(data.getCertificateTypeCode());
            tCardType.setText(cardType);

            //--------------------------2 自身使用
            tvTotalVolume.setText(totalVolumes + " ml");

            tvDonationCount.setText("总" + totalCount + "次 ( 全血" + fullCount + "次 | 单采血小板" + meCount + "次 )");

            /**
             * 自身可用量：
             * 有单采血小板献血或献血总量达400ml，终身免费；
             * 否则为近5年献血量的5倍加上5年前的献血量
             */

            if (meCount > 0 || totalVolumes >= 400) {
                tvSelfUserVolume.setText("终身免费");
            } else {
                // Example: one 200 ml whole-blood donation within five years, with a reported
                // total of 200, gives 200*5 + 0 = 1000.0ml; the double prints with a trailing .0.
                double availableVolume = in5Volume * 5 + out5Volume;
                tvSelfUserVolume.setText(availableVolume + "ml");
            }
            //--------------------------3 父母信息
            if (totalVolumes >= 8000) {
                tvOtherMember.setText("配偶、父母、子女、兄弟姐妹、祖父母、外祖父母、配偶父母");
            } else {
                tvOtherMember.setText("配偶、父母、子女");
            }

            // Example: a 400 ml whole-blood donation within five years plus a 300 ml platelet
            // donation older than five years gives 2*400 + 800 = 1600.0ml, because the platelet
            // record counts as 800, not 300.
            tvOtherUserVolume.setText(2 * in5Volume800 + out5Volume800 + "ml");

            if  (donationList.size() > 0) {
                btnDonationList.setVisibility(View.VISIBLE);
            }
        } else {    //请求成功，没有相关的记录

            // With no donation number yet, the lookup by ID card alone found nothing, so the
            // search form asks for a number; after a search, an empty result shows the no-data
            // view.
            if (StringUtils.isEmpty(donationNo)) {
                showToast("请输入献血编码查询");
                showSearchView();
            } else {
                toEmpty();
            }
        }
    }

    private void showContentView() {
        removeView();
        containerLayout.addView(contentView);
    }

    @Override
    public void onFail(String msg) {
        hideLoading();

        // A null message is treated as a load failure and shows the retry error view; a non-null
        // message follows the same search-or-empty choice as an empty result and is shown as a
        // toast once a number has been searched.
        if (msg == null) {
            showToast("获取失败");
            toError();
        } else {
            if (StringUtils.isEmpty(donationNo)) {
                showToast("请输入献血编码查询");
                showSearchView();
            } else {
                showToast(msg);
                toEmpty();
            }
        }
    }

}
