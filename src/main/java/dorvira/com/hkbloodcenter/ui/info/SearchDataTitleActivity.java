/*
 * Lets the user pick a title or an address by typing, matching the text against the titles passed
 * in the "titles" extra and showing the matches in the list below the field. Before anything is
 * typed, the list shows earlier searches read from SharedPrefUtil under one of two keys, chosen by
 * the "type" extra. Picking a row, tapping the search icon or pressing Enter returns the text to
 * the caller and closes the screen. Non-empty choices are also saved to that history.
 */
package dorvira.com.hkbloodcenter.ui.info;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.selrafen.lcrapiddeveloplibrary.BaseQuickAdapter;
import com.selrafen.lcrapiddeveloplibrary.BaseViewHolder;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.ui.BaseActivity;
import dorvira.com.hkbloodcenter.utils.DividerItemDecoration;
import dorvira.com.hkbloodcenter.utils.SharedPrefUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 搜索数据标题(过滤器)，从传入的标题中搜索出符合条件的标题
 */
public class SearchDataTitleActivity extends BaseActivity implements TextWatcher,
        BaseQuickAdapter.OnRecyclerViewItemClickListener, View.OnKeyListener {

    /**
     * Value of the "type" extra that selects the address history; any other value, or none, uses
     * the title history.
     */
    public static final String TYPE_ADDRESS = "address";

    /**
     * SharedPrefUtil keys for the two separate history sets.
     */
    private static final String SET_ADDRESS = "historyAddressSet";
    private static final String SET_TITLE = "historyTitleSet";

    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.edx_search)
    EditText edxSearch;
    @BindView(R.id.iv_delete_search)
    ImageView ivDeleteSearch;
    @BindView(R.id.ly_right_search)
    RelativeLayout lyRightSearch;
    @BindView(R.id.lv_search_history)
    RecyclerView lvSearchHistory;

    private String type;

    private MyAdapter mAdapter;

    /**
     * In-memory copy of the current history, written back whole by saveToLocal; as a HashSet it
     * keeps no order and no duplicates.
     */
    private Set<String> historys = new HashSet<>();
    /**
     * Matching candidates copied from the "titles" extra; if the extra is missing this stays empty
     * and typed text finds nothing.
     */
    private ArrayList<String> titleList = new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_search_data_title);
    }

    @Override
    protected void findViewById() {
        lvSearchHistory.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL_LIST));
        lvSearchHistory.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty, and processLogic fills it with the history.
        mAdapter = new MyAdapter(R.layout.list_item_search, null);
        mAdapter.setOnRecyclerViewItemClickListener(this);
        lvSearchHistory.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        lyRightSearch.setOnClickListener(this);
        ivDeleteSearch.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        edxSearch.addTextChangedListener(this);
        edxSearch.setOnKeyListener(this);
    }

    @Override
    protected void processLogic() {
        ArrayList<String> tmpList = getIntent().getStringArrayListExtra("titles");
        if (tmpList != null)
            titleList.addAll(tmpList);
        Set<String> tmpSet;
        List<String> historyList = new ArrayList<>();
        type = getIntent().getStringExtra("type");
        // The empty historys set is passed as the default value for the lookup.
        if (type != null && type.equals(TYPE_ADDRESS))
            tmpSet = SharedPrefUtil.getInstance().getStringSet(SET_ADDRESS, historys);
        else
            tmpSet = SharedPrefUtil.getInstance().getStringSet(SET_TITLE, historys);
        // Entries are copied into a list before historys is cleared, so the clear cannot empty the
        // loaded entries even when tmpSet is historys itself.
        for (String s : tmpSet) {
            historyList.add(s);
        }
        historys.clear();
        historys.addAll(historyList);
        mAdapter.addData(historyList);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ly_right_search:
                finish();
                break;

            case R.id.iv_delete_search:
                edxSearch.setText("");
                break;

            case R.id.iv_search:
                String edxResult = edxSearch.getText().toString().trim();
                // An empty search is not kept in the history; it still goes back as the title.
                if (!TextUtils.isEmpty(edxResult)) {
                    saveToLocal(edxResult);
                }
                setBackResult(edxResult);
                break;

            default:
                break;
        }
    }


    /**
     * Adds one search to the history and writes the whole set back under the key for the current
     * type.
     */
    private void saveToLocal(String edxResult) {
        int i = 0;
        // Above 10 entries the set is cut to its first 9 in HashSet iteration order, so which
        // entries survive does not follow age; for example 11 entries become 9, and the new search
        // makes 10.
        if (historys.size() > 10) {
            Set<String> tmpSet = new HashSet<>();
            for (String s : historys) {
                if (++i >= 10)
                    break;
                tmpSet.add(s);
            }
            historys.clear();
            historys.addAll(tmpSet);
        }
        // Removing before adding keeps a repeated search as a single entry.
        historys.remove(edxResult);
        historys.add(edxResult);
        if (type != null && type.equals(TYPE_ADDRESS))
            SharedPrefUtil.getInstance().putStringSet(SET_ADDRESS, historys);
        else
            SharedPrefUtil.getInstance().putStringSet(SET_TITLE, historys);
    }

    private void setBackResult(String result) {
        Intent intent = new Intent();
        intent.putExtra("title", result);
        // The caller gets the chosen text under "title" with result code 1.
        setResult(1, intent);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit replaces the list; emptying the field gives an empty list rather than the
        // history.
        String edxRes = s.toString();
        List<String> resultList = getSearchList(edxRes);
        mAdapter.setNewData(resultList);
    }

    private List<String> getSearchList(String edxRes) {
        List<String> tmpList = new ArrayList<>();
        if (!TextUtils.isEmpty(edxRes)) {
            // A title matches when either string contains the other, case-sensitively: typing "ab"
            // matches "abc", and typing "abcd" also matches "abc".
            for (String title : titleList)
                if (title.contains(edxRes) || edxRes.contains(title))
                    tmpList.add(title);
        }
        return tmpList;
    }

    @Override
    public void onItemClick(View view, int position) {
        // finish inside setBackResult only schedules the close, so saveToLocal still runs
        // afterwards.
        setBackResult(mAdapter.getItem(position));
        saveToLocal(mAdapter.getItem(position));
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false lets the key event continue to the EditText. Enter searches once, on
        // its key down.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)
            ivSearch.performClick();
        return false;
    }

    /**
     * Puts each string into the row's text view.
     */
    private class MyAdapter extends BaseQuickAdapter<String> {

        MyAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_content_search_history, item);
        }
    }

}
