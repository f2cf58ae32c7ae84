/*
 * Pull-to-refresh header inflated from default_header, with a title, an arrow and a progress bar.
 * SpringView drives it by calling onDrag while the user pulls, onRefreshing once released past the
 * header's height, and onFinish when the refresh ends; each call sets the title and switches the
 * arrow and progress bar, and the header starts in the onFinish state.
 */
package com.selrafen.lcrapiddeveloplibrary.container;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selrafen.lcrapiddeveloplibrary.R;

/**
 * SpringView 的下拉头部：箭头随下拉转动，刷新时显示进度
 */
public class DefaultHeader extends FrameLayout {

    private final TextView headerTitle;
    private final ImageView headerArrow;
    private final ProgressBar headerProgressbar;

    public DefaultHeader(Context context) {
        this(context, R.drawable.gear, R.drawable.arrow);
    }

    /**
     * @param rotationSrc 刷新时进度条的图
     * @param arrowSrc    下拉箭头的图
     */
    public DefaultHeader(Context context, int rotationSrc, int arrowSrc) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.default_header, this, true);
        headerTitle = findViewById(R.id.default_header_title);
        headerArrow = findViewById(R.id.default_header_arrow);
        headerProgressbar = findViewById(R.id.default_header_progressbar);
        // The progress bar spins this drawable as its indeterminate image.
        headerProgressbar.setIndeterminateDrawable(ContextCompat.getDrawable(context, rotationSrc));
        headerArrow.setImageResource(arrowSrc);
        onFinish();
    }

    // 下拉了 dy 像素：拉满头部高度时箭头转过 180 度，提示松开
    public void onDrag(int dy) {
        int height = getHeight();
        // Height is 0 before layout; returning early avoids dividing by zero.
        if (height <= 0) {
            return;
        }
        // Example: height 100 and dy 50 give 90 degrees; dy 150 is clamped to 100 and gives 180.
        headerArrow.setRotation(180f * Math.min(dy, height) / height);
        // The title switches exactly at the header's height, which is SpringView's release
        // threshold.
        headerTitle.setText(dy >= height ? "松开刷新" : "下拉刷新");
    }

    public void onRefreshing() {
        headerTitle.setText("正在刷新");
        // INVISIBLE keeps the arrow's space, so the title does not move.
        headerArrow.setVisibility(INVISIBLE);
        headerProgressbar.setVisibility(VISIBLE);
    }

    public void onFinish() {
        headerTitle.setText("下拉刷新");
        headerArrow.setRotation(0);
        headerArrow.setVisibility(VISIBLE);
        headerProgressbar.setVisibility(INVISIBLE);
    }
}
