package dorvira.com.hkbloodcenter.model.info;

import java.io.Serializable;

/**
 * 资讯栏目 (news column, GET cms/articleClassifys/show).
 */
public class InformationTitleBean implements Serializable {

    /**
     * Column id; ids 5 and 6 are filtered out by HomeInfoFragment.
     */
    private int id;
    /**
     * Display name of the column.
     */
    private String name;

    public InformationTitleBean() {
    }

    /**
     * Compared as an int against the excluded column ids 5 and 6.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
