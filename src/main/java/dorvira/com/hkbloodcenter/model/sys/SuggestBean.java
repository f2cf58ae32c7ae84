package dorvira.com.hkbloodcenter.model.sys;

import java.io.Serializable;

/**
 * 意见建议提交结果 (result of POST pub/appUser/suggest); no member is used, so no fields.
 */
public class SuggestBean implements Serializable {

    /**
     * Exists only so the suggestion call has a result type; it carries no data.
     */
    public SuggestBean() {
    }
}
