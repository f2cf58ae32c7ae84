/*
 * Shows one image from the list passed in the intent and offers a delete button. findViewById
 * reads the list and the start position, and processLogic loads that item from a local file or an
 * OSS address. Pressing delete reports the shown index back, with a result code taken from the
 * "value" extra, and closes the screen.
 */
package dorvira.com.hkbloodcenter.ui.honor;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.config.ServerConfig;
import dorvira.com.hkbloodcenter.model.sys.ImageItem;
import dorvira.com.hkbloodcenter.ui.BaseActivity;
import dorvira.com.hkbloodcenter.utils.glide.GlideUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 查看已选的照片，可删除：删除时返回 -value 及删除的下标 removeIndexList（荣誉证申领）
 */
public class ImageZoomActivity extends BaseActivity {

    private ImageView imageView;
    private List<ImageItem> images;
    private int position;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_image_zoom);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void findViewById() {
        ((TextView) findViewById(R.id.tv_title_bar)).setText(R.string.look_picture);
        imageView = findViewById(R.id.iv_zoom);
        images = (List<ImageItem>) getIntent().getSerializableExtra(Constant.EXTRA_IMAGE_LIST);
        // Defaults to 0. It must be a valid index into images.
        position = getIntent().getIntExtra(Constant.EXTRA_CURRENT_IMG_POSITION, 0);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.layout_left_title_bar).setOnClickListener(this);
        findViewById(R.id.tv_zoom_delete).setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        GlideUtil.load(this, imageUrl(images.get(position).imageViewUrl), imageView);
    }

    //本地照片直接显示，已上传的按对象名从 OSS 加载
    protected String imageUrl(String path) {
        // A path naming an existing file is shown directly; anything else is treated as an object
        // name. For example, "a.jpg" with no such file becomes OSS_IMG_SERVER + "a.jpg".
        return new File(path).exists() ? path : ServerConfig.OSS_IMG_SERVER + path;
    }

    //返回删除的下标
    protected void setDeleteResult(ArrayList<Integer> removed) {
        // The result code is the "value" extra negated, so value 2 returns -2. Without the extra
        // the code is 0, the same as RESULT_CANCELED.
        setResult(-getIntent().getIntExtra("value", 0), new Intent().putIntegerArrayListExtra("removeIndexList", removed));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_left_title_bar:
                finish();
                break;
            case R.id.tv_zoom_delete:
                ArrayList<Integer> removed = new ArrayList<>();
                // Only the index currently shown is reported, as a one-element list under
                // removeIndexList.
                removed.add(position);
                setDeleteResult(removed);
                finish();
                break;
        }
    }
}
