/*
 * Runs the home service tab: a set of entries that open other screens after login, certification
 * or bank checks, a sign-in button, and a pull-to-refresh card that shows one information item.
 * Clicking sign-in calls SignPresenter with this fragment as its callback. A success, or a failure
 * that carries a message, then asks GetSignDataPresenter for the sign-in list, whose callback
 * opens the summary popup, writes the total in red and marks each returned day on the calendar
 * popup's CalendarView. The card is filled by activeDataCallBack, first from the local GreenDao
 * cache and otherwise through InformationFragmentPresenter, and it reloads on refresh and when the
 * detail screen returns. Three tab entries share one rocket animator, which format() stops and
 * clears before another tab is highlighted.
 */
package dorvira.com.hkbloodcenter.ui.home;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.OnDateChangeListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selrafen.lcrapiddeveloplibrary.container.DefaultHeader;
import com.selrafen.lcrapiddeveloplibrary.widget.SpringView;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.callback.BaseLoadMoreView;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.custom.AnimateHelper;
import dorvira.com.hkbloodcenter.custom.CircleImageView;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.model.info.InformationBean;
import dorvira.com.hkbloodcenter.model.sys.SignBean;
import dorvira.com.hkbloodcenter.model.user.UserBank;
import dorvira.com.hkbloodcenter.model.user.UserBean;
import dorvira.com.hkbloodcenter.model.user.UserSignBean;
import dorvira.com.hkbloodcenter.presenter.info.InformationFragmentPresenter;
import dorvira.com.hkbloodcenter.presenter.user.GetSignDataPresenter;
import dorvira.com.hkbloodcenter.presenter.user.SignPresenter;
import dorvira.com.hkbloodcenter.ui.BaseFragment;
import dorvira.com.hkbloodcenter.ui.honor.ApplyHonourActivity;
import dorvira.com.hkbloodcenter.ui.info.BannerActivity;
import dorvira.com.hkbloodcenter.ui.info.BloodConsultActivity;
import dorvira.com.hkbloodcenter.ui.info.BloodHouseActivity;
import dorvira.com.hkbloodcenter.ui.info.CommendActivity;
import dorvira.com.hkbloodcenter.ui.info.DataSearchActivity;
import dorvira.com.hkbloodcenter.ui.info.HomeInfoActivity;
import dorvira.com.hkbloodcenter.ui.info.InformationDetailActivity;
import dorvira.com.hkbloodcenter.ui.info.LoveSinksActivity;
import dorvira.com.hkbloodcenter.ui.reim.DonationRecordActivity;
import dorvira.com.hkbloodcenter.ui.reim.ReimbursementActivity;
import dorvira.com.hkbloodcenter.utils.CustomStringUtil;
import dorvira.com.hkbloodcenter.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for every entry, as the SignBean callback of SignPresenter, and
 * as the MessageCallBack that receives the unread message count.
 */
@SuppressLint({"NewApi","ValidFragment"})
public class HomeServiceFragment extends BaseFragment implements View.OnClickListener, BaseView<SignBean>, OnDateChangeListener, HomeMineFragment.MessageCallBack {

    // Request code for the detail screen opened from ly_detail; onActivityResult reloads the card
    // only for this code, whatever the result code is.
    public static final int INTENT_CODE_AI_XIN_HUI = 1000;

    @BindView(R.id.ly_fg_huanxuebaoxiao)
    LinearLayout ly_fg_huanxuebaoxiao;

    @BindView(R.id.ly_fg_applyhonour)
    LinearLayout ly_fg_applyhonour;

    @BindView(R.id.ly_fg_biaozhangselect)
    LinearLayout ly_fg_biaozhangselect;

    @BindView(R.id.ly_dataselect)
    LinearLayout ly_dataselect;

    @BindView(R.id.ly_xianxuezixun)
    LinearLayout ly_xianxuezixun;

    @BindView(R.id.ly_xianxuezhehouse)
    LinearLayout ly_xianxuezhehouse;

    @BindView(R.id.ly_xianxuejilu)
    LinearLayout ly_xianxuejilu;

    @BindView(R.id.ly_qiandao)
    RelativeLayout ly_qiandao;

    @BindView(R.id.ly_detail)
    LinearLayout ly_detail;

    @BindView(R.id.tv_home_lijishenbao)
    TextView tv_home_lijishenbao;

    @BindView(R.id.tv_home_honour_shenlin)
    TextView tv_home_honour_shenlin;

    @BindView(R.id.tv_home_biaoz)
    TextView tv_home_biaoz;

    @BindView(R.id.img_haixuebaoxiao)
    ImageView img_haixuebaoxiao;

    @BindView(R.id.img_applyhonor)
    ImageView img_applyhonor;

    @BindView(R.id.img_biaozhangselect)
    ImageView img_biaozhangselect;

    @BindView(R.id.img_home_aixinhui)
    ImageView img_home_aixinhui;

    @BindView(R.id.img_homeaixinhui_addlogo)
    CircleImageView img_homeaixinhui_addlogo;

    @BindView(R.id.tv_homeaixinhui_title)
    TextView tv_homeaixinhui_title;

    @BindView(R.id.tv_homeaixinhui_content)
    TextView tv_homeaixinhui_content;

    @BindView(R.id.tv_homeaixinhui_time)
    TextView tv_homeaixinhui_time;

    @BindView(R.id.tv_homeservice_yueduliang)
    TextView tv_homeservice_yueduliang;

    @BindView(R.id.ly_home_aixinhui)
    RelativeLayout ly_home_aixinhui;

    @BindView(R.id.iv_banner)
    RoundedImageView bannerIv;

    @BindView(R.id.layout_banner)
    RelativeLayout bannerLayout;

    @BindView(R.id.layout_hometab_xiaoxi)
    RelativeLayout layout_hometab_xiaoxi;

    @BindView(R.id.tv_hometab_title_xiaoxi)
    TextView tvhometabtitlexiaoxi;

    @BindView(R.id.refresh_home_service)
    SpringView refreshLayout;
    //火箭跳动动画
    private Animator mHuoJiandAnimator;

//---------日历相关
    private CalendarView calender;
    // Days marked on the calendar; each sign-in list response rebuilds it and hands it to
    // setSchemeDate.
    List<Calendar> schemes = new ArrayList<>();

    //签到弹窗
    PopupWindow mPopWindow;
    // Total label inside the summary popup, assigned in initPopWindow; getSignListCallback writes
    // to it, so that popup must be built before any sign-in list arrives.
    TextView totaldays;
    // Calendar popup opened from the summary popup's history button; built by initPopWindows.
    PopupWindow calPopwindows;
    // Month heading of the calendar popup, assigned in initPopWindows.
    TextView time;
    //签到相关
    List<String> list=new ArrayList<>();
    // Created in initData with activeDataCallBack, so refresh and activity results depend on
    // initData having run first.
    private InformationFragmentPresenter aiXinHuiPresenter;

    // Receives the sign-in list: it opens the summary popup centered on the sign-in button, writes
    // the total, then turns each record's creation time into a marked calendar day.
    private BaseView<BaseResponse<List<UserSignBean>>> getSignListCallback = new BaseView<BaseResponse<List<UserSignBean>>>() {
        @Override
        public void onSuccess(BaseResponse<List<UserSignBean>> data) {
            if(mPopWindow!=null){
                mPopWindow.showAtLocation(ly_qiandao, Gravity.CENTER,0,0);
            }
            // With a total of 12 the number has two digits after the 7-character prefix, so the
            // span below covers characters 7 up to 9, end exclusive.
            int totalDays=data.getTotal();
            totaldays.setText("您已累计签到 "+totalDays+"天啦~");
            // Built from the text just set, so the span indices count positions in the final
            // string.
            SpannableStringBuilder style=new SpannableStringBuilder(totaldays.getText().toString());
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
            // The red span covers the digits of the total, which start after "您已累计签到 ".
            style.setSpan(redSpan,7,7+String.valueOf(totalDays).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            totaldays.setText(style);
            // The dates of an earlier sign-in response are dropped, so each day is marked once.
            list.clear();
            schemes.clear();
            for (int i = 0; i < data.getData().size(); i++) {
                // Only the part of createTime before the first space is kept.
                String[] datatime = data.getData().get(i).getCreateTime().split(" ");
                list.add(datatime[0]);
            }

            for (int j = 0; j < list.size(); j++) {
                Calendar calendar=new Calendar();
                // Each kept date is split on '-' into year, month and day; a part that is not a
                // number throws NumberFormatException, which is caught, so that record is skipped
                // and the others still get marked.
                String[] dateParts = list.get(j).split("-");
                try {
                    int year=Integer.parseInt(dateParts[0]);
                    int month=Integer.parseInt(dateParts[1]);
                    int day=Integer.parseInt(dateParts[2]);
                    calendar.setYear(year);
                    calendar.setMonth(month);
                    calendar.setDay(day);
                    schemes.add(calendar);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
            // Replaces the calendar's marked days with the set from this response.
            calender.setSchemeDate(schemes);
        }

        @Override
        public void onFail(String msg) {
            // A null message falls back to a fixed text, so the toast never shows null.
            HomeServiceFragment.this.showToastDialog(msg==null?"获取签到列表失败":msg);
        }
    };


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching; the caller adds the view to container.
        return inflater.inflate(R.layout.homeservice_fg_layout,container,false);
    }

    @Override
    protected void initListener() {

        // Starts the rocket animation on the first entry's icon before any tab is clicked.
        huoJianAnnimater(img_haixuebaoxiao);
        ly_fg_huanxuebaoxiao.setOnClickListener(this);
        ly_fg_applyhonour.setOnClickListener(this);
        ly_fg_biaozhangselect.setOnClickListener(this);
        ly_xianxuezixun.setOnClickListener(this);
        ly_xianxuezhehouse.setOnClickListener(this);
        ly_dataselect.setOnClickListener(this);
        ly_xianxuejilu.setOnClickListener(this);
        ly_qiandao.setOnClickListener(this);
        ly_detail.setOnClickListener(this);
        ly_home_aixinhui.setOnClickListener(this);
        bannerLayout.setOnClickListener(this);
        bannerIv.setOnClickListener(this);
        layout_hometab_xiaoxi.setOnClickListener(this);

        refreshLayout.setHeader(new DefaultHeader(getActivity()));
        // Pulling to refresh reloads only the card, through the same presenter call used at
        // start-up.
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                queryAiXinHuiData();
            }

            @Override
            public void onLoadmore() {

            }
        });
    }

    // Resets all three tab entries to grey text and grey rocket icons and stops the shared
    // animator. Clearing the field makes the next huoJianAnnimater call build a new animator on
    // the view it is given, instead of restarting the old one on the icon that was highlighted
    // before.
    public void format(){
        AnimateHelper.stopAnimator(mHuoJiandAnimator);
        if(mHuoJiandAnimator!=null){
            mHuoJiandAnimator=null;
        }
        tv_home_lijishenbao.setTextColor(getResources().getColor(R.color.txt_gray));
        tv_home_honour_shenlin.setTextColor(getResources().getColor(R.color.txt_gray));
        tv_home_biaoz.setTextColor(getResources().getColor(R.color.txt_gray));
        img_haixuebaoxiao.setImageResource(R.drawable.greyhuojian);
        img_applyhonor.setImageResource(R.drawable.greyhuojian);
        img_biaozhangselect.setImageResource(R.drawable.greyhuojian);
    }

    @Override
    protected void initData() {
        // Both popups must be built before the month is shown, because time and calender are only
        // assigned inside initPopWindows().
        initPopWindow();
        initPopWindows();
        time.setText(calender.getCurYear()+"年"+calender.getCurMonth()+"月");

        // The cached list is used directly when it has at least one item, so the network is
        // queried only when the cache is empty or missing; later refreshes always go through the
        // presenter.
        List<InformationBean> activeData = GreenDaoUtils.getInstance().getInfoBeans(3);
        // The presenter must exist before queryAiXinHuiData runs, because that method calls it
        // directly.
        aiXinHuiPresenter = new InformationFragmentPresenter(activeDataCallBack);
        if(activeData !=null && activeData.size() !=0){
            activeDataCallBack.onSuccess(new BaseResponse<>(activeData));
        }else{
            queryAiXinHuiData();
        }
    }

    //加载爱心汇数据
    private void queryAiXinHuiData() {

        // Results arrive in activeDataCallBack, which is also where the refresh spinner is
        // stopped.
        aiXinHuiPresenter.loadData(1,1,Constant.TAB_TYPE_AI_XIN_HUI,false,null);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.layout_hometab_xiaoxi:
            case R.id.img_hometab_xiaoxi:

                // The message screen needs only a logged-in user.
                if(!isLogin()){
                    showNotLoginDialog(getActivity());
                    break;
                }
                startActivity(new Intent(getActivity(),HomeInfoActivity.class));
                break;
            case R.id.ly_fg_huanxuebaoxiao:
                // The tab is highlighted and animated before any check, so it turns red even when
                // a dialog then stops the user. The checks run in order: logged in, certification
                // equal to "1", then at least one bank record for the user's sid. The first check
                // that fails shows its dialog and ends the case.
                format();
                tv_home_lijishenbao.setTextColor(getResources().getColor(R.color.colorPrimary));
                img_haixuebaoxiao.setImageResource(R.drawable.redhuojian);
                huoJianAnnimater(img_haixuebaoxiao);
                UserBean user = GreenDaoUtils.getInstance().getUserBean();
                if(user==null){
                    showNotLoginDialog(getActivity());
                    break;
                }

                if(!"1".equals(user.getCertification())){
                    showNotAuthenticationDialog(getActivity());
                    break;
                }
                List<UserBank> bankList = GreenDaoUtils.getInstance().getUserBankList(user.getSid());

                if(bankList == null || bankList.size() == 0){
                    showBindBankDialog(getActivity());
                    break;
                }
                startActivity(new Intent(getActivity(), ReimbursementActivity.class));
                break;
            case R.id.ly_fg_applyhonour:
                // Same highlight step, then the login and certification checks; this entry has no
                // bank check.
                format();
                tv_home_honour_shenlin.setTextColor(getResources().getColor(R.color.colorPrimary));
                img_applyhonor.setImageResource(R.drawable.redhuojian);
                huoJianAnnimater(img_applyhonor);
                UserBean user1 = GreenDaoUtils.getInstance().getUserBean();
                if(user1==null){
                    showNotLoginDialog(getActivity());
                    break;
                }
                if(!"1".equals(user1.getCertification())){
                    showNotAuthenticationDialog(getActivity());
                    break;
                }
                startActivity(new Intent(getActivity(),ApplyHonourActivity.class));
                break;
            case R.id.ly_fg_biaozhangselect:
                // Same highlight step; only a login check guards this entry.
                format();
                tv_home_biaoz.setTextColor(getResources().getColor(R.color.colorPrimary));
                img_biaozhangselect.setImageResource(R.drawable.redhuojian);
                huoJianAnnimater(img_biaozhangselect);
                if(!isLogin()){
                    showNotLoginDialog(getActivity());
                    break;
                }
                startActivity(new Intent(getActivity(),CommendActivity.class));
                break;
            case R.id.ly_xianxuejilu:
              // Login and certification are checked here, but no tab is highlighted.
              UserBean user3 = GreenDaoUtils.getInstance().getUserBean();
                if(user3==null){
                    showNotLoginDialog(getActivity());
                    break;
                }
                if(!"1".equals(user3.getCertification())){
                    showNotAuthenticationDialog(getActivity());
                    break;
                }
                startActivity(new Intent(getActivity(), DonationRecordActivity.class));
                break;
            case R.id.ly_xianxuezhehouse:
                // This entry and the next two open their screens with no checks.
                startActivity(new Intent(getActivity(), BloodHouseActivity.class));
                break;
            case R.id.ly_xianxuezixun:
                startActivity(new Intent(getActivity(), BloodConsultActivity.class));
                break;
            case R.id.ly_dataselect:
                startActivity(new Intent(getActivity(), DataSearchActivity.class));
                break;
            case R.id.ly_qiandao:
                if(!isLogin()){
                    showNotLoginDialog(getActivity());
                    break;
                }
                // This fragment receives the sign result. sid is stored in the field before the
                // request so that onSuccess and onFail can reuse it for the sign-in list query.
                // getUserBean is not null here because isLogin just returned true.
                SignPresenter signPresenter=new SignPresenter(this);
                sid = GreenDaoUtils.getInstance().getUserBean().getSid();
                signPresenter.sign(""+sid,"1001");

                break;
            case R.id.layout_banner:
            case R.id.iv_banner:
                startActivity(new Intent(getActivity(), BannerActivity.class));
                break;
            case R.id.ly_home_aixinhui:
                startActivity(new Intent(getActivity(),LoveSinksActivity.class));
                break;
            case R.id.ly_detail:
                // itemId holds the id of the item last shown on the card, 0 if none has loaded.
                // Starting for a result lets onActivityResult reload the card afterward.
                Intent intent = new Intent(getActivity(), InformationDetailActivity.class);
                intent.putExtra("id", itemId);
                startActivityForResult(intent,INTENT_CODE_AI_XIN_HUI);
                break;
        }
    }

    // Login is judged only by whether a local user record exists.
    private boolean isLogin(){
        UserBean userBean = GreenDaoUtils.getInstance().getUserBean();
        if(userBean != null){
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == INTENT_CODE_AI_XIN_HUI){
            queryAiXinHuiData();
        }
    }

    // Builds the full-screen summary popup once. Its history button swaps it for the calendar
    // popup, and a tap anywhere else on its content closes it.
    private void initPopWindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.home_qiandao_popwindow, null);
        mPopWindow = new PopupWindow(contentView);
        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        Button button = contentView.findViewById(R.id.qiandao_history);
        totaldays = contentView.findViewById(R.id.tv_totaldays);

        mPopWindow.setBackgroundDrawable(getDrawable());
        mPopWindow.setOutsideTouchable(false);
        button.setOnClickListener(v -> {
            // calPopwindows is null only if initPopWindows has not run; in that case the button
            // does nothing.
            if (calPopwindows != null) {
                mPopWindow.dismiss();
                calPopwindows.showAtLocation(v, Gravity.CENTER,0,0);
            }
        });
        contentView.setOnClickListener(v -> mPopWindow.dismiss());
    }

    // Builds the full-screen calendar popup and assigns time and calender, which initData and
    // getSignListCallback both rely on.
    private void initPopWindows() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.calender_popwindow, null);
        calPopwindows = new PopupWindow(contentView);
        calPopwindows.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        calPopwindows.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView delete = contentView.findViewById(R.id.delete);
        //月期控件
        time = contentView.findViewById(R.id.tv_month);
        calender = contentView.findViewById(R.id.calendarView);
        // Places the calendar's left edge 15 px to the left of its parent's left edge.
        calender.setX(-15);
        // The month heading follows the calendar: a day change shows the year and month with their
        // 年 and 月 suffixes, and a year change shows only the year with 年.
        calender.setOnDateChangeListener(new OnDateChangeListener() {
            @Override
            public void onDateChange(int year, int month, int day, String lunar, String scheme) {
                time.setText(year+"年"+month+"月");
            }

            @Override
            public void onYearChange(int year) {
                time.setText(year+"年");
            }

        });
        delete.setOnClickListener(v -> calPopwindows.dismiss());
        calPopwindows.setBackgroundDrawable(getDrawable());
        calPopwindows.setOutsideTouchable(false);
    }

    // Gives each popup a background drawable painted with the transparent color resource.
    private Drawable getDrawable() {
        ShapeDrawable bgDrawable = new ShapeDrawable(new OvalShape());
        bgDrawable.getPaint().setColor(getResources().getColor(R.color.transparent));
        return bgDrawable;
    }

    //监听日期改变
    @Override
    public void onDateChange(int year, int month,int day, String lunar, String scheme) {
        time.setText(year+"-"+month);
    }

    @Override
    public void onYearChange(int year) {
        time.setText(String.valueOf(year));
    }


    // Builds a new animator when none exists; otherwise it restarts the existing one, which stays
    // bound to the view it was first built for, whatever view is passed now.
    public void huoJianAnnimater(View view){
        if(mHuoJiandAnimator==null){
            // The animator is built in a posted runnable so the view has been laid out and
            // getHeight() is real. A view 80 px high jumps 40 px, with the 1500 passed as the
            // duration argument. Until the runnable runs, the field stays null, so a second quick
            // call posts another build; that build stops the one before it.
            view.post(() -> {
                AnimateHelper.stopAnimator(mHuoJiandAnimator);
                mHuoJiandAnimator = AnimateHelper.doHappyJump(view, view.getHeight() / 2, 1500);
            });
        }else{
            AnimateHelper.startAnimator(mHuoJiandAnimator);
        }
    }

    // Last unread count passed to callBack, kept so onHiddenChanged can apply it again.
    private int currentMsgSize;

    @Override
    public void callBack(int size) {
        // A count of 3 shows "(3)"; 0 or a negative count hides the label.
        currentMsgSize = size;
        if(size > 0){
            tvhometabtitlexiaoxi.setVisibility(View.VISIBLE);
            tvhometabtitlexiaoxi.setText("("+String.valueOf(size)+")");
        }else{
            tvhometabtitlexiaoxi.setVisibility(View.GONE);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again, the stored count is applied to the label once
        // more.
        if(!hidden){
            callBack(currentMsgSize);
        }
    }

    // User sid taken when sign-in is clicked; the sign request and both of its callbacks share it.
    private long sid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields are set only by this bind on the root view returned by the base
        // class; the Unbinder it returns is kept in unbinder1.
        unbinder1 = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onSuccess(SignBean data) {
        // The SignBean is not read; a successful sign-in only starts the sign-in list query, whose
        // callback shows the popup.
        new GetSignDataPresenter(getSignListCallback).qiandaoList(sid);
    }

    @Override
    public void onFail(String result) {
        // A failure that carries a message still loads the sign-in list and shows the popup; only
        // a null message gives the sign-in failed toast.
        if(result!=null) {
            new GetSignDataPresenter(getSignListCallback).qiandaoList(sid);
        }else {
            showToastDialog("签到失败");
        }
    }

    //爱心汇数据回调
    BaseLoadMoreView<BaseResponse<List<InformationBean>>> activeDataCallBack = new BaseLoadMoreView<BaseResponse<List<InformationBean>>>() {
        @Override
        public void addData(BaseResponse<List<InformationBean>> addData) {
            refreshLayout.onFinishFreshAndLoad();
        }

        @Override
        public void showLoadCompleteAllData() {
            refreshLayout.onFinishFreshAndLoad();
        }

        @Override
        public void onSuccess(BaseResponse<List<InformationBean>> data) {
            refreshLayout.onFinishFreshAndLoad();
            // A null response, a null or empty list, or a null first item hides the card and
            // leaves itemId at its last value.
            if (data==null || data.getData() ==null || data.getData().isEmpty() || data.getData().get(0) ==null) {
                ly_detail.setVisibility(View.GONE);
                return;
            }
            // Only the first item of the list is shown.
            InformationBean tmpItem = data.getData().get(0);
            ly_detail.setVisibility(View.VISIBLE);
            String imgUrl = CustomStringUtil.getImgUrl(tmpItem);
            // The large image loads only when a URL was derived from the item.
            if(null!=imgUrl) {
                GlideUtil.load(HomeServiceFragment.this, imgUrl, R.drawable.ic_big_item_loading, R.drawable.ic_big_item_load_error,img_home_aixinhui );
            }

            //判断标题是否为空
            if (!StringUtils.isEmpty(tmpItem.getTitle())) {
                tv_homeaixinhui_title.setText(tmpItem.getTitle());
                tv_homeaixinhui_title.setVisibility(View.VISIBLE);
            } else {
                // An empty title hides its view; a later item with a title shows it again.
                tv_homeaixinhui_title.setVisibility(View.GONE);
            }
            tv_homeaixinhui_content.setText(tmpItem.getTheme());
            tv_homeaixinhui_time.setText(tmpItem.getCreatetime());
            // The same URL also fills the round logo, which has its own error drawable.
            GlideUtil.load(HomeServiceFragment.this, imgUrl,R.drawable.ic_item_load_error, img_homeaixinhui_addlogo, false);
            // Stored for the ly_detail click, which passes it as the "id" extra.
            itemId = tmpItem.getId().intValue();
            tv_homeservice_yueduliang.setText(String.valueOf(tmpItem.getPageviews()));
        }


        @Override
        public void onFail(String msg) {
            refreshLayout.onFinishFreshAndLoad();
        }
    };

    // Id of the item on the card; it stays 0 until an item loads.
    private int itemId;
    Unbinder unbinder1;

}
