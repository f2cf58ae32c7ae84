/*
 * Carries the holder, bank and card number entered for a reimbursement. All three are Strings, so
 * the object serializes as a whole for caching.
 */
package dorvira.com.hkbloodcenter.model.rei;

import java.io.Serializable;

/**
 * 银行信息 (bank part of a reimbursement; cached in ACache under "bank_bean").
 */
public class BankBean implements Serializable {

    private String holderName;
    private String bankName;
    /**
     * Kept as a String, which preserves leading zeros and digit runs longer than a long can hold.
     */
    private String bankNo;

    public BankBean() {
    }

    public String getHolderName() {
        return holderName;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }
}
