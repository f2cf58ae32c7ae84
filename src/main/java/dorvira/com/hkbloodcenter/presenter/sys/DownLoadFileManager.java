/*
 * Downloads a file with the FileDownloader library into a given folder and reports progress and
 * outcome to a DownLoadView. downLoad() refuses to start while the download service is bound,
 * creates the folder if needed, and starts a task whose listener converts byte counts into whole
 * percentages. Completion and error both unbind the service, which lets the next downLoad() call
 * start a task.
 */
package dorvira.com.hkbloodcenter.presenter.sys;

import com.blankj.utilcode.util.ToastUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import dorvira.com.hkbloodcenter.callback.DownLoadView;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 文件下载处理类
 */
public class DownLoadFileManager {

    private DownLoadView mView;

    public DownLoadFileManager(DownLoadView mView) {
        this.mView = mView;
    }

    public void downLoad(String url, String path, String fileName) {
        String realPath;
        // While the service is bound, only a toast is shown, and no error reaches the view.
        if (FileDownloader.getImpl().isServiceConnected()) { // 如果正在执行下载任务
            ToastUtils.showShort("正在执行下载任务，请稍后");
        }
        else if (url == null) {
            mView.onDownLoadError();
        }
        else {
            // The current millisecond time is prefixed to the name so repeated downloads of one
            // file get distinct paths. path is joined directly to this name, so it needs a
            // trailing separator.
            realPath = System.currentTimeMillis() + fileName;
            File tmp = new File(path);
            if (!tmp.exists()) {
                tmp.mkdirs();
            }
            // The task retries up to five times and limits progress callbacks to about 100.
            FileDownloader.getImpl().create(url)
                    .setAutoRetryTimes(5)
                    .setPath(path + realPath)
                    .setCallbackProgressTimes(100) // 设置进度回调次数
                    .setListener(new FileDownloadListener() {
                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                            // A non-positive total means the length is unknown, and dividing by it
                            // would give no usable percentage.
                            if (totalBytes > 0) { // 进度值可以获取到

                            mView.onDownLoadPending(formatPercent(soFarBytes, totalBytes));
                            }
                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            // As in pending: without a known length there is no percentage.
                            if (totalBytes > 0) {
                                mView.onDownLoadProgress(formatPercent(soFarBytes, totalBytes));
                            }
                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            // 下载完成后解绑下载服务
                            FileDownloader.getImpl().unBindService();
                            mView.onDownLoadComplete(task.getPath());
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                            mView.onDownLoadPause();
                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            // Unbinding on failure too keeps a failed download from blocking later
                            // ones. A pause does not unbind.
                            FileDownloader.getImpl().unBindService();
                            mView.onDownLoadError();
                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {

                        }
                    }).start();

        }
    }

    // 格式化百分数
    private int formatPercent(int soFarBytes, int totalBytes) {

        // Uses DecimalFormat "##%" to scale the ratio by 100 and round it to a whole number. For
        // example, 512 of 1024 bytes gives "50%" and returns 50, 1 of 3 gives 33, and equal counts
        // give 100.
        double baiy = soFarBytes * 1.0;
        double baiz = totalBytes * 1.0;
        double fen = baiy / baiz;
        // 格式化为不带小数的百分数
        DecimalFormat df1 = new DecimalFormat("##%");

        // 去掉百分号后转为整数
        return Integer.valueOf(df1.format(fen).replace("%", ""));
    }
}
