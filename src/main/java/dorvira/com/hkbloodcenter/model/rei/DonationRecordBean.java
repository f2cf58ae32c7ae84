/*
 * Describes one donation with six values: institution, collection type and its code, date, a
 * String donationID and a Double volume, each with a getter and setter. It is the element type of
 * DonateRecordBean's donationList. Being Serializable lets that list serialize along with its
 * parent, provided the list implementation is serializable too.
 */
package dorvira.com.hkbloodcenter.model.rei;

import java.io.Serializable;

public class DonationRecordBean implements Serializable {

    private String collectionInstitution;
    private String collectionType;
    private String collectionTypeCode;
    private String donationDate;
    private String donationID;
    private Double donationVolumes;

    public String getCollectionInstitution() {
        return collectionInstitution;
    }

    public void setCollectionInstitution(String collectionInstitution) {
        this.collectionInstitution = collectionInstitution;
    }

    public String getCollectionType() {
        return collectionType;
    }

    public void setCollectionType(String collectionType) {
        this.collectionType = collectionType;
    }

    public String getCollectionTypeCode() {
        return collectionTypeCode;
    }

    public void setCollectionTypeCode(String collectionTypeCode) {
        this.collectionTypeCode = collectionTypeCode;
    }

    public String getDonationDate() {
        return donationDate;
    }

    public void setDonationDate(String donationDate) {
        this.donationDate = donationDate;
    }

    public String getDonationID() {
        return donationID;
    }

    public void setDonationID(String donationID) {
        this.donationID = donationID;
    }

    /**
     * Unlike the totals in DonateRecordBean, this getter returns null when no volume was set, so
     * summing entries by unboxing throws NullPointerException on such an entry.
     */
    public Double getDonationVolumes() {
        return donationVolumes;
    }

    public void setDonationVolumes(Double donationVolumes) {
        this.donationVolumes = donationVolumes;
    }

    /**
     * Prints donationVolumes unquoted, e.g. donationVolumes=200.0, or donationVolumes=null when
     * unset.
     */
    @Override
    public String toString() {
        return "DonationRecordBean{" +
                "collectionInstitution='" + collectionInstitution + '\'' +
                ", collectionType='" + collectionType + '\'' +
                ", collectionTypeCode='" + collectionTypeCode + '\'' +
                ", donationDate='" + donationDate + '\'' +
                ", donationID='" + donationID + '\'' +
                ", donationVolumes=" + donationVolumes +
                '}';
    }
}
