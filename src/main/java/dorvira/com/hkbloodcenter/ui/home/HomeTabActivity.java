package dorvira.com.hkbloodcenter.ui.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.ui.info.HomeInfoFragment;
import dorvira.com.hkbloodcenter.ui.BaseActivity;

/**
 * 首页：服务、资讯、我的三个标签，切换时显示/隐藏对应的 Fragment
 */
public class HomeTabActivity extends BaseActivity {

    private FrameLayout stackTab;
    private TextView[] tabs;
    //服务、资讯、我的
    private final HomeServiceFragment serviceFragment = new HomeServiceFragment();
    private final HomeInfoFragment infoFragment = new HomeInfoFragment();
    private final HomeMineFragment mineFragment = new HomeMineFragment();
    /**
     * The order here matches tabs and the indices 0, 1, 2 used in switchTab and onClick.
     */
    private final Fragment[] fragments = {serviceFragment, infoFragment, mineFragment};

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_home_tab);
    }

    @Override
    protected void findViewById() {
        stackTab = findViewById(R.id.stack_tab);
        tabs = new TextView[]{findViewById(R.id.tv_tab_service), findViewById(R.id.tv_tab_info), findViewById(R.id.tv_tab_mine)};
    }

    @Override
    protected void setListener() {
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    protected void processLogic() {
        // 我的页面统计的未读消息数显示在服务页
        mineFragment.setMessageCallBack(serviceFragment);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            // Added without hiding. switchTab hides all but one right after.
            transaction.add(R.id.layout_home_content, fragment);
        }
        // Commits immediately so switchTab can show and hide attached fragments.
        transaction.commitNow();
        switchTab(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab_service:
                switchTab(0);
                break;
            case R.id.tv_tab_info:
                switchTab(1);
                break;
            case R.id.tv_tab_mine:
                switchTab(2);
                break;
            // 资讯栏目加载失败时的"点击刷新"
            case R.id.tv_title_no_data_click_refresh:
                infoFragment.onClick(v);
                break;
        }
    }

    private void switchTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // tabs and fragments must have the same length, 3.
            tabs[i].setSelected(i == index);
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        // Unlike StepFragmentController.showFragment, this switch is applied at once.
        transaction.commitNow();
        // 资讯的标签栏放在顶部
        stackTab.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
    }
}
