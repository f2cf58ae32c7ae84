/*
 * Identity verification screen. It fills the form from the locally stored user record, lets the
 * user pick, upload, preview or delete the front and back ID card photos, and submits the name,
 * the ID number and both uploaded paths. A card tap records the slot in currentType and currentIv
 * and opens an XPopupWindows menu. The menu choice starts the photo picker, and the picked file is
 * uploaded through FileUploadPresenter. The returned server path is stored in cardFrontUrl or
 * cardBgUrl and shown. Submission goes through UserRealPresenter, which is given this activity as
 * its BaseView, and the certification status decides which controls stay editable.
 */
package dorvira.com.hkbloodcenter.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.config.ServerConfig;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.dialog.MyDialogHint;
import dorvira.com.hkbloodcenter.model.user.UserBean;
import dorvira.com.hkbloodcenter.presenter.sys.FileUploadPresenter;
import dorvira.com.hkbloodcenter.presenter.user.UserRealPresenter;
import dorvira.com.hkbloodcenter.ui.BaseActivity;
import dorvira.com.hkbloodcenter.ui.other.ViewPagerImageActivity;
import dorvira.com.hkbloodcenter.utils.CustomStringUtil;
import dorvira.com.hkbloodcenter.utils.XPopupWindows;
import dorvira.com.hkbloodcenter.utils.glide.GlideUtil;

import java.util.ArrayList;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.uitl.CustomHelper;

public class RealUserActivity extends BaseActivity implements XPopupWindows.OnItemClickCallBack, BaseView<String> {
    /**
     * Slot identifiers kept in currentType and passed to uploadFile, deleteImage and
     * setUploadResult to pick the front or back photo.
     */
    private static final int CARD_FRONT = 1;
    private static final int CARD_BG = 2;
    @BindView(R.id.iv_left_title_bar)
    ImageView ivLeftTitleBar;
    @BindView(R.id.layout_left_title_bar)
    RelativeLayout layoutLeftTitleBar;
    @BindView(R.id.iv_card_front)
    ImageView ivCardFront;
    @BindView(R.id.iv_card_bg)
    ImageView ivCardBg;
    @BindView(R.id.edx_real_name)
    EditText edxRealName;
    @BindView(R.id.edx_real_card_no)
    EditText edxRealCardNo;
    @BindView(R.id.btn_submit_real)
    Button btnSubmitReal;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.iv_delete_card_bg)
    ImageView ivDeleteCardBg;
    @BindView(R.id.iv_delete_card_front)
    ImageView ivDeleteCardFront;
    private UserRealPresenter mPresenter;
    /**
     * Image view that an upload result is drawn into; it is set together with currentType before
     * the picker menu opens, so it points at the slot being replaced.
     */
    private ImageView currentIv;
    private int currentType = CARD_FRONT;
    /**
     * Server-relative paths of the uploaded photos as returned by the upload; empty or null means
     * no photo, which blocks submission. They are sent as they are to postInfo.
     */
    private String cardFrontUrl;
    private String cardBgUrl;
    /**
     * Local copy of the user from GreenDao; it may be null, in which case the form starts empty
     * and a card tap with no photo opens the picker.
     */
    private UserBean user;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_real_user);
    }

    @Override
    protected void findViewById() {
        tvTitleBar.setText("实名认证");
    }

    @Override
    protected void setListener() {
        ivCardBg.setOnClickListener(this);
        ivCardFront.setOnClickListener(this);
        btnSubmitReal.setOnClickListener(this);
        ivLeftTitleBar.setOnClickListener(this);
        layoutLeftTitleBar.setOnClickListener(this);
        ivDeleteCardBg.setOnClickListener(this);
        ivDeleteCardFront.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        mPresenter = new UserRealPresenter(this);
        user = GreenDaoUtils.getInstance().getUserBean();
        if (user != null) {
            if (!StringUtils.isEmpty(user.getCertificateFront())) {
                cardFrontUrl = user.getCertificateFront();
                // The stored path is turned into a full URL with CustomStringUtil.getImgUrl only
                // for loading; the field keeps the bare path.
                GlideUtil.load(this, CustomStringUtil.getImgUrl(user.getCertificateFront()), ivCardFront);
            }
            if (!StringUtils.isEmpty(user.getCertificateBackground())) {
                cardBgUrl = user.getCertificateBackground();
                GlideUtil.load(this, CustomStringUtil.getImgUrl(user.getCertificateBackground()), ivCardBg);
            }
            if (!StringUtils.isEmpty(user.getFullname())) {
                edxRealName.setText(user.getFullname());
            }
            if (!StringUtils.isEmpty(user.getIdcard())) {
                edxRealCardNo.setText(user.getIdcard());
            }
            //0：不通过，1：通过，2：待审核
            if ("0".equals(user.getCertification())) {
                // "0" is also a user who has never applied; only a refusal carries a remark.
                if (!StringUtils.isEmpty(user.getRemark())) {
                    tvRemark.setText("* 审核不通过：" + user.getRemark());
                }
                // Status "0" allows changes, so both delete icons are shown here and then hidden
                // below for any side with no stored photo.
                ivDeleteCardFront.setVisibility(View.VISIBLE);
                ivDeleteCardBg.setVisibility(View.VISIBLE);
            } else if ("1".equals(user.getCertification())) {
                // Approved: the submit button is removed and both text fields are locked; delete
                // icon visibility is not changed in this branch.
                tvRemark.setText("* 已认证通过");
                btnSubmitReal.setVisibility(View.GONE);
                edxRealName.setEnabled(false);
                edxRealCardNo.setEnabled(false);
            } else if ("2".equals(user.getCertification())) {
                tvRemark.setText("* 资料待审核");
                // Pending review: deletion, submission and editing are all switched off.
                ivDeleteCardFront.setVisibility(View.GONE);
                ivDeleteCardBg.setVisibility(View.GONE);
                btnSubmitReal.setVisibility(View.GONE);
                edxRealName.setEnabled(false);
                edxRealCardNo.setEnabled(false);
            }
            // Runs after the status branches, so here an empty photo slot ends with no delete
            // icon; e.g. status "0" with only a front photo leaves the front icon visible and the
            // back icon gone.
            if (StringUtils.isEmpty(user.getCertificateFront())) {
                ivDeleteCardFront.setVisibility(View.GONE);
            }
            if (StringUtils.isEmpty(user.getCertificateBackground())) {
                ivDeleteCardBg.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onClick(View v) {
        String name;
        String cardNo;
        // Every clickable view registered in setListener shares this listener; an ID without a
        // case is ignored.
        switch (v.getId()) {
            case R.id.iv_card_front:
                currentType = CARD_FRONT;
                // With status "0" a tap reopens the picker even if a photo exists; in any other
                // state an existing photo is previewed full-screen, and only an empty slot opens
                // the picker.
                if (user != null && "0".equals(user.getCertification())) {
                    currentIv = ivCardFront;
                    new XPopupWindows(this, ivCardFront, this);
                } else {
                    if (!StringUtils.isEmpty(cardFrontUrl)) {
                        // The preview gets a one-item list holding the stored path and starts at
                        // index 0.
                        ArrayList<String> data = new ArrayList<String>();
                        data.add(cardFrontUrl);
                        ViewPagerImageActivity.start(this, data, 0);
                    } else {
                        currentIv = ivCardFront;
                        new XPopupWindows(this, ivCardFront, this);
                    }
                }
                break;
            case R.id.iv_delete_card_front:
                // Deletion is offered whenever an image exists; the delete icon is shown only
                // while the record can still be changed.
                if (!StringUtils.isEmpty(cardFrontUrl)) {
                    // currentType is set before the dialog because deleteImage picks the path to
                    // delete from currentType, not from its type argument.
                    currentType = CARD_FRONT;
                    showDeleteTips(CARD_FRONT);
                }
                break;
            case R.id.iv_card_bg:
                currentType = CARD_BG;
                if (user != null && "0".equals(user.getCertification())) {
                    currentIv = ivCardBg;
                    new XPopupWindows(this, ivCardBg, this);
                } else {
                    if (!StringUtils.isEmpty(cardBgUrl)) {
                        ArrayList<String> data = new ArrayList<String>();
                        data.add(cardBgUrl);
                        ViewPagerImageActivity.start(this, data, 0);
                    } else {
                        currentIv = ivCardBg;
                        new XPopupWindows(this, ivCardBg, this);
                    }
                }
                break;
            case R.id.iv_delete_card_bg:
                if (!StringUtils.isEmpty(cardBgUrl)) {
                    currentType = CARD_BG;
                    showDeleteTips(CARD_BG);
                }
                break;
            case R.id.btn_submit_real:
                name = edxRealName.getText().toString().trim();
                cardNo = edxRealCardNo.getText().toString().trim();
                // Checks run in this order and stop at the first gap: name, ID number, front
                // photo, back photo. E.g. a filled name with an empty ID number only reports the
                // ID number.
                if (StringUtils.isEmpty(name)) {
                    showToast("请填写真实姓名");
                } else if (StringUtils.isEmpty(cardNo)) {
                    showToast("请填写证件号");
                } else if (StringUtils.isEmpty(cardFrontUrl)) {
                    showToast("请选择身份证正面照片");
                } else if (StringUtils.isEmpty(cardBgUrl)) {
                    showToast("请选择身份证反面照片");
                } else {
                    // The loading indicator stays up until onSuccess or onFail below hides it.
                    showLoading(false);
                    mPresenter.postInfo(name.trim(), cardNo.trim(), cardFrontUrl, cardBgUrl);
                }
                break;
            case R.id.layout_left_title_bar:
            case R.id.iv_left_title_bar:
                finish();
                break;
        }
    }

    /**
     * 删除图片确认
     */
    private void showDeleteTips(final int type) {
        // Only the OK button leads to deletion; cancel leaves the photo, the path and the icons
        // unchanged.
        showTipsDialog(R.string.is_delete_image, new MyDialogHint.ClickCallBack() {
            @Override
            public void onOkClick() {
                deleteImage(type);
            }

            @Override
            public void onCancelClick() {
            }
        });
    }

    /**
     * 删除图片
     *
     * @param type
     */
    private void deleteImage(final int type) {
        // Both callbacks go to deleteSuccess, so the slot is reset locally whatever the presenter
        // reports.
        FileUploadPresenter presenter = new FileUploadPresenter(new BaseView<String>() {
            @Override
            public void onSuccess(String data) {
                deleteSuccess(type);
            }

            @Override
            public void onFail(String msg) {
                deleteSuccess(type);
            }
        });
        presenter.deleteFile(currentType == CARD_FRONT ? cardFrontUrl : cardBgUrl);
    }

    /**
     * 删除成功
     *
     * @param type
     */
    private void deleteSuccess(int type) {
        showToast("删除成功");
        // Puts back the placeholder drawable and clears the path, so submission asks for that
        // photo again and a later tap on the card opens the picker.
        if (type == CARD_FRONT) {
            ivDeleteCardFront.setVisibility(View.GONE);
            ivCardFront.setImageResource(R.drawable.shenfenzheng_front_tip);
            cardFrontUrl = null;
        } else {
            ivDeleteCardBg.setVisibility(View.GONE);
            ivCardBg.setImageResource(R.drawable.shenfenzheng_bg_tip);
            cardBgUrl = null;
        }
    }

    @Override
    public void onItemClick(int position) {
        // Menu position 0 passes 1 as CustomHelper's first argument and any other position passes
        // 0; the other two arguments are the same in both calls.
        if (position == 0) {
            CustomHelper.of(1,
                    false, 1)
                    .start(getTakePhoto());
        } else {
            CustomHelper.of(0,
                    false, 1)
                    .start(getTakePhoto());
        }

    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        // Because && binds tighter than ||, this reads as "null, or neither cancel word present".
        // A message containing "canceled" stays silent, while a null message or any other text
        // shows the error toast.
        if (msg == null || !msg.contains("canceled") && !msg.contains("取消")) {
            runOnUiThread(() -> ToastUtils.showShort("系统错误，请重新选择图片"));
        }
    }

    /**
     * 图片选择完成后回调
     *
     * @param result
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The result is handled on the UI thread because it leads to showing a loading view and
        // starting an upload.
        runOnUiThread(() -> onTakeSuccess(result));
    }

    private void onTakeSuccess(TResult result) {
        TImage image = result.getImage();
        // A missing image or an empty original path stops here, before loading is shown or an
        // upload starts.
        if (image == null || StringUtils.isEmpty(image.getOriginalPath())) {
            ToastUtils.showShort("图片内容有误，请重新选择");
            return;
        }
        final String imgPath = image.getOriginalPath();
        showLoading(false);
        // currentType is read at pick time and captured by uploadFile, so the callback stores the
        // path into that slot.
        uploadFile(currentType, imgPath);
    }

    /**
     * 上传实名证件图片
     *
     * @param path 本地图片路径
     */
    public void uploadFile(final int type, String path) {
        FileUploadPresenter presenter = new FileUploadPresenter(new BaseView<String>() {
            @Override
            public void onSuccess(String data) {
                hideLoading();
                setUploadResult(data, type);
            }

            @Override
            public void onFail(String msg) {
                hideLoading();
                setUploadResult(null, type);
            }
        });
        // Uploads with the application context rather than the activity.
        presenter.uploadRealUserImage(Utils.getApp().getApplicationContext(), path);
    }

    /**
     * 图片加载显示
     *
     * @param data
     * @param type
     */
    private void setUploadResult(String data, int type) {
        // An empty or null path, which is also what onFail passes, counts as failure and leaves
        // the current image and stored path as they were.
        if (StringUtils.isEmpty(data)) {
            showToast("上传失败，请重新选择");
        } else {
            // Unlike processLogic, this builds the URL by prefixing ServerConfig.API_IMG_SERVER;
            // the image goes into currentIv while the path goes to the slot named by type.
            GlideUtil.load(this, ServerConfig.API_IMG_SERVER + data, currentIv);
            switch (type) {
                case CARD_FRONT:
                    cardFrontUrl = data;
                    ivDeleteCardFront.setVisibility(View.VISIBLE);
                    break;
                case CARD_BG:
                    cardBgUrl = data;
                    ivDeleteCardBg.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public void onSuccess(String data) {
        // Result of postInfo: the server message is shown, result code 600 is set for the caller,
        // and the screen closes.
        hideLoading();
        showToast(data);
        setResult(600);
        finish();
    }

    @Override
    public void onFail(String msg) {
        hideLoading();
        // A null message falls back to the generic submit failure text; the form stays filled for
        // another try.
        showToast(msg == null ? "提交失败" : msg);
    }
}
