/*
 * Lists a user's reimbursement records with pull-to-refresh. A tap goes either to the record's
 * detail screen or, when the status name marks the record as not passed, to the reapply screen.
 * The fragment loads nothing itself: a pull calls onRefresh on its listener, and the host pushes
 * results back through update, which redraws the list and ends the refresh animation. The listener
 * comes from the two-argument constructor or otherwise from the attached context.
 */
package dorvira.com.hkbloodcenter.ui.reim;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.selrafen.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.selrafen.lcrapiddeveloplibrary.container.DefaultHeader;
import com.selrafen.lcrapiddeveloplibrary.widget.SpringView;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.adapter.ReimRecordAdapter;
import dorvira.com.hkbloodcenter.model.rei.ReimbursementRecord;
import dorvira.com.hkbloodcenter.ui.BaseFragment;
import dorvira.com.hkbloodcenter.utils.ActivityStack;

import java.util.List;

/**
 * 报销记录列表
 */

@SuppressLint({"NewApi", "ValidFragment"})
public class ReimRecordFragment extends BaseFragment implements SpringView.OnFreshListener,
										ReimRecordAdapter.ItemClickListener,View.OnClickListener{


	@BindView(R.id.recycler_view)
	RecyclerView mRrecyclerView;
	@BindView(R.id.spring_view)
	SpringView mSpringView;
	@BindView(R.id.layout_return_blood_record)
	LinearLayout containerLayout;
	@BindView(R.id.content_reim_frg)
	RelativeLayout contentLayout;
	private ReimRecordAdapter mAdapter;
	private OnRefreshListener onRefreshListener;
	private List<ReimbursementRecord> data;


	public ReimRecordFragment() {

	}

	// If the system recreates this fragment it uses the no-arg constructor, which leaves the
	// data null; the listener is then the host, taken in onAttach.
	public ReimRecordFragment(OnRefreshListener onRefreshListener, List<ReimbursementRecord> result) {
		this.onRefreshListener = onRefreshListener;
		this.data = result;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// When no listener was passed in, the host context must implement OnRefreshListener, or
		// this cast throws ClassCastException.
		if (onRefreshListener == null) {
			onRefreshListener = (OnRefreshListener) context;
		}
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.layout_return_blood_record,container,false);
	}

	@Override
	protected void initListener() {
		mSpringView.setListener(this);
		mSpringView.setHeader(new DefaultHeader(getActivity()));

		mRrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mRrecyclerView.setItemAnimator(new DefaultItemAnimator());
		mRrecyclerView.setHasFixedSize(true);
		// The adapter starts with no data; rows arrive only through initData.
		mAdapter = new ReimRecordAdapter(R.layout.list_item_return_blood_record, null);
		mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
		mAdapter.openLoadMore(8,true);
		mRrecyclerView.setAdapter(mAdapter);
		mAdapter.setItemClickListener(this);
	}

	// Entry point for the host after a refresh. It stores the new list and redraws at once, so the
	// fragment's views must already be bound.
	public void update(List<ReimbursementRecord> result){
		this.data = result;
		initData();
	}

	@Override
	protected void initData() {
		// Removes every child of the container before the content or empty state is chosen.
		containerLayout.removeAllViews();
		// A null or empty list shows the empty state, while three records, for example, replace
		// the adapter's rows with those three. Both paths go through the topmost activity on
		// ActivityStack and pass no title view.
		if (data != null && data.size() != 0) {
			ActivityStack.getLastActivity().showContentView(containerLayout,contentLayout,null);
			mAdapter.setNewData(data);
		}else{
			ActivityStack.getLastActivity().toEmpty(containerLayout,contentLayout,null);
		}
		// Runs in both branches, so a pull started through onRefresh ends as soon as the host
		// delivers data.
		mSpringView.onFinishFreshAndLoad();

	}

	@Override
	public void onRefresh() {
		onRefreshListener.onRefresh();
	}

	@Override
	public void onLoadmore() {

	}

	@Override
	public void onItemStateClick(ReimbursementRecord item, int position) {

		if (item != null) {
			//status_name有可能没有
			if ("未通过".equals(item.getStatusName())) {
				actionForNotPassed(item);
			} else {
				//进入报销记录详情
				actionDetail(item);
			}
		}

	}

	@Override
	public void onItemClick(ReimbursementRecord item, int position) {
		actionDetail(item);
	}

	private void actionForNotPassed(ReimbursementRecord item){
		if(item.getReimbursementChildren() != null && item.getReimbursementChildren().size() > 0){
			Intent intent = new Intent(getActivity(), ReimbursementActivity.class);
			// The last review step is the one refused.
			intent.putExtra("itemId", item.getReimbursementChildren().get(item.getReimbursementChildren().size() - 1).getId());
			// Started through the host activity, so the CODE_REAPPLY result reaches the activity's
			// onActivityResult, not this fragment's. A record without children does nothing.
			getActivity().startActivityForResult(intent, Constant.CODE_REAPPLY);
		}
	}

	private void actionDetail(ReimbursementRecord item){
		Intent intent=new Intent(getActivity(),ReimRecordDetailActivity.class);
		// ReimRecordDetailActivity reads the record from reim_record_bean; it does not read the
		// itemId extra.
		intent.putExtra("reim_record_bean", item);
		intent.putExtra("itemId", item.getId());
		startActivity(intent);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.tv_title_no_data_click_refresh:
				onRefresh();
				break;
		}
	}

	// Implemented by the host to reload records; the fragment expects a call to update in return.
	interface OnRefreshListener {
		void onRefresh();
	}
}
