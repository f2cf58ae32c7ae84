/*
 * Carries the donor's identity and total donated volume for a reimbursement. Only the volume
 * getter adds logic: it maps an unset value to 0.0, so callers can compare it without a null
 * check.
 */
package dorvira.com.hkbloodcenter.model.rei;

import java.io.Serializable;

/**
 * 献血者信息 (donor part of a reimbursement; cached in ACache under "donate_bean").
 */
public class DonateBean implements Serializable {

    private String name;
    /**
     * Held as text, so the identifier is kept exactly as entered or received.
     */
    private String donationId;
    private String mobileTelePhone;
    /**
     * "0" = 身份证, "1" = 军官证.
     */
    private String certificateType;
    /**
     * Its format depends on certificateType, and nothing here checks it.
     */
    private String certificateId;
    /**
     * Total donated volume; compared with 8000 (ReiWriteCFragment), so the getter
     * returns 0.0 instead of null, like DonateRecordBean.
     */
    private Double donationTotalVolumes;

    /**
     * No-argument constructor for reflective creation and for restoring the cached copy.
     */
    public DonateBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDonationId() {
        return donationId;
    }

    public void setDonationId(String donationId) {
        this.donationId = donationId;
    }

    public String getMobileTelePhone() {
        return mobileTelePhone;
    }

    public void setMobileTelePhone(String mobileTelePhone) {
        this.mobileTelePhone = mobileTelePhone;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getCertificateId() {
        return certificateId;
    }

    public void setCertificateId(String certificateId) {
        this.certificateId = certificateId;
    }

    /**
     * Unboxing a null Double in a comparison would throw NullPointerException. With this getter, a
     * never-set total reads as 0.0 and a stored 400.0 reads back unchanged.
     */
    public Double getDonationTotalVolumes() {
        return donationTotalVolumes == null ? 0.0 : donationTotalVolumes;
    }

    /**
     * Accepts null, so the field itself can stay null. Only the getter hides that.
     */
    public void setDonationTotalVolumes(Double donationTotalVolumes) {
        this.donationTotalVolumes = donationTotalVolumes;
    }
}
