/*
 * Holds the full text of one article as it comes back from the detail request, ready to be shown
 * on a screen.
 */
package dorvira.com.hkbloodcenter.model.info;

import java.io.Serializable;

/**
 * 资讯详情 (GET cms/articles/app/{id}).
 */
public class InformationDetailBean implements Serializable {

    private String title;
    /**
     * 阅读量
     */
    private int pageviews;
    /**
     * The release time is kept as the raw text the server sent and is never parsed here.
     */
    private String releasetime;
    /**
     * Article body as HTML.
     */
    private String content;

    public InformationDetailBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Primitive int, so a missing count reads as 0 rather than null.
     */
    public int getPageviews() {
        return pageviews;
    }

    public void setPageviews(int pageviews) {
        this.pageviews = pageviews;
    }

    public String getReleasetime() {
        return releasetime;
    }

    public void setReleasetime(String releasetime) {
        this.releasetime = releasetime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
