/*
 * Serializable view of one reimbursement application for listing. It has the same ids, audit
 * fields, timestamps and amount as ReimbursementChild, plus display names for donator, status and
 * demand and a list of ReimbursementChild entries. status is a String here, unlike the Integer in
 * ReimbursementChild. getApplyPrice substitutes zero for a missing amount; every other accessor
 * returns or stores its field unchanged, including the child list.
 */
package dorvira.com.hkbloodcenter.model.rei;

import java.io.Serializable;
import java.util.List;

public class ReimbursementRecord implements Serializable {
    private Long id;
    private Long donatorId;
    private Long demandId;
    private String resource;
    private Integer city;
    private String superiorAudit;
    private String audit;
    private String remark;
    private String createTime;
    private String updateTime;
    private Long invoiceId;
    private Long bankId;
    private String isMany;
    private Double applyPrice;
    private Long userId;
    private String auto;
    /**
     * These display names sit beside the ids above; nothing here keeps donatorName consistent with
     * donatorId or demandName with demandId.
     */
    private String donatorName;
    /**
     * Free text kept separately from status; setting one never updates the other.
     */
    private String statusName;
    private String demandName;
    /**
     * Stored as a String, so copying from ReimbursementChild.getStatus needs converting its
     * Integer.
     */
    private String status;
    /**
     * Stored and returned by reference with no copy, so the caller that set the list and anyone
     * calling getReimbursementChildren share one list and see each other's changes. It stays null
     * if never set, so iterate only after a null check.
     */
    private List<ReimbursementChild> reimbursementChildren;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDonatorName() {
        return donatorName;
    }

    public void setDonatorName(String donatorName) {
        this.donatorName = donatorName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getDemandName() {
        return demandName;
    }

    public void setDemandName(String demandName) {
        this.demandName = demandName;
    }

    public List<ReimbursementChild> getReimbursementChildren() {
        return reimbursementChildren;
    }

    public void setReimbursementChildren(List<ReimbursementChild> reimbursementChildren) {
        this.reimbursementChildren = reimbursementChildren;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDonatorId() {
        return donatorId;
    }

    public void setDonatorId(Long donatorId) {
        this.donatorId = donatorId;
    }

    public Long getDemandId() {
        return demandId;
    }

    public void setDemandId(Long demandId) {
        this.demandId = demandId;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public Integer getCity() {
        return city;
    }

    public void setCity(Integer city) {
        this.city = city;
    }

    public String getSuperiorAudit() {
        return superiorAudit;
    }

    public void setSuperiorAudit(String superiorAudit) {
        this.superiorAudit = superiorAudit;
    }

    public String getAudit() {
        return audit;
    }

    public void setAudit(String audit) {
        this.audit = audit;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Long getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(Long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public Long getBankId() {
        return bankId;
    }

    public void setBankId(Long bankId) {
        this.bankId = bankId;
    }

    public String getIsMany() {
        return isMany;
    }

    public void setIsMany(String isMany) {
        this.isMany = isMany;
    }

    /**
     * Null-safe read: after setApplyPrice(null) this returns 0.0, after setApplyPrice(120.5) it
     * returns 120.5. A missing amount therefore counts as zero when totals are summed.
     */
    public Double getApplyPrice() {
        return applyPrice == null ? 0d : applyPrice;
    }

    public void setApplyPrice(Double applyPrice) {
        this.applyPrice = applyPrice;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getAuto() {
        return auto;
    }

    public void setAuto(String auto) {
        this.auto = auto;
    }

    /**
     * Includes the whole child list, each entry rendered by ReimbursementChild.toString, so the
     * output grows with the list size. applyPrice comes from the raw field, so it can print null
     * where the getter gives 0.0.
     */
    @Override
    public String toString() {
        return "ReimbursementRecord{" +
                "id=" + id +
                ", donatorId=" + donatorId +
                ", demandId=" + demandId +
                ", resource='" + resource + '\'' +
                ", city=" + city +
                ", superiorAudit='" + superiorAudit + '\'' +
                ", audit='" + audit + '\'' +
                ", remark='" + remark + '\'' +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", invoiceId=" + invoiceId +
                ", bankId=" + bankId +
                ", isMany='" + isMany + '\'' +
                ", applyPrice=" + applyPrice +
                ", userId=" + userId +
                ", auto='" + auto + '\'' +
                ", donatorName='" + donatorName + '\'' +
                ", statusName='" + statusName + '\'' +
                ", demandName='" + demandName + '\'' +
                ", status='" + status + '\'' +
                ", reimbursementChildren=" + reimbursementChildren +
                '}';
    }
}
