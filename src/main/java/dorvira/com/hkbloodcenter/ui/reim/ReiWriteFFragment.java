/*
 * Final page of the ReiWrite steps: it fills three text views with fixed messages and closes the
 * hosting activity when its return button is pressed. initView, initListener and initData override
 * BaseFragment hooks.
 */
package dorvira.com.hkbloodcenter.ui.reim;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.callback.NextClickCallBack;
import dorvira.com.hkbloodcenter.ui.BaseFragment;

/**
 * 回血流程F
 */
@SuppressLint({"NewApi", "ValidFragment"})
public class ReiWriteFFragment extends BaseFragment implements View.OnClickListener{

    @BindView(R.id.tv_huanxuehold)
    TextView tv_huanxuehold;
    @BindView(R.id.btn_huanxue_return)
    Button btn_huanxue_return;
    @BindView(R.id.tv_gantanhao)
    TextView tv_gantanhao;
    @BindView(R.id.tv_bottom)
    TextView tv_bottom;
    NextClickCallBack callBack;

    // Stores the callback it is given. The no-argument constructor below leaves callBack null,
    // which is also the state of an instance that the system recreates.
    @SuppressLint("ValidFragment")
    public ReiWriteFFragment(NextClickCallBack callBack) {
        this.callBack = callBack;
    }

    @SuppressLint("ValidFragment")
    public ReiWriteFFragment() {
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.huanxuehold_fg_layout,container,false);
    }

    @Override
    protected void initListener() {
        btn_huanxue_return.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        tv_huanxuehold.setText(R.string.dahuai);
        tv_gantanhao.setText("想要了解报销进度");
        tv_bottom.setText("点击首页右下角 \"我\" , 在用血记录中查看");
    }

    @Override
    public void onClick(View v) {
        // Only the return button is registered, and it ends the whole activity rather than going
        // back one step.
        switch (v.getId()) {
            case R.id.btn_huanxue_return:
                getActivity().finish();
                break;
            default:
                break;
        }


    }
}
