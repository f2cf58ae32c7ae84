/*
 * Holds just the full name of one blood organisation from the organisation list.
 */
package dorvira.com.hkbloodcenter.model.rei;

import java.io.Serializable;

/**
 * 献血机构 (blood organisation, GET mec/list).
 */
public class ReturnBloodOrgBean implements Serializable {

    private String fullName;

    public ReturnBloodOrgBean() {
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
}
