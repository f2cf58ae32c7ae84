/*
 * Holds one reimbursement submission for serialization: donor, blood-use, bank and invoice details
 * plus the submitting user's id. For a re-application it also carries reimbursementId and a
 * ReimbursementChild, flagged by reapply. Every member is a plain accessor. reapply and resource
 * start at "0", so they read as "0" until a setter overwrites them.
 */
package dorvira.com.hkbloodcenter.model.rei;

import java.io.Serializable;

public class ReimbursementBean implements Serializable {
    /**
     * 上次申请的
     */
    private Long reimbursementId;

    public Long getReimbursementId() {
        return reimbursementId;
    }

    public void setReimbursementId(Long reimbursementId) {
        this.reimbursementId = reimbursementId;
    }

    /**
     * 现在重新申请的id
     */
    private ReimbursementChild reimbursementChild;

    public ReimbursementChild getReimbursementChild() {
        return reimbursementChild;
    }

    public void setReimbursementChild(ReimbursementChild reimbursementChild) {
        this.reimbursementChild = reimbursementChild;
    }

    /**
     * 如果是重申  就把值改成 1
     */
    private String reapply = "0";

    /**
     * Returns "0" for a new instance because the field is initialised to "0", not null; callers
     * comparing to "1" need no null check unless setReapply(null) was called.
     */
    public String getReapply() {
        return reapply;
    }

    public void setReapply(String reapply) {
        this.reapply = reapply;
    }

    /**
     * Set independently of the nested beans; nothing here keeps it in step with the userId inside
     * reimbursementChild.
     */
    private Long userId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * 献血者信息
     */
    private DonateBean donator;
    /**
     * 用血信息
     */
    private DemandBean demand;
    /**
     * 银行信息
     */
    private BankBean bank;
    /**
     * 发票信息
     */
    private InvoiceBean invoice;
    /**
     * 是否前端自动返回例如：  0：否  1：是
     */
    private String resource = "0";

    public DonateBean getDonator() {
        return donator;
    }

    public void setDonator(DonateBean donator) {
        this.donator = donator;
    }

    public DemandBean getDemand() {
        return demand;
    }

    public void setDemand(DemandBean demand) {
        this.demand = demand;
    }

    public BankBean getBank() {
        return bank;
    }

    public void setBank(BankBean bank) {
        this.bank = bank;
    }

    public InvoiceBean getInvoice() {
        return invoice;
    }

    public void setInvoice(InvoiceBean invoice) {
        this.invoice = invoice;
    }

    /**
     * Defaults to "0" like reapply, so an untouched bean reports "0" rather than null.
     */
    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    /**
     * Prints donator, demand, bank, invoice, resource and userId only, so reimbursementId,
     * reimbursementChild and reapply never show in its output. userId is wrapped in quotes
     * although it is a Long, e.g. userId='42'.
     */
    @Override
    public String toString() {
        return "ReimbursementBean{" +
                "donator=" + donator +
                ", demand=" + demand +
                ", bank=" + bank +
                ", invoice=" + invoice +
                ", resource='" + resource + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
