/*
 * Holds the signed-in user's profile, filled either from a JSON response or from a stored database
 * row. indexs is the local row key and sid is the server's user id. The thirteen-argument
 * constructor rebuilds a row and never sets bankList, so only JSON-built instances can carry bank
 * cards. The empty constructor serves the JSON mapper.
 */
package dorvira.com.hkbloodcenter.model.user;

import java.io.Serializable;
import java.util.List;

/**
 * Signed-in user's profile, stored in USER_BEAN by UserBeanDao; one row per sid.
 */
public class UserBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized copies readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Local row key (_id), filled in by the DAO on insert; null means not stored yet.
     */
    private Long indexs;
    /**
     * Server user id; GreenDaoUtils looks the stored user up by this value.
     */
    private Long sid;
    private String fullname;
    private String idcard;
    private String mobilephone;
    private String address;
    private String headpicture;
    /**
     * The token is stored with the profile. BaseActivity.loginOut deletes the stored user and
     * clears the token kept in SharedPrefUtil, so both copies go together.
     */
    private String token;
    private String certification;
    private String certificateFront;
    private String certificateBackground;
    private String remark;
    /**
     * Kept as a plain String, unparsed.
     */
    private String applicationid;
    /**
     * Filled from JSON only; not a DB column, so a user loaded from the database has
     * bankList null.
     */
    private List<UserBank> bankList;

    /**
     * Covers the DB columns only, in column order, for UserBeanDao.readEntity; bankList is
     * left null.
     */
    public UserBean(Long indexs, Long sid, String fullname, String idcard, String mobilephone,
                    String address, String headpicture, String token, String certification,
                    String certificateFront, String certificateBackground, String remark,
                    String applicationid) {
        // Assigns each argument to its field one-to-one. Swapping two neighbouring String
        // arguments would compile but put values in the wrong fields.
        this.indexs = indexs;
        this.sid = sid;
        this.fullname = fullname;
        this.idcard = idcard;
        this.mobilephone = mobilephone;
        this.address = address;
        this.headpicture = headpicture;
        this.token = token;
        this.certification = certification;
        this.certificateFront = certificateFront;
        this.certificateBackground = certificateBackground;
        this.remark = remark;
        this.applicationid = applicationid;
    }

    /**
     * Needed by the JSON mapper, which fills fields, bankList included, through the setters.
     */
    public UserBean() {
    }

    public Long getIndexs() {
        return indexs;
    }

    public void setIndexs(Long indexs) {
        this.indexs = indexs;
    }

    public Long getSid() {
        return sid;
    }

    public void setSid(Long sid) {
        this.sid = sid;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHeadpicture() {
        return headpicture;
    }

    public void setHeadpicture(String headpicture) {
        this.headpicture = headpicture;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCertification() {
        return certification;
    }

    public void setCertification(String certification) {
        this.certification = certification;
    }

    public String getCertificateFront() {
        return certificateFront;
    }

    public void setCertificateFront(String certificateFront) {
        this.certificateFront = certificateFront;
    }

    public String getCertificateBackground() {
        return certificateBackground;
    }

    public void setCertificateBackground(String certificateBackground) {
        this.certificateBackground = certificateBackground;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getApplicationid() {
        return applicationid;
    }

    public void setApplicationid(String applicationid) {
        this.applicationid = applicationid;
    }

    /**
     * Returns null, not an empty list, for a user read from the database or a response without
     * cards. Callers must check before iterating.
     */
    public List<UserBank> getBankList() {
        return bankList;
    }

    /**
     * The list is stored as given, not copied.
     */
    public void setBankList(List<UserBank> bankList) {
        this.bankList = bankList;
    }
}
