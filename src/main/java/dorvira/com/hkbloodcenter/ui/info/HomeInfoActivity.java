/*
 * Shows the signed-in user's messages, with a home-page activity banner above them. processLogic
 * checks the stored user and queries the activity tab; onSuccess or onFail records activeResult
 * and then calls loadMessage, which fetches new messages from the server. newMessage and
 * setNoDataResult merge those with page 1 from the local GreenDaoUtils store into msgList, the
 * list the adapter shows, and activeResult decides whether the banner or an empty view appears
 * when there is nothing new. A tap or a confirmed long-press stores currentPosition, and
 * deleteFlag lets onModifySuccess finish a delete once the server marks the message read.
 * Load-more reads further pages from the local store only.
 */
package dorvira.com.hkbloodcenter.ui.info;

import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selrafen.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.selrafen.lcrapiddeveloplibrary.container.DefaultHeader;
import com.selrafen.lcrapiddeveloplibrary.widget.SpringView;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.adapter.DynamicAdapter;
import dorvira.com.hkbloodcenter.callback.BaseLoadMoreView;
import dorvira.com.hkbloodcenter.callback.MessagePresenterView;
import dorvira.com.hkbloodcenter.db.GreenDaoUtils;
import dorvira.com.hkbloodcenter.dialog.MyDialogHint;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.model.info.InformationBean;
import dorvira.com.hkbloodcenter.model.sys.MessageBean;
import dorvira.com.hkbloodcenter.model.user.UserBean;
import dorvira.com.hkbloodcenter.presenter.info.InformationFragmentPresenter;
import dorvira.com.hkbloodcenter.presenter.sys.GetMessagePresenter;
import dorvira.com.hkbloodcenter.presenter.sys.MessagePresenter;
import dorvira.com.hkbloodcenter.ui.BaseActivity;
import dorvira.com.hkbloodcenter.utils.CustomStringUtil;
import dorvira.com.hkbloodcenter.utils.DividerItemDecoration;
import dorvira.com.hkbloodcenter.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeInfoActivity extends BaseActivity
		implements MessagePresenterView, BaseQuickAdapter.OnRecyclerViewItemClickListener,
		SpringView.OnFreshListener,
		BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnRecyclerViewItemLongClickListener,
		BaseLoadMoreView<BaseResponse<List<InformationBean>>> {
    /**
     * Page number for the activity query; the page size of 8 is passed beside it in processLogic.
     */
    private static final int START_PAGE = 1;

	@BindView(R.id.layout_left_title_bar)
	RelativeLayout layoutLeftTitleBar;
	@BindView(R.id.tv_title_bar)
	TextView tvTitleBar;
	@BindView(R.id.tv_theme_active)
	TextView tvTheme;
	@BindView(R.id.iv_dynamic)
	ImageView ivDynamic;
	@BindView(R.id.recycle_view_dynamic)
	RecyclerView mRecycleView;
	@BindView(R.id.spring_view_dynamic)
	SpringView springViewDynamic;
	@BindView(R.id.layout_active)
	LinearLayout layoutActive;
	@BindView(R.id.container_dynamic)
	LinearLayout containerLayout;
	@BindView(R.id.content_dynamic)
	LinearLayout contentLayout;
	@BindView(R.id.title_view_home_info)
	LinearLayout titleView;

	private DynamicAdapter mAdapter;
	/**
	 * Indexes into this list are used as adapter positions by the click handlers, so it must hold
	 * the same items in the same order as the adapter.
	 */
	List<MessageBean> msgList = new ArrayList<MessageBean>();
	private MessagePresenter mPresenter;
	private GetMessagePresenter getMessagePresenter;
	private String sid;
	/**
	 * Last local page read; onRefresh resets it to 1, and each load-more request increments it
	 * before reading.
	 */
	private int currentPage = 1;
	private boolean deleteFlag = false; // 删除标志
	private int currentPosition; // 当前需要操作数据的下标
	/**
	 * Values for activeResult; it stays 0 until the activity query has answered.
	 */
	private static final int RESULT_SUCCESS = 1;
	private static final int RESULT_FAIL = 2;
	private int activeResult = 0; // 活动抓取结果

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.homeinfo_ac_layout);
	}

	@Override
	protected void findViewById() {
        tvTitleBar.setText(R.string.mine_message);
        // 下拉上拉刷新
        springViewDynamic.setListener(this);
        springViewDynamic.setHeader(new DefaultHeader(this));

        mRecycleView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL_LIST));
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setItemAnimator(new DefaultItemAnimator());
        mRecycleView.setHasFixedSize(true);
		// The adapter starts empty; it is filled later by setNewData or load-more.
		mAdapter = new DynamicAdapter(R.layout.listitem_dynamic, null);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // Enables the adapter's load-more support, so that reaching the end of the list calls
        // onLoadMoreRequested.
        mAdapter.openLoadMore(10, true);
        mRecycleView.setAdapter(mAdapter);

		// 添加加载监听
		mAdapter.setOnLoadMoreListener(this);
        mAdapter.setOnRecyclerViewItemClickListener(this);
		mAdapter.setOnRecyclerViewItemLongClickListener(this);
	}

	@Override
	protected void setListener() {
		layoutLeftTitleBar.setOnClickListener(this);
		// The content view starts detached; it is handed back with the container to
		// showContentView or toEmpty once a result is known.
		containerLayout.removeView(contentLayout);
	}

	@Override
	protected void processLogic() {
		// Without a stored user the screen shows a toast and closes; otherwise the user's sid keys
		// every later server and local-store call.
		UserBean userBean = GreenDaoUtils.getInstance().getUserBean();
		if (userBean == null) {
			showToast(getString(R.string.not_login));
			finish();
		} else {
			sid = String.valueOf(userBean.getSid());
			showLoading();
			InformationFragmentPresenter presenter = new InformationFragmentPresenter(this);
			// 查询首页活动
            presenter.loadData(START_PAGE, 8, Constant.TAB_TYPE_ACTIVE, false, null);
		}
	}

	private void loadMessage() {
		// Both message presenters are created only here, so onRefresh and item clicks rely on the
		// activity query having answered first.
		mPresenter = new MessagePresenter(this);
		getMessagePresenter = new GetMessagePresenter(this);
		// The result comes back through this activity's MessagePresenterView callbacks.
		getMessagePresenter.loadMessage(sid);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// The retry link shows loading, waits 500 ms, then reruns onRefresh.
			case R.id.tv_title_no_data_click_refresh:
                showLoading();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        onRefresh();
                    }
                }, 500L);
                break;
			// Any other click, such as the title-bar back area, closes the screen.
			default:
				finish();
				break;
		}
	}

	@Override
	public void newMessage(List<MessageBean> data) {
		hideLoading();
		msgList.clear();
		// Server messages come first, then local page 1: with 2 new messages and 5 stored ones the
		// list holds 7, the new 2 at the top.
		List<MessageBean> localData = GreenDaoUtils.getInstance().loadMsg(sid, 1);
		if (data != null) {
			msgList.addAll(data);
			msgList.addAll(localData);
			mAdapter.setNewData(msgList);

			showContentView(containerLayout, contentLayout, titleView);
		} else {
			// With no server data and no stored messages, the no-data path runs, which then calls
			// setNoDataResult.
			if (localData.size() < 1) {
				showNoMessageData(null);
			} else {
				showToast(getString(R.string.no_new_message));
				msgList.addAll(localData);
				// The adapter holds msgList itself, as in every branch, so positions line up.
				mAdapter.setNewData(msgList);
				showContentView(containerLayout, contentLayout, titleView);
			}
		}
		// Stops the pull-to-refresh animation on every path.
		springViewDynamic.onFinishFreshAndLoad();
	}

	@Override
	public void showLoadMessageFailMsg() {
		hideLoading();
		setNoDataResult();
	}

	/**
	 * 未取到新数据，刷新本地更新
	 */
	private void setNoDataResult() {
		// Four outcomes: no local messages with a failed activity gives the empty view; no local
		// messages with a shown activity gives content with only the banner; local messages give
		// content with the list, and the banner is shown or hidden by activeResult.
		List<MessageBean> localData = GreenDaoUtils.getInstance().loadMsg(sid, 1);
		if (localData.size() < 1) {
			if(activeResult == RESULT_FAIL){
				toEmpty(containerLayout, contentLayout, titleView);
			} else {
				showContentView(containerLayout, contentLayout, titleView);
			}
		} else {
			if (activeResult == RESULT_FAIL) {
				layoutActive.setVisibility(View.GONE);
			} else {
				layoutActive.setVisibility(View.VISIBLE);
			}
			showContentView(containerLayout, contentLayout, titleView);
			// msgList is replaced by the local page so that click positions match what the adapter
			// now shows.
			msgList = localData;
			mAdapter.setNewData(localData);
		}
	}

	@Override
	public void showNoMessageData(String msg) {
		hideLoading();
		setNoDataResult();
	}

	@Override
	public void onModifySuccess() {
		hideLoading();
		// currentPosition was set by onItemClick or the delete dialog; the item is saved locally
		// as read and swapped back into the same slot by remove and add.
		MessageBean tmpObj = msgList.get(currentPosition);
		tmpObj.setIsread(Constant.MESSAGE_STATE_READ);
		tmpObj.setSid(sid);
		GreenDaoUtils.getInstance().saveMsg(tmpObj);
		mAdapter.remove(currentPosition);
		mAdapter.add(currentPosition, tmpObj);

		// When the state change was requested by a delete, the message is removed now and the flag
		// is cleared.
		if (deleteFlag) {
			removeData(tmpObj);
			deleteFlag = false;
			showToast(getString(R.string.has_deleted_message));
		}
	}

	@Override
	public void onModifyFail() {
		// A failed state change cancels any pending delete.
		deleteFlag = false;
		hideLoading();
	}

	@Override
	public void onItemClick(View view, int position) {
		// Positions past the end of msgList, such as footer rows, are ignored.
		if (msgList.size() <= position) {
			return;
		}
		MessageBean bean = msgList.get(position);
		currentPosition = position;
		// Only unread messages are sent to the server; tapping a read one does nothing.
		if (!Constant.MESSAGE_STATE_READ.equals(bean.getIsread())) {
			mPresenter.changeMessageState(sid, String.valueOf(bean.getId()));
		}
	}

	@Override
	public void onRefresh() {
		// Resets paging and refetches server messages; newMessage then replaces the list.
		currentPage = 1;
		getMessagePresenter.loadMessage(sid);
	}

	@Override
	public void onLoadmore() {
		// no need implement
	}

	@Override
	public void onLoadMoreRequested() {
		// The page is incremented before reading, so the first load-more after a refresh reads
		// page 2.
		final List<MessageBean> msgs = GreenDaoUtils.getInstance().loadMsg(sid, ++currentPage);
        // Results are delivered after 1500 ms; an empty page ends load-more and adds the
        // no-more-data footer.
        new Handler().postDelayed(new Runnable() {
        	public void run() {
        		if (msgs.size() > 0) {
					// the adapter holds msgList, so this adds the page to it once
        			mAdapter.notifyDataChangedAfterLoadMore(msgs, true);
        		} else {
        			showToast(getString(R.string.no_more_data));
        			mAdapter.notifyDataChangedAfterLoadMore(msgs, false);

					// 使用自定义底部加载完成提示
					View view =
							getLayoutInflater().inflate(R.layout.layout_no_data_more, (ViewGroup) mRecycleView.getParent(), false);
					mAdapter.addFooterView(view);
        		}
        	}
        }, 1500L);
	}

	@Override
	public boolean onItemLongClick(View view, final int position) {
		if (msgList.size() <= position) {
			return false;
		}

		new MyDialogHint(this, R.style.MyDialog1, getString(R.string.sure_delete_message), new MyDialogHint.ClickCallBack() {
			@Override
			public void onOkClick() {
				// Unread messages are first marked read on the server with deleteFlag set, so
				// onModifySuccess does the delete; read ones are deleted at once.
				MessageBean bean = msgList.get(position);
				currentPosition = position;
				if (!Constant.MESSAGE_STATE_READ.equals(bean.getIsread())) {
					deleteFlag = true;
					mPresenter.changeMessageState(sid, String.valueOf(bean.getId()));
				} else {
					removeData(bean);
				}
			}

			@Override
			public void onCancelClick() {

			}
    	}).show();
		return false;
	}

	/**
	 * 移除动态数据
	 */
	private void removeData(MessageBean bean) {
		GreenDaoUtils.getInstance().deleteMsg(bean);
		// The local store delete runs first; the list entry is removed only when the position is
		// still in range.
		if (currentPosition < msgList.size()) {
			msgList.remove(currentPosition);
		}
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onSuccess(BaseResponse<List<InformationBean>> data) {
		// A null reply, the failure code, or a null or empty list all count as failure and hide
		// the banner.
		if (data == null || data.getResult() == Constant.CODE_RESULT_FAIL || data.getData() == null
				|| data.getData().size() == 0) {
			activeResult = RESULT_FAIL;
			layoutActive.setVisibility(View.GONE);
		}else {
			activeResult = RESULT_SUCCESS;
			// 设置首页活动
			InformationBean bean = data.getData().get(0);
			tvTheme.setText(bean.getTheme());
			String url = CustomStringUtil.getImgUrl(bean.getImages());
			GlideUtil.load(this, url, R.drawable.iv_dynamic, ivDynamic, true);
		}
		// 加载消息
		loadMessage();
	}

	@Override
	public void onFail(String msg) {
		hideLoading();
		activeResult = RESULT_FAIL;
		loadMessage();
		layoutActive.setVisibility(View.GONE);
	}

	@Override
	public void addData(BaseResponse<List<InformationBean>> addData) {
		hideLoading();
		// Marks the activity as failed without changing the banner or loading messages.
		activeResult = RESULT_FAIL;
	}

	@Override
	public void showLoadCompleteAllData() {
		hideLoading();
	}
}
