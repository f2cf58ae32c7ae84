package org.devio.takephoto.model;

import java.util.ArrayList;

/**
 * Stand-in for TakePhoto's result (see org.devio.takephoto.app.TakePhoto): the pictures picked
 * or taken, the first of them being the image.
 */
public class TResult {

    private final ArrayList<TImage> images;

    public TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }

    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }
}
