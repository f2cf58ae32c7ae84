/*
 * Mutable group of ImageItem entries under one name, with a count and a selection flag.
 */
package dorvira.com.hkbloodcenter.model.sys;

import java.util.List;

public class ImageBucket {
    public String bucketName;
    public List<ImageItem> imageList;
    public int count = 0;
    public boolean selected = false;
}
