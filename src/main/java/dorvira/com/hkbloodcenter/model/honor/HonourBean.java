package dorvira.com.hkbloodcenter.model.honor;

import java.io.Serializable;

/**
 * 献血荣誉申领记录 (the user's honour application, GET biz/getByIdCard/{cardNo}).
 */
public class HonourBean implements Serializable {

    /**
     * Application time, "yyyy-MM-dd HH:mm:ss"; the first 10 characters are shown.
     */
    private String cdatetime;
    private String fullname;
    /**
     * First review: numeric string "0"/"1"/"2" (parsed with Integer.valueOf).
     */
    private String audit;
    /**
     * Second review: numeric string "0"/"1"/"2".
     */
    private String audit1;
    /**
     * Record id, sent back as text to GET biz/greathonors/{id}.
     */
    private Long id;
    /**
     * City code; also the lifecity of the pick-up address query.
     */
    private String city;
    /**
     * "1" = mailed by the unit, anything else = self pick-up.
     */
    private String isems;
    /**
     * 0 = 制证中, otherwise 已发放.
     */
    private int issuingstate;
    /**
     * Reason shown when the review did not pass.
     */
    private String auditdes;
    /**
     * Mailing address.
     */
    private String address;
    private MailingBean mailing;

    /**
     * No-arg constructor for the JSON converter. A missing field stays null, or 0 for
     * issuingstate.
     */
    public HonourBean() {
    }

    /**
     * Taking the first 10 characters, "yyyy-MM-dd", needs at least that length. null or shorter
     * text throws.
     */
    public String getCdatetime() {
        return cdatetime;
    }

    public void setCdatetime(String cdatetime) {
        this.cdatetime = cdatetime;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    /**
     * Integer.valueOf throws on null or non-numeric text, so check before parsing.
     */
    public String getAudit() {
        return audit;
    }

    public void setAudit(String audit) {
        this.audit = audit;
    }

    /**
     * Same parsing rule as audit: null or non-numeric text throws.
     */
    public String getAudit1() {
        return audit1;
    }

    public void setAudit1(String audit1) {
        this.audit1 = audit1;
    }

    /**
     * Boxed, so it is null when the response has no id.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Compare with "1" using equals. null and any other value mean self pick-up.
     */
    public String getIsems() {
        return isems;
    }

    public void setIsems(String isems) {
        this.isems = isems;
    }

    /**
     * A missing value parses as 0 and so reads as 制证中.
     */
    public int getIssuingstate() {
        return issuingstate;
    }

    public void setIssuingstate(int issuingstate) {
        this.issuingstate = issuingstate;
    }

    public String getAuditdes() {
        return auditdes;
    }

    public void setAuditdes(String auditdes) {
        this.auditdes = auditdes;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * null when the response has no mailing object.
     */
    public MailingBean getMailing() {
        return mailing;
    }

    public void setMailing(MailingBean mailing) {
        this.mailing = mailing;
    }

    /**
     * 邮寄信息 (courier details of a mailed honour certificate).
     */
    public static class MailingBean implements Serializable {

        private String courier_company;
        private String tracking_number;
        private String phone;

        public MailingBean() {
        }

        public String getCourier_company() {
            return courier_company;
        }

        public void setCourier_company(String courier_company) {
            this.courier_company = courier_company;
        }

        public String getTracking_number() {
            return tracking_number;
        }

        public void setTracking_number(String tracking_number) {
            this.tracking_number = tracking_number;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
