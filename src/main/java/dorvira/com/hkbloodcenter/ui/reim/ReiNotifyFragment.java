/*
 * Shows the reimbursement notice page with one agree button. Clicking it tells
 * ReiFragmentController to show fragment 1 and reports step 1 to a NextClickCallBack. That
 * callback comes either from the constructor or, if none was given, from the host the fragment is
 * attached to.
 */
package dorvira.com.hkbloodcenter.ui.reim;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.callback.NextClickCallBack;
import dorvira.com.hkbloodcenter.ui.BaseFragment;
import dorvira.com.hkbloodcenter.utils.CommonUtils;

/**
 * Lint is silenced because of the constructor that takes an argument; a fragment the system
 * recreates goes through the no-arg one and takes its host as the callback in onAttach.
 */
@SuppressLint("ValidFragment")
public class ReiNotifyFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.btn_rei_notify_agree)
    Button btnAgree;
    /**
     * Fetched from the ReiFragmentController singleton on each click rather than when the fragment
     * is created.
     */
    ReiFragmentController controller;
    private NextClickCallBack callBack;

    /**
     * The system uses this constructor when it recreates the fragment; the callback then comes
     * from onAttach.
     */
    public ReiNotifyFragment() {
        super();
    }

    @SuppressLint("ValidFragment")
    public ReiNotifyFragment(NextClickCallBack callBack) {
        this.callBack = callBack;
        // Each fragment built with a callback also calls CommonUtils.clearReiImage as it is
        // created.
        CommonUtils.clearReiImage();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A callback passed in the constructor takes priority; otherwise the host must implement
        // NextClickCallBack, or the cast throws ClassCastException.
        if (callBack == null) {
            callBack = (NextClickCallBack) context;
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.rei_notify_layout,container,false);
    }

    @Override
    protected void initListener() {
        btnAgree.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View view) {
        controller = ReiFragmentController.getInstance();
        switch (view.getId()){
            case R.id.btn_rei_notify_agree:
                // The controller switches to fragment 1 before the callback is told that step 1
                // was reached.
                controller.showFragment(1);
                callBack.onNextClick(1);
                break;
        }
    }
}
