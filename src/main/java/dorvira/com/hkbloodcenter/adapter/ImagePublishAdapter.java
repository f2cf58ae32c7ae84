/*
 * Shows a grid of picked images for a publish screen, with an optional extra cell that displays an
 * add-picture button. The constructor keeps the caller's list reference, so the caller's later
 * changes to that list show after the adapter is refreshed. getCount sets how many cells exist
 * from the flag and list size, and isShowAddItem marks the cell whose position equals the list
 * size as the add button. For every other cell, getView loads the image remotely through GlideUtil
 * or shows a local bitmap through ImageDisplayer.
 */
package dorvira.com.hkbloodcenter.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.custom.ListRoundImageView;
import dorvira.com.hkbloodcenter.model.sys.ImageItem;
import dorvira.com.hkbloodcenter.utils.CustomStringUtil;
import dorvira.com.hkbloodcenter.utils.ImageDisplayer;
import dorvira.com.hkbloodcenter.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ImagePublishAdapter extends BaseAdapter {
    private Activity mContext;
    private List<ImageItem> mDataList = new ArrayList<ImageItem>();
    /**
     * Mode read only by getCount: 1 or 2 adds no extra cell unless the list is empty, while any
     * other value adds one below three images.
     */
    private int flag;
    public static final int SHOW_ONE = 1;

    public ImagePublishAdapter(Activity context, List<ImageItem> dataList, int mFlag) {
        mContext = context;
        mDataList = dataList;
        this.flag = mFlag;
    }

    @Override
    public int getCount() {
        if (mDataList != null) {
            // With flag 1 or 2 and an empty list, the single cell sits at position 0, which equals
            // size 0, so it becomes the add button.
            if (flag == 1 || flag == 2) {
                if (mDataList.size() == 0) {
                    return 1;
                }
                return mDataList.size();
            } else {
                // Example: flag 0 with two images gives 3 cells, and position 2 shows the add
                // button; with three or more images there is no add cell.
                if (mDataList.size() < 3) {
                    return mDataList.size() + 1;
                } else if (mDataList.size() == 3) {
                    return mDataList.size();
                }
                return mDataList.size();
            }
        } else {
            return 1;
        }
    }

    @Override
    public Object getItem(int position) {
        // With exactly one image, the position indexes the list directly; otherwise it is shifted
        // by one, so with three images position 0 gives null and position 3 gives the third image.
        if (mDataList != null && mDataList.size() == 1) {
            return mDataList.get(position);
        }
        if (mDataList != null && position - 1 >= 0 && position <= mDataList.size()) {
            return mDataList.get(position - 1);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused, which the
        // ViewHolder lint suppression silences.
        View rootView = View.inflate(mContext, R.layout.item_publish, null);
        ListRoundImageView imageIv = rootView.findViewById(R.id.item_grid_image);
        if (isShowAddItem(position)) {
            imageIv.setImageResource(R.drawable.btn_add_pic);
        } else {
            ImageItem pic = mDataList.get(position);
            // A source path containing "app/", or a URL with no source path, is loaded from the
            // server; anything else is read from local thumbnail and source files.
            if (pic.sourcePath != null && pic.sourcePath.contains("app/")) {
                GlideUtil.load(mContext, CustomStringUtil.getImgUrl(pic.imageViewUrl), R.drawable.ic_item_load_error, imageIv);
            } else if (pic.imageViewUrl != null && pic.sourcePath == null) {
                GlideUtil.load(mContext, CustomStringUtil.getImgUrl(pic.imageViewUrl), R.drawable.ic_item_load_error, imageIv);
            } else {
                ImageDisplayer.getInstance(mContext).displayBmp(imageIv, pic.thumbnailPath, pic.sourcePath);
            }
        }
        return rootView;
    }

    private boolean isShowAddItem(int position) {
        // A null list counts as size 0, so position 0 is then the add cell.
        int size = mDataList == null ? 0 : mDataList.size();
        return position == size;
    }
}
