/*
 * Lazily created singleton client for file endpoints, which uploads an image as a multipart form
 * and deletes an uploaded file by its server path through Service.
 */
package dorvira.com.hkbloodcenter.http.client;

import dorvira.com.hkbloodcenter.http.api.Service;
import dorvira.com.hkbloodcenter.http.base.BaseResponse;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observer;

/**
 * 文件上传与删除
 */
public class FileClient extends BaseClient {

    /**
     * Creation is guarded by the synchronized getInstance, so concurrent first calls still produce
     * one instance.
     */
    private static FileClient mInstance;

    private final Service service = create(Service.class);

    public static synchronized FileClient getInstance() {
        if (mInstance == null) {
            mInstance = new FileClient();
        }
        return mInstance;
    }

    //上传图片，返回服务器上的路径
    public void uploadFile(Observer<BaseResponse<String>> observer, File file) {
        // The file is sent as the form part "file" under its own name, always labelled image/jpeg
        // whatever the real format.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        subscribe(service.uploadFile(body), observer);
    }

    //删除已上传的图片
    public void deleteFile(Observer<BaseResponse<String>> observer, String fileUrl) {
        subscribe(service.deleteFile(fileUrl), observer);
    }
}
