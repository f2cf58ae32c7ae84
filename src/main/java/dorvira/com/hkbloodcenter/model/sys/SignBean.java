package dorvira.com.hkbloodcenter.model.sys;

import java.io.Serializable;

/**
 * 签到结果 (sign-in result of POST pub/integral/checkin); no member is used, so no fields.
 */
public class SignBean implements Serializable {

    /**
     * Exists only so the sign-in call has a result type; it carries no data.
     */
    public SignBean() {
    }
}
