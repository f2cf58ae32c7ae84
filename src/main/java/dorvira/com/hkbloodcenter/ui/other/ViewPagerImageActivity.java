/*
 * Shows a set of images in a swipeable, zoomable full-screen pager with one indicator dot per
 * image. The start overloads pack a source type, a start index and an optional close time into the
 * Intent; onCreate reads them in initData, fills datas and the dots, then sets the adapter, jumps
 * to the index and highlights that dot. Pages come either from a caller-supplied list of image
 * strings or from one of three built-in sets of drawable ids. A positive showTimes closes the
 * screen after that many milliseconds, and tapping a photo closes it only when no such timer is
 * set.
 */
package dorvira.com.hkbloodcenter.ui.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.selrafen.lcrapiddeveloplibrary.utils.DensityUtil;

import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.custom.HackyViewPager;
import dorvira.com.hkbloodcenter.utils.CustomStringUtil;
import dorvira.com.hkbloodcenter.utils.ImageDisplayer;

import java.util.ArrayList;
import java.util.Collections;

public class ViewPagerImageActivity extends AppCompatActivity {

    @BindView(R.id.view_pager)
    HackyViewPager viewPager;

    @BindView(R.id.ll_pager_num)
    LinearLayout mNumLayout;

    /**
     * Page sources in display order, one entry per page and per dot, filled once by initData.
     * Entries are image paths or URLs for SHOW_TYPE_NONE and decimal resource-id strings for the
     * built-in types.
     */
    private ArrayList<String> datas = new ArrayList<>();

    //从本地加载
    private static final String[] sRongYuzheng = new String[]{
            "2130837884",
            "2130837786"
    };
    //从本地加载
    private static final String[] sHonor = new String[]{
            "2130837906",
            "2130837893"
    };
    //从本地加载
    private static final String[] sHuanXue = new String[]{
            "2130837891",
            "2130837783",
            "2130837782",
            "2130837625",

            "2130837667",
            "2130837732",
            "2130837755",
            "2130837626",
    };

    /**
     * showType selects the page source: SHOW_TYPE_NONE reads the caller's list, the other three
     * load a fixed set, and any other value leaves datas empty so the screen closes.
     */
    public static final int SHOW_TYPE_NONE = -1;//默认显示需要传显示的图片集合进来
    public static final int SHOW_TYPE_TIP_RONGYUZHENG = 1;//荣誉证制度
    public static final int SHOW_TYPE_TIP_HUANXUE = 2;//换血小贴士
    public static final int SHOW_TYPE_TIP_HONOR = 3;//献血荣誉介绍

    /**
     * These keys, plus the literal "imgList" shared by start and initData, must match between the
     * start overloads and initData.
     */
    private static final String SHOW_TYPE = "showType";
    private static final String SHOW_TIMES = "showTimes";
    private static final String SHOW_INDEX = "showIndex";

    private int showType;
    private int showIndex;
    /**
     * 0 means no auto-close and taps close the screen; a positive value is a delay in milliseconds
     * that closes it automatically and turns tap-to-close off.
     */
    private long showTimes;

    /**
     * Shows caller-supplied images from showIndex; no SHOW_TIMES extra is added, so showTimes
     * reads as 0 and a tap closes the screen.
     */
    public static void start(Activity context, ArrayList<String> list, int showIndex) {
        Intent intent = new Intent(context, ViewPagerImageActivity.class);
        intent.putExtra(SHOW_TYPE, SHOW_TYPE_NONE);
        intent.putStringArrayListExtra("imgList", list);
        intent.putExtra(SHOW_INDEX, showIndex);
        context.startActivity(intent);
    }
    /**
     *
     * @param type //显示模板（荣誉证等等）
     * @param showIndex //显示模板下标
     * @param times //不点击关闭时，显示图片时间
     */
    public static void start(Activity context, int type, int showIndex, long times) {
        Intent intent = new Intent(context, ViewPagerImageActivity.class);
        intent.putExtra(SHOW_TYPE, type);
        intent.putExtra(SHOW_INDEX, showIndex);
        // Example: start(activity, SHOW_TYPE_TIP_HONOR, 0, 3000) shows the two honour images from
        // the first and finishes after 3000 ms.
        intent.putExtra(SHOW_TIMES, times);
        context.startActivity(intent);
    }

    /**
     *
     * @param type //显示模板（荣誉证等等）
     * @param showIndex //显示模板下标
     */
    public static void start(Activity context, int type, int showIndex) {
        // Same as the timed overload without SHOW_TIMES, so showTimes defaults to 0 and the user
        // closes the screen by tapping.
        Intent intent = new Intent(context, ViewPagerImageActivity.class);
        intent.putExtra(SHOW_TYPE, type);
        intent.putExtra(SHOW_INDEX, showIndex);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager_img);
        ButterKnife.bind(this);
        // initData must run before the adapter is set, because getCount reads datas and the dots
        // must exist before setSelectPosition can highlight one.
        initData();
        SamplePagerAdapter adapter = new SamplePagerAdapter();
        viewPager.setAdapter(adapter);
        // ViewPager clamps an index past the end to the last page, while setSelectPosition below
        // highlights no dot for such an index.
        viewPager.setCurrentItem(showIndex);

        setSelectPosition(showIndex);

        // Keeps the red dot in step with swipes; only onPageSelected does any work.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setSelectPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The Handler is created on the main thread, so finish runs there; e.g. showTimes 3000
        // closes the screen three seconds after creation, whatever page is showing.
        if (showTimes > 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, showTimes);
        }
    }

    private void initData() {
        // Missing extras fall back to SHOW_TYPE_NONE, index 0 and no timer.
        showType = getIntent().getIntExtra(SHOW_TYPE, SHOW_TYPE_NONE);
        showIndex = getIntent().getIntExtra(SHOW_INDEX, 0);
        showTimes = getIntent().getLongExtra(SHOW_TIMES, 0);

        switch (showType) {
            case SHOW_TYPE_TIP_HONOR:
                Collections.addAll(datas, sHonor);
                break;
            case SHOW_TYPE_TIP_RONGYUZHENG:
                Collections.addAll(datas, sRongYuzheng);
                break;
            case SHOW_TYPE_TIP_HUANXUE:
                Collections.addAll(datas, sHuanXue);
                break;
            case SHOW_TYPE_NONE:
                ArrayList<String> imgList = getIntent().getStringArrayListExtra("imgList");
                // A null list is skipped, which leaves datas empty so the check below closes the
                // screen.
                if (null != imgList) {
                    datas.addAll(imgList);
                }
                break;
            default:
                break;
        }

        // With no pages there is nothing to show, so the screen finishes; otherwise one grey dot
        // is added per entry, in the same order as the pages.
        if (null == datas || datas.size() == 0) {
            finish();
        } else {
            for (String img : datas) {
                ImageView bt = new ImageView(this);
                // lp, which addView applies, makes each dot 5dp square with 10dp left and right
                // margins.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dip2px(this, 5), DensityUtil.dip2px(this, 5));
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DensityUtil.dip2px(this, 10), DensityUtil.dip2px(this, 10));
                lp.setMargins(DensityUtil.dip2px(this, 10), 0, DensityUtil.dip2px(this, 10), 0);
                bt.setLayoutParams(params);
                bt.setImageResource(R.drawable.xiaohuiyuan);
                mNumLayout.addView(bt, lp);
            }
        }
    }

    /**
     * Dot currently drawn red, kept so the next selection can turn it grey again; null until the
     * first highlight.
     */
    private ImageView mPreSelectedBt;

    private void setSelectPosition(int position) {
        if (null != mPreSelectedBt){
            mPreSelectedBt.setImageResource(R.drawable.xiaohuiyuan);
        }
        // Guards against an index with no matching dot, e.g. position 5 with two pages: the
        // previous dot turns grey and none turns red.
        if (mNumLayout.getChildCount() > position && null != mNumLayout.getChildAt(position)){
            ImageView currentBt = (ImageView) mNumLayout.getChildAt(position);
            currentBt.setImageResource(R.drawable.hongyuan);
            mPreSelectedBt = currentBt;
        }
    }

    /**
     * Builds each page as a zoomable PhotoView on demand and removes it when the pager drops it;
     * the view itself serves as the page key.
     */
    private class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            String url = datas.get(position);

            // Only caller lists are loaded as paths or URLs; the built-in sets are local drawable
            // ids.
            if (showType == SHOW_TYPE_NONE) {
                setImg(photoView, url);
            } else {
                // Integer.valueOf throws NumberFormatException for non-numeric text, so this
                // branch depends on the built-in arrays holding only digits.
                photoView.setImageResource(Integer.valueOf(datas.get(position)));
            }

            // Now just add PhotoView to ViewPager and return it
            container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);

            // Taps on or outside the photo close the screen only when no auto-close timer was set.
            photoView.setOnOutsidePhotoTapListener(imageView -> {
                if (showTimes == 0) {
                    finish();
                }
            });
            photoView.setOnPhotoTapListener((view, x, y) -> {
                if (showTimes == 0) {
                    finish();
                }
            });
            return photoView;
        }

        private void setImg(PhotoView photoView, String url) {
            // Strings containing "H/20" or "app/" become a full URL through
            // CustomStringUtil.getImgUrl and load through Glide, fitted within 600x800 with
            // loading and error drawables; any other string goes to ImageDisplayer, passed as both
            // arguments.
            if (url.contains("H/20") || url.contains("app/")) {
                Glide.with(ViewPagerImageActivity.this)
                        .load(CustomStringUtil.getImgUrl(url))
                        .apply(new RequestOptions()
                                .override(600, 800)
                                .fitCenter()
                                .error(R.drawable.ic_item_load_error)
                                .placeholder(R.drawable.ic_item_loading)
                        )
                        .into(photoView);
            } else {
                ImageDisplayer.getInstance(ViewPagerImageActivity.this).displayBmp(photoView,
                        url, url);
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object returned by instantiateItem is the PhotoView itself, so it can be removed
            // directly and matched by identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
