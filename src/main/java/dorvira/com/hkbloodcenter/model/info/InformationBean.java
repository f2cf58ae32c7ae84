/*
 * Describes a news item that is both filled from JSON and kept as a database row, so it carries
 * two keys. ID is the local row key and id is the server's key. The annotations on the ID
 * accessors keep the local key out of JSON in both directions. The full constructor rebuilds a
 * stored row, and the empty one serves the JSON mapper.
 */
package dorvira.com.hkbloodcenter.model.info;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * News item, cached in INFORMATION_BEAN by InformationBeanDao.
 */
public class InformationBean implements Serializable {

    /**
     * A fixed serialVersionUID stops Java serialization from deriving one from the class shape.
     * Without it, a compatible change such as a new method would make older serialized copies
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Local row key (_id). Kept out of JSON so fastjson, which can match names ignoring
     * case, never fills it from the server's id.
     */
    private Long ID;
    /**
     * Server id; GreenDaoUtils matches stored rows on this to reuse their ID.
     */
    private Long id;
    /**
     * Primitive int, so a missing column id reads as 0.
     */
    private int classifyid;
    private String title;
    private String theme;
    private String createtime;
    private String interval;
    private String images;
    private String status;
    private int pageviews;

    /**
     * Used by InformationBeanDao.readEntity; argument order must match the column order.
     */
    public InformationBean(Long ID, Long id, int classifyid, String title, String theme,
                           String createtime, String interval, String images, String status,
                           int pageviews) {
        this.ID = ID;
        this.id = id;
        this.classifyid = classifyid;
        this.title = title;
        this.theme = theme;
        this.createtime = createtime;
        this.interval = interval;
        this.images = images;
        this.status = status;
        this.pageviews = pageviews;
    }

    /**
     * fastjson and other reflective mappers need this no-argument constructor to create the object
     * before calling the setters.
     */
    public InformationBean() {
    }

    /**
     * With serialize and deserialize both false, JSON output omits ID. JSON input never sets it,
     * whatever key casing the server uses.
     */
    @JSONField(serialize = false, deserialize = false)
    public Long getID() {
        return ID;
    }

    /**
     * The setter carries the same annotation because deserialization goes through setters. Leaving
     * it off would let a JSON key reach the local row key.
     */
    @JSONField(serialize = false, deserialize = false)
    public void setID(Long ID) {
        this.ID = ID;
    }

    /**
     * Boxed Long, so a response without an id leaves null here rather than 0.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getClassifyid() {
        return classifyid;
    }

    public void setClassifyid(int classifyid) {
        this.classifyid = classifyid;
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

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Primitive int, so a missing count reads as 0.
     */
    public int getPageviews() {
        return pageviews;
    }

    public void setPageviews(int pageviews) {
        this.pageviews = pageviews;
    }
}
