/*
 * Shows reimbursement records in three swipeable tabs (pending, passed and all), each with a count
 * label. processLogic starts a query through GetReimRecordPresenter. onSuccess splits the returned
 * list by status name, writes the three counts, and then either creates the three
 * ReimRecordFragment pages or pushes the new lists into the existing ones. The radio group and the
 * ViewPager are kept in step through their listeners, and currentIndex remembers the page so that
 * a reload returns to it. Reloads come from the pages, from the no-data refresh view, and from
 * returning after a reapply request.
 */
package dorvira.com.hkbloodcenter.ui.reim;

import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.model.rei.ReimbursementRecord;
import dorvira.com.hkbloodcenter.presenter.reim.GetReimRecordPresenter;
import dorvira.com.hkbloodcenter.ui.BaseActivity;
import dorvira.com.hkbloodcenter.utils.YLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 报销记录
 */
public class ReimRecordActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener, ReimRecordFragment.OnRefreshListener, BaseView<List<ReimbursementRecord>> {

    @BindView(R.id.title_view_reim_record)
    LinearLayout titleView;
    @BindView(R.id.container_return_blood)
    LinearLayout containerLayout;
    @BindView(R.id.content_re_blood)
    LinearLayout contentLayout;
    @BindView(R.id.layout_left_title_bar)
    RelativeLayout layoutLeftTitleBar;
    @BindView(R.id.radio_group_review)
    RadioGroup mRadioGroup;
    @BindView(R.id.radio_group_reviewing)
    RadioButton mRadioBtnReviewing;
    @BindView(R.id.radio_group_reviewed)
    RadioButton mRadioBtnReviewed;
    @BindView(R.id.radio_group_review_all)
    RadioButton mRadioBtnReviewAll;
    @BindView(R.id.view_pager_return_blood)
    ViewPager mViewPager;
    @BindView(R.id.tv_count_apply)
    TextView tvCountApply;
    @BindView(R.id.tv_count_pass)
    TextView tvCountPass;
    @BindView(R.id.tv_count_all)
    TextView tvCountAll;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;

    /**
     * Count labels in tab order: 0 is pending, 1 is passed and 2 is all. formatTextColor relies on
     * this order matching the pager positions.
     */
    private List<TextView> tvList = new ArrayList<>();
    /**
     * The three pages are created together on the first non-empty load and reused afterwards, so
     * initFragment assumes all three exist whenever adapter does.
     */
    private ReimRecordFragment applyFrg;
    private ReimRecordFragment passFrg;
    private ReimRecordFragment resultFrg;
    private GetReimRecordPresenter mPresenter;
    /**
     * Last selected page. It is updated only in onPageSelected and reapplied after each reload, so
     * the pager does not jump back to the first tab.
     */
    private int currentIndex = 0;
    private MyPagerAdapter adapter;


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_return_blood_record);
    }

    @Override
    protected void findViewById() {
        tvTitleBar.setText(R.string.return_blood_recorder);
        mRadioBtnReviewing.setChecked(true);

    }

    @Override
    protected void setListener() {
        layoutLeftTitleBar.setOnClickListener(this);
        mRadioGroup.setOnCheckedChangeListener(this);
        mViewPager.setOnPageChangeListener(this);

        // Cleared first so that a repeated call does not append the labels again and shift the
        // mapping from index to label.
        tvList.clear();
        tvList.add(tvCountApply);
        tvList.add(tvCountPass);
        tvList.add(tvCountAll);
    }

    @Override
    protected void processLogic() {
        // The loading indicator stays until onSuccess or onFail hides it; onRefresh does not show
        // it again.
        showLoading();
        mPresenter = new GetReimRecordPresenter(this);
        mPresenter.queryAll();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_left_title_bar:
                finish();
                break;
            case R.id.tv_title_no_data_click_refresh:
                onRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

        // Selecting a tab moves the pager and recolours the counts. A swipe also reaches this
        // method, because onPageSelected checks the matching radio button.
        switch (checkedId) {
            case R.id.radio_group_reviewing:
                mViewPager.setCurrentItem(0);
                formatTextColor(0);
                break;
            case R.id.radio_group_reviewed:
                mViewPager.setCurrentItem(1);
                formatTextColor(1);
                break;
            case R.id.radio_group_review_all:
                mViewPager.setCurrentItem(2);
                formatTextColor(2);
                break;
            default:
                break;
        }
    }

    /**
     * @param index 0、我提交的 1、已通过  2、全部申请
     */
    private void formatTextColor(int index) {

        // Gives the primary colour only to the label at index and greys the others; an index
        // outside 0 to 2 greys all three.
        for (int i=0;i<tvList.size();i++){

            if(index==i){
                tvList.get(i).setTextColor(getResources().getColor(R.color.colorPrimary));
            }else {
                tvList.get(i).setTextColor(getResources().getColor(R.color.txt_gray));
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from a CODE_REAPPLY request reloads the records, whatever resultCode is.
        if (requestCode == Constant.CODE_REAPPLY){
            onRefresh();
        }

    }

    /**
     * Set on every refresh but never read.
     */
    private boolean isRefresh=false;
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        YLog.e("onPageSelected  " + position);
        // Positions other than 0 to 2 match no case and leave currentIndex unchanged. The check
        // call fires onCheckedChanged, which recolours the counts and asks the pager for the page
        // it is already on.
        switch (position) {
            case 0:
                currentIndex = position;
                mRadioGroup.check(R.id.radio_group_reviewing);
                break;
            case 1:
                currentIndex = position;
                mRadioGroup.check(R.id.radio_group_reviewed);
                break;
            case 2:
                currentIndex = position;
                mRadioGroup.check(R.id.radio_group_review_all);
                break;

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onRefresh() {
        // Re-runs the same query; as on the first load, the results arrive through onSuccess or
        // onFail.
        mPresenter.queryAll();
        isRefresh = true;
    }

    @Override
    public void onSuccess(List<ReimbursementRecord> result) {
        hideLoading();
        // An empty result shows the empty state and leaves the pages and counts as they were.
        if(result.size()==0){
            toEmpty(containerLayout,contentLayout,titleView);
        }else {
            showContentView(containerLayout, contentLayout, titleView);

            List<ReimbursementRecord> reimListPass = new ArrayList<>();
            List<ReimbursementRecord> reimListApply = new ArrayList<>();

            for (ReimbursementRecord reim : result) {

                // A record is pending when its status name equals either of these two names, and
                // passed otherwise, so each record lands in exactly one of the two lists. For
                // example, three records, two with these names and one with another name, give
                // counts ( 2 ), ( 1 ) and ( 3 ).
                if(!reim.getStatusName().equals("待审核")&&!reim.getStatusName().equals("部分审核")){
                    reimListPass.add(reim);
                }else {
                    reimListApply.add(reim);
                }
            }

            setCount(result, reimListPass, reimListApply);
            initFragment(reimListPass, reimListApply, result);

        }
    }

    /**
     *  @param reimListPass 已通过
     * @param reimListApply 待审核
     * @param result 全部
     */
    private void initFragment(List<ReimbursementRecord> reimListPass, List<ReimbursementRecord> reimListApply, List<ReimbursementRecord> result) {

        // On a reload the existing fragments are kept: the adapter is reattached, the remembered
        // page is restored, and then each fragment receives its new list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            mViewPager.setAdapter(adapter);
            mViewPager.setCurrentItem(currentIndex);

            applyFrg.update(reimListApply);
            passFrg.update(reimListPass);
            resultFrg.update(result);

        } else {
            // On the first load the pages are created in the order pending, passed, all, which
            // fixes the pager positions 0, 1 and 2 that the radio buttons map to.
            applyFrg = new ReimRecordFragment(this, reimListApply);
            passFrg = new ReimRecordFragment(this, reimListPass);
            resultFrg = new ReimRecordFragment(this, result);

            List<Fragment> frgList = new ArrayList<>();
            frgList.add(applyFrg);
            frgList.add(passFrg);
            frgList.add(resultFrg);

            FragmentManager manager = getSupportFragmentManager();
            adapter = new MyPagerAdapter(manager, frgList);
            // A limit of 3 covers all three pages, so none of them is torn down when swiping
            // between tabs.
            mViewPager.setOffscreenPageLimit(3);
            mViewPager.setAdapter(adapter);
            mViewPager.setCurrentItem(currentIndex);

        }

    }

    private void setCount(List<ReimbursementRecord> result, List<ReimbursementRecord> reimListPass, List<ReimbursementRecord> reimListApply) {

        tvCountAll.setText("( " + result.size() + " )");
        tvCountPass.setText("( " + reimListPass.size() + " )");
        tvCountApply.setText("( " + reimListApply.size() + " )");

    }

    @Override
    public void onFail(String msg) {
        hideLoading();
        // A null message shows the error view; any non-null message, even an empty one, shows the
        // empty view instead.
        if(msg==null){
            toError(containerLayout, contentLayout, titleView);
        }else {
            toEmpty(containerLayout, contentLayout, titleView);
        }
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> frgList;

        MyPagerAdapter(FragmentManager fm, List<Fragment> frgList) {
            super(fm);
            this.frgList = frgList;
        }

        @Override
        public int getCount() {
            // Returns 0 when no list was given, so the pager shows no pages instead of failing.
            return frgList == null ? 0 : frgList.size();
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the same fragment instances every time; FragmentPagerAdapter asks only for
            // positions it has not already added.
            return frgList.get(i);
        }

    }
}
