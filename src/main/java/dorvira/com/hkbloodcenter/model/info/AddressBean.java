package dorvira.com.hkbloodcenter.model.info;

import java.io.Serializable;

/**
 * 献血点/领取点地址 (address of a blood-donation or honour pick-up site).
 * lat and lng are numeric strings; greathonor "0" marks a self pick-up site.
 */
public class AddressBean implements Serializable {

    private String name;
    private String address;
    private String phone;
    /**
     * Latitude as text, parsed with Double.valueOf (ConsultAdapter).
     */
    private String lat;
    /**
     * Longitude as text, parsed with Double.valueOf (ConsultAdapter).
     */
    private String lng;
    /**
     * "0" = honour certificate pick-up address (MyHonourActivity).
     */
    private String greathonor;

    /**
     * No-arg constructor for the JSON converter. Every field stays null until it is set.
     */
    public AddressBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Double.valueOf throws NumberFormatException on non-numeric text and NullPointerException on
     * null.
     */
    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * Same rule as lat: null or non-numeric text throws when parsed.
     */
    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * A String, so test it with equals("0"), never as an int.
     */
    public String getGreathonor() {
        return greathonor;
    }

    public void setGreathonor(String greathonor) {
        this.greathonor = greathonor;
    }
}
