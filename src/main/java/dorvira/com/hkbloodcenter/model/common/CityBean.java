package dorvira.com.hkbloodcenter.model.common;

import java.io.Serializable;

/**
 * City code entry, cached in CITY_BEAN by CityBeanDao.
 */
public class CityBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after members change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Local row key (_id), filled in by the DAO on insert; null means not stored yet.
     */
    private Long indexs;
    private String code;
    private String name;
    private String codebak;

    /**
     * Used by CityBeanDao.readEntity; argument order must match the column order.
     */
    public CityBean(Long indexs, String code, String name, String codebak) {
        this.indexs = indexs;
        this.code = code;
        this.name = name;
        this.codebak = codebak;
    }

    /**
     * For JSON parsing and for building a row before insert. indexs stays null.
     */
    public CityBean() {
    }

    public Long getIndexs() {
        return indexs;
    }

    public void setIndexs(Long indexs) {
        this.indexs = indexs;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCodebak() {
        return codebak;
    }

    public void setCodebak(String codebak) {
        this.codebak = codebak;
    }
}
