/*
 * Serializable description of one image: id, thumbnail and source paths, a view URL, file name and
 * selection flag. Fields are public and also readable through getters. Each constructor fills a
 * different subset, and every constructor with an uploadUrl parameter stores it in imageViewUrl.
 */
package dorvira.com.hkbloodcenter.model.sys;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /**
     * A fixed id keeps serialized instances readable across builds as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = -7188270558443739436L;
    public String imageId;
    public String thumbnailPath;
    public String sourcePath;
    public String imageViewUrl;
    public String fileName;
    public boolean isSelected = false;


    public ImageItem() {
    }

    /**
     * Sets only imageViewUrl; every other field stays null and isSelected stays false.
     */
    public ImageItem(String uploadUrl) {
        this.imageViewUrl = uploadUrl;
    }

    public ImageItem(String thumbnailPath, String sourcePath, String uploadUrl) {
        this.thumbnailPath = thumbnailPath;
        this.sourcePath = sourcePath;
        this.imageViewUrl = uploadUrl;
    }

    /**
     * The name argument is stored as fileName.
     */
    public ImageItem(String imageId, String thumbnailPath, String sourcePath, String uploadUrl, String name, boolean isSelected) {
        this.imageId = imageId;
        this.thumbnailPath = thumbnailPath;
        this.sourcePath = sourcePath;
        this.imageViewUrl = uploadUrl;
        this.fileName = name;
        this.isSelected = isSelected;
    }

    public String getImageId() {
        return imageId;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public String getImageViewUrl() {
        return imageViewUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
