package dorvira.com.hkbloodcenter.ui;

import android.content.Intent;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.TResult;

/**
 * 需要选择或拍摄图片的 Fragment，结果回到 takeSuccess / takeFail / takeCancel
 */
public abstract class TakePhotoFragment extends BaseFragment implements TakePhoto.TakeResultListener {

    private TakePhoto takePhoto;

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
}
