/*
 * Shows a local image file in an ImageView through Glide, using one shared instance bound to the
 * application context.
 */
package dorvira.com.hkbloodcenter.utils;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 显示本地图片：有原图时显示原图，否则显示缩略图
 */
public class ImageDisplayer {

    private static ImageDisplayer instance;

    private final Context context;

    private ImageDisplayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ImageDisplayer getInstance(Context context) {
        if (instance == null) {
            instance = new ImageDisplayer(context);
        }
        return instance;
    }

    public void displayBmp(ImageView imageView, String thumbPath, String sourcePath) {
        // An empty or null sourcePath falls back to thumbPath; if that is also null, Glide
        // receives a null model.
        String path = StringUtils.isEmpty(sourcePath) ? thumbPath : sourcePath;
        Glide.with(context).load(path == null ? null : new File(path)).into(imageView);
    }
}
