/*
 * Fourth step of the reimbursement claim form: collects three invoice-related images, the front
 * and back card images, and two multi-image grids for relation proof and discharge documents. Each
 * time the fragment becomes visible it clears the grid lists and refills every slot from the
 * ACache entries "invoice_bean" and "demand_bean"; the Back and Next buttons write both beans back
 * before switching steps. Tapping an empty slot opens an XPopupWindows chooser and records the
 * slot in chooseImageType, and the TakePhoto result is uploaded through FileUploadPresenter, whose
 * callback uses that code to store the returned string in the right bean field or list. Tapping a
 * filled slot calls startForShow with a request code, and a delete result comes back through
 * onActivityResult carrying the removed indices.
 */
package dorvira.com.hkbloodcenter.ui.reim;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selrafen.lcrapiddeveloplibrary.Cache.ACache;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.adapter.ImagePublishAdapter;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.callback.NextClickCallBack;
import dorvira.com.hkbloodcenter.model.rei.DemandBean;
import dorvira.com.hkbloodcenter.model.rei.InvoiceBean;
import dorvira.com.hkbloodcenter.model.sys.ImageItem;
import dorvira.com.hkbloodcenter.presenter.sys.FileUploadPresenter;
import dorvira.com.hkbloodcenter.ui.TakePhotoFragment;
import dorvira.com.hkbloodcenter.ui.other.ViewPagerImageActivity;
import dorvira.com.hkbloodcenter.utils.CustomStringUtil;
import dorvira.com.hkbloodcenter.utils.XPopupWindows;
import dorvira.com.hkbloodcenter.utils.glide.GlideUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.uitl.CustomHelper;

/**
 * des ， 理赔第四步，添加 治疗证明资料和现患证件
 */
@SuppressLint({"NewApi", "ValidFragment"})
public class ReiWriteDFragment extends TakePhotoFragment implements View.OnClickListener,
        XPopupWindows.OnItemClickCallBack,AdapterView.OnItemClickListener {

    private static final int REQUEST_READ_CAMERA = 1;
    private static final int REQUEST_WRITE_STORAGE = 3;

    @BindView(R.id.btn_rei_d_back)
    Button btnBack;
    @BindView(R.id.btn_rei_d_next)
    Button btnNext;
    @BindView(R.id.iv_invoice)
    RoundedImageView ivInvoice;
    @BindView(R.id.iv_invoice_list)
    RoundedImageView ivInvoiceList;
    @BindView(R.id.iv_invoice_improve)
    RoundedImageView ivInvoiceImprove;
    @BindView(R.id.iv_rei_d_card_front)
    RoundedImageView ivCardFront;
    @BindView(R.id.iv_rei_d_card_bg)
    RoundedImageView ivCardBg;
    @BindView(R.id.grid_view_d_relation)
    GridView relationView;
    @BindView(R.id.grid_view_hospital)
    GridView hospitalView;
    @BindView(R.id.ly_tip_fapiao)
    RelativeLayout ly_tip_fapiao;
    @BindView(R.id.ly_tip_xianxuezheng)
    RelativeLayout ly_tip_xianxuezheng;
    @BindView(R.id.ly_tip_relation)
    RelativeLayout ly_tip_relation;
    @BindView(R.id.ly_tip_hospital)
    RelativeLayout ly_tip_hospital;

    // Loaded from the cache whenever the fragment is shown, changed in place by upload and delete
    // results, and written back by saveData.
    private DemandBean demandBean;
    private InvoiceBean invoiceBean;
    private ImagePublishAdapter relationAdapter;
    private ImagePublishAdapter hospitalAdapter;
    // Backing lists for the two grid adapters; each change to them is followed by
    // notifyDataSetChanged on the matching adapter, and saveData copies at most the first three
    // entries into the bean.
    private List<ImageItem> hospitalList = new ArrayList<>();
    private List<ImageItem> relationList = new ArrayList<>();
    // Receives the step index after Back or Next; set by the constructor below or taken from the
    // host in onAttach.
    private NextClickCallBack callBack;

    public ReiWriteDFragment() {
    }

    public ReiWriteDFragment(NextClickCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (callBack == null) {
            // Only used when no callback was passed in; a host that does not implement
            // NextClickCallBack makes this cast throw ClassCastException.
            callBack = (NextClickCallBack) context;
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.rei_d_layout, container, false);
    }

    @Override
    protected void initListener() {
        ly_tip_fapiao.setOnClickListener(this);
        ly_tip_relation.setOnClickListener(this);
        ly_tip_hospital.setOnClickListener(this);
        ly_tip_xianxuezheng.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        ivInvoice.setOnClickListener(this);
        ivInvoiceList.setOnClickListener(this);
        ivInvoiceImprove.setOnClickListener(this);
        ivCardFront.setOnClickListener(this);
        ivCardBg.setOnClickListener(this);
        hospitalView.setOnItemClickListener(this);
        relationView.setOnItemClickListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Order matters: initData empties the grid lists before setDemandData appends the cached
        // entries again, so repeated show events do not duplicate images.
        if (!hidden) {
            initData();
            setInvoiceData();
            setDemandData();
        }
    }

    @Override
    protected void initData() {
        // Needed because setDemandData only appends; without clearing, each re-show would add the
        // cached images again.
        hospitalList.clear();
        relationList.clear();
    }

    private void setDemandData() {
        // A missing cache entry yields a new empty bean, so the getters below and the click
        // handlers never work on a null bean.
        demandBean = (DemandBean) ACache.get(getActivity()).getAsObject("demand_bean");
        if (demandBean == null) {
            demandBean = new DemandBean();
        }
        setImageData(demandBean.getCardFrontUrl(), ivCardFront);
        setImageData(demandBean.getCardBackgroundUrl(), ivCardBg);

        // Only non-null slots are added, in slot order, so the list holds zero to three items
        // after loading.
        if (demandBean.getDischargeUrl() != null) hospitalList.add(getImageItem(demandBean.getDischargeUrl()));
        if (demandBean.getDischargeUrl1() != null) hospitalList.add(getImageItem(demandBean.getDischargeUrl1()));
        if (demandBean.getDischargeUrl2() != null) hospitalList.add(getImageItem(demandBean.getDischargeUrl2()));

        hospitalView.setSelector(new ColorDrawable(0));
        // A new adapter is built on every show, wrapping the freshly filled list.
        hospitalAdapter = new ImagePublishAdapter(getActivity(), hospitalList,4);
        hospitalView.setAdapter(hospitalAdapter);

        if(demandBean.getRelationProveUrl() != null)relationList.add(getImageItem(demandBean.getRelationProveUrl()));
        if(demandBean.getRelationProveUrl1() != null)relationList.add(getImageItem(demandBean.getRelationProveUrl1()));
        if(demandBean.getRelationProveUrl2() != null)relationList.add(getImageItem(demandBean.getRelationProveUrl2()));
        relationView.setSelector(new ColorDrawable(0));
        relationAdapter = new ImagePublishAdapter(getActivity(), relationList,4);
        relationView.setAdapter(relationAdapter);

    }

    private void setInvoiceData() {
        invoiceBean = (InvoiceBean) ACache.get(getActivity()).getAsObject("invoice_bean");
        if (invoiceBean == null) {
            invoiceBean = new InvoiceBean();
        }
        setImageData(invoiceBean.getInvoiceUrl(), ivInvoice);
        setImageData(invoiceBean.getListOfExpensesUrl(), ivInvoiceList);
        setImageData(invoiceBean.getBloodTransfusionUrl(), ivInvoiceImprove);
    }

    // A null URL shows the add placeholder; otherwise the image is drawn either from the server or
    // from a local path.
    private void setImageData(String url, ImageView iv) {
        if (url == null) {
            setAddBtn(iv);
        } else {
            // A value containing "app/" is treated as a server path and turned into a full URL by
            // CustomStringUtil.getImgUrl before Glide loads it, with an error drawable on failure;
            // any other value is passed to setImageWithPath.
            if(url.contains("app/")){
                GlideUtil.load(this, CustomStringUtil.getImgUrl(url),R.drawable.ic_item_load_error, iv, false);
            }else {
                setImageWithPath(iv, url);
            }
        }
    }


    @Override
    public void onClick(View v) {
        ReiFragmentController controller = ReiFragmentController.getInstance();

        switch (v.getId()) {
            case R.id.btn_rei_d_next:
                // Saving happens before validation, so the cache reflects the current images even
                // when validation fails and the page stays put.
                saveData();
                // checkInput returns true when something is missing, so the step only advances to
                // index 4 when every check passes.
                if (!checkInput()) {
                    controller.showFragment(4);
                    callBack.onNextClick(4);
                }
                break;
            case R.id.btn_rei_d_back:
                saveData();
                controller.showFragment(2);
                callBack.onNextClick(2);
                break;
            case R.id.ly_tip_fapiao:
                showPagerImage(0);
                break;
            case R.id.iv_invoice:
                // An empty slot opens the chooser; a filled one opens the viewer with request code
                // 1000, which deleteResult maps back to this field.
                if (invoiceBean.getInvoiceUrl() == null){
                    new XPopupWindows(getContext(), ivInvoice, this);
                    // The code only takes effect later, when the picked photo returns through
                    // takeSuccess and is routed to setUploadResult.
                    chooseImageType = 10000;
                }else{
                    startForShow(this, invoiceBean.getInvoiceUrl(), 1000, 0);
                }
                break;
            case R.id.iv_invoice_list:
                if (invoiceBean.getListOfExpensesUrl() == null){
                    new XPopupWindows(getContext(), ivInvoiceList, this);
                    chooseImageType = 10001;
                }else{
                    startForShow(this, invoiceBean.getListOfExpensesUrl(), 1001, 0);
                }
                break;
            case R.id.iv_invoice_improve:
                if (invoiceBean.getBloodTransfusionUrl() == null){
                    new XPopupWindows(getContext(), ivInvoiceImprove, this);
                    chooseImageType = 10002;
                }else{
                    startForShow(this, invoiceBean.getBloodTransfusionUrl(), 1002, 0);
                }
                break;
            case R.id.ly_tip_xianxuezheng:
                showPagerImage(1);
                break;
            case R.id.iv_rei_d_card_front:
                if (demandBean.getCardFrontUrl() == null){
                    new XPopupWindows(getContext(), ivCardFront, this);
                    chooseImageType = 20000;
                }else{
                    startForShow(this, demandBean.getCardFrontUrl(), 2000, 0);
                }
                break;
            case R.id.iv_rei_d_card_bg:
                if (demandBean.getCardBackgroundUrl() == null){
                    new XPopupWindows(getContext(), ivCardBg, this);
                    chooseImageType = 30000;
                }else{
                    startForShow(this, demandBean.getCardBackgroundUrl(), 3000, 0);
                }
                break;
            case R.id.ly_tip_relation:
                showPagerImage(3);
                break;
            case R.id.ly_tip_hospital:
                showPagerImage(7);
                break;
        }
    }

    // Mirrors the grid lists into fixed bean slots: for example, a hospital list of two items sets
    // DischargeUrl and DischargeUrl1 and clears DischargeUrl2 to null, while a fourth item, if
    // present, is not saved.
    private void saveData() {
        if (invoiceBean == null) {
            invoiceBean = new InvoiceBean();
        }
        // The invoice bean is stored as is, because uploads and deletes already write its fields
        // directly.
        ACache.get(getActivity()).put("invoice_bean", invoiceBean);

        if (demandBean == null) {
            demandBean = new DemandBean();
        }
        if (hospitalList.size() > 0) {
            demandBean.setDischargeUrl(hospitalList.get(0).imageViewUrl);
        } else {
            demandBean.setDischargeUrl(null);
        }
        if (hospitalList.size() > 1) {
            demandBean.setDischargeUrl1(hospitalList.get(1).imageViewUrl);
        } else {
            demandBean.setDischargeUrl1(null);
        }
        if (hospitalList.size() > 2) {
            demandBean.setDischargeUrl2(hospitalList.get(2).imageViewUrl);
        } else {
            demandBean.setDischargeUrl2(null);
        }
        if (relationList.size() > 0) {
            demandBean.setRelationProveUrl(relationList.get(0).imageViewUrl);
        } else {
            demandBean.setRelationProveUrl(null);
        }
        if (relationList.size() > 1) {
            demandBean.setRelationProveUrl1(relationList.get(1).imageViewUrl);
        } else {
            demandBean.setRelationProveUrl1(null);
        }
        if (relationList.size() > 2) {
            demandBean.setRelationProveUrl2(relationList.get(2).imageViewUrl);
        } else {
            demandBean.setRelationProveUrl2(null);
        }
        ACache.get(getActivity()).put("demand_bean", demandBean);
    }

    // Checks run in a fixed order and stop at the first gap, showing one prompt: invoice, card
    // front, card back, relation proof, then the first discharge image.
    private boolean checkInput() {
        if (StringUtils.isEmpty(invoiceBean.getInvoiceUrl())) {
            showToastDialog("请选择发票图片");
            return true;
        } else if (StringUtils.isEmpty(demandBean.getCardFrontUrl())) {
            showToastDialog("请选择用血者证件照图片");
            return true;
        } else if (StringUtils.isEmpty(demandBean.getCardBackgroundUrl())) {
            showToastDialog("请选择用血者证件照图片");
            return true;
        } else {
            // The relation proof is only required when the relation stored in the bean differs
            // from Constant.RELATION_SELF.
            boolean isSelf = (Constant.RELATION_SELF.equals(demandBean.getRelation()));
            if (!isSelf && StringUtils.isEmpty(demandBean.getRelationProveUrl())) {
                showToastDialog("请选择关系证明图片");
                return true;
            } else if (StringUtils.isEmpty(demandBean.getDischargeUrl())) {
                showToastDialog("请选择出院小结图片");
                return true;
            }
        }
        return false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        deleteResult(requestCode, resultCode, data);
    }

    // Acts only on a ReiImageZoomActivity.RESULT_DELETE result whose "del_arr" list is non-empty;
    // any other result leaves the data unchanged.
    private void deleteResult(int requestCode, int resultCode, Intent data) {
        if (data != null && resultCode == ReiImageZoomActivity.RESULT_DELETE) {
            ArrayList<Integer> tmp = data.getIntegerArrayListExtra("del_arr");
            if (tmp == null || tmp.size() == 0) {
                return;
            }
            switch (requestCode) {
                // Single-image slots ignore which indices were sent: any delete clears the field
                // and restores the add placeholder.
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
                case 4000:
                case 40000:
                    // Indices are removed from highest to lowest so earlier removals do not shift
                    // later ones: for [0, 2] on a three-item list, removing 2 then 0 drops the
                    // intended items, whereas removing 0 first would move the old item 2 to index
                    // 1.
                    Collections.sort(tmp);
                    Collections.reverse(tmp);
                    for (int i : tmp) {
                        // Skips indices beyond the current list size instead of throwing.
                        if (relationList.size() > i) {
                            relationList.remove(i);
                        }
                    }
                    relationAdapter.notifyDataSetChanged();
                    break;
                case 5000:
                case 50000:
                    Collections.sort(tmp);
                    Collections.reverse(tmp);
                    for (int i : tmp) {
                        if (hospitalList.size() > i) {
                            hospitalList.remove(i);
                        }
                    }
                    hospitalAdapter.notifyDataSetChanged();
                    break;
            }

        }
    }

    // The index chooses which tip image ViewPagerImageActivity opens on, within its
    // SHOW_TYPE_TIP_HUANXUE set.
    private void showPagerImage(int showIndex) {
        ViewPagerImageActivity.start(getActivity(), ViewPagerImageActivity.SHOW_TYPE_TIP_HUANXUE, showIndex);
    }

    // Slot code shared between the chooser, the photo callbacks and setUploadResult: 10000, 10001
    // and 10002 for the invoice images, 20000 and 30000 for the card sides, and 40000 and 50000
    // for the relation and hospital grids.
    private int chooseImageType;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.grid_view_d_relation:
                // An empty list or a position equal to the list size, one past the last image,
                // opens the chooser; any other position opens the viewer on that image.
                if (relationList.size() == 0 || relationList.size() == position) {
                    new XPopupWindows(getContext(), relationView, this);
                    chooseImageType = 40000;
                } else {
                    // The viewer receives the whole list plus the tapped position; its request
                    // code 40000 here and 5000 for the hospital grid are both among deleteResult's
                    // cases.
                    startForShow(this, (Serializable) relationList, 40000, position);
                }
                break;
            case R.id.grid_view_hospital:
                if (hospitalList.size() == 0 || hospitalList.size() == position) {
                    new XPopupWindows(getContext(), hospitalView, this);
                    chooseImageType = 50000;
                } else {
                    startForShow(this, (Serializable) hospitalList, 5000, position);
                }
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // The two grids use MAX_IMAGE_OTHER_SIZE as their limit; every single-image slot uses
        // MAX_IMAGE_SIZE.
        int limit = Constant.MAX_IMAGE_SIZE;
        if (chooseImageType == 40000 ||
                chooseImageType == 50000) {
            limit = Constant.MAX_IMAGE_OTHER_SIZE;
        }
        // Chooser row 0 passes 1 as the first CustomHelper argument and every other row passes 0,
        // with multi-select off and the limit above.
        if (position == 0) {
            CustomHelper.of(1, false, limit).start(getTakePhoto());
        } else {
            CustomHelper.of(0, false, limit).start(getTakePhoto());
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        // Cancellation messages, in English or Chinese, end silently; any other failure is shown
        // as a toast.
        if (msg != null && (msg.contains("canceled") || msg.contains("取消"))) {
            return;
        }
        getActivity().runOnUiThread(()-> {ToastUtils.showShort(msg);});
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The result is handled on the main thread because onTakeSuccess touches views and
        // adapters.
        getActivity().runOnUiThread(()-> {onTakeSuccess(result);});
    }

    private void onTakeSuccess(TResult result) {
        // Grid slots upload every returned image, each as its own request, under one loading
        // indicator.
        if (chooseImageType == 40000 || chooseImageType == 50000) {
            ArrayList<TImage> imageList = result.getImages();
            showLoading();
            for (TImage image : imageList) {
                if (image != null && !StringUtils.isEmpty(image.getOriginalPath())) {
                    uploadFile(chooseImageType, image.getOriginalPath());
                }
            }
        } else {
            TImage image = result.getImage();
            if (image != null && !StringUtils.isEmpty(image.getOriginalPath())) {
                // A single slot uploads only the first image; a missing image or empty path shows
                // an error toast instead.
                showLoading(false);
                uploadFile(chooseImageType, image.getOriginalPath());
            } else {
                ToastUtils.showShort("图片内容有误，请重新选择");
            }
        }
    }

    // The slot code and local path are captured by the callback, so each result is routed to the
    // slot that started it.
    public void uploadFile(int type, String path) {
        new FileUploadPresenter(new BaseView<String>() {
            @Override
            public void onSuccess(String data) {
                setUploadResult(data, type, path);
            }

            @Override
            public void onFail(String msg) {
                // A failed upload is reported as null data, which setUploadResult turns into an
                // empty slot.
                setUploadResult(null, type, path);
            }
        }).uploadReimImage(Utils.getApp().getApplicationContext(), path);

    }

    // Hides the loading indicator and applies one upload result to the slot named by type.
    private void setUploadResult(String data, int type, String path) {
        hideLoading();
        switch (type) {
            case 10000:
                if (!StringUtils.isEmpty(data)) {
                    // On success the preview is drawn from the local file, while the bean stores
                    // the string returned by the server.
                    showImage(new File(path), ivInvoice);
                } else {
                    setAddBtn(ivInvoice, true);
                }
                // Stored even when null, so a failed upload leaves the slot empty and checkInput
                // will report it.
                invoiceBean.setInvoiceUrl(data);
                break;
            case 10001:
                if (!StringUtils.isEmpty(data)) {
                    showImage(new File(path), ivInvoiceList);
                } else {
                    setAddBtn(ivInvoiceList, true);
                }
                invoiceBean.setListOfExpensesUrl(data);
                break;
            case 10002:
                if (!StringUtils.isEmpty(data)) {
                    showImage(new File(path), ivInvoiceImprove);
                } else {
                    setAddBtn(ivInvoiceImprove, true);
                }
                invoiceBean.setBloodTransfusionUrl(data);
                break;
            case 20000:
                if (!StringUtils.isEmpty(data)) {
                    showImage(new File(path), ivCardFront);
                } else {
                    setAddBtn(ivCardFront, true);
                }
                demandBean.setCardFrontUrl(data);
                break;
            case 30000:
                if (!StringUtils.isEmpty(data)) {
                    showImage(new File(path), ivCardBg);
                } else {
                    setAddBtn(ivCardBg, true);
                }
                demandBean.setCardBackgroundUrl(data);
                break;
            case 40000:
                if (!StringUtils.isEmpty(data)) {
                    ImageItem item = new ImageItem();
                    item.imageViewUrl = data;
                    relationList.add(item);
                }
                // The adapter is refreshed even when nothing was added; a failed grid upload adds
                // no item.
                relationAdapter.notifyDataSetChanged();
                break;
            case 50000:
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
