/*
 * Reports and clears Glide's image caches through one lazily created, synchronized instance that
 * keeps only the application context, so the context passed in first is not held. Disk clearing
 * either deletes the cache directory's files directly or runs Glide's own clear on a new thread,
 * and memory clearing runs only on the main thread.
 */
package dorvira.com.hkbloodcenter.utils.glide;

import android.content.Context;
import android.os.Looper;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Glide 图片缓存的大小与清除
 */
public class GlideCatchUtil {

    private static GlideCatchUtil instance;

    private final Context context;

    private GlideCatchUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized GlideCatchUtil getInstance(Context context) {
        if (instance == null) {
            instance = new GlideCatchUtil(context);
        }
        return instance;
    }

    private File cacheDir() {
        return Glide.getPhotoCacheDir(context);
    }

    //磁盘缓存大小，如 "1.2MB"
    public String getCacheSize() {
        return FileUtils.getSize(cacheDir());
    }

    //直接删除缓存目录中的文件
    public void cleanCatchDisk() {
        FileUtils.deleteAllInDir(cacheDir());
    }

    //由 Glide 清除磁盘缓存，须在子线程中执行
    public void clearCacheDiskSelf() {
        new Thread(() -> Glide.get(context).clearDiskCache()).start();
    }

    //清除内存缓存，只能在主线程中执行
    public boolean clearCacheMemory() {
        // Called off the main thread, nothing is cleared and the caller gets false.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return false;
        }
        Glide.get(context).clearMemory();
        return true;
    }
}
