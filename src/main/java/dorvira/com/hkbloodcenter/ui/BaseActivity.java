/*
 * Base class for every screen. onCreate runs a fixed sequence of layout, view binding, view setup,
 * listeners and data loading through abstract hooks that subclasses fill in. It also shares
 * helpers for the loading dialog, toasts, tip dialogs, swapping a container between content, empty
 * and error views, single-choice lists, version info and sign-out. Photo picking is created on
 * demand, and activity results are forwarded to it. Each instance is added to ActivityStack when
 * created and removed when destroyed.
 */
package dorvira.com.hkbloodcenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.TResult;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.dialog.LoadingDiaolg;
import dorvira.com.hkbloodcenter.dialog.MyDialogHint;
import dorvira.com.hkbloodcenter.ui.account.LoginActivity;
import dorvira.com.hkbloodcenter.utils.ActivityStack;
import dorvira.com.hkbloodcenter.utils.SharedPrefUtil;
import dorvira.com.hkbloodcenter.utils.SystemUtil;

import java.util.List;

/**
 * 所有页面的基类：设置布局 -> 绑定控件 -> 初始化控件 -> 设置监听 -> 加载数据
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, TakePhoto.TakeResultListener {

    /**
     * Created on the first showLoading and reused afterwards, so at most one loading dialog exists
     * per screen.
     */
    private LoadingDiaolg loadingDialog;
    /**
     * Null until getTakePhoto is first called. onActivityResult forwards results only after that.
     */
    private TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout loads, so the activity is in the stack even if a later hook
        // fails.
        ActivityStack.addActivity(this);
        loadViewLayout();
        // ButterKnife needs the content view that loadViewLayout sets, so binding must follow it.
        // findViewById then runs with the bound fields already filled.
        ButterKnife.bind(this);
        findViewById();
        setListener();
        processLogic();
    }

    @Override
    protected void onDestroy() {
        // Dismisses any open loading dialog before the window goes away, so the dialog does not
        // outlive its activity.
        hideLoading();
        ActivityStack.removeActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result passes through here. Only once TakePhoto exists does it see the codes, and
        // super still runs first.
        if (takePhoto != null) {
            takePhoto.onActivityResult(requestCode, resultCode, data);
        }
    }

    //设置布局
    protected abstract void loadViewLayout();

    //初始化控件
    protected abstract void findViewById();

    //设置监听
    protected abstract void setListener();

    //加载数据
    protected abstract void processLogic();

    //选择或拍摄图片，结果回到 takeSuccess / takeFail / takeCancel
    public TakePhoto getTakePhoto() {
        // Built lazily with this activity as both owner and result listener, so results arrive in
        // the take callbacks below.
        if (takePhoto == null) {
            takePhoto = new TakePhoto(this, this);
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        showLoading(true);
    }

    /**
     * @param cancelable false 时点击返回键和外部都不能关闭
     */
    public void showLoading(boolean cancelable) {
        // Reuses the one dialog. Each call sets cancelability afresh, so showLoading(false) after
        // showLoading() makes it modal.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDiaolg(this);
        }
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setCanceledOnTouchOutside(cancelable);
        // Not shown a second time if already visible, so repeated calls while loading are
        // harmless.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        // Safe to call when nothing was shown or it was already dismissed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showTipsDialog(String msg, MyDialogHint.ClickCallBack callBack) {
        new MyDialogHint(this, R.style.MyDialog1, msg, callBack).show();
    }

    public void showTipsDialog(int msgResId, MyDialogHint.ClickCallBack callBack) {
        showTipsDialog(getString(msgResId), callBack);
    }

    public void showToastDialog(String msg) {
        new AlertDialog.Builder(this).setMessage(msg).setPositiveButton(R.string.sure, null).show();
    }

    //显示内容
    public void showContentView(ViewGroup container, View content, View title) {
        // The container keeps only the optional title followed by the given content. Any earlier
        // empty or error view is removed.
        resetContainer(container, title);
        container.addView(content);
        content.setVisibility(View.VISIBLE);
    }

    //显示无数据
    public void toEmpty(ViewGroup container, View content, View title) {
        resetContainer(container, title);
        // The content argument is not used. The view passes this activity as its click listener,
        // but its refresh link is hidden.
        container.addView(getNoDataView(getString(R.string.sorry_no_data), false, this));
    }

    //显示加载失败，可点击重新加载
    public void toError(ViewGroup container, View content, View title) {
        resetContainer(container, title);
        // The refresh link is visible here. A click goes to this activity's onClick, so the
        // subclass decides how to reload.
        container.addView(getNoDataView(getString(R.string.load_failed), true, this));
    }

    private void resetContainer(ViewGroup container, View title) {
        container.removeAllViews();
        if (title != null) {
            container.addView(title);
        }
    }

    /**
     * 无数据或加载失败的页面，showRetry 为 true 时显示"点击刷新"，点击交给 listener
     */
    public View getNoDataView(String msg, boolean showRetry, View.OnClickListener listener) {
        View view = getLayoutInflater().inflate(R.layout.layout_no_data, null);
        // Inflated with a null parent, which gives it no layout params, so full-size params are
        // set here to fill the container.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((TextView) view.findViewById(R.id.tv_no_data_msg)).setText(msg);
        View refresh = view.findViewById(R.id.tv_title_no_data_click_refresh);
        refresh.setVisibility(showRetry ? View.VISIBLE : View.GONE);
        // The listener is attached even when the link is hidden. A hidden view gets no taps.
        refresh.setOnClickListener(listener);
        return view;
    }

    public interface ListDialogListener {
        void itemClick(int position);

        void itemClick(String name);
    }

    //单选列表
    public void showListSingleDialog(List<String> items, ListDialogListener listener) {
        // Copies the list into an array so the dialog and the click handler use the same snapshot.
        String[] array = items.toArray(new String[0]);
        // Both overloads fire on each tap, the index first and then the text. For items ["A","B"],
        // tapping the second calls itemClick(1) and then itemClick("B").
        new AlertDialog.Builder(this).setItems(array, (dialog, which) -> {
            listener.itemClick(which);
            listener.itemClick(array[which]);
        }).show();
    }

    public String getVersionName() {
        // SystemUtil's array is read as index 0 for the name and index 1 for the code.
        return SystemUtil.getAppVersionInfo(this)[0];
    }

    public int getVersionCode() {
        // Integer.parseInt throws NumberFormatException if the code at index 1 is not a plain
        // integer.
        return Integer.parseInt(SystemUtil.getAppVersionInfo(this)[1]);
    }

    /**
     * 退出当前用户：清除本地保存的用户、sid 和 token
     *
     * @param type 1：用户主动退出，退出后关闭当前页面
     */
    public void loginOut(int type) {
        // Clears the stored profile, then the saved sid and token. After this, no signed-in user
        // remains locally.
        GreenDaoUtils.getInstance().deleteUserInfo();
        SharedPrefUtil.getInstance().setSid(null);
        SharedPrefUtil.getInstance().setToken(null);
        // Only type 1 closes the screen. Any other value, such as the 0 from onTokenExpire, keeps
        // it open.
        if (type == 1) {
            finish();
        }
    }

    /**
     * 登录失效（服务器返回 0004 或 token 不可用）：退出当前用户并提示重新登录
     */
    public void onTokenExpire() {
        // The spinner is hidden first so it does not sit over the tip dialog. The user is cleared
        // while the screen stays open.
        hideLoading();
        loginOut(0);
        showTipsDialog(R.string.login_expired, new MyDialogHint.ClickCallBack() {
            @Override
            public void onOkClick() {
                // OK opens the login screen on top of the current one. Cancel leaves the user
                // signed out on this screen.
                startActivity(new Intent(BaseActivity.this, LoginActivity.class));
            }

            @Override
            public void onCancelClick() {
            }
        });
    }
}
