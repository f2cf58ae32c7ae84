package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Stand-in for the TakePhoto library, which can't be had here: picks pictures from the gallery
 * (ACTION_GET_CONTENT) or takes one with the camera (ACTION_IMAGE_CAPTURE) through the system's
 * intents, copies what comes back into files of the app's cache, and hands them to the listener.
 * The screen that asked forwards its onActivityResult here.
 */
public class TakePhoto {

    public interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }

    private static final int CODE_GALLERY = 1001;
    private static final int CODE_CAPTURE = 1002;

    private final Activity activity;
    private final Fragment fragment;
    private final TakeResultListener listener;
    private File captureFile;

    public TakePhoto(Activity activity, TakeResultListener listener) {
        this(activity, null, listener);
    }

    public TakePhoto(Fragment fragment, TakeResultListener listener) {
        this(fragment.getActivity(), fragment, listener);
    }

    private TakePhoto(Activity activity, Fragment fragment, TakeResultListener listener) {
        this.activity = activity;
        this.fragment = fragment;
        this.listener = listener;
    }

    public void onPickFromGallery(int limit) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
        start(intent, CODE_GALLERY);
    }

    public void onPickFromCapture() {
        captureFile = newFile();
        Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", captureFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, CODE_CAPTURE);
    }

    private void start(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != CODE_GALLERY && requestCode != CODE_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        try {
            if (requestCode == CODE_CAPTURE) {
                images.add(new TImage(captureFile.getPath()));
            } else if (data != null && data.getClipData() != null) {
                ClipData clip = data.getClipData();
                for (int i = 0; i < clip.getItemCount(); i++) {
                    images.add(new TImage(copy(clip.getItemAt(i).getUri())));
                }
            } else if (data != null && data.getData() != null) {
                images.add(new TImage(copy(data.getData())));
            }
        } catch (IOException e) {
            listener.takeFail(new TResult(images), e.getMessage());
            return;
        }
        if (images.isEmpty()) {
            listener.takeFail(new TResult(images), "没有选择图片");
        } else {
            listener.takeSuccess(new TResult(images));
        }
    }

    private File newFile() {
        File dir = new File(activity.getExternalCacheDir(), "takephoto");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 10000) + ".jpg");
    }

    //选中的图片复制到缓存目录
    private String copy(Uri uri) throws IOException {
        Context context = activity.getApplicationContext();
        File file = newFile();
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("图片无法读取");
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getPath();
    }
}
