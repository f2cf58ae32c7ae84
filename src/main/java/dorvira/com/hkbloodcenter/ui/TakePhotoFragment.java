/*
 * Base for fragments that pick or shoot photos and then display them. The TakePhoto helper is
 * created the first time it is asked for and receives this fragment's activity results. Its
 * outcome comes back through the three take callbacks, which do nothing here, so subclasses
 * override only the ones they need. The remaining helpers load a local file or a server path into
 * an ImageView with Glide, put back the add-picture drawable, and open the image viewer so that a
 * result comes back.
 */
package dorvira.com.hkbloodcenter.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.TResult;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.R;
import dorvira.com.hkbloodcenter.model.sys.ImageItem;
import dorvira.com.hkbloodcenter.ui.reim.ReiImageZoomActivity;
import dorvira.com.hkbloodcenter.utils.CommonUtils;
import dorvira.com.hkbloodcenter.utils.CustomStringUtil;
import dorvira.com.hkbloodcenter.utils.glide.GlideUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 需要选择或拍摄图片的 Fragment，结果回到 takeSuccess / takeFail / takeCancel；
 * 另有显示图片、"添加图片"按钮和查看（可删除）已选图片的方法
 */
public abstract class TakePhotoFragment extends BaseFragment implements TakePhoto.TakeResultListener {

    /**
     * Null until getTakePhoto is first called. onActivityResult forwards results only while it
     * exists, so photo results reach the callbacks only after that first call.
     */
    private TakePhoto takePhoto;

    /**
     * Builds the helper lazily, with this fragment as both the host and the result listener, and
     * reuses it on later calls.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhoto(this, this);
        }
        return takePhoto;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (takePhoto != null) {
            takePhoto.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    public ImageItem getImageItem(String url) {
        return CommonUtils.getImageItem(url);
    }

    //显示"添加图片"
    public void setAddBtn(ImageView imageView) {
        setAddBtn(imageView, false);
    }

    /**
     * @param cancelLoad true 时先取消该控件上还没完成的图片加载，免得加载完又盖住"添加图片"
     */
    public void setAddBtn(ImageView imageView, boolean cancelLoad) {
        if (cancelLoad) {
            Glide.with(this).clear(imageView);
        }
        imageView.setImageResource(R.drawable.btn_add_pic);
    }

    //本地图片
    public void setImageWithPath(ImageView imageView, String path) {
        showImage(new File(path), imageView);
    }

    public void showImage(File file, ImageView imageView) {
        GlideUtil.load(this, file, imageView);
    }

    //服务器上的图片
    public void showImage(String url, ImageView imageView) {
        // A server path is turned into a full address by CustomStringUtil.getImgUrl, and
        // ic_item_load_error is shown if loading fails.
        GlideUtil.load(this, CustomStringUtil.getImgUrl(url), R.drawable.ic_item_load_error, imageView, false);
    }

    //查看一张图片，删除时返回 ReiImageZoomActivity.RESULT_DELETE
    public void startForShow(Fragment fragment, String url, int requestCode, int index) {
        ArrayList<ImageItem> list = new ArrayList<>();
        list.add(getImageItem(url));
        // The single image is wrapped in a one-item list so both overloads hand the viewer the
        // same kind of extra. index is passed on unchanged.
        startForShow(fragment, list, requestCode, index);
    }

    //查看一组图片（List<ImageItem>）中的第 index 张
    public void startForShow(Fragment fragment, Serializable list, int requestCode, int index) {
        Intent intent = new Intent(fragment.getActivity(), ReiImageZoomActivity.class);
        intent.putExtra(Constant.EXTRA_IMAGE_LIST, list);
        intent.putExtra(Constant.EXTRA_CURRENT_IMG_POSITION, index);
        // The viewer is started from the given fragment, so its result arrives in that fragment's
        // onActivityResult with requestCode.
        fragment.startActivityForResult(intent, requestCode);
    }
}
