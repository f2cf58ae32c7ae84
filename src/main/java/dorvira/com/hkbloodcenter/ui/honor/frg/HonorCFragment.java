/*
 * Drives one step of a multi-step form that collects two photos, a red-background one-inch
 * portrait and an ID card copy, into a HonorDetailBean kept in ACache under APPLY_HONOUR_BEAN.
 * Whenever the fragment becomes visible, it reloads the bean from the cache and redraws both
 * previews. Tapping a filled preview opens ImageZoomActivity, whose result can clear that slot.
 * Tapping an empty preview opens an XPopupWindows chooser that starts the TakePhoto flow, and
 * viewType routes the returned image to the right slot. Going back or forward first writes the
 * bean to the cache, then switches to step 1 or step 3.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selrafen.lcrapiddeveloplibrary.Cache.ACache;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.callback.NextClickCallBack;
import dorvira.com.hkbloodcenter.model.honor.HonorDetailBean;
import dorvira.com.hkbloodcenter.model.sys.ImageItem;
import dorvira.com.hkbloodcenter.ui.TakePhotoFragment;
import dorvira.com.hkbloodcenter.ui.honor.ImageZoomActivity;
import dorvira.com.hkbloodcenter.ui.other.ViewPagerImageActivity;
import dorvira.com.hkbloodcenter.utils.ImageUtil;
import dorvira.com.hkbloodcenter.utils.SharedPrefUtil;
import dorvira.com.hkbloodcenter.utils.XPopupWindows;
import dorvira.com.hkbloodcenter.utils.glide.GlideUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.uitl.CustomHelper;

public class HonorCFragment extends TakePhotoFragment implements View.OnClickListener, XPopupWindows.OnItemClickCallBack {

    /**
     * Receives the step number when the user navigates; it is set by the one-argument constructor,
     * or otherwise taken from the host in onAttach.
     */
    private NextClickCallBack callBack;

    @BindView(R.id.btn_huanxueupload_before)
    Button btn_huanxueupload_before;
    @BindView(R.id.btn_huanxueupload_next)
    Button btn_huanxueupload_next;
    @BindView(R.id.gd_personcopy_photo)
    RoundedImageView idCardCopyView;                // 个人身份证复印件
    @BindView(R.id.gd_one_inch_photo)
    RoundedImageView redOneInchPicture;             // 红底免冠一寸照照片
    @BindView(R.id.img_itch)
    LinearLayout img_itch;
    @BindView(R.id.img_copy)
    LinearLayout img_copy;

    /**
     * Records which preview started the current pick: 0 for the one-inch photo and 1 for the ID
     * copy. onTakeSuccess reads it to choose the slot, so it must be set before the chooser opens.
     */
    private int viewType = 0;

    /**
     * Working copy of the form data. It is assigned only in onHiddenChanged, so the click handlers
     * and isNext depend on that callback having run with hidden false first.
     */
    private HonorDetailBean honourBean;

    public HonorCFragment() {
    }

    @SuppressLint("ValidFragment")
    public HonorCFragment(NextClickCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When the no-argument constructor was used, the host Context must implement
        // NextClickCallBack, or this cast throws ClassCastException.
        if (callBack == null) {
            callBack = (NextClickCallBack) context;
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.applyhonouruploadinfo_fg_loayout, null);
    }

    @Override
    protected void initListener() {
        img_copy.setOnClickListener(this);
        img_itch.setOnClickListener(this);
        btn_huanxueupload_next.setOnClickListener(this);
        btn_huanxueupload_before.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        initView();
    }

    // 界面可见时进行刷新
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reloads from the cache instead of keeping the old instance, so data saved under the
            // same key by another step is picked up; a missing entry starts a blank bean.
            honourBean = (HonorDetailBean) ACache.get(getActivity()).getAsObject(Constant.APPLY_HONOUR_BEAN);
            if (honourBean == null) {
                honourBean = new HonorDetailBean();
            }

            showPictureResult(honourBean.getPictureguid1(), redOneInchPicture);
            showPictureResult(honourBean.getPictureguid2(), idCardCopyView);
        }
    }

    private void initView() {

        // With a photo present, this shows it in the zoom viewer under request code 1000;
        // otherwise it opens the chooser. While the SP_SHOW_AN_INCH_IMAGE flag is true, it also
        // clears the flag and opens tip page 0 with a 3000L argument, so later taps skip the tip
        // until the flag is set true again.
        redOneInchPicture.setOnClickListener(view -> {
            viewType = 0;
            if (!StringUtils.isEmpty(honourBean.getPictureguid1())) {
                List<ImageItem> imgList = new ArrayList<>();
                imgList.add(new ImageItem(honourBean.getPictureguid1()));
                startForShow((Serializable) imgList, 1000);
            } else {
                if (SharedPrefUtil.getInstance().getBoolean(Constant.SP_SHOW_AN_INCH_IMAGE)) {
                    SharedPrefUtil.getInstance().putBoolean(Constant.SP_SHOW_AN_INCH_IMAGE, false);
                    ViewPagerImageActivity.start(getActivity(), ViewPagerImageActivity.SHOW_TYPE_TIP_RONGYUZHENG, 0, 3000L);
                    new XPopupWindows(getContext(), redOneInchPicture, this);
                } else {
                    new XPopupWindows(getContext(), redOneInchPicture, this);
                }
            }
        });

        // Same flow as the one-inch preview, but for the ID copy slot, using request code 2000,
        // tip page 1 and the SP_SHOW_COPY_IMAGE flag.
        idCardCopyView.setOnClickListener(view -> {
            viewType = 1;
            if (!StringUtils.isEmpty(honourBean.getPictureguid2())) {
                List<ImageItem> imgList = new ArrayList<>();
                imgList.add(new ImageItem(honourBean.getPictureguid2()));
                startForShow((Serializable) imgList, 2000);
            } else {
                if (SharedPrefUtil.getInstance().getBoolean(Constant.SP_SHOW_COPY_IMAGE)) {
                    SharedPrefUtil.getInstance().putBoolean(Constant.SP_SHOW_COPY_IMAGE, false);
                    ViewPagerImageActivity.start(getActivity(), ViewPagerImageActivity.SHOW_TYPE_TIP_RONGYUZHENG, 1, 3000L);
                    new XPopupWindows(getContext(), idCardCopyView, this);
                } else {
                    new XPopupWindows(getContext(), idCardCopyView, this);
                }
            }
        });
    }

    /**
     * Opens ImageZoomActivity at the first item of the list; the request code is also sent as the
     * "value" extra.
     */
    private void startForShow(Serializable mDataList, int value) {
        Intent intent = new Intent(getActivity(), ImageZoomActivity.class);
        intent.putExtra(Constant.EXTRA_IMAGE_LIST,mDataList);
        intent.putExtra(Constant.EXTRA_CURRENT_IMG_POSITION,0);
        intent.putExtra("value", value);
        startActivityForResult(intent, value);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_itch:
                // These rows open the tip pages through the overload without the 3000L argument
                // that the preview handlers pass.
                ViewPagerImageActivity.start(getActivity(), ViewPagerImageActivity.SHOW_TYPE_TIP_RONGYUZHENG, 0);
                break;
            case R.id.img_copy:
                ViewPagerImageActivity.start(getActivity(), ViewPagerImageActivity.SHOW_TYPE_TIP_RONGYUZHENG, 1);
                break;

            case R.id.btn_huanxueupload_next:
                isNext();
                break;
            case R.id.btn_huanxueupload_before:
                // Saves before switching back, so edits survive and are reloaded by
                // onHiddenChanged when this step is shown again.
                saveData();
                HonorFragmentController.getInstance().showFragment(1);
                callBack.onNextClick(1);
                break;
        }
    }

    /**
     * Checks the one-inch photo first, then the ID copy, and reports only the first missing one.
     * For example, with pictureguid1 set and pictureguid2 empty, it shows the ID copy prompt and
     * stays on this step. Only when both are non-empty does it save and advance to step 3.
     */
    private void isNext() {
        if (StringUtils.isEmpty(honourBean.getPictureguid1())) {
            showToastDialog("请按要求上传红底免冠一寸照照片");
        } else if (StringUtils.isEmpty(honourBean.getPictureguid2())) {
            showToastDialog("请上传身份证复印件照片");
        } else {
            saveData();
            HonorFragmentController.getInstance().showFragment(3);
            callBack.onNextClick(3);
        }
    }

    private void saveData() {
        ACache.get(getActivity()).put(Constant.APPLY_HONOUR_BEAN, honourBean);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code only, not the request code: -1000 clears the one-inch slot
        // and -2000 clears the ID copy slot, each only when the returned removeIndexList is
        // non-empty, and resets that preview to the add-picture placeholder. The cleared value
        // reaches the cache only when saveData next runs.
        if (resultCode == -1000) {
            ArrayList<Integer> arr = data.getIntegerArrayListExtra("removeIndexList");
            if (arr.size() > 0) {
                honourBean.setPictureguid1(null);
                redOneInchPicture.setImageResource(R.drawable.btn_add_pic);
            }
        } else if (resultCode == -2000) {
            ArrayList<Integer> arr = data.getIntegerArrayListExtra("removeIndexList");
            if (arr.size() > 0) {
                honourBean.setPictureguid2(null);
                idCardCopyView.setImageResource(R.drawable.btn_add_pic);
            }

        }
    }

    @Override
    public void onItemClick(int position) {
        // Position 0 of the chooser passes 1 as the first CustomHelper.of argument, and every
        // other position passes 0; both pass false and 1 for the rest.
        if (position == 0) {
            CustomHelper.of(1, false, 1).start(getTakePhoto());
        } else {
            CustomHelper.of(0, false, 1).start(getTakePhoto());
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        // A message containing either cancel wording is dropped silently; any other failure
        // message is passed to a toast on the UI thread.
        if (msg != null && (msg.contains("canceled") || msg.contains("取消"))) {
            return;
        }
        getActivity().runOnUiThread(() -> ToastUtils.showShort(msg));
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Posts to the UI thread because onTakeSuccess changes views.
        getActivity().runOnUiThread(() -> onTakeSuccess(result));
    }

    private void onTakeSuccess(TResult result) {
        TImage image = result.getImage();

        // Rejects a result with no image or an empty original path before any slot is touched.
        if (image == null || StringUtils.isEmpty(image.getOriginalPath())) {
            ToastUtils.showShort("图片内容有误，请重新选择");
            return;
        }

        String imgPath = image.getOriginalPath();
        if (viewType == 0) {
            // 是否红色背景
            ImageUtil.isRedBackground(imgPath, isRedBackground -> {
                LogUtils.e(isRedBackground ? "红色背景" : "其他颜色背景");
                if (isRedBackground) {
                    honourBean.setPictureguid1(imgPath);
                    showPictureResult(imgPath, redOneInchPicture);
                } else {
                    ToastUtils.showShort("请选择红色背景的一寸照");
                }
            });
        } else {
            // The ID copy slot takes any picked image without a check.
            honourBean.setPictureguid2(imgPath);
            showPictureResult(imgPath, idCardCopyView);
        }
    }

    /**
     * Shared by the restore path and by new picks: an empty path shows the add-picture
     * placeholder, and any other path is loaded from its file through GlideUtil.
     */
    private void showPictureResult(String imgPath, ImageView imageView) {
        if (StringUtils.isEmpty(imgPath)) {
            imageView.setImageResource(R.drawable.btn_add_pic);
        } else {
            GlideUtil.load(this, new File(imgPath), imageView);
        }
    }

}
