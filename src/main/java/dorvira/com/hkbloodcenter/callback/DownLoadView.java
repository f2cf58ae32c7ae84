/*
 * Callbacks for a download's pending, progress, paused, completed (with the saved file path) and
 * failed states.
 */
package dorvira.com.hkbloodcenter.callback;

/**
 * 文件下载的回调，进度为 0-100
 */
public interface DownLoadView {

    void onDownLoadPending(int progress);

    void onDownLoadProgress(int progress);

    void onDownLoadPause();

    void onDownLoadComplete(String filePath);

    void onDownLoadError();
}
