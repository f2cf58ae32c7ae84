/*
 * Summarises one donor's history: identifying and contact Strings, two Double volume totals, a
 * Long donorId, and a list of DonationRecordBean entries, one per donation. The two total getters
 * turn a missing value into 0.0, while every other getter returns its field as stored, so donorId
 * and donationList may still come back null. The list is stored and returned by reference, so
 * changes made to the object the getter returns show up in this bean.
 */
package dorvira.com.hkbloodcenter.model.rei;

import java.io.Serializable;
import java.util.List;

/**
 * 供血记录实体
 */
public class DonateRecordBean implements Serializable {

    private String aBO;
    private String aBOCode;
    /**
     * age is a String here, unlike the int age in HonorDetailBean, so any numeric use needs
     * parsing first.
     */
    private String age;
    private String certificateID;
    private String certificateType;
    private String certificateTypeCode;
    /**
     * The totals are Double wrappers, so the fields can hold null for "not set"; only the getters
     * below hide that case.
     */
    private Double donationTotalVolumes;
    private Double donationTotalVolumes1;
    private Long donorId;
    private String lastDonationDate;
    private String mobileTelePhone;
    private String name;
    private String rh;
    private String sex;
    private String telePhone;
    private List<DonationRecordBean> donationList;

    public Double getDonationTotalVolumes1() {
        // Returns 0.0 when the field is null, so a bean with no total reads as zero. For example,
        // setDonationTotalVolumes1(null) followed by this getter yields 0.0 rather than a
        // NullPointerException on unboxing.
        return donationTotalVolumes1 == null ? 0.0 : donationTotalVolumes1;
    }

    public void setDonationTotalVolumes1(Double donationTotalVolumes1) {
        this.donationTotalVolumes1 = donationTotalVolumes1;
    }

    public List<DonationRecordBean> getDonationList() {
        return donationList;
    }

    public void setDonationList(List<DonationRecordBean> donationList) {
        this.donationList = donationList;
    }

    public String getaBO() {
        return aBO;
    }

    public void setaBO(String aBO) {
        this.aBO = aBO;
    }

    public String getaBOCode() {
        return aBOCode;
    }

    public void setaBOCode(String aBOCode) {
        this.aBOCode = aBOCode;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCertificateID() {
        return certificateID;
    }

    public void setCertificateID(String certificateID) {
        this.certificateID = certificateID;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getCertificateTypeCode() {
        return certificateTypeCode;
    }

    public void setCertificateTypeCode(String certificateTypeCode) {
        this.certificateTypeCode = certificateTypeCode;
    }

    public Double getDonationTotalVolumes() {
        return donationTotalVolumes == null ? 0.0 : donationTotalVolumes;
    }

    public void setDonationTotalVolumes(Double donationTotalVolumes) {
        this.donationTotalVolumes = donationTotalVolumes;
    }

    /**
     * donorId has no default, so unboxing a null result into a long throws NullPointerException.
     */
    public Long getDonorId() {
        return donorId;
    }

    public void setDonorId(Long donorId) {
        this.donorId = donorId;
    }

    public String getLastDonationDate() {
        return lastDonationDate;
    }

    public void setLastDonationDate(String lastDonationDate) {
        this.lastDonationDate = lastDonationDate;
    }

    public String getMobileTelePhone() {
        return mobileTelePhone;
    }

    public void setMobileTelePhone(String mobileTelePhone) {
        this.mobileTelePhone = mobileTelePhone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRh() {
        return rh;
    }

    public void setRh(String rh) {
        this.rh = rh;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTelePhone() {
        return telePhone;
    }

    public void setTelePhone(String telePhone) {
        this.telePhone = telePhone;
    }

    /**
     * Reads the raw fields rather than the getters, so an unset total prints as 'null' even though
     * getDonationTotalVolumes returns 0.0. donationList is rendered through the list's own
     * toString, which for standard Java lists calls each DonationRecordBean's toString and prints
     * null for a missing list.
     */
    @Override
    public String toString() {
        return "DonateRecordBean{" +
                "aBO='" + aBO + '\'' +
                ", aBOCode='" + aBOCode + '\'' +
                ", age='" + age + '\'' +
                ", certificateID='" + certificateID + '\'' +
                ", certificateType='" + certificateType + '\'' +
                ", certificateTypeCode='" + certificateTypeCode + '\'' +
                ", donationTotalVolumes='" + donationTotalVolumes + '\'' +
                ", donorId=" + donorId +
                ", lastDonationDate='" + lastDonationDate + '\'' +
                ", mobileTelePhone='" + mobileTelePhone + '\'' +
                ", name='" + name + '\'' +
                ", rh='" + rh + '\'' +
                ", sex='" + sex + '\'' +
                ", telePhone='" + telePhone + '\'' +
                ", donationList=" + donationList +
                '}';
    }
}
