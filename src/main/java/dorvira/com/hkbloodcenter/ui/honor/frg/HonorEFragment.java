/*
 * Shows the final screen of the flow, with two labels that tell the user where to check progress
 * and a return button that finishes the host activity.
 */
package dorvira.com.hkbloodcenter.ui.honor.frg;

import android.annotation.SuppressLint;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.callback.NextClickCallBack;
import dorvira.com.hkbloodcenter.ui.BaseFragment;

@SuppressLint("ValidFragment")
public class HonorEFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.btn_huanxue_return)
    Button btn_huanxue_return;                               // 返回
    @BindView(R.id.tv_gantanhao)
    TextView tvLab;                               // 等待后台审核文案标签
    @BindView(R.id.tv_bottom)
    TextView tvBottom;                               // 等待后台审核文案标签

    public HonorEFragment() {
    }

    public HonorEFragment(NextClickCallBack callBack) {

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflates with container as the parent but without attaching, so the root keeps its
        // layout parameters and the fragment machinery adds it later.
        return inflater.inflate(R.layout.huanxuehold_fg_layout, container, false);
    }

    @Override
    protected void initListener() {
        btn_huanxue_return.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        // These texts are set in code after binding, replacing whatever the layout holds for the
        // two labels.
        tvLab.setText("想要了解申请进度？");
        tvBottom.setText("点击首页右下角 \"我\" , 在我的荣誉证中查看");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_huanxue_return:
                // getActivity returns null once the fragment is detached, so the finish call is
                // guarded.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
                break;

        }
    }
}
