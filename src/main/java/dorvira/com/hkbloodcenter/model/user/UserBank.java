package dorvira.com.hkbloodcenter.model.user;

import java.io.Serializable;

/**
 * Saved bank card, stored in USER_BANK by UserBankDao and passed between screens in intents.
 */
public class UserBank implements Serializable {

    /**
     * A fixed value keeps the object readable when it is passed in an intent as Serializable after
     * fields change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Local row key (_id), filled in by the DAO on insert; null means not stored yet.
     */
    private Long indexs;
    /**
     * Server id of the card; primitive, so it reads as 0 when the server sent none.
     */
    private long id;
    /**
     * Sid of the owning user.
     */
    private Long userId;
    private String bankName;
    private String holderName;
    private String bankCode;

    /**
     * Used by UserBankDao.readEntity; argument order must match the column order.
     */
    public UserBank(Long indexs, long id, Long userId, String bankName, String holderName,
                    String bankCode) {
        // id is a primitive long, so a caller passing a null Long fails on unboxing.
        this.indexs = indexs;
        this.id = id;
        this.userId = userId;
        this.bankName = bankName;
        this.holderName = holderName;
        this.bankCode = bankCode;
    }

    /**
     * Used for JSON and intents; indexs and userId stay null and id stays 0 until they are set.
     */
    public UserBank() {
    }

    public Long getIndexs() {
        return indexs;
    }

    public void setIndexs(Long indexs) {
        this.indexs = indexs;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getHolderName() {
        return holderName;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }
}
