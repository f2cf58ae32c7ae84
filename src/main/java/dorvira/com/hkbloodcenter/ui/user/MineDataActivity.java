/*
 * Shows the signed-in user's profile: name, sex taken from the ID number, masked phone and ID,
 * address, avatar and certification status. Each row opens an editing screen. processLogic fetches
 * the profile through GetUserInfoPresenter, and callBackView fills the views, keeps the bean in
 * entity and saves it locally with the stored token. When a screen returns, request code 100
 * triggers a refetch, and the result code picks one field to patch from the returned intent. A new
 * avatar goes from the popup to the photo picker, then FileUploadPresenter, then uploadFileView,
 * then modifyUserInfoPresenter, whose outcome reaches this activity's own onSuccess(Integer) or
 * onFail.
 */
package dorvira.com.hkbloodcenter.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.config.ServerConfig;
import dorvira.com.hkbloodcenter.custom.CircleImageView;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.model.user.UserBean;
import dorvira.com.hkbloodcenter.presenter.sys.FileUploadPresenter;
import dorvira.com.hkbloodcenter.presenter.user.GetUserInfoPresenter;
import dorvira.com.hkbloodcenter.presenter.user.ModifyUserInfoPresenter;
import dorvira.com.hkbloodcenter.ui.BaseActivity;
import dorvira.com.hkbloodcenter.ui.other.ViewPagerImageActivity;
import dorvira.com.hkbloodcenter.utils.CustomStringUtil;
import dorvira.com.hkbloodcenter.utils.SharedPrefUtil;
import dorvira.com.hkbloodcenter.utils.XPopupWindows;
import dorvira.com.hkbloodcenter.utils.glide.GlideUtil;

import java.util.ArrayList;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.uitl.CustomHelper;

/**
 * Description：个人资料 √
 */
public class MineDataActivity extends BaseActivity implements XPopupWindows.OnItemClickCallBack, BaseView<Integer> {

    @BindView(R.id.layout_left_title_bar)
    RelativeLayout layoutLeftTitleBar;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.iv_right_title_bar)
    ImageView ivRightTitleBar;
    @BindView(R.id.tv_right_title_bar)
    TextView tvRightTitleBar;
    @BindView(R.id.layout_right_title_bar)
    LinearLayout layoutRightTitleBar;

    @BindView(R.id.data_icon_iv)
    CircleImageView ivIcon;
    @BindView(R.id.data_sex_img)
    ImageView dataSexImg;
    @BindView(R.id.name_sex_tv)
    TextView nameSexTv;
    @BindView(R.id.name_phone_tv)
    TextView namePhoneTv;

    @BindView(R.id.name_card_tv)
    TextView nameCardTv;
    @BindView(R.id.data_num_img)
    ImageView dataNumImg;
    @BindView(R.id.name_addr_tv)
    TextView nameAddrTv;
    @BindView(R.id.data_addr_img)
    ImageView dataAddrImg;
    @BindView(R.id.data_name_img)
    ImageView dataNameImg;
    @BindView(R.id.data_phone_img)
    ImageView dataPhoneImg;

    @BindView(R.id.data_card_arrow)
    ImageView dataCardArrow;
    @BindView(R.id.data_name_tv)
    TextView dataNameTv;
    @BindView(R.id.lib_real_name)
    TextView realNameTv;
    @BindView(R.id.data_sex_img_arrow)
    ImageView dataSexImgArrow;
    @BindView(R.id.data_addr_arrow)
    ImageView dataAddrArrow;
    @BindView(R.id.data_ac_name_tv)
    ImageView dataAcNameTv;
    @BindView(R.id.layout_data_name)
    RelativeLayout layoutDataName;
    @BindView(R.id.layout_data_head_icon)
    RelativeLayout layoutIcon;
    @BindView(R.id.data_sex)
    RelativeLayout dataSex;
    @BindView(R.id.data_phone)
    RelativeLayout dataPhone;
    @BindView(R.id.data_number_card)
    RelativeLayout dataNumberCard;
    @BindView(R.id.data_address)
    RelativeLayout dataAddr;
    @BindView(R.id.layout_data_real_name)
    RelativeLayout layoutRealNameTv;//认证   进入姓名认证 √
    @BindView(R.id.layout_data_bank)
    RelativeLayout layoutBank;
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    @BindView(R.id.lib_bank)
    TextView tvLibBank;
    @BindView(R.id.iv_real_name)
    ImageView ivRealName;
    @BindView(R.id.iv_status_real)
    ImageView ivStatusReal;

    /**
     * Last profile fetched from the server. It is null until the first fetch succeeds, and the
     * click handlers check for that before reading it.
     */
    private UserBean entity;
    private ModifyUserInfoPresenter modifyUserInfoPresenter;
    /**
     * Head picture path as returned by the server, prefixed with ServerConfig.API_IMG_SERVER to
     * load it. The fetch and the upload both write it, and updateLocalData copies it into entity.
     */
    private String fileResult;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mine_data);
    }

    @Override
    protected void findViewById() {
        tvTitleBar.setText(R.string.mine_data);
    }

    @Override
    protected void setListener() {
        // Every listener is this activity, so onClick dispatches on the view id. The avatar row
        // and the avatar image are separate ids with different behaviour.
        layoutLeftTitleBar.setOnClickListener(this);
        layoutIcon.setOnClickListener(this);
        layoutDataName.setOnClickListener(this);
        dataSex.setOnClickListener(this);
        dataPhone.setOnClickListener(this);
        dataNumberCard.setOnClickListener(this);
        dataAddr.setOnClickListener(this);

        ivIcon.setOnClickListener(this);
        realNameTv.setOnClickListener(this);
        ivRealName.setOnClickListener(this);
        layoutRealNameTv.setOnClickListener(this);

        tvLibBank.setOnClickListener(this);
        ivBank.setOnClickListener(this);
        layoutBank.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        //更新数据
        showLoading(false);
        queryData();
    }

    private void queryData() {
        // Recreated on every refresh with this activity as its view, so its result arrives at
        // onSuccess(Integer)/onFail. It must exist before an upload succeeds, because
        // uploadFileView calls it.
        modifyUserInfoPresenter = new ModifyUserInfoPresenter(MineDataActivity.this);
        GetUserInfoPresenter queryPre = new GetUserInfoPresenter(callBackView);
        // The name, real-name, bank and address screens return with request code 100, and that
        // re-runs this query. The sex, phone and ID screens only patch their field from the result.
        queryPre.queryData(String.valueOf(SharedPrefUtil.getInstance().getSid()));
    }


    /**
     * Handles the profile fetch. It fills every row, then syncs the local database.
     */
    private final BaseView callBackView = new BaseView<UserBean>() {
        @Override
        public void onSuccess(UserBean bean) {
            hideLoading();
            entity = bean;
            dataNameTv.setText(bean.getFullname());
            // The raw ID number drives the sex; only the displayed copy is masked.
            String idCard = bean.getIdcard();
            setSex(idCard);
            namePhoneTv.setText(CustomStringUtil.hidenPhone(bean.getMobilephone()));
            nameCardTv.setText(CustomStringUtil.hidenCard(idCard));
            nameAddrTv.setText(bean.getAddress());
            if (!StringUtils.isEmpty(bean.getHeadpicture())) {
                GlideUtil.load(MineDataActivity.this, ServerConfig.API_IMG_SERVER + bean.getHeadpicture(),
                        R.drawable.icon_head_default, ivIcon, false);
            }
            // fileResult is set before updateLocalData runs, because that method writes fileResult
            // back into entity.
            fileResult = bean.getHeadpicture();
            updateLocalData();
            //1-已认证 0-未认证 2受理中
            if (bean.getCertification() == null) {
                ivStatusReal.setImageResource(R.drawable.unverified);
            } else {
                switch (bean.getCertification()) {
                    case "0":
                        ivStatusReal.setImageResource(R.drawable.unverified);
                        break;
                    case "1":
                        ivStatusReal.setImageResource(R.drawable.pass_verified);
                        break;
                    case "2":
                        ivStatusReal.setImageResource(R.drawable.to_verified);
                        break;
                }
                // The icon is hidden only for status "1"; this code does not show it again.
                if (entity != null && "1".equals(entity.getCertification())) {
                    //姓名认证成功
                    dataAcNameTv.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onFail(String msg) {
            hideLoading();
            // With no profile to display, the screen closes after the message. A null message
            // falls back to a generic string.
            showToast(msg == null ? getString(R.string.fail_get_data) : msg);
            finish();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The real-name icon, label and row all open the same screen.
            case R.id.iv_real_name://姓名认证
            case R.id.lib_real_name:
            case R.id.layout_data_real_name:
                Intent i = new Intent(this, RealUserActivity.class);
                startActivityForResult(i, 100);
                break;
            case R.id.layout_data_head_icon:
                //修改头像
                new XPopupWindows(this, layoutIcon, this);
                break;
            case R.id.data_icon_iv:
                // With no picture yet, tapping the avatar opens the picker. Otherwise it opens the
                // single stored path in the image viewer, without the server prefix.
                if (entity == null || StringUtils.isEmpty(entity.getHeadpicture())) {
                    new XPopupWindows(this, layoutIcon, this);
                } else {
                    ArrayList<String> tmp = new ArrayList<>();
                    tmp.add(entity.getHeadpicture());
                    ViewPagerImageActivity.start(this, tmp, 0);
                }
                break;
            case R.id.layout_left_title_bar:
                finish();
                break;
            case R.id.layout_data_name:
                // A certified name can't be edited.
                if (entity != null && "1".equals(entity.getCertification())) {//姓名认证成功
                    return;
                }
                startCustomIntent(Constant.INTENT_CODE_NAME, Constant.INTENT_TYPE_NAME);
                break;
            case R.id.data_sex:
                Intent intentSex = new Intent(this, SexActivity.class);
                // The currently displayed sex text is sent under the "gender" key.
                intentSex.putExtra("gender", nameSexTv.getText().toString());
                startActivityForResult(intentSex, Constant.INTENT_CODE_SEX);
                break;
            case R.id.data_phone:
                startCustomIntent(Constant.INTENT_CODE_PHONE, Constant.INTENT_TYPE_PHONE);
                break;
            case R.id.data_number_card:
                startCustomIntent(Constant.INTENT_CODE_PERSON_ID, Constant.INTENT_TYPE_PERSON_ID);
                break;
            case R.id.layout_data_bank:
            case R.id.iv_bank:
            case R.id.lib_bank:
                Intent intent = new Intent(this, BankActivity.class);
                // Shares request code 100 with the name, real-name and address screens, so returning
                // from any of them refreshes the whole profile.
                startActivityForResult(intent, 100);
                break;
            case R.id.data_address:
                Intent intentAddr = new Intent(this, AddressActivity.class);
                startActivityForResult(intentAddr, 100);
                break;
        }
    }

    /**
     * The name, phone and ID screens are all NameActivity, told apart by the "intentType" extra.
     * The value returned to onActivityResult is matched against result codes, not this request
     * code.
     */
    private void startCustomIntent(int requestCode, int intentType) {
        Intent intentName = new Intent(this, NameActivity.class);
        intentName.putExtra("intentType", intentType);
        startActivityForResult(intentName, requestCode);
    }

    /**
     * A 15-character ID uses its last character and an 18-character ID uses its second-to-last. An
     * even digit gives 女 and an odd one gives 男. Example: "110105199001011234" has 18 characters,
     * substring(16,17) is "3", which is odd, so 男. Any other length leaves the text unchanged, and
     * the chosen character must be a digit or Integer.valueOf throws.
     */
    private void setSex(String idCard) {
        if (idCard != null && idCard.length() == 15) {
            String resultStr = (String) idCard.subSequence(idCard.length() - 1, idCard.length());
            nameSexTv.setText(Integer.valueOf(resultStr) % 2 == 0 ? "女" : "男");
        } else if (idCard != null && idCard.length() == 18) {
            String resultStr = (String) idCard.subSequence(idCard.length() - 2, idCard.length() - 1);
            nameSexTv.setText(Integer.valueOf(resultStr) % 2 == 0 ? "女" : "男");
        }
    }

    /**
     * 更新本地数据库
     */
    private void updateLocalData() {
        // Writes to the database only when a local user row already exists, and keeps that row's
        // token on the saved bean.
        UserBean userBean = GreenDaoUtils.getInstance().getUserBean();
        if (userBean != null) {
            if (entity != null) {
                entity.setHeadpicture(fileResult);
                entity.setToken(userBean.getToken());
            }
            GreenDaoUtils.getInstance().saveUserBean(entity);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refetch runs here, and the result-code switch below can still patch a field from the
        // same return.
        if (requestCode == 100) {//返回后刷新数据
            queryData();
        }

        // Without result data, only the refetch above can change the screen.
        if (data != null) {
            switch (resultCode) {
                case Constant.INTENT_CODE_NAME:
                    dataNameTv.setText(data.getStringExtra("data"));
                    break;
                case Constant.INTENT_CODE_SEX:
                    nameSexTv.setText((data.getStringExtra("gender")));
                    break;
                case Constant.INTENT_CODE_PHONE:
                    // A new phone number is shown, masked, only if it is longer than 10
                    // characters.
                    if (data.getStringExtra("data") != null && data.getStringExtra("data").length() > 10) {
                        namePhoneTv.setText(CustomStringUtil.hidenPhone(data.getStringExtra("data")));
                    }
                    break;
                case Constant.INTENT_CODE_PERSON_ID:
                    // An ID of at least 15 characters is masked and shown, and the sex is
                    // recomputed from it.
                    if (data.getStringExtra("data") != null && data.getStringExtra("data").length() >= 15) {
                        nameCardTv.setText(CustomStringUtil.hidenCard(data.getStringExtra("data")));
                        setSex(data.getStringExtra("data"));
                    }
                    break;
                case Constant.INTENT_CODE_ADDRESS:
                    nameAddrTv.setText((data.getStringExtra("address")));
                    break;
                // Result code 600 resets the certification icon to unverified.
                case 600:
                    ivStatusReal.setImageResource(R.drawable.unverified);
                    break;
            }
        }
    }

    //弹窗选择
    @Override
    public void onItemClick(int position) {
        // The first popup item starts the picker with CustomHelper.of(1, false, 1), and any other
        // item uses of(0, false, 1).
        if (position == 0) {
            CustomHelper.of(1, false, 1).start(getTakePhoto());
        } else {
            CustomHelper.of(0, false, 1).start(getTakePhoto());
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        LogUtils.i(msg);
        // Messages containing "canceled" or "取消" are only logged. Every other message, including
        // null, is toasted on the UI thread.
        if (msg == null || !(msg.contains("canceled") || msg.contains("取消"))) {
            runOnUiThread(() -> ToastUtils.showShort(msg));
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        LogUtils.i(result);
        // onTakeSuccess touches views and the loading indicator, so it is posted to the UI thread.
        runOnUiThread(() -> {
            onTakeSuccess(result);
        });
    }

    private void onTakeSuccess(TResult result) {
        TImage image = result.getImage();
        // A missing image or an empty original path stops here with a message. No loading is shown
        // and nothing is uploaded.
        if (image == null || StringUtils.isEmpty(image.getOriginalPath())) {
            ToastUtils.showShort("图片内容有误，请重新选择");
            return;
        }
        // The indicator stays through both the upload and the modify call. It is hidden by
        // uploadFileView.onFail or by this activity's onSuccess(Integer) or onFail.
        showLoading(false);
        String imgPath = image.getOriginalPath();
        FileUploadPresenter uploadPresenter = new FileUploadPresenter(uploadFileView);
        uploadPresenter.uploadHeadIcon(getApplicationContext(), imgPath);
    }

    private BaseView<String> uploadFileView = new BaseView<String>() {
        @Override
        public void onSuccess(String data) {
            // Stores the returned path and asks the server to save it as the avatar. The new image
            // is loaded at once, before that save is confirmed.
            fileResult = data;
            modifyUserInfoPresenter.modifyHeadIcon(fileResult);
            GlideUtil.load(MineDataActivity.this, ServerConfig.API_IMG_SERVER + fileResult, ivIcon);
        }

        @Override
        public void onFail(String msg) {
            // The loading indicator is hidden only after the toast; a null message uses the
            // upload-failure string.
            showToast(msg == null ? getString(R.string.fail_upload_head_icon) : msg);
            hideLoading();
        }
    };

    @Override
    public void onSuccess(Integer data) {
        hideLoading();
        showToast(getString(R.string.success_save_head_icon));
        updateLocalData();
    }

    @Override
    public void onFail(String msg) {
        // Only the message is shown. The avatar already loaded by uploadFileView stays on screen.
        hideLoading();
        showToast(msg == null ? getString(R.string.fail_save_head_icon) : msg);
    }

}
