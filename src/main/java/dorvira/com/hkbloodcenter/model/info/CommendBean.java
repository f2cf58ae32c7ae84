/*
 * Pairs two Strings, itemname and prizeyear, behind getters, setters and a toString; prizeyear
 * stays as text, so any ordering or arithmetic on years must parse it first.
 */
package dorvira.com.hkbloodcenter.model.info;

/**
 * 荣誉实体
 */
public class CommendBean {

    private String itemname;
    private String prizeyear;

    public String getItemname() {
        return itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public String getPrizeyear() {
        return prizeyear;
    }

    public void setPrizeyear(String prizeyear) {
        this.prizeyear = prizeyear;
    }

    @Override
    public String toString() {
        return "CommendBean{" +
                "itemname='" + itemname + '\'' +
                ", prizeyear='" + prizeyear + '\'' +
                '}';
    }
}
