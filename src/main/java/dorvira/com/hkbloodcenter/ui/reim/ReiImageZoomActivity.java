package dorvira.com.hkbloodcenter.ui.reim;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.model.sys.ImageItem;
import dorvira.com.hkbloodcenter.ui.BaseActivity;
import dorvira.com.hkbloodcenter.utils.CustomStringUtil;
import dorvira.com.hkbloodcenter.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看报销资料中已选的图片，可删除：删除时返回 RESULT_DELETE 及删除的下标 del_arr
 */
public class ReiImageZoomActivity extends BaseActivity {

    public static final int RESULT_DELETE = 100002;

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
        position = getIntent().getIntExtra(Constant.EXTRA_CURRENT_IMG_POSITION, 0);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.layout_left_title_bar).setOnClickListener(this);
        findViewById(R.id.tv_zoom_delete).setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        // 已上传的图片地址中有 "app/"，从服务器加载；其余是本地图片
        String url = images.get(position).imageViewUrl;
        GlideUtil.load(this, url.contains("app/") ? CustomStringUtil.getImgUrl(url) : url, imageView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_left_title_bar:
                finish();
                break;
            case R.id.tv_zoom_delete:
                ArrayList<Integer> removed = new ArrayList<>();
                removed.add(position);
                setResult(RESULT_DELETE, new Intent().putIntegerArrayListExtra("del_arr", removed));
                finish();
                break;
        }
    }
}
