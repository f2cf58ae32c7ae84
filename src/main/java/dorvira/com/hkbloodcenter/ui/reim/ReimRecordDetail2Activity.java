/*
 * Shows one reimbursement record for reading only. findViewById disables the donor, bank and
 * demand inputs and hides the content. processLogic reads the long extra "itemId" and asks
 * GetReimDetailPresenter for the record, which answers through onSuccess or onFail. onSuccess
 * fills the text fields, loads images with GlideUtil and appends each image URL to imgUrlList in a
 * fixed order. Taps on single images (onClick) and on the two grids (onItemClick) open
 * ViewPagerImageActivity at an index in that list, so the call order in onSuccess and the index
 * arithmetic in both handlers must stay in step.
 */
package dorvira.com.hkbloodcenter.ui.reim;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.adapter.ImagePublishAdapter;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.model.rei.BankBean;
import dorvira.com.hkbloodcenter.model.rei.DemandBean;
import dorvira.com.hkbloodcenter.model.rei.DonateBean;
import dorvira.com.hkbloodcenter.model.rei.InvoiceBean;
import dorvira.com.hkbloodcenter.model.rei.ReimbursementBean;
import dorvira.com.hkbloodcenter.model.sys.ImageItem;
import dorvira.com.hkbloodcenter.presenter.reim.GetReimDetailPresenter;
import dorvira.com.hkbloodcenter.presenter.sys.CommonManager;
import dorvira.com.hkbloodcenter.ui.BaseActivity;
import dorvira.com.hkbloodcenter.ui.other.ViewPagerImageActivity;
import dorvira.com.hkbloodcenter.utils.CommonUtils;
import dorvira.com.hkbloodcenter.utils.CustomStringUtil;
import dorvira.com.hkbloodcenter.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is itself the presenter's BaseView callback, receiving the record or a failure. It
 * is also the item click listener that setListener registers on both image grids.
 */
public class ReimRecordDetail2Activity extends BaseActivity implements BaseView<ReimbursementBean>, AdapterView.OnItemClickListener {
    @BindView(R.id.layout_left_title_bar)
    RelativeLayout layoutLeftTitleBar;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.title_view_reim_detail2)                                     /* title view */
    LinearLayout titleView;
    @BindView(R.id.content_layout_r_b_detail2)                                  /* main view */
    ScrollView contentView;
    @BindView(R.id.container_layout_r_b_detail2)                                /* empty view */
    LinearLayout containerView;
                                                                                /* donate */
    @BindView(R.id.edx_donate_name)
    EditText edxDonateName;
    @BindView(R.id.edx_donate_no)
    EditText edxDonateNo;
    @BindView(R.id.edx_donate_phone)
    EditText edxDonatePhone;
    @BindView(R.id.edx_donate_card_type)
    TextView edxCardType;
    @BindView(R.id.btn_check_province)
    CheckBox btnCheck;
    @BindView(R.id.edx_donate_card_no)
    EditText edxDonateCardNo;
    @BindView(R.id.img_donate_card_type)
    ImageView imgCardType;
    @BindView(R.id.layout_card_type)
    RelativeLayout cardTypeLayout;
    @BindView(R.id.tv_rei_c_relation)
    TextView tvRelation;
    @BindView(R.id.rl_relation)
    RelativeLayout layout_relation;
                                                                                /* bank */
    @BindView(R.id.edx_rei_b_holder_bank_name)
    EditText edxHolderBankName;
    @BindView(R.id.edx_rei_b_bank_name)
    EditText edxBankName;
    @BindView(R.id.edx_rei_b_bank_no)
    EditText edxBankNo;
    @BindView(R.id.layout_choose_bank)
    RelativeLayout layoutCchooseBank;
    @BindView(R.id.line_choose_bank)
    View lineChooseBank;
                                                                                /* demand */



    private ReimbursementBean dataBean;
    @BindView(R.id.edx_demand_name)
    EditText edxDemandName;
    @BindView(R.id.edx_demand_card_no)
    EditText edxDemandCardNo;
    @BindView(R.id.iv_rei_d_card_front)                                         /* card */
    ImageView ivCardFront;
    @BindView(R.id.iv_rei_d_card_bg)
    ImageView ivCardBg;
    @BindView(R.id.grid_view_d_relation)                                        /* relation */
    GridView relationView;
    @BindView(R.id.layout_blood_org)
    RelativeLayout layoutOrg;
    @BindView(R.id.tv_rei_c_org)
    EditText tvOrg;
    @BindView(R.id.layout_blood_time)                                           /* blood time */
    RelativeLayout layoutBloodTime;
    @BindView(R.id.tv_rei_blood_time)
    TextView tvBloodTime;
    @BindView(R.id.iv_blood_time)
    ImageView ivBloodTime;
    @BindView(R.id.tv_inner_province)
    TextView tvProvince;
    @BindView(R.id.tv_other_province)
    TextView tvOtherProvince;

    @BindView(R.id.btn_rei_e_next)                                              /* btn */
    Button btnNext;
    @BindView(R.id.btn_rei_e_back)
    Button btnBack;
    @BindView(R.id.iv_right_org)
    Button ivRightOrg;
    @BindView(R.id.grid_view_hospital)
    GridView hospitalView;
    @BindView(R.id.layout_hospitalization_time)
    RelativeLayout layoutHospitalTime;
    @BindView(R.id.tv_rei_c_hospital_time)
    TextView tvHospitalTime;
    @BindView(R.id.iv_hospitalization)
    ImageView ivHospitalTime;
    @BindView(R.id.iv_invoice)
    ImageView ivInvoice;
    @BindView(R.id.iv_invoice_list)
    ImageView ivInvoiceList;
    @BindView(R.id.iv_invoice_improve)
    ImageView ivInvoiceImprove;
    /**
     * Filled in a fixed order that the indices in onClick and onItemClick depend on: invoice,
     * expense list, transfusion (0 to 2), card front (3), card back (4), relation proofs (from 5),
     * then discharge proofs; the proofs as their grids show them.
     */
    public ArrayList<String> imgUrlList = new ArrayList<>();
    /**
     * Holds the relation proofs now shown in relationView, and setRelation clears it before
     * refilling. onItemClick uses its size to step past the relation slots in imgUrlList when a
     * hospital image is tapped.
     */
    List<ImageItem> relationList = new ArrayList<>();
    /**
     * Created in findViewById and used by processLogic, so the query depends on findViewById
     * having run first.
     */
    private GetReimDetailPresenter mPresenter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_return_blood_detail2);
    }


    @Override
    protected void findViewById() {
        // The screen only displays a saved record, so every input section starts and stays
        // disabled; nothing here enables them again.
        donateInfoAble(false);
        bankInfoAble(false);
        demandInfoAble(false);

        // The next and back buttons belong to an editing flow and are hidden here. contentView
        // stays hidden until the block posted in onSuccess shows it.
        btnNext.setVisibility(View.GONE);
        btnBack.setVisibility(View.GONE);
        ivRightOrg.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);

        lineChooseBank.setVisibility(View.GONE);
        layoutCchooseBank.setVisibility(View.GONE);

        tvTitleBar.setText("报销记录");

        // Taking focus away from the two grids keeps them from being focus targets inside the
        // scroll view.
        hospitalView.setFocusable(false);
        relationView.setFocusable(false);

        mPresenter = new GetReimDetailPresenter();
    }




    /*
    *  设置捐献者信息是否可编辑
    */
    private void donateInfoAble(boolean able) {
        // The card type row is turned off in three ways: its layout is disabled, and both the text
        // and the arrow image are made non-clickable.
        edxDonateName.setEnabled(able);
        edxDonateNo.setEnabled(able);
        edxDonatePhone.setEnabled(able);
        cardTypeLayout.setEnabled(able);
        edxCardType.setClickable(able);
        edxDonateCardNo.setEnabled(able);
        imgCardType.setClickable(able);
    }

    /*
    *  设置银行信息是否可编辑
    */
    private void bankInfoAble(boolean able) {
        // Only the three text fields change; the bank chooser row is hidden separately in
        // findViewById.
        edxHolderBankName.setEnabled(able);
        edxBankName.setEnabled(able);
        edxBankNo.setEnabled(able);

    }

    /**
     * For each picker row (relation, organisation, blood time and hospital time), this toggles
     * clickability on both the row layout and its inner views. btnCheck has both its enabled and
     * clickable states changed.
     */
    private void demandInfoAble(boolean able) {
        layout_relation.setClickable(able);

        edxDemandName.setEnabled(able);
        edxDemandCardNo.setEnabled(able);
        btnCheck.setEnabled(able);
        btnCheck.setClickable(able);

        layoutOrg.setClickable(able);
        tvOrg.setClickable(able);
        tvOrg.setEnabled(able);

        tvBloodTime.setClickable(able);

        ivHospitalTime.setClickable(able);
        tvHospitalTime.setClickable(able);
        ivBloodTime.setClickable(able);
        layoutHospitalTime.setClickable(able);
        layoutBloodTime.setClickable(able);

    }

    /* demand to page */
    private void setDemand(DemandBean dataBean) {
        // A null demand part leaves every demand field as the layout defines it.
        if (dataBean != null) {
            // The stored relation key is turned into display text by CommonManager, and a key with
            // no match shows an empty string rather than "null".
            String relationValue = CommonManager.getInstance().getRelationValueByKey(dataBean.getRelation());
            tvRelation.setText(relationValue == null ? "" : relationValue);
            edxDemandName.setText(dataBean.getName());
            edxDemandCardNo.setText(dataBean.getCertificateId());
            tvOrg.setText(dataBean.getDemandOrg());
            tvBloodTime.setText(dataBean.getDemandTime());
            tvHospitalTime.setText(dataBean.getDischargeTime());
            //是否是本省
            if ("1".equals(dataBean.getIsLocal())) {
                btnCheck.setChecked(true);
                tvProvince.setTextColor(getResources().getColor(R.color.txt_gray));
                tvOtherProvince.setTextColor(getResources().getColor(R.color.color_btn_bg));
            } else {
                btnCheck.setChecked(false);
                tvProvince.setTextColor(getResources().getColor(R.color.color_btn_bg));
                tvOtherProvince.setTextColor(getResources().getColor(R.color.txt_gray));
            }
        }
    }

    /*
    *  init Bank
    */
    private void setBank(BankBean dataBean) {
        // Null bank parts are skipped, leaving the three fields empty.
        if (dataBean != null) {
            edxHolderBankName.setText(dataBean.getHolderName());
            edxBankName.setText(dataBean.getBankName());
            edxBankNo.setText(dataBean.getBankNo());

        }
    }

    /*
    *  init Donate
    */
    private void setDonate(DonateBean dataBean) {
        if (dataBean != null) {
            edxDonateName.setText(dataBean.getName());
            edxDonateNo.setText(dataBean.getDonationId());
            edxDonatePhone.setText(dataBean.getMobileTelePhone());

            // Only "0" gives the first label; any other type, including null, shows the second.
            edxCardType.setText("0".equals(dataBean.getCertificateType()) ? "身份证" : "军官证");
            edxDonateCardNo.setText(dataBean.getCertificateId());
        }
    }


    @Override
    protected void setListener() {

        // Only the title bar back area, the five single images and the two grids get listeners
        // here.
        layoutLeftTitleBar.setOnClickListener(this);
        ivCardFront.setOnClickListener(this);
        ivCardBg.setOnClickListener(this);
        ivInvoice.setOnClickListener(this);
        ivInvoiceList.setOnClickListener(this);
        ivInvoiceImprove.setOnClickListener(this);

        hospitalView.setOnItemClickListener(this);
        relationView.setOnItemClickListener(this);
    }

    @Override
    protected void processLogic() {
        // -1 is the default for a missing extra, so a missing id ends the screen without a query.
        // A stored id of -1 would be treated the same way.
        long itemId = getIntent().getLongExtra("itemId", -1);
        if (itemId == -1) {
            finish();
        } else {
            // The loading state set here is cleared either in onFail or in the block that
            // onSuccess posts.
            showLoading();
            mPresenter.queryDetail2(itemId, this);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_left_title_bar:
                finish();
                break;
            case R.id.tv_title_no_data_click_refresh:
                // Retrying repeats the whole query, showing the loading state again.
                processLogic();
                break;
            case R.id.iv_invoice:
                // The indices 0 to 4 here are fixed positions in imgUrlList: the invoice part always
                // adds its three entries, and the cards match when the demand part is present.
                ViewPagerImageActivity.start(this, imgUrlList, 0);
                break;
            case R.id.iv_invoice_list:
                ViewPagerImageActivity.start(this, imgUrlList, 1);
                break;
            case R.id.iv_invoice_improve:
                ViewPagerImageActivity.start(this, imgUrlList, 2);
                break;
            case R.id.iv_rei_d_card_front:
                ViewPagerImageActivity.start(this, imgUrlList, 3);
                break;
            case R.id.iv_rei_d_card_bg:
                ViewPagerImageActivity.start(this, imgUrlList, 4);
                break;
            case R.id.iv_rei_d_relation:
                ViewPagerImageActivity.start(this, imgUrlList, 5);
                break;
        }
    }

    @Override
    public void onFail(String msg) {
        hideLoading();
        // A null message shows the error view; any non-null message shows the empty view instead.
        if (msg == null) {
            toError(containerView, contentView, titleView);
        } else {
            toEmpty(containerView, contentView, titleView);
        }
    }


    @Override
    public void onSuccess(ReimbursementBean item) {
        // Kept so that addDischargeImg and removeDischargeImg can read the demand URLs later.
        dataBean = item;

        /*Donate*/
        setDonate(item.getDonator());
        // Each setter does nothing for a null part, so a record missing a section simply leaves
        // that section blank.
        setBank(item.getBank());
        setDemand(item.getDemand());

        // Must run before the demand image setters so the three invoice URLs take indices 0 to 2
        // in imgUrlList, also when the record has no invoice part.
        setInvoiceData(item.getInvoice() == null ? new InvoiceBean() : item.getInvoice());

        /* init img */
        setCardFront(item.getDemand());
        // Called after setCardFront so that the card back takes index 4, following the front at 3.
        // The relation and hospital setters then add their images after these.
        setCardBack(item.getDemand());
        setRelation(item.getDemand());
        setHospital(item.getDemand());

        // Posting defers the block until after the views filled above are laid out, so
        // fullScroll(FOCUS_UP) sets the scroll view to its top. The content is made visible and
        // the loading state cleared in the same step.
        contentView.post(() -> {
            showContentView(containerView, contentView, titleView);
            contentView.fullScroll(View.FOCUS_UP);
            contentView.setVisibility(View.VISIBLE);
            hideLoading();
        });

    }


    private void setCardFront(DemandBean item) {
        if (item != null) {
            // An empty front URL shows the error drawable without a load, but a slot is still
            // added. Appending a null URL with + "" yields the string "null", so the card back
            // always stays at index 4.
            if (StringUtils.isEmpty(item.getCardFrontUrl())) {
                ivCardFront.setImageResource(R.drawable.ic_item_load_error);
            } else {
                GlideUtil.load(this, CustomStringUtil.getImgUrl(item.getCardFrontUrl()), R.drawable.ic_item_load_error, ivCardFront, false);
            }
            imgUrlList.add(item.getCardFrontUrl() + "");
        }
    }

    private void setCardBack(DemandBean item) {
        if (item != null) {
            // Unlike the front, the back is loaded without an emptiness check, and it always adds
            // one slot the same way.
            GlideUtil.load(this, CustomStringUtil.getImgUrl(item.getCardBackgroundUrl()), R.drawable.ic_item_load_error, ivCardBg, false);
            imgUrlList.add(item.getCardBackgroundUrl() + "");
        }
    }

    private void setRelation(DemandBean item) {
        if (item != null) {

            // The grid and imgUrlList below both take only the non-empty URLs, so a grid position
            // matches its slot.
            relationList.clear();
            // URLs are checked in a fixed order (base, then 1, then 2), so the grid shows proofs
            // in that order with gaps closed. For example, with only Url1 and Url2 set, grid
            // positions 0 and 1 hold those two.
            if (!StringUtils.isEmpty(item.getRelationProveUrl())) {
                relationList.add(getImageItem(item.getRelationProveUrl()));
            }
            if (!StringUtils.isEmpty(item.getRelationProveUrl1())) {
                relationList.add(getImageItem(item.getRelationProveUrl1()));
            }
            if (!StringUtils.isEmpty(item.getRelationProveUrl2())) {
                relationList.add(getImageItem(item.getRelationProveUrl2()));
            }

            if (!StringUtils.isEmpty(item.getRelationProveUrl()))
                imgUrlList.add(item.getRelationProveUrl());
            if (!StringUtils.isEmpty(item.getRelationProveUrl1()))
                imgUrlList.add(item.getRelationProveUrl1());
            if (!StringUtils.isEmpty(item.getRelationProveUrl2()))
                imgUrlList.add(item.getRelationProveUrl2());
            // With no proofs the grid gets no adapter and stays empty. The ColorDrawable(0)
            // selector is fully transparent, so taps show no highlight.
            if (relationList.size() > 0) {
                relationView.setSelector(new ColorDrawable(0));
                relationView.setAdapter(new ImagePublishAdapter(this, relationList, 1));
            }
        }
    }

    private void setInvoiceData(InvoiceBean dataBean) {
        // onSuccess passes an empty InvoiceBean when the record has none, so this branch runs on
        // every success.
        if (dataBean != null) {
            /*票据*/
            if (StringUtils.isEmpty(dataBean.getInvoiceUrl())) {
                // An empty URL clears the image to a blank drawable instead of the error drawable,
                // unlike the card front.
                ivInvoice.setImageDrawable(new BitmapDrawable());
            } else {
                GlideUtil.load(this, CustomStringUtil.getImgUrl(dataBean.getInvoiceUrl()), R.drawable.ic_item_load_error, ivInvoice, false);
            }

            /*票据*/
            if (StringUtils.isEmpty(dataBean.getListOfExpensesUrl())) {
                ivInvoiceList.setImageDrawable(new BitmapDrawable());
            } else {
                GlideUtil.load(this, CustomStringUtil.getImgUrl(dataBean.getListOfExpensesUrl()), R.drawable.ic_item_load_error, ivInvoiceList, false);
            }

            /*票据*/
            if (StringUtils.isEmpty(dataBean.getBloodTransfusionUrl())) {
                ivInvoiceImprove.setImageDrawable(new BitmapDrawable());
            } else {
                GlideUtil.load(this, CustomStringUtil.getImgUrl(dataBean.getBloodTransfusionUrl()), R.drawable.ic_item_load_error, ivInvoiceImprove, false);
            }


            // These three appends happen even when the URLs are empty. A null URL becomes the
            // string "null", so slots 0 to 2 always exist for onClick.
            imgUrlList.add(dataBean.getInvoiceUrl() + "");
            imgUrlList.add(dataBean.getListOfExpensesUrl() + "");
            imgUrlList.add(dataBean.getBloodTransfusionUrl() + "");
        }
    }

    /*
     * 出院证明
     */
    public void setHospital(DemandBean dataBean) {
        if (dataBean != null) {
            // This list is local, unlike relationList, because onItemClick only needs the relation
            // count to place hospital images, not their own count.
            List<ImageItem> hospitalList = new ArrayList<>();
            if (!StringUtils.isEmpty(dataBean.getDischargeUrl())) {
                hospitalList.add(getImageItem(dataBean.getDischargeUrl()));
            }
            if (!StringUtils.isEmpty(dataBean.getDischargeUrl1())) {
                hospitalList.add(getImageItem(dataBean.getDischargeUrl1()));
            }
            if (!StringUtils.isEmpty(dataBean.getDischargeUrl2())) {
                hospitalList.add(getImageItem(dataBean.getDischargeUrl2()));
            }
            // Only the non-empty URLs, as the grid shows them, like the relation proofs.
            if (!StringUtils.isEmpty(dataBean.getDischargeUrl()))
                imgUrlList.add(dataBean.getDischargeUrl());
            if (!StringUtils.isEmpty(dataBean.getDischargeUrl1()))
                imgUrlList.add(dataBean.getDischargeUrl1());
            if (!StringUtils.isEmpty(dataBean.getDischargeUrl2()))
                imgUrlList.add(dataBean.getDischargeUrl2());
            // As with the relation grid, no adapter is set when there are no discharge images, and
            // the selector is made transparent.
            if (hospitalList.size() > 0) {
                hospitalView.setSelector(new ColorDrawable(0));
                hospitalView.setAdapter(new ImagePublishAdapter(this, hospitalList, 1));
            }
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The two grids share this listener, so the parent's id decides which block of imgUrlList
        // the tapped position is counted from.
        switch (parent.getId()) {
            /*关系证明*/
            case R.id.grid_view_d_relation:
                // Relation proofs start at slot 5, right after the card back. For example,
                // position 1 (the second image shown) opens index 6.
                ViewPagerImageActivity.start(this, imgUrlList, 5 + position);
                break;
            case R.id.grid_view_hospital:
                // The relation block takes one slot per relation image it shows. Example: with 2
                // relation images, a tap on the second hospital image (position 1) opens index
                // 5 + 2 + 1 = 8; with none, position 0 opens 5 + 0 + 0 = 5.
                int index = relationList.size();
                ViewPagerImageActivity.start(this, imgUrlList, 5 + index + position);
                break;
        }
    }

    private void addDischargeImg() {
        // Appends the stored record's non-empty discharge URLs to the end of imgUrlList. A null
        // record or demand part throws a NullPointerException here.
        if (!StringUtils.isEmpty(dataBean.getDemand().getDischargeUrl())) {
            imgUrlList.add(dataBean.getDemand().getDischargeUrl());
        }
        if (!StringUtils.isEmpty(dataBean.getDemand().getDischargeUrl1())) {
            imgUrlList.add(dataBean.getDemand().getDischargeUrl1());
        }
        if (!StringUtils.isEmpty(dataBean.getDemand().getDischargeUrl2())) {
            imgUrlList.add(dataBean.getDemand().getDischargeUrl2());
        }
    }

    private void removeDischargeImg() {
        // List.remove(Object) drops the first equal string. If the same URL also appears in an
        // earlier slot, that earlier entry is the one removed, and every later index shifts down
        // by one.
        if (!StringUtils.isEmpty(dataBean.getDemand().getDischargeUrl())) {
            imgUrlList.remove(dataBean.getDemand().getDischargeUrl());
        }
        if (!StringUtils.isEmpty(dataBean.getDemand().getDischargeUrl1())) {
            imgUrlList.remove(dataBean.getDemand().getDischargeUrl1());
        }
        if (!StringUtils.isEmpty(dataBean.getDemand().getDischargeUrl2())) {
            imgUrlList.remove(dataBean.getDemand().getDischargeUrl2());
        }
    }


    /**
     * Wraps a proof URL as the ImageItem that ImagePublishAdapter displays, for both setRelation
     * and setHospital.
     */
    protected ImageItem getImageItem(String imgUrl) {
        return CommonUtils.getImageItem(imgUrl);
    }

}
