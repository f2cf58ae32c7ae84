package dorvira.com.hkbloodcenter.model.sys;

import java.io.Serializable;

/**
 * Received message, stored in MESSAGE_BEAN by MessageBeanDao.
 */
public class MessageBean implements Serializable {

    /**
     * A fixed value keeps the serialized form stable when fields change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Local row key (_id), filled in by the DAO on insert; null means not stored yet.
     */
    private Long indexs;
    /**
     * Server id, separate from indexs. Two rows can hold the same message id if it is stored
     * twice.
     */
    private Long id;
    /**
     * Sid of the user the message belongs to, kept as a String.
     */
    private String sid;
    /**
     * String flag; compare with equals, never ==.
     */
    private String isread;
    /**
     * Kept as a raw string; message pages are sorted on it as text.
     */
    private String createTime;
    private String content;
    private String type;
    private String title;

    /**
     * Used by MessageBeanDao.readEntity; argument order must match the column order.
     */
    public MessageBean(Long indexs, Long id, String sid, String isread, String createTime,
                       String content, String type, String title) {
        // indexs is null for a message built from JSON. It only gets a value once the DAO has
        // stored the row.
        this.indexs = indexs;
        this.id = id;
        this.sid = sid;
        this.isread = isread;
        this.createTime = createTime;
        this.content = content;
        this.type = type;
        this.title = title;
    }

    /**
     * Used when parsing JSON; indexs stays null until the DAO inserts the row.
     */
    public MessageBean() {
    }

    public Long getIndexs() {
        return indexs;
    }

    public void setIndexs(Long indexs) {
        this.indexs = indexs;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getIsread() {
        return isread;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
