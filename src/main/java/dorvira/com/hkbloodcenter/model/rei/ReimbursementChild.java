/*
 * Flat serializable record of one reimbursement application row. It refers to related records only
 * by id (parentId, donatorId, demandId, invoiceId, bankId) rather than holding them, and keeps
 * audit states, remark, string timestamps, amount and an Integer status. It is nested in
 * ReimbursementBean and listed under ReimbursementRecord. getApplyPrice is the only accessor that
 * changes what it returns, substituting zero for a missing amount.
 */
package dorvira.com.hkbloodcenter.model.rei;

import java.io.Serializable;

/**
 * 主要是为了获取报销流程的
 */
public class ReimbursementChild implements Serializable {
    private Long id;
    /**
     * Links this row to another application by id only; nothing in this class checks that the id
     * exists.
     */
    private Long parentId;
    private Long donatorId;
    private Long demandId;
    private String resource;
    private Integer city;
    private String superiorAudit;
    private String audit;
    private String remark;
    /**
     * Both timestamps are plain strings, so their format is whatever the data source supplies; no
     * parsing, ordering or validation happens here.
     */
    private String createTime;
    private String updateTime;
    private Long invoiceId;
    private Long bankId;
    private String isMany;
    /**
     * Boxed and nullable; see getApplyPrice for how a null amount is read.
     */
    private Double applyPrice;
    private Long userId;
    private String auto;
    /**
     * An Integer here, while ReimbursementRecord keeps status as a String, so moving a value
     * between the two needs a conversion.
     */
    private Integer status;
    /**
     * Has accessors below toString but is not included in toString output.
     */
    private String result;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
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
     * Never returns null: an unset price reads as 0.0, so callers can sum or unbox it safely, but
     * a missing amount and a real zero of 0.0 cannot be told apart through this getter.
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Prints applyPrice from the raw field, so an unset amount shows as applyPrice=null even
     * though getApplyPrice returns 0.0. result is left out.
     */
    @Override
    public String toString() {
        return "ReimbursementChild{" +
                "id=" + id +
                ", parentId=" + parentId +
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
                ", status=" + status +
                '}';
    }


    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
