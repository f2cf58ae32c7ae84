/*
 * Holds one invoice: a number, three document URLs, and three Double amounts (availablePrice,
 * price and transfusionPrice), each with a plain getter and setter. No method computes or checks
 * one amount against another, so any relation among the three must be kept by calling code.
 */
package dorvira.com.hkbloodcenter.model.rei;

import java.io.Serializable;

/**
 * 发票实体
 */
public class InvoiceBean implements Serializable {

    private String invoiceNo;
    private String invoiceUrl;
    private String bloodTransfusionUrl;
    private String listOfExpensesUrl;
    /**
     * The amounts are Double wrappers returned as stored, with no 0.0 default as in
     * DonateRecordBean, so unboxing an unset amount into a double throws NullPointerException.
     */
    private Double availablePrice;
    private Double price;
    private Double transfusionPrice;

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }

    public String getBloodTransfusionUrl() {
        return bloodTransfusionUrl;
    }

    public void setBloodTransfusionUrl(String bloodTransfusionUrl) {
        this.bloodTransfusionUrl = bloodTransfusionUrl;
    }

    public String getListOfExpensesUrl() {
        return listOfExpensesUrl;
    }

    public void setListOfExpensesUrl(String listOfExpensesUrl) {
        this.listOfExpensesUrl = listOfExpensesUrl;
    }

    public Double getAvailablePrice() {
        return availablePrice;
    }

    public void setAvailablePrice(Double availablePrice) {
        this.availablePrice = availablePrice;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getTransfusionPrice() {
        return transfusionPrice;
    }

    public void setTransfusionPrice(Double transfusionPrice) {
        this.transfusionPrice = transfusionPrice;
    }

    /**
     * Quotes the Strings and prints the amounts bare, so a price of 12.5 shows as price=12.5 and
     * an unset one as price=null.
     */
    @Override
    public String toString() {
        return "InvoiceBean{" +
                "invoiceNo='" + invoiceNo + '\'' +
                ", invoiceUrl='" + invoiceUrl + '\'' +
                ", bloodTransfusionUrl='" + bloodTransfusionUrl + '\'' +
                ", listOfExpensesUrl='" + listOfExpensesUrl + '\'' +
                ", availablePrice=" + availablePrice +
                ", price=" + price +
                ", transfusionPrice=" + transfusionPrice +
                '}';
    }
}
