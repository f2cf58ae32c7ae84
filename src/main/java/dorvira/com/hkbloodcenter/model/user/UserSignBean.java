package dorvira.com.hkbloodcenter.model.user;

import java.io.Serializable;

/**
 * 签到记录 (one sign-in record, GET pub/integrals).
 */
public class UserSignBean implements Serializable {

    /**
     * "yyyy-MM-dd HH:mm:ss"; only the date part before the space is used.
     */
    private String createTime;

    public UserSignBean() {
    }

    /**
     * Take the part before the first space to get the date. Null means the server sent no time.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
