package org.devio.takephoto.uitl;

import org.devio.takephoto.app.TakePhoto;

/**
 * Stand-in for TakePhoto's helper (see org.devio.takephoto.app.TakePhoto): type 1 picks from the
 * gallery (up to the limit), type 0 takes a photo. Cropping isn't offered.
 */
public class CustomHelper {

    private final int type;
    private final int limit;

    private CustomHelper(int type, int limit) {
        this.type = type;
        this.limit = limit;
    }

    public static CustomHelper of(int type, boolean crop, int limit) {
        return new CustomHelper(type, limit);
    }

    public void start(TakePhoto takePhoto) {
        if (type == 1) {
            takePhoto.onPickFromGallery(limit);
        } else {
            takePhoto.onPickFromCapture();
        }
    }
}
