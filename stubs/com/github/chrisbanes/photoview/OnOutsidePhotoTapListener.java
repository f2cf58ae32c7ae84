package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/**
 * Stand-in for PhotoView's listener (see PhotoView): a tap beside the picture.
 */
public interface OnOutsidePhotoTapListener {

    void onOutsidePhotoTap(ImageView imageView);
}
