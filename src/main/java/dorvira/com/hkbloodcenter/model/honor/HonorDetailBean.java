/*
 * Carries a person record of 26 values as a Serializable mutable bean: 23 Strings, an int age, and
 * two longs, sid and userId, each with a plain getter and setter. No method validates or combines
 * fields. age is stored as given rather than derived from any date, and audit, audit1 and auditdes
 * are independent Strings with no rule tying them together. The class implements Serializable
 * without declaring serialVersionUID, so the JVM computes one from the class shape. Adding,
 * removing or retyping a field therefore makes previously serialized instances fail to
 * deserialize.
 */
package dorvira.com.hkbloodcenter.model.honor;

import java.io.Serializable;

public class HonorDetailBean implements Serializable {

    /**
     * Every String here, abo and rh included, is free text; the setters apply no allowed-value
     * check.
     */
    private String abo;
    private String address;
    /**
     * age is a primitive int, so an instance never passed through setAge reports 0, and that
     * cannot be told apart from an explicitly stored zero.
     */
    private int age;
    private String audit;
    private String audit1;
    private String auditdes;
    private String cdatetime;
    private String certificateid;
    private String citizenid;
    private String city;
    private String citybak;
    private String deleflag;
    private String editor;
    private String education;
    private String fullname;
    private String isems;
    private String issuingstate;
    private String mdatetime;
    private String occupation;
    /**
     * pictureguid1 and pictureguid2 are separate slots; nothing here requires either to be set or
     * links one to the other.
     */
    private String pictureguid1;
    private String pictureguid2;
    private String rh;
    private String sex;
    /**
     * sid is a primitive long that starts at 0, unlike the nullable Long indexs in DDBean, so code
     * that treats 0 as "no id" relies on that default.
     */
    private long sid;
    private String telephone;
    //用户id
    private long userId;

    /**
     * Returns 0 until setUserId is called, since the primitive field starts at zero and can never
     * be null.
     */
    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAbo() {
        return abo;
    }

    public void setAbo(String abo) {
        this.abo = abo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAudit() {
        return audit;
    }

    public void setAudit(String audit) {
        this.audit = audit;
    }

    public String getAudit1() {
        return audit1;
    }

    public void setAudit1(String audit1) {
        this.audit1 = audit1;
    }

    public String getAuditdes() {
        return auditdes;
    }

    public void setAuditdes(String auditdes) {
        this.auditdes = auditdes;
    }

    public String getCdatetime() {
        return cdatetime;
    }

    public void setCdatetime(String cdatetime) {
        this.cdatetime = cdatetime;
    }

    public String getCertificateid() {
        return certificateid;
    }

    public void setCertificateid(String certificateid) {
        this.certificateid = certificateid;
    }

    public String getCitizenid() {
        return citizenid;
    }

    public void setCitizenid(String citizenid) {
        this.citizenid = citizenid;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCitybak() {
        return citybak;
    }

    public void setCitybak(String citybak) {
        this.citybak = citybak;
    }

    public String getDeleflag() {
        return deleflag;
    }

    public void setDeleflag(String deleflag) {
        this.deleflag = deleflag;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getIsems() {
        return isems;
    }

    public void setIsems(String isems) {
        this.isems = isems;
    }

    public String getIssuingstate() {
        return issuingstate;
    }

    public void setIssuingstate(String issuingstate) {
        this.issuingstate = issuingstate;
    }

    public String getMdatetime() {
        return mdatetime;
    }

    public void setMdatetime(String mdatetime) {
        this.mdatetime = mdatetime;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getPictureguid1() {
        return pictureguid1;
    }

    public void setPictureguid1(String pictureguid1) {
        this.pictureguid1 = pictureguid1;
    }

    public String getPictureguid2() {
        return pictureguid2;
    }

    public void setPictureguid2(String pictureguid2) {
        this.pictureguid2 = pictureguid2;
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

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * Lists the fields between braces in declaration order, quoting each String and printing age
     * and sid as bare numbers; a null String shows as 'null'. For example, age 30 with every
     * String unset yields text containing abo='null' and age=30.
     */
    @Override
    public String toString() {
        return "HonorDetailBean{" +
                "abo='" + abo + '\'' +
                ", address='" + address + '\'' +
                ", age=" + age +
                ", audit='" + audit + '\'' +
                ", audit1='" + audit1 + '\'' +
                ", auditdes='" + auditdes + '\'' +
                ", cdatetime='" + cdatetime + '\'' +
                ", certificateid='" + certificateid + '\'' +
                ", citizenid='" + citizenid + '\'' +
                ", city='" + city + '\'' +
                ", citybak='" + citybak + '\'' +
                ", deleflag='" + deleflag + '\'' +
                ", editor='" + editor + '\'' +
                ", education='" + education + '\'' +
                ", fullname='" + fullname + '\'' +
                ", isems='" + isems + '\'' +
                ", issuingstate='" + issuingstate + '\'' +
                ", mdatetime='" + mdatetime + '\'' +
                ", occupation='" + occupation + '\'' +
                ", pictureguid1='" + pictureguid1 + '\'' +
                ", pictureguid2='" + pictureguid2 + '\'' +
                ", rh='" + rh + '\'' +
                ", sex='" + sex + '\'' +
                ", sid=" + sid +
                ", telephone='" + telephone + '\'' +
                '}';
    }
}
