/*
 * Hosts one page of a multi-page honor-certificate application form. The page collects donor
 * details, a collection method and two photos, then uploads the photos to Alibaba OSS and submits
 * the form through a presenter. A new application takes its starting values from an ACache entry,
 * while a reapplication gets a HonorDetailBean through the constructor and shows server codes
 * turned into names. Pressing next runs checkInput, saveData and the upload chain, which ends in
 * savePicture and then applyHonour or reApplyHonour. The shared honourBean holds local photo paths
 * until uploads succeed, and resetHonorBeanImagePath restores those paths after any failure.
 */
package dorvira.com.hkbloodcenter.ui.honor.frg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selrafen.lcrapiddeveloplibrary.Cache.ACache;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.config.ServerConfig;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.callback.NextClickCallBack;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.model.honor.HonorDetailBean;
import dorvira.com.hkbloodcenter.model.sys.ImageItem;
import dorvira.com.hkbloodcenter.presenter.honor.ApplyHonorPresenter;
import dorvira.com.hkbloodcenter.presenter.honor.ReapplyHonorPresenter;
import dorvira.com.hkbloodcenter.presenter.honor.UploadFileResultPresenter;
import dorvira.com.hkbloodcenter.presenter.sys.CommonManager;
import dorvira.com.hkbloodcenter.ui.BaseActivity;
import dorvira.com.hkbloodcenter.ui.TakePhotoFragment;
import dorvira.com.hkbloodcenter.ui.honor.ImageZoomActivity;
import dorvira.com.hkbloodcenter.ui.other.ViewPagerImageActivity;
import dorvira.com.hkbloodcenter.utils.ALiYunFileUtil;
import dorvira.com.hkbloodcenter.utils.ActivityStack;
import dorvira.com.hkbloodcenter.utils.ImageUtil;
import dorvira.com.hkbloodcenter.utils.SharedPrefUtil;
import dorvira.com.hkbloodcenter.utils.XPopupWindows;
import dorvira.com.hkbloodcenter.utils.glide.GlideUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.uitl.CustomHelper;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 荣誉证申领第一页创建表
 */
@SuppressLint("ValidFragment")
public class HonorDFragment extends TakePhotoFragment implements View.OnClickListener, XPopupWindows.OnItemClickCallBack, CompoundButton.OnCheckedChangeListener {

    /**
     * Shows the chosen city name; applyHonour and reApplyHonour later turn this text back into a
     * city code.
     */
    @BindView(R.id.tv_address)
    TextView tvCity;
    @BindView(R.id.et_phone_list)
    EditText et_phone_list;
    @BindView(R.id.tv_sendaddress)
    EditText tv_sendaddress;
    @BindView(R.id.tv_xueli_list)
    TextView tv_xueli_list;
    @BindView(R.id.tv_zhiye_list)
    TextView tv_zhiye_list;
    @BindView(R.id.tv_xuexin_list)
    TextView tv_xuexin_list;
    @BindView(R.id.rl_honour_xuelilist)
    RelativeLayout rl_honour_xuelilist;
    @BindView(R.id.rl_honour_zhiyelist)
    RelativeLayout rl_honour_zhiyelist;
    @BindView(R.id.rl_honour_zxuexinlist)
    RelativeLayout rl_honour_zxuexinlist;
    @BindView(R.id.rl_honour_rhxuexinlist)
    RelativeLayout rl_honour_rhxuexinlist;
    @BindView(R.id.tv_rhxuexin_list)
    TextView tv_rhxuexin_list;
    @BindView(R.id.et_name_list)
    EditText et_name_list;
    @BindView(R.id.et_idcared_list)
    EditText et_idcared_list;
    @BindView(R.id.bt_huanxuelist_before)
    Button bt_huanxuelist_before;
    @BindView(R.id.bt_huanxuelist_next)
    Button bt_huanxuelist_next;
    /**
     * Mailing-address row; onCheckedChanged and onHiddenChanged hide it for on-site collection and
     * show it for mailing.
     */
    @BindView(R.id.rel_sendlingquadd)
    RelativeLayout rel_sendlingquadd;//邮寄地址，快递方式
    @BindView(R.id.img_xianxuepersonlist)
    TextView img_xianxuepersonlist;//领取更方便的影像
    @BindView(R.id.tv_xianxuepersonlist)
    TextView tv_xianxuepersonlist;//现场领取
    @BindView(R.id.rel_select_address)
    RelativeLayout rel_select_address;
    @BindView(R.id.tv_modify)
    TextView tv_modify;
    /**
     * Divider that is shown and hidden together with the mailing-address row.
     */
    @BindView(R.id.linegone)
    View linegone;

    /**
     * 选择勾选状态
     */
    @BindView(R.id.ched_lingqustyle)
    CheckBox ched_lingqustyle;

    /**
     * 红色一寸证件照图片
     */
    @BindView(R.id.gd_one_inch_photo)
    RoundedImageView redOneInchPicture;

    /**
     * 身份证复印件
     */
    @BindView(R.id.gd_copy_photo)
    RoundedImageView idCardCopyView;


    /**
     * Tells the host which page to show next; it comes from the constructor or, failing that, from
     * the host activity in onAttach.
     */
    private NextClickCallBack callBack;
    /**
     * Shared form state. UI text is copied into it, its picture fields hold local paths or OSS
     * object names, and it is cached and submitted.
     */
    private HonorDetailBean honourBean;//荣誉证申领实体类

    /**
     * Local path of the one-inch photo, captured in isNext so resetHonorBeanImagePath can restore
     * it after an upload or submit failure.
     */
    String diskImg1Path;
    /**
     * Local path of the ID-card copy, captured and restored the same way as diskImg1Path.
     */
    String diskImg2Path;

    /**
     * 是否是从重新申领页面过来的
     */
    private boolean isReapply = false;

    //领取地址
    private String type;

    /**
     * No-argument constructor; it leaves honourBean null and isReapply false, so onHiddenChanged
     * loads the bean from the cache.
     */
    public HonorDFragment() {

    }

    /**
     * A non-null entity switches the page into reapply mode; a null entity behaves like the
     * no-argument constructor apart from storing the callback.
     */
    public HonorDFragment(NextClickCallBack callBack, HonorDetailBean entity) {
        this.callBack = callBack;
        this.honourBean = entity;
        if (entity != null) {
            isReapply = true;
        }
    }

    /**
     * Falls back to the host activity as the callback. The host must then implement
     * NextClickCallBack, or the cast throws ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (callBack == null) {
            callBack = (NextClickCallBack) context;
        }
    }

    /**
     * Inflates the page layout; the base class uses the returned view for binding.
     */
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.applyhonourcreatlist_fg_layout, container, false);
    }


    /**
     * Wires every interactive row, both photo views and the collection checkbox to this fragment,
     * then starts in read-only mode with the normal text colour until the modify toggle unlocks
     * editing.
     */
    @Override
    protected void initListener() {
        rl_honour_xuelilist.setOnClickListener(this);
        rel_select_address.setOnClickListener(this);
        tv_modify.setOnClickListener(this);
        rl_honour_zhiyelist.setOnClickListener(this);
        rl_honour_zxuexinlist.setOnClickListener(this);
        rl_honour_rhxuexinlist.setOnClickListener(this);
        bt_huanxuelist_before.setOnClickListener(this);
        bt_huanxuelist_next.setOnClickListener(this);
        redOneInchPicture.setOnClickListener(this);
        idCardCopyView.setOnClickListener(this);
        ched_lingqustyle.setOnCheckedChangeListener(this);
        setClickAble(false, R.color.text_color_context);
    }

    @Override
    protected void initData() {

    }


    /**
     * Refills the form each time the page becomes visible, so it picks up data saved by other
     * pages. In reapply mode the bean holds server codes, which CommonManager maps to display
     * names, and the photos load from the OSS image server. Editing is also unlocked at once and
     * the back button is hidden. Otherwise the bean comes from the cache and already holds display
     * names and local photo paths.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            //重新申领
            if (isReapply) {

                // Guards against a reapply bean that became null, so the getters below do not
                // throw.
                if (honourBean == null) {
                    honourBean = new HonorDetailBean();
                }
                bt_huanxuelist_before.setVisibility(View.GONE);
                CommonManager dirManager = CommonManager.getInstance();

                String cityName = dirManager.getCity(honourBean.getCity());

                tvCity.setText(cityName);
                et_name_list.setText(honourBean.getFullname());
                et_idcared_list.setText(honourBean.getCitizenid());
                et_phone_list.setText(honourBean.getTelephone());

                tv_sendaddress.setText(honourBean.getAddress());

                // Seeds type from the bean so saveData keeps the stored method even if the
                // checkbox listener does not fire, because setChecked only notifies when the state
                // actually changes.
                type = honourBean.getIsems();

                // The value "0" means on-site collection: the checkbox is ticked and the address
                // rows are hidden; any other value, including null, selects mailing.
                if ("0".equals(honourBean.getIsems())) {
                    rel_sendlingquadd.setVisibility(View.GONE);
                    linegone.setVisibility(View.GONE);
                    ched_lingqustyle.setChecked(true);
                } else {
                    rel_sendlingquadd.setVisibility(View.VISIBLE);
                    linegone.setVisibility(View.VISIBLE);
                    tv_sendaddress.setText(honourBean.getAddress());
                    ched_lingqustyle.setChecked(false);
                }

                tv_xueli_list.setText(dirManager.getEducation(honourBean.getEducation()));
                tv_rhxuexin_list.setText(dirManager.getRhBloodTye(honourBean.getRh()));
                tv_zhiye_list.setText(dirManager.getOccupation(honourBean.getOccupation()));
                tv_xuexin_list.setText(dirManager.getBloodType(honourBean.getAbo()));
                // The picture fields hold object names here, so the server prefix is added to form
                // a loadable URL.
                GlideUtil.load(this, ServerConfig.OSS_IMG_SERVER + honourBean.getPictureguid1(), redOneInchPicture);
                GlideUtil.load(this, ServerConfig.OSS_IMG_SERVER + honourBean.getPictureguid2(), idCardCopyView);
                tv_modify.setTextColor(getResources().getColor(R.color.colorPrimary));
                setClickAble(true, R.color.txt_gray);
                tv_modify.setText("保存");

            } else {
                bt_huanxuelist_before.setVisibility(View.VISIBLE);

                // Restores what saveData cached when the user left this page with the back button;
                // a missing entry gives an empty bean.
                honourBean = (HonorDetailBean) ACache.get(getActivity()).getAsObject(Constant.APPLY_HONOUR_BEAN);
                if (honourBean == null) {
                    honourBean = new HonorDetailBean();
                }

                type = honourBean.getIsems();

                // The cached bean stores the visible names, so they are shown without any mapping.
                tvCity.setText(honourBean.getCity());
                et_name_list.setText(honourBean.getFullname());
                et_idcared_list.setText(honourBean.getCitizenid());
                et_phone_list.setText(honourBean.getTelephone());

                tv_xueli_list.setText(honourBean.getEducation());
                tv_rhxuexin_list.setText(honourBean.getRh());
                tv_zhiye_list.setText(honourBean.getOccupation());
                tv_xuexin_list.setText(honourBean.getAbo());

                if ("0".equals(honourBean.getIsems())) {
                    rel_sendlingquadd.setVisibility(View.GONE);
                    linegone.setVisibility(View.GONE);
                    ched_lingqustyle.setChecked(true);
                } else {
                    rel_sendlingquadd.setVisibility(View.VISIBLE);
                    linegone.setVisibility(View.VISIBLE);
                    tv_sendaddress.setText(honourBean.getAddress());
                    ched_lingqustyle.setChecked(false);
                }

                // Photo paths here are local files; an empty path shows the add-picture
                // placeholder.
                showPictureResult(honourBean.getPictureguid1(), redOneInchPicture);
                showPictureResult(honourBean.getPictureguid2(), idCardCopyView);
            }


        }
    }

    /**
     * Handles every click. The top activity from ActivityStack hosts the selection dialogs, and
     * when there is none the click is ignored.
     */
    @Override
    public void onClick(View v) {
        BaseActivity baseActivity = ActivityStack.getLastActivity();
        if (baseActivity == null) {
            return;
        }
        switch (v.getId()) {


            case R.id.tv_modify:
                // Toggles between read-only and edit modes: the text "修改" unlocks fields and
                // becomes "保存", and any other text locks them again.
                if ("修改".equals(tv_modify.getText().toString().trim())) {
                    tv_modify.setTextColor(getResources().getColor(R.color.colorPrimary));
                    setClickAble(true, R.color.txt_gray);
                    tv_modify.setText("保存");
                } else {
                    setClickAble(false, R.color.text_color_context);
                    tv_modify.setTextColor(getResources().getColor(R.color.txt_gray));
                    tv_modify.setText("修改");
                }
                break;

            case R.id.rel_select_address:
                addSelect(baseActivity);
                break;
            case R.id.rl_honour_xuelilist:
                xueliSelect(baseActivity);
                break;
            case R.id.rl_honour_zhiyelist:
                zhiyeSelect(baseActivity);
                break;
            case R.id.rl_honour_zxuexinlist://血型
                xuexingSelect(baseActivity);
                break;
            case R.id.rl_honour_rhxuexinlist://RH血型
                rhSelect(baseActivity);
                break;

            case R.id.gd_one_inch_photo:
                picture1Click();
                break;

            case R.id.gd_copy_photo:
                picture2Click();
                break;


            //下一步
            case R.id.bt_huanxuelist_next:
                // The next button is disabled first and re-enabled by isNext on each exit path,
                // which blocks duplicate submissions while validation and upload start. filepathes
                // is cleared because getJsonObject and getJsonObjectWithFileName append to it.
                changeApplyButtonStatus(false);
                filepathes.clear();
                isNext();
                break;
            //上一步
            case R.id.bt_huanxuelist_before:
                // Reapplication is confined to this page, so going back is refused.
                if (isReapply) {
                    showToastDialog("重新申领只能在本页面进行操作");
                    return;
                }
                // Caches the current input before switching to page 2, so onHiddenChanged can
                // restore it when this page is shown again.
                saveData();//上一步缓存，避免用户输入数据的丢失
                HonorFragmentController.getInstance().showFragment(2);
                callBack.onNextClick(2);
                break;
        }
    }

    /**
     * 跟据需求做的过滤操作，防止用户多连续点击，或是网络传输太慢
     *
     * @param enable
     */
    private void changeApplyButtonStatus(boolean enable) {
        // Changes both the enabled and clickable flags, so the button looks and acts disabled
        // while a submission is running.
        bt_huanxuelist_next.setEnabled(enable);
        bt_huanxuelist_next.setClickable(enable);
    }

    /**
     * If a one-inch photo is already set, it opens the zoom viewer with request code 1000 so the
     * user can view or remove it. Otherwise it opens the photo-source popup. On the first such
     * attempt the shared preference flag is cleared and example images are shown before the popup.
     * viewType 0 tells onTakeSuccess which slot the new picture fills.
     */
    private void picture1Click() {
        viewType = 0;
        if (!StringUtils.isEmpty(honourBean.getPictureguid1())) {
            List<ImageItem> imgList = new ArrayList<>();
            imgList.add(new ImageItem(honourBean.getPictureguid1()));
            startForShow(((Serializable) imgList), 1000);
        } else {

            if (SharedPrefUtil.getInstance().getBoolean(Constant.SP_SHOW_AN_INCH_IMAGE)) {
                SharedPrefUtil.getInstance().putBoolean(Constant.SP_SHOW_AN_INCH_IMAGE, false);
                ViewPagerImageActivity.start(getActivity(), ViewPagerImageActivity.SHOW_TYPE_TIP_RONGYUZHENG, 0, 3000L);
                new XPopupWindows(getContext(), redOneInchPicture, HonorDFragment.this);
            } else {
                new XPopupWindows(getContext(), redOneInchPicture, HonorDFragment.this);
            }


        }
    }

    /**
     * Same flow as picture1Click for the ID-card copy: viewType 1, zoom request code 2000, its own
     * preference flag, and example page index 1.
     */
    private void picture2Click() {
        viewType = 1;
        if (!StringUtils.isEmpty(honourBean.getPictureguid2())) {
            List<ImageItem> imgList = new ArrayList<>();
            imgList.add(new ImageItem(honourBean.getPictureguid2()));
            startForShow(((Serializable) imgList), 2000);
        } else {

            //若是展示过照片示例再弹窗选择图片，那就不需要展示照片示例了
            if (SharedPrefUtil.getInstance().getBoolean(Constant.SP_SHOW_COPY_IMAGE)) {
                SharedPrefUtil.getInstance().putBoolean(Constant.SP_SHOW_COPY_IMAGE, false);
                ViewPagerImageActivity.start(getActivity(), ViewPagerImageActivity.SHOW_TYPE_TIP_RONGYUZHENG, 1, 3000L);
                new XPopupWindows(getContext(), idCardCopyView, HonorDFragment.this);
            } else {
                new XPopupWindows(getContext(), idCardCopyView, HonorDFragment.this);

            }


        }

    }


    /**
     * Switches the editable fields and selectors between locked and unlocked and recolours their
     * text. The name and ID-number fields are never touched here, and the city row is made
     * clickable while only the city text is recoloured.
     */
    private void setClickAble(boolean able, int txtColor) {
        rel_select_address.setClickable(able);
        et_phone_list.setEnabled(able);
        tv_sendaddress.setEnabled(able);
        ched_lingqustyle.setClickable(able);

        rl_honour_xuelilist.setClickable(able);
        rl_honour_zhiyelist.setClickable(able);
        rl_honour_zxuexinlist.setClickable(able);
        rl_honour_rhxuexinlist.setClickable(able);

        redOneInchPicture.setClickable(able);
        idCardCopyView.setClickable(able);

        tvCity.setTextColor(getResources().getColor(txtColor));
        et_phone_list.setTextColor(getResources().getColor(txtColor));
        tv_sendaddress.setTextColor(getResources().getColor(txtColor));
        tv_xueli_list.setTextColor(getResources().getColor(txtColor));
        tv_zhiye_list.setTextColor(getResources().getColor(txtColor));
        tv_xuexin_list.setTextColor(getResources().getColor(txtColor));
        tv_rhxuexin_list.setTextColor(getResources().getColor(txtColor));
    }

    /**
     * Shows the Rh list from CommonManager, or the array_rh resource when that list is empty, and
     * writes the chosen text into the Rh field. Only the string callback is used.
     */
    private void rhSelect(BaseActivity baseActivity) {
        final List<String> data = CommonManager.getInstance().getRhBloodTyeList();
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
                tv_rhxuexin_list.setText(str);
            }
        });

    }

    /**
     * Blood-group selector; it falls back to array_abo when CommonManager returns an empty list,
     * and only the chosen text is kept.
     */
    private void xuexingSelect(BaseActivity baseActivity) {
        final List<String> infolist_XueXin = CommonManager.getInstance().getBloodTypeList();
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
                tv_xuexin_list.setText(str);
            }
        });
    }

    /**
     * Occupation selector; it falls back to array_occupation when the CommonManager list is empty.
     */
    private void zhiyeSelect(BaseActivity baseActivity) {
        final List<String> infolist_ZhiYe = CommonManager.getInstance().getOccupationList();
        if (infolist_ZhiYe.size() == 0) {
            infolist_ZhiYe.clear();
            String[] infos_zhiye = getResources().getStringArray(R.array.array_occupation);
            infolist_ZhiYe.addAll(Arrays.asList(infos_zhiye));
        }
        baseActivity.showListSingleDialog(infolist_ZhiYe, new BaseActivity.ListDialogListener() {
            @Override
            public void itemClick(int position) {
            }

            @Override
            public void itemClick(String str) {
                tv_zhiye_list.setText(str);
            }
        });
    }

    /**
     * Education selector; it falls back to array_education when the CommonManager list is empty.
     */
    private void xueliSelect(BaseActivity baseActivity) {
        final List<String> infolist_XueLi = CommonManager.getInstance().getEducationList();
        if (infolist_XueLi.size() == 0) {
            infolist_XueLi.clear();
            String[] infos_xueli = getResources().getStringArray(R.array.array_education);
            infolist_XueLi.addAll(Arrays.asList(infos_xueli));
        }
        baseActivity.showListSingleDialog(infolist_XueLi, new BaseActivity.ListDialogListener() {
            @Override
            public void itemClick(int position) {

            }

            @Override
            public void itemClick(String str) {
                tv_xueli_list.setText(str);
            }
        });
    }

    /**
     * City selector; it falls back to array_city_honor when the CommonManager list is empty. The
     * chosen name is later mapped to codes at submit time.
     */
    private void addSelect(BaseActivity baseActivity) {
        final List<String> addressList = CommonManager.getInstance().getCityList();
        if (addressList.size() == 0) {
            addressList.clear();
            String[] infos = getResources().getStringArray(R.array.array_city_honor);
            addressList.addAll(Arrays.asList(infos));
        }

        baseActivity.showListSingleDialog(addressList, new BaseActivity.ListDialogListener() {
            @Override
            public void itemClick(int position) {
            }

            @Override
            public void itemClick(String str) {
                tvCity.setText(str);
            }
        });
    }


    /**
     * Copies every visible field into honourBean, takes the collection method from type, and
     * caches the bean under APPLY_HONOUR_BEAN. The picture fields are left alone, because
     * onTakeSuccess and onActivityResult already keep them current.
     */
    private void saveData() {
        honourBean.setCity(tvCity.getText().toString());
        honourBean.setFullname(et_name_list.getText().toString());
        honourBean.setTelephone(et_phone_list.getText().toString());
        honourBean.setCitizenid(et_idcared_list.getText().toString());
        honourBean.setEducation(tv_xueli_list.getText().toString());
        honourBean.setAbo(tv_xuexin_list.getText().toString());
        honourBean.setRh(tv_rhxuexin_list.getText().toString());
        honourBean.setOccupation(tv_zhiye_list.getText().toString());

        honourBean.setIsems(type);
        honourBean.setAddress(tv_sendaddress.getText().toString());
        ACache.get(getActivity()).put(Constant.APPLY_HONOUR_BEAN, honourBean);
    }


    /**
     * Returns true when input is missing, meaning stop. Fields are checked in order, and only the
     * first missing one produces a dialog. Education, occupation and address are not required
     * here.
     */
    private boolean checkInput() {
        boolean turnBack = true;

        if (StringUtils.isEmpty(tvCity.getText().toString().trim())) {
            showToastDialog("请选择荣誉证申领城市");
        } else if (StringUtils.isEmpty(et_name_list.getText().toString().trim())) {
            showToastDialog("请输入献血者姓名");
        } else if (StringUtils.isEmpty(et_idcared_list.getText().toString().trim())) {
            showToastDialog("请输入献血者证件号");
        } else if (StringUtils.isEmpty(et_phone_list.getText().toString().trim())) {
            showToastDialog("请输入献血者电话号码");
        } else if (StringUtils.isEmpty(tv_xuexin_list.getText().toString().trim())) {
            showToastDialog("请输选择血型");
        } else if (StringUtils.isEmpty(tv_rhxuexin_list.getText().toString().trim())) {
            showToastDialog("请选择RH血型");
        } else if (StringUtils.isEmpty(honourBean.getPictureguid1())) {
            showToastDialog("请上传红底免冠一寸照图片");
        } else if (StringUtils.isEmpty(honourBean.getPictureguid2())) {
            showToastDialog("请上传身份证图片");
        } else {
            turnBack = false;
        }
        return turnBack;
    }


    /**
     * Validates, caches, then chooses an upload path. For each photo it builds one JSON metadata
     * object, in the order one-inch photo then ID-card copy. Each builder appends the object name
     * to filepathes, so index 0 belongs to photo 1 and index 1 to photo 2.
     */
    private void isNext() {

        if (checkInput()) {
            changeApplyButtonStatus(true);
            return;
        }

        saveData();


        try {

            //重新申领有可能不再次选择，或只选择一个图片这种情况需要判断下

            boolean isExistFileNameImg1 = true;
            boolean isExistFileNameImg2 = true;

            // Snapshots the current local paths before the upload callbacks overwrite the bean's
            // picture fields with object names.
            diskImg1Path = honourBean.getPictureguid1();//一寸照图片磁盘路径
            diskImg2Path = honourBean.getPictureguid2();//身份证复印件图片磁盘路径

            filepathes.clear();
            // A reapplication can mix a photo already on the server with a newly picked local
            // file, so each photo is classified separately.
            if (isReapply) {

                //没本地路径则表示不需要上传，已存在于服务器了
                isExistFileNameImg1 = !(new File(diskImg1Path).exists());
                isExistFileNameImg2 = !(new File(diskImg2Path).exists());

                // Object names built by getFileDir begin with H/ and the year, so this prefix
                // marks a photo that is already on the server.
                boolean isContainsFileNameImg1 = diskImg1Path.startsWith("H/20");
                boolean isContainsFileNameImg2 = diskImg2Path.startsWith("H/20");

                //先判断本地路径有没有上传文件，没有则提示重新选择文件上传，有则进行服务器路径判断
                if (isExistFileNameImg1 && !isContainsFileNameImg1) {
                    changeApplyButtonStatus(true);
                    ToastUtils.showShort("一寸照图片上传失败，请重新选择图片再上传");
                } else if (isExistFileNameImg2 && !isContainsFileNameImg2) {
                    changeApplyButtonStatus(true);
                    ToastUtils.showShort("身份证复印件图片上传失败，请重新选择图片再上传");

                } else if (isContainsFileNameImg1 && !isContainsFileNameImg2) {

                    JSONObject redOneInchUrlJsonObject = getJsonObjectWithFileName(honourBean.getPictureguid1());//红色一寸证件照片
                    JSONObject idCardCopyUrlJsonObject = getJsonObject(honourBean.getPictureguid2());//身份证复印件照片

                    JSONArray arr = new JSONArray();
                    arr.put(redOneInchUrlJsonObject);
                    arr.put(idCardCopyUrlJsonObject);
                    //有其中一个不存在用户本地时，直接上传文件进行替换来上传
                    showLoading(false);
                    // The button is re-enabled as soon as the upload has been started; the result
                    // arrives through the upload callbacks.
                    uploadFile2(honourBean.getPictureguid1(), honourBean.getPictureguid2(), filepathes.get(1), arr);
                    changeApplyButtonStatus(true);

                } else if (!isContainsFileNameImg1 && isContainsFileNameImg2) {
                    JSONObject redOneInchUrlJsonObject = getJsonObject(honourBean.getPictureguid1());//红色一寸证件照片
                    JSONObject idCardCopyUrlJsonObject = getJsonObjectWithFileName(honourBean.getPictureguid2());//身份证复印件照片

                    JSONArray arr = new JSONArray();
                    arr.put(redOneInchUrlJsonObject);
                    arr.put(idCardCopyUrlJsonObject);
                    //有其中一个不存在用户本地时，直接上传文件进行替换来上传
                    showLoading(false);
                    uploadFile1ToFinish(honourBean.getPictureguid2(), honourBean.getPictureguid1(), filepathes.get(0), arr);
                    changeApplyButtonStatus(true);

                } else if (!isContainsFileNameImg1 && !isContainsFileNameImg2) {

                    JSONObject redOneInchUrlJsonObject = getJsonObject(honourBean.getPictureguid1());//红色一寸证件照片
                    JSONObject idCardCopyUrlJsonObject = getJsonObject(honourBean.getPictureguid2());//身份证复印件照片

                    JSONArray arr = new JSONArray();
                    arr.put(redOneInchUrlJsonObject);
                    arr.put(idCardCopyUrlJsonObject);
                    //两个都需要上传
                    showLoading(false);
                    uploadFile1To2(honourBean.getPictureguid1(), filepathes.get(0), arr);
                    changeApplyButtonStatus(true);
                } else if (isContainsFileNameImg1 && isContainsFileNameImg2) {
                    reApplyHonour();
                    changeApplyButtonStatus(true);
                } else {
                    changeApplyButtonStatus(true);
                }

            } else {

                // A new application always treats both photos as local files, giving them new
                // object names and uploading them one after the other.
                showLoading(false);
                JSONArray arr = new JSONArray();

                JSONObject redOneInchUrlJsonObject = getJsonObject(honourBean.getPictureguid1());//红色一寸证件照片
                JSONObject idCardCopyUrlJsonObject = getJsonObject(honourBean.getPictureguid2());//身份证复印件照片

                arr.put(redOneInchUrlJsonObject);
                arr.put(idCardCopyUrlJsonObject);
                uploadFile1To2(honourBean.getPictureguid1(), filepathes.get(0), arr);
                changeApplyButtonStatus(true);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Puts the local paths back into the bean so a retry uploads from disk again instead of
     * reusing object names from a failed attempt.
     */
    private void resetHonorBeanImagePath() {
        honourBean.setPictureguid1(diskImg1Path);
        honourBean.setPictureguid2(diskImg2Path);
    }

    /**
     * First step of the two-photo chain. It uploads the local file at imgPath as fileName, then on
     * success passes that name on to uploadFile2. On failure the bean still holds local paths, so
     * only the loading view is closed.
     */
    private void uploadFile1To2(String imgPath, String fileName, JSONArray arr) {
        LogUtils.e("上传图片1大小： " + new File(imgPath).length() + "               " + fileName);
        ALiYunFileUtil.getInstance(getContext()).uploadFile(imgPath, fileName, new ALiYunFileUtil.UpLoadCallback() {
            @Override
            public void onSuccess(OSSRequest request, OSSResult result, String path) {
                uploadFile2(fileName, honourBean.getPictureguid2(), filepathes.get(1), arr);
            }

            @Override
            public void onFailure(OSSRequest request, ClientException e, ServiceException se) {
                ToastUtils.showShort("图片上传失败，请重新上传");
                hideLoading();
            }
        });
    }

    /**
     * Uploads the second photo. Only after it succeeds are both picture fields switched to object
     * names and the metadata array sent through savePicture.
     */
    private void uploadFile2(String picName1, String imgPath, String fileName, JSONArray arr) {
        LogUtils.e("上传图片2大小： " + new File(imgPath).length() + "               " + fileName);
        ALiYunFileUtil.getInstance(getContext()).uploadFile(imgPath, fileName, new ALiYunFileUtil.UpLoadCallback() {
            @Override
            public void onSuccess(OSSRequest request, OSSResult result, String path) {
                honourBean.setPictureguid1(picName1);
                honourBean.setPictureguid2(fileName);
                savePicture(arr.toString());
            }

            @Override
            public void onFailure(OSSRequest request, ClientException e, ServiceException se) {
                ToastUtils.showShort("图片上传失败，请重新上传");
                hideLoading();

            }
        });
    }

    /**
     * Uploads only photo 1 when photo 2 is already on the server, then stores both object names
     * and sends the metadata.
     */
    private void uploadFile1ToFinish(String picName2, String imgPath, String fileName, JSONArray arr) {
        ALiYunFileUtil.getInstance(getContext()).uploadFile(imgPath, fileName, new ALiYunFileUtil.UpLoadCallback() {
            @Override
            public void onSuccess(OSSRequest request, OSSResult result, String path) {
                honourBean.setPictureguid1(fileName);
                honourBean.setPictureguid2(picName2);
                savePicture(arr.toString());
            }

            @Override
            public void onFailure(OSSRequest request, ClientException e, ServiceException se) {
                ToastUtils.showShort("图片上传失败，请重新上传");
                hideLoading();

            }
        });
    }

    /**
     * Builds upload metadata for a local file under a fresh name. For example, /x/p.jpg becomes a
     * 32-character hex UUID plus .jpg, placed in the getFileDir folder, and its size is read from
     * disk. The path must contain a dot, because otherwise substring receives -1 and throws. The
     * new object name is also appended to filepathes for the upload step.
     */
    private JSONObject getJsonObject(String imgPath) throws JSONException {
        File file = new File(imgPath);
        JSONObject obj = new JSONObject();
        obj.put("bizmode", "S");
        obj.put("orifilename", file.getName());
        String endName = imgPath.substring(imgPath.lastIndexOf(".", imgPath.length()));
        String end = UUID.randomUUID().toString().replaceAll("-", "") + endName;
        String filename = getFileDir() + end;
        obj.put("filepath", filename);
        obj.put("filename", end);
        obj.put("filesize", file.length() + "");
        obj.put("fileclass", "荣誉证申领");
        obj.put("filefromid", "1001");
        obj.put("filetype", endName);
        filepathes.add(filename);
        return obj;
    }

    /**
     * Builds metadata for a photo already on the server. For example, H/Y/M/abc.jpg keeps abc.jpg
     * as the file name and the full name as the path. The size is sent as "0" and the same name is
     * appended to filepathes.
     */
    private JSONObject getJsonObjectWithFileName(String fileName) throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("bizmode", "S");
        obj.put("orifilename", fileName);
        String endName = fileName.substring(fileName.lastIndexOf(".", fileName.length()));
        String end = fileName.substring(fileName.lastIndexOf("/") + 1, fileName.lastIndexOf(".")) + endName;
        String fielDir = fileName.substring(0, fileName.lastIndexOf("/") + 1);
        String filename = fielDir + end;

        obj.put("filepath", fileName);
        obj.put("filename", end);
        obj.put("filesize", "0");
        obj.put("fileclass", "荣誉证申领");
        obj.put("filefromid", "1001");
        obj.put("filetype", endName);
        filepathes.add(fileName);
        return obj;
    }

    /**
     * Object names in the order the metadata builders ran; it is cleared before each attempt so
     * the indexes match the photos.
     */
    private List<String> filepathes = new ArrayList<>();
    /**
     * Request parameters are written into one shared map; each submit overwrites the same keys.
     */
    private HashMap<String, String> params = new HashMap<>();

    /**
     * 申领荣誉证
     */
    private void applyHonour() {

        // Each code is looked up in CommonManager first and then in a name-to-code map. The city
        // code, the upper city code, the blood group and the Rh type must all resolve, or the
        // photo paths are reset and submission stops. Education and occupation may be missing and
        // are sent as empty strings.
        String cityCode = CommonManager.getInstance().getCityCode(honourBean.getCity());
        cityCode = StringUtils.isEmpty(cityCode) ? getCityNameHashMap().get(honourBean.getCity()) : cityCode;

        String cityBak = CommonManager.getInstance().getupCityCode(honourBean.getCity());
        cityBak = StringUtils.isEmpty(cityBak) ? getCityNameHashMap().get(honourBean.getCity()) : cityBak;

        if (StringUtils.isEmpty(cityCode) || StringUtils.isEmpty(cityBak)) {
            showToastDialog("当前城市有误请重新选择申请城市cityBak：" + cityCode + "cityBak：" + cityBak);
            resetHonorBeanImagePath();
            hideLoading();
            return;
        }

        String education = CommonManager.getInstance().getEducationCode(honourBean.getEducation());
        education = StringUtils.isEmpty(education) ? getEduNameHashMap().get(honourBean.getEducation()) : education;

        String occupation = CommonManager.getInstance().getOccupationCode(honourBean.getOccupation());
        occupation = StringUtils.isEmpty(occupation) ? getOccupationNameHashMap().get(honourBean.getOccupation()) : occupation;

        String abo = CommonManager.getInstance().getBloodCode(honourBean.getAbo());
        abo = StringUtils.isEmpty(abo) ? getAboNameHashMap().get(honourBean.getAbo()) : abo;

        if (StringUtils.isEmpty(abo)) {
            showToastDialog("请选择abo血型");
            resetHonorBeanImagePath();
            hideLoading();
            return;
        }

        String rh = CommonManager.getInstance().getRhBloodCode(honourBean.getRh());
        rh = StringUtils.isEmpty(rh) ? getRhNameHashMap().get(honourBean.getRh()) : rh;
        if (StringUtils.isEmpty(rh)) {
            showToastDialog("请选择RH血型");
            resetHonorBeanImagePath();
            hideLoading();
            return;
        }

        params.put("city", cityCode);
        params.put("citybak", cityBak);
        params.put("fullname", honourBean.getFullname());
        params.put("citizenid", honourBean.getCitizenid());
        params.put("telephone", honourBean.getTelephone());
        params.put("abo", abo);
        params.put("rh", rh);
        params.put("isems", honourBean.getIsems());
        params.put("education", education == null ? "" : education);
        params.put("occupation", occupation == null ? "" : occupation);
        params.put("address", honourBean.getAddress());
        params.put("pictureguid1", honourBean.getPictureguid1());
        params.put("pictureguid2", honourBean.getPictureguid2());
        // The user id comes from the stored user record; this assumes a logged-in user exists.
        params.put("userId", GreenDaoUtils.getInstance().getUserBean().getSid() + "");
        showLoading(false);

        new ApplyHonorPresenter(applyHonourCallBack).applyHonour(params);

    }

    /**
     * Sends the JSON metadata array of both photos. Its callback continues to the apply or reapply
     * request.
     */
    private void savePicture(String json) {//保存图片
        new UploadFileResultPresenter(uploadFileResultCallBack).mulifyFile(json);
    }

    /**
     * Runs after the file metadata is saved. Success submits the form for the current mode;
     * failure restores the local paths so the next attempt uploads again.
     */
    private BaseView uploadFileResultCallBack = new BaseView() {
        @Override
        public void onSuccess(Object data) {
            hideLoading();
            if (isReapply) {
                reApplyHonour();
            } else {
                applyHonour();
            }
        }

        @Override
        public void onFail(String msg) {
            hideLoading();
            resetHonorBeanImagePath();
        }
    };


    /**
     * 重新申领荣誉证
     */
    private void reApplyHonour() {
        // Resolves codes the same way as applyHonour, but checks the blood group and Rh only after
        // all lookups have run. It also sends the record's sid so the server updates the existing
        // application.
        String citycode = CommonManager.getInstance().getCityCode(honourBean.getCity());
        citycode = StringUtils.isEmpty(citycode) ? getCityNameHashMap().get(honourBean.getCity()) : citycode;

        String citycodeup = CommonManager.getInstance().getupCityCode(honourBean.getCity());
        citycodeup = StringUtils.isEmpty(citycodeup) ? getCityNameHashMap().get(honourBean.getCity()) : citycodeup;

        if (StringUtils.isEmpty(citycode) || StringUtils.isEmpty(citycodeup)) {
            showToastDialog("当前城市有误请重新选择申请城市cityBak：" + citycode + "cityBak：" + citycodeup);
            resetHonorBeanImagePath();
            hideLoading();
            return;
        }

        String abo = CommonManager.getInstance().getBloodCode(honourBean.getAbo());

        String rh = CommonManager.getInstance().getRhBloodCode(honourBean.getRh());

        String education = CommonManager.getInstance().getEducationCode(honourBean.getEducation());

        String occupation = CommonManager.getInstance().getOccupationCode(honourBean.getOccupation());

        abo = StringUtils.isEmpty(abo) ? getAboNameHashMap().get(honourBean.getAbo()) : abo;
        rh = StringUtils.isEmpty(rh) ? getRhNameHashMap().get(honourBean.getRh()) : rh;
        education = StringUtils.isEmpty(education) ? getEduNameHashMap().get(honourBean.getEducation()) : education;
        occupation = StringUtils.isEmpty(occupation) ? getOccupationNameHashMap().get(honourBean.getOccupation()) : occupation;

        if (StringUtils.isEmpty(abo)) {
            showToastDialog("请选择abo血型");
            resetHonorBeanImagePath();
            hideLoading();
            return;
        }
        if (StringUtils.isEmpty(rh)) {
            showToastDialog("请选择RH血型");
            resetHonorBeanImagePath();
            hideLoading();
            return;
        }

        params.put("city", citycode);
        params.put("citybak", citycodeup);
        params.put("fullname", honourBean.getFullname());
        params.put("citizenid", honourBean.getCitizenid());
        params.put("telephone", honourBean.getTelephone());
        params.put("abo", abo);
        params.put("rh", rh);
        params.put("isems", honourBean.getIsems());
        params.put("education", education == null ? "" : education);
        params.put("occupation", occupation == null ? "" : occupation);
        params.put("address", honourBean.getAddress());
        params.put("pictureguid1", honourBean.getPictureguid1());
        params.put("pictureguid2", honourBean.getPictureguid2());
        params.put("userId", GreenDaoUtils.getInstance().getUserBean().getSid() + "");
        params.put("sid", honourBean.getSid() + "");

        showLoading(false);
        new ReapplyHonorPresenter(reapplyHonourCallBack).reapplyHonour(params);
    }

    /**
     * Reapplication success shows a dialog and moves to page 4; failure restores the local paths
     * and shows the server message or a default one.
     */
    private BaseView reapplyHonourCallBack = new BaseView() {
        @Override
        public void onSuccess(Object data) {
            showToastDialog("重新申请成功，请耐心等待审核结果");
            HonorFragmentController.getInstance().showFragment(4);
            callBack.onNextClick(4);
            hideLoading();
        }

        @Override
        public void onFail(String msg) {
            hideLoading();
            resetHonorBeanImagePath();
            showToastDialog(msg == null ? "重新申请失败，请返回重新申请" : msg);
        }
    };

    /**
     * New-application success moves straight to page 4; failure restores local paths and shows the
     * server message or a default one.
     */
    private BaseView<HonorDetailBean> applyHonourCallBack = new BaseView<HonorDetailBean>() {

        @Override
        public void onSuccess(HonorDetailBean data) {
            hideLoading();
            HonorFragmentController.getInstance().showFragment(4);
            callBack.onNextClick(4);
        }

        @Override
        public void onFail(String msg) {
            hideLoading();
            resetHonorBeanImagePath();
            showToastDialog(msg == null ? "荣誉证资料上传失败！请检查填写信息重新申领" : msg);
        }
    };


    /**
     * Set by picture1Click or picture2Click before the picker opens and read by onTakeSuccess to
     * choose which photo slot to fill.
     */
    private int viewType;//0为红色一寸照片，1为身份证复印件


    /**
     * Handles the zoom viewer closing. Result code -1000 belongs to the one-inch photo and -2000
     * to the ID-card copy. A non-empty removeIndexList clears that picture field and restores the
     * placeholder, and any other result code leaves the form unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == -1000) {
            ArrayList<Integer> removeIndexList = data.getIntegerArrayListExtra("removeIndexList");
            if (removeIndexList.size() > 0) {
                honourBean.setPictureguid1(null);
                redOneInchPicture.setImageResource(R.drawable.btn_add_pic);
            }
        } else if (resultCode == -2000) {
            ArrayList<Integer> removeIndexList = data.getIntegerArrayListExtra("removeIndexList");
            if (removeIndexList.size() > 0) {
                honourBean.setPictureguid2(null);
                idCardCopyView.setImageResource(R.drawable.btn_add_pic);
            }
        }

    }

    /**
     * 添加图片的对话框选择
     */
    @Override
    public void onItemClick(int position) {
        // Position 0 and any other position start the TakePhoto helper with different first
        // arguments; one picture is taken either way.
        if (position == 0) {
            CustomHelper.of(1, false, 1).start(getTakePhoto());
        } else {
            CustomHelper.of(0, false, 1).start(getTakePhoto());
        }
    }

    /**
     * Shows the failure message unless it contains an English or Chinese cancel word, so a user
     * cancelling the picker sees no toast. A null message skips that check and is posted.
     */
    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        if (msg == null || !(msg.contains("canceled") || msg.contains("取消"))) {
            getActivity().runOnUiThread(() -> ToastUtils.showShort(msg));
        }
    }

    /**
     * Picker results are handed to the UI thread because onTakeSuccess updates views.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        getActivity().runOnUiThread(() -> onTakeSuccess(result));
    }

    /**
     * Rejects a result with no image or an empty original path. Otherwise it stores the local path
     * in the slot chosen by viewType.
     */
    private void onTakeSuccess(TResult result) {
        TImage image = result.getImage();
        if (image == null || StringUtils.isEmpty(image.getOriginalPath())) {
            ToastUtils.showShort("图片内容有误，请重新选择");
            return;
        }

        String imgPath = image.getOriginalPath();
        if (viewType == 0) {//一寸照图片

            // Only the one-inch photo is checked, and asynchronously: a non-red background is
            // rejected with a toast, leaving the bean unchanged.
            ImageUtil.isRedBackground(imgPath, isRedBackground -> {

                LogUtils.e(isRedBackground ? "红色背景" : "其他颜色背景");
                if (isRedBackground) {//红色
                    honourBean.setPictureguid1(imgPath);
                    showPictureResult(imgPath, redOneInchPicture);
                } else {
                    ToastUtils.showShort("请选择红色背景的一寸照");
                }

            });



        } else {//身份证复印件图片
            honourBean.setPictureguid2(imgPath);
            showPictureResult(imgPath, idCardCopyView);
        }

    }

    /**
     * Loads a local file into the view, or shows the add-picture placeholder when the path is null
     * or empty.
     */
    private void showPictureResult(String imgPath, ImageView imageView) {
        if (StringUtils.isEmpty(imgPath)) {
            imageView.setImageResource(R.drawable.btn_add_pic);
        } else {
            GlideUtil.load(this, new File(imgPath), imageView);
        }
    }


    /**
     * Builds the object folder as H/, the year and the month, each followed by a slash.
     * Calendar.MONTH is zero-based, so the third month returns 2 and becomes 3, with no zero
     * padding.
     */
    @NonNull
    private String getFileDir() {
        Calendar calendar = Calendar.getInstance();
        return "H/" + calendar.get(Calendar.YEAR) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/";
    }

    /**
     * Keeps the checkbox, the address rows, the two label colours and the method code in step.
     * Checked means on-site collection, "0", and unchecked means mailing, "1". honourBean can
     * still be null if the listener fires before onHiddenChanged has built it, so only type is
     * updated then.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {//滑块被选中
            linegone.setVisibility(View.GONE);
            rel_sendlingquadd.setVisibility(View.GONE);
            img_xianxuepersonlist.setTextColor(getResources().getColor(R.color.color_btn_bg));
            tv_xianxuepersonlist.setTextColor(getResources().getColor(R.color.txt_gray));
            type = "0";
            if (honourBean != null) {
                honourBean.setIsems("0");
            }
        } else {
            linegone.setVisibility(View.VISIBLE);
            rel_sendlingquadd.setVisibility(View.VISIBLE);
            img_xianxuepersonlist.setTextColor(getResources().getColor(R.color.txt_gray));
            tv_xianxuepersonlist.setTextColor(getResources().getColor(R.color.color_btn_bg));

            type = "1";
            if (honourBean != null) {
                honourBean.setIsems("1");
            }
        }
    }


    /**
     * Opens the image viewer at the first image. The same value is sent as an extra and used as
     * the request code, so onActivityResult can tell the two photos apart.
     */
    private void startForShow(Serializable mDataList, int value) {

        Intent intent = new Intent(getActivity(), ImageZoomActivity.class);
        intent.putExtra(Constant.EXTRA_IMAGE_LIST, mDataList);
        intent.putExtra(Constant.EXTRA_CURRENT_IMG_POSITION, 0);
        intent.putExtra("value", value);
        startActivityForResult(intent, value);

    }


}
