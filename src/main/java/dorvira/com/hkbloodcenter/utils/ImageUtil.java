/*
 * Checks on a background thread whether a photo's edges are mostly red and posts the answer to the
 * main thread. The private check decodes a downsampled bitmap and counts isRed pixels along the
 * top row and the left and right columns. It then compares that share against 80 percent.
 */
package dorvira.com.hkbloodcenter.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片检查
 */
public class ImageUtil {

    public interface RedBackgroundCallBack {
        void onResult(boolean isRedBackground);
    }

    /**
     * 是否为红色背景的照片：缩小后取上、左、右三条边上的像素，八成以上为红色即是。在子线程中检查，结果回到主线程
     */
    public static void isRedBackground(String imagePath, RedBackgroundCallBack callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean red = isRedBackground(imagePath);
            main.post(() -> callBack.onResult(red));
        }).start();
    }

    private static boolean isRedBackground(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(imagePath, options);
        // Aims at about 100 px on the longer side: a 3000x4000 image gives 40, which the decoder
        // rounds down to 32. An unreadable file leaves this at 1, and the next decode returns
        // null.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 100);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = decode(imagePath, options);
        if (bitmap == null) {
            return false;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int red = 0;
        int total = 0;
        for (int x = 0; x < width; x++) {
            red += isRed(bitmap.getPixel(x, 0));
            total++;
        }
        for (int y = 0; y < height; y++) {
            red += isRed(bitmap.getPixel(0, y)) + isRed(bitmap.getPixel(width - 1, y));
            total += 2;
        }
        // Integer form of red/total >= 0.8; the top-left and top-right corners are counted in both
        // loops.
        return red * 10 >= total * 8;
    }

    private static Bitmap decode(String imagePath, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(imagePath)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    private static int isRed(int pixel) {
        int r = Color.red(pixel);
        // A pixel of (200, 100, 100) counts; (200, 150, 100) does not, since its green is only 50
        // below red.
        return r > 150 && r - Color.green(pixel) > 60 && r - Color.blue(pixel) > 60 ? 1 : 0;
    }
}
