/*
 * Loads images into ImageViews with Glide, from either a Context or a Fragment, so the request
 * follows that caller's lifecycle. The overloads that take resource ids build RequestOptions with
 * an error image, plus a placeholder or center cropping where asked. They all pass through one
 * private helper that loads the URL string, applies the options and sets the view as target. The
 * plain URL and File overloads apply no options.
 */
package dorvira.com.hkbloodcenter.utils.glide;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Glide 加载图片：可设置加载中和加载失败时显示的图片
 */
public class GlideUtil {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void load(Context context, String url, int errorRes, ImageView imageView) {
        // Sets only an error image, so nothing is shown in its place while the image loads.
        load(Glide.with(context), url, new RequestOptions().error(errorRes), imageView);
    }

    /**
     * @param centerCrop true 时按控件大小裁剪显示
     */
    public static void load(Context context, String url, int errorRes, ImageView imageView, boolean centerCrop) {
        load(Glide.with(context), url, options(errorRes, centerCrop), imageView);
    }

    public static void load(Context context, String url, int placeholderRes, int errorRes, ImageView imageView) {
        load(Glide.with(context), url, new RequestOptions().placeholder(placeholderRes).error(errorRes), imageView);
    }

    public static void load(Fragment fragment, String url, ImageView imageView) {
        Glide.with(fragment).load(url).into(imageView);
    }

    public static void load(Fragment fragment, File file, ImageView imageView) {
        Glide.with(fragment).load(file).into(imageView);
    }

    public static void load(Fragment fragment, String url, int errorRes, ImageView imageView, boolean centerCrop) {
        load(Glide.with(fragment), url, options(errorRes, centerCrop), imageView);
    }

    public static void load(Fragment fragment, String url, int placeholderRes, int errorRes, ImageView imageView) {
        load(Glide.with(fragment), url, new RequestOptions().placeholder(placeholderRes).error(errorRes), imageView);
    }

    /**
     * The error image is always set, and cropping only when asked: options(id, false) gives error
     * only, and options(id, true) adds centerCrop to the same request.
     */
    private static RequestOptions options(int errorRes, boolean centerCrop) {
        RequestOptions options = new RequestOptions().error(errorRes);
        return centerCrop ? options.centerCrop() : options;
    }

    /**
     * Options are applied after load, so they shape only this one request and leave the manager's
     * defaults alone.
     */
    private static void load(RequestManager manager, String url, RequestOptions options, ImageView imageView) {
        manager.load(url).apply(options).into(imageView);
    }
}
