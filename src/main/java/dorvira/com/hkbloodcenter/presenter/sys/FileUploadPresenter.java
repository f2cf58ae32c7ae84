/*
 * Validates a local image, compresses it with Luban, and uploads the result through FileClient,
 * reporting to a BaseView<String>. The presenter passes itself as the request callback, so the
 * server reply returns through onSuccess/onFailure and is turned into callback.onSuccess with the
 * response data or callback.onFail with a message. deleteFile uses the same callback path.
 */
package dorvira.com.hkbloodcenter.presenter.sys;

import android.content.Context;

import dorvira.com.hkbloodcenter.Constant;
import dorvira.com.hkbloodcenter.callback.BaseView;
import dorvira.com.hkbloodcenter.http.base.BaseRequest;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;
import dorvira.com.hkbloodcenter.http.client.FileClient;
import dorvira.com.hkbloodcenter.utils.YLog;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 压缩图片并上传
 */
public class FileUploadPresenter extends BaseRequest<String> {

    private BaseView<String> callback;

    public FileUploadPresenter(BaseView<String> callback) {
        this.callback = callback;

    }

    // 上传压缩后的头像图片文件
    public void uploadHeadIcon(Context context, String originalPath) {
        // The path must be non-null, since File's constructor rejects null. A bad path surfaces as
        // onFail in uploadCompressFile.
        uploadCompressFile(context, new File(originalPath));
    }

    // 上传压缩后的献血后信息完善图片
    public void uploadReimImage(Context context, String realFilePath) {
        uploadCompressFile(context, new File(realFilePath));
    }

    // 上传实名注册的图片
    public void uploadRealUserImage(Context context, String realUserImage) {
        uploadCompressFile(context, new File(realUserImage));
    }
    public void deleteFile(String fileUrl){
        // The delete reply is reported through the same onSuccess/onFailure methods as an upload.
        FileClient.getInstance().deleteFile(this,fileUrl);
    }

    // 校验图片后压缩并上传
    private void uploadCompressFile(Context context, File file) {
        // Null, a directory, or a missing file all fail with the same message before any
        // compression.
        if (file != null && !file.isDirectory() && file.exists()) {

            // The limit is 12 × 1024 × 1024 = 12,582,912 bytes; a larger original is rejected
            // before compression.
            if (file.length() > 1024 * 1024 * 12) {
                callback.onFail("图片大小不能大于12M");
            } else {
                YLog.i("压缩前的图片大小： " + file.length());
                this.compressImg(context, file);
            }
        } else {
            callback.onFail("图片有误，请重新选择");
        }
    }

    @Override
    public void onSuccess(BaseResponse<String> data) {

        // Success requires both a non-null response and the success result code. Otherwise the
        // server's error message is used when present, and null when it is not.
        if (data != null && data.getResult() == Constant.CODE_RESULT_SUCCESS) {
            callback.onSuccess(data.getData());
        } else if (data != null && data.getError() != null) {
            callback.onFail(data.getError().getMessage());
        } else {
            callback.onFail(null);
        }

    }

    @Override
    public void onFailure(String e) {
        callback.onFail(e);
    }

    private void compressImg(Context context, File imgFile) {

        // Compression is asynchronous; the upload starts only from onSuccess after compression, so
        // uploadCompressFile returns before any result.
        Luban.with(context)
                .load(imgFile)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                        YLog.i("压缩开始");
                    }

                    @Override
                    public void onSuccess(File file) {

                        YLog.i("压缩成功");
                        YLog.i("压缩后的图片大小： " + file.length());

                        // The compressed file must be at most 3 × 1024 × 1024 = 3,145,728 bytes to
                        // be uploaded.
                        if (file.length() > 1024 * 1024 * 3) {
                            callback.onFail("图片大小不能大于12M");

                        } else {
                            // 上传压缩后的文件
                            FileClient.getInstance().uploadFile(FileUploadPresenter.this,
                                    file);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.i("压缩过程出现问题");
                        callback.onFail("您选择的图片有误，请重新选择其他图片");
                    }
                }).launch();


    }
}
