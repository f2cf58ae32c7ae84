/*
 * Holds one row of 22 values as a plain mutable bean: a Long indexs and 21 Strings. Callers fill
 * it all at once through the positional constructor or one field at a time through the setters,
 * then read it back through the matching getters. No method checks, converts or derives anything,
 * so timestamps such as cdatetime and mdatetime and flags such as deleflag and sysflag stay in
 * whatever text form the caller supplies. The class declares no equals or hashCode, so two
 * instances holding the same values still compare unequal and act as distinct keys in hash-based
 * collections.
 */
package dorvira.com.hkbloodcenter.model.common;

public class DDBean {
    /**
     * indexs is the only non-String field, and as a Long wrapper rather than a long it may be
     * null; unboxing a null result of getIndexs into a long throws NullPointerException.
     */
    private Long indexs ;
    /**
     * Date-like values are kept as raw Strings, and nothing here parses them, so sorting or
     * comparing them depends entirely on their text form.
     */
    private String cdatetime ;
    private String creator ;
    private String deleflag ;
    private String editor ;
    private String inputcode1 ;
    private String inputcode2 ;
    private String inputcode3 ;
    private String itemcode ;
    private String itemname ;
    private String lastmodified ;
    private String mdatetime ;
    private String memostring ;
    private String parentcode ;
    private String reseverflag1 ;
    private String reseverflag2 ;
    private String reseverstr1 ;
    private String reseverstr2 ;
    private String showno ;
    private String sid ;
    private String sysflag ;
    private String typeid ;

    /**
     * Assigns each of the 22 arguments to the field of the same name, in declaration order.
     * Because 21 parameters share the String type, passing two of them in swapped positions still
     * compiles and silently stores each value in the other's field, so callers must follow this
     * exact order.
     */
    public DDBean(Long indexs, String cdatetime, String creator, String deleflag, String editor, String inputcode1,
                  String inputcode2, String inputcode3, String itemcode, String itemname, String lastmodified,
                  String mdatetime, String memostring, String parentcode, String reseverflag1, String reseverflag2, String reseverstr1,
                  String reseverstr2, String showno, String sid, String sysflag, String typeid) {
        this.indexs = indexs;
        this.cdatetime = cdatetime;
        this.creator = creator;
        this.deleflag = deleflag;
        this.editor = editor;
        this.inputcode1 = inputcode1;
        this.inputcode2 = inputcode2;
        this.inputcode3 = inputcode3;
        this.itemcode = itemcode;
        this.itemname = itemname;
        this.lastmodified = lastmodified;
        this.mdatetime = mdatetime;
        this.memostring = memostring;
        this.parentcode = parentcode;
        this.reseverflag1 = reseverflag1;
        this.reseverflag2 = reseverflag2;
        this.reseverstr1 = reseverstr1;
        this.reseverstr2 = reseverstr2;
        this.showno = showno;
        this.sid = sid;
        this.sysflag = sysflag;
        this.typeid = typeid;
    }

    /**
     * Leaves every field null, for callers that build the bean step by step through the setters.
     */
    public DDBean() {
    }

    public Long getIndexs() {
        return indexs;
    }

    /**
     * Each setter stores the reference exactly as given, with no null or format check, so the
     * matching getter returns whatever was last set.
     */
    public void setIndexs(Long indexs) {
        this.indexs = indexs;
    }

    public String getCdatetime() {
        return cdatetime;
    }

    public void setCdatetime(String cdatetime) {
        this.cdatetime = cdatetime;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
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

    public String getInputcode1() {
        return inputcode1;
    }

    public void setInputcode1(String inputcode1) {
        this.inputcode1 = inputcode1;
    }

    public String getInputcode2() {
        return inputcode2;
    }

    public void setInputcode2(String inputcode2) {
        this.inputcode2 = inputcode2;
    }

    public String getInputcode3() {
        return inputcode3;
    }

    public void setInputcode3(String inputcode3) {
        this.inputcode3 = inputcode3;
    }

    public String getItemcode() {
        return itemcode;
    }

    public void setItemcode(String itemcode) {
        this.itemcode = itemcode;
    }

    public String getItemname() {
        return itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public String getLastmodified() {
        return lastmodified;
    }

    public void setLastmodified(String lastmodified) {
        this.lastmodified = lastmodified;
    }

    public String getMdatetime() {
        return mdatetime;
    }

    public void setMdatetime(String mdatetime) {
        this.mdatetime = mdatetime;
    }

    public String getMemostring() {
        return memostring;
    }

    public void setMemostring(String memostring) {
        this.memostring = memostring;
    }

    public String getParentcode() {
        return parentcode;
    }

    public void setParentcode(String parentcode) {
        this.parentcode = parentcode;
    }

    public String getReseverflag1() {
        return reseverflag1;
    }

    public void setReseverflag1(String reseverflag1) {
        this.reseverflag1 = reseverflag1;
    }

    public String getReseverflag2() {
        return reseverflag2;
    }

    public void setReseverflag2(String reseverflag2) {
        this.reseverflag2 = reseverflag2;
    }

    public String getReseverstr1() {
        return reseverstr1;
    }

    public void setReseverstr1(String reseverstr1) {
        this.reseverstr1 = reseverstr1;
    }

    public String getReseverstr2() {
        return reseverstr2;
    }

    public void setReseverstr2(String reseverstr2) {
        this.reseverstr2 = reseverstr2;
    }

    public String getShowno() {
        return showno;
    }

    public void setShowno(String showno) {
        this.showno = showno;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSysflag() {
        return sysflag;
    }

    public void setSysflag(String sysflag) {
        this.sysflag = sysflag;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }


    /**
     * Lists every field in declaration order. indexs is printed bare and each String is wrapped in
     * single quotes, so a null String shows as 'null' and cannot be told apart from the
     * four-letter text null. For example, with indexs 7, itemname "A" and the rest null, the
     * output begins DDBean{indexs=7, cdatetime='null' and later contains itemname='A'.
     */
    @Override
    public String toString() {
        return "DDBean{" +
                "indexs=" + indexs +
                ", cdatetime='" + cdatetime + '\'' +
                ", creator='" + creator + '\'' +
                ", deleflag='" + deleflag + '\'' +
                ", editor='" + editor + '\'' +
                ", inputcode1='" + inputcode1 + '\'' +
                ", inputcode2='" + inputcode2 + '\'' +
                ", inputcode3='" + inputcode3 + '\'' +
                ", itemcode='" + itemcode + '\'' +
                ", itemname='" + itemname + '\'' +
                ", lastmodified='" + lastmodified + '\'' +
                ", mdatetime='" + mdatetime + '\'' +
                ", memostring='" + memostring + '\'' +
                ", parentcode='" + parentcode + '\'' +
                ", reseverflag1='" + reseverflag1 + '\'' +
                ", reseverflag2='" + reseverflag2 + '\'' +
                ", reseverstr1='" + reseverstr1 + '\'' +
                ", reseverstr2='" + reseverstr2 + '\'' +
                ", showno='" + showno + '\'' +
                ", sid='" + sid + '\'' +
                ", sysflag='" + sysflag + '\'' +
                ", typeid='" + typeid + '\'' +
                '}';
    }
}
