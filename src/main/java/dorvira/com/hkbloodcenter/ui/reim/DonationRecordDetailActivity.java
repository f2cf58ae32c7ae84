/*
 * Shows the donation records kept in the ACache under the key "donation_list" as a vertical list.
 * The cached value is read as a fastjson JSONArray, turned into DonationRecordBean objects and
 * handed to a RecmondAdapter. When the cache has no entry, or the array is empty, the activity
 * finishes instead of showing an empty screen. The back area of the title bar is the only view
 * given a click listener, and clicking it also finishes the activity.
 */
package dorvira.com.hkbloodcenter.ui.reim;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.selrafen.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.selrafen.lcrapiddeveloplibrary.Cache.ACache;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.adapter.RecmondAdapter;
import dorvira.com.hkbloodcenter.model.rei.DonationRecordBean;
import dorvira.com.hkbloodcenter.ui.BaseActivity;

import java.util.List;

public class DonationRecordDetailActivity extends BaseActivity {
    @BindView(R.id.layout_left_title_bar)
    RelativeLayout layoutLeftTitleBar;
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.list_blood_record)
    RecyclerView mRecycleView;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_blood_record_detail);
    }

    @Override
    protected void findViewById() {
        tvTitleBar.setText("献血记录");
    }

    @Override
    protected void setListener() {
        layoutLeftTitleBar.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        ACache cache = ACache.get(getApplicationContext());
        // The cast assumes the cached object is a JSONArray; any other stored type throws
        // ClassCastException here.
        JSONArray rec_obj = (JSONArray) cache.getAsObject("donation_list");
        if (rec_obj == null) {
            finish();
            return;
        }
        // Only the size test can fail at this point, so an empty cached array also falls through
        // to finish().
        if (rec_obj != null && rec_obj.size() != 0) {
            // toJavaList maps each JSON element to a DonationRecordBean, keeping the array's order
            // for the list rows.
            List<DonationRecordBean> records = rec_obj.toJavaList(DonationRecordBean.class);
            mRecycleView.setLayoutManager(new LinearLayoutManager(this));
            mRecycleView.setItemAnimator(new DefaultItemAnimator());
            // The adapter is set once with a fixed list, so the RecyclerView's size does not
            // depend on its content.
            mRecycleView.setHasFixedSize(true);

            RecmondAdapter mAdapter = new RecmondAdapter(R.layout.list_item_recmond, records);
            mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
            mRecycleView.setAdapter(mAdapter);
        }else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's back area registers this listener, so that is the one id handled.
        switch (v.getId()){
            case R.id.layout_left_title_bar:
                finish();
                break;
        }
    }
}
