/*
 * Holds one article entry from the article list as plain fields with getters and setters. Every
 * field is a primitive or a String, so Java serialization covers the whole object.
 */
package dorvira.com.hkbloodcenter.model.info;

import java.io.Serializable;

/**
 * 献血者之家/爱心汇 article item (GET cms/articles/app).
 */
public class BloodHouseBean implements Serializable {

    /**
     * Article id; an int so that InformationDetailActivity.getIntExtra("id", 1) can read it.
     */
    private int id;
    private String title;
    private String theme;
    private String comments;
    private String author;
    private String interval;
    /**
     * Relative image path, turned into a URL by CustomStringUtil.getImgUrl.
     */
    private String images;
    /**
     * 阅读量; incremented locally after the detail screen returns.
     */
    private int pageviews;

    /**
     * A public no-argument constructor lets reflection-based mappers create the object first and
     * then fill it through the setters.
     */
    public BloodHouseBean() {
    }

    /**
     * Being a primitive int, the id reads as 0 when the response leaves it out.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    /**
     * A primitive int, so the count starts at 0 when absent. Adding to it changes only this
     * object, not the server's count.
     */
    public int getPageviews() {
        return pageviews;
    }

    public void setPageviews(int pageviews) {
        this.pageviews = pageviews;
    }
}
