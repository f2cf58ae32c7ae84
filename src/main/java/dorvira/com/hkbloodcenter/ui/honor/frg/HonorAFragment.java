package dorvira.com.hkbloodcenter.ui.honor.frg;

import android.annotation.SuppressLint;
import android.content.Context;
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
 * The extra constructor takes a callback, which the framework cannot supply when it recreates the
 * fragment; that path uses the no-arg constructor, and onAttach takes the host as the callback.
 */
@SuppressLint("ValidFragment")
public class HonorAFragment extends BaseFragment implements View.OnClickListener{


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_huanxuegaozhi)
    TextView tv_huanxuegaozhi;
    @BindView(R.id.tv_huanxuegaozhi2)
    TextView tv_huanxuegaozhi2;
    @BindView(R.id.btn_gaozhi_agree)
    Button btn_gaozhi_agree;

    /**
     * Set through the callback constructor, or in onAttach to the host that implements it.
     */
    private NextClickCallBack callBack;
    public HonorAFragment() {
    }

    @SuppressLint("ValidFragment")
    public HonorAFragment(NextClickCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (callBack == null) {
            callBack = (NextClickCallBack) context;
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.huanxuegaozhi_fg_layout, container, false);
    }

    @Override
    protected void initListener() {
        btn_gaozhi_agree.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        title.setText("荣誉证申领须知");
        tv_huanxuegaozhi.setText(R.string.rongyuzheng);
        tv_huanxuegaozhi2.setText(R.string.rongyuzheng2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_gaozhi_agree:
                // The controller is switched to index 1 before the callback is told, so the
                // callback runs with the next page already requested.
                HonorFragmentController.getInstance().showFragment(1);
                callBack.onNextClick(1);
                break;
            default:
                break;
        }
    }

}
