/*
 * Uploads local image files to Alibaba Cloud OSS through one lazily built client and delivers each
 * result on the main thread. getInstance builds the client on first use. uploadFile then starts an
 * asynchronous put into the configured bucket. The SDK's completion callback runs off the UI
 * thread, so it is re-posted through a main-looper Handler to the caller's UpLoadCallback.
 */
package dorvira.com.hkbloodcenter.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import dorvira.com.hkbloodcenter.config.ServerConfig;

/**
 * 阿里云 OSS 图片上传，结果回到主线程
 */
public class ALiYunFileUtil {

    /**
     * Both methods are called on the main thread; onSuccess also receives the uploaded object key
     * as path.
     */
    public interface UpLoadCallback {
        void onSuccess(OSSRequest request, OSSResult result, String path);

        void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException);
    }

    private static ALiYunFileUtil instance;

    private final OSS oss;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ALiYunFileUtil(Context context) {
        ClientConfiguration configuration = new ClientConfiguration();
        // 存储桶放在路径中，图片地址为 OSS_ENDPOINT + 存储桶 + 对象名
        configuration.setPathStyleAccessEnable(true);
        // The application context is kept rather than the caller's, so the singleton does not hold
        // on to an activity.
        oss = new OSSClient(context.getApplicationContext(), ServerConfig.OSS_ENDPOINT,
                new OSSPlainTextAKSKCredentialProvider("YOUR_OSS_ACCESS_KEY_ID", "YOUR_OSS_ACCESS_KEY_SECRET"), configuration);
    }

    /**
     * Only the first call's context is used; later calls return the same client whatever context
     * they pass.
     */
    public static synchronized ALiYunFileUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ALiYunFileUtil(context);
        }
        return instance;
    }

    /**
     * @param objectKey 对象名，如 "H/2018/5/xxx.jpg"
     */
    public void uploadFile(String localPath, String objectKey, UpLoadCallback callback) {
        PutObjectRequest request = new PutObjectRequest(ServerConfig.OSS_BUCKET, objectKey, localPath);
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // objectKey is captured per call, so each upload reports its own key even when
                // several run at once.
                mainHandler.post(() -> callback.onSuccess(request, result, objectKey));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                mainHandler.post(() -> callback.onFailure(request, clientException, serviceException));
            }
        });
    }
}
