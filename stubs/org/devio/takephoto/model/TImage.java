package org.devio.takephoto.model;

/**
 * Stand-in for TakePhoto's picture (see org.devio.takephoto.app.TakePhoto): the file that was
 * picked or taken.
 */
public class TImage {

    private final String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
