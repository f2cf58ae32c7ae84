/*
 * Holds 18 String values for one demand record: name, certificate fields, relation, timing,
 * organisation, phone and diagnosis. It also holds eight URL strings: three for relation proofs,
 * three for discharge documents and two for the card sides. Setters store values unchecked and no
 * getter derives anything, so the bean reflects exactly what was last set. It implements
 * Serializable and every field is a String, so an instance serializes whole. With no
 * serialVersionUID declared, however, the computed one changes whenever the set of fields changes.
 */
package dorvira.com.hkbloodcenter.model.rei;

import java.io.Serializable;

//需申领血液回显类

public class DemandBean implements Serializable
{

    private String name;
    private String certificateId;
    private String certificateType;
    private String relation;
    /**
     * demandTime and dischargeTime are unparsed text, so nothing here checks that either is a
     * valid date or that one comes before the other.
     */
    private String demandTime;
    private String demandOrg;
    /**
     * isLocal is a String rather than a boolean, so callers must agree on its text values and
     * compare them with equals, not ==.
     */
    private String isLocal;
    private String phone;
    private String diagnose;
    /**
     * The three relation-proof slots and the three discharge slots are separate fields rather than
     * a list. Any one of them may be null while the others are set, and holding a further document
     * would need a new field with its own getter and setter.
     */
    private String relationProveUrl;
    private String relationProveUrl1;
    private String relationProveUrl2;

    private String dischargeUrl;
    private String dischargeUrl1;
    private String dischargeUrl2;
    /**
     * cardFrontUrl and cardBackgroundUrl are written by separate setters, so setting one leaves
     * the other unchanged.
     */
    private String cardFrontUrl;
    private String cardBackgroundUrl;
    private String dischargeTime;


    public String getRelationProveUrl1()
    {
        return relationProveUrl1;
    }

    public void setRelationProveUrl1(String relationProveUrl1)
    {
        this.relationProveUrl1 = relationProveUrl1;
    }

    public String getRelationProveUrl2()
    {
        return relationProveUrl2;
    }

    public void setRelationProveUrl2(String relationProveUrl2)
    {
        this.relationProveUrl2 = relationProveUrl2;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getCertificateId()
    {
        return certificateId;
    }

    public void setCertificateId(String certificateId)
    {
        this.certificateId = certificateId;
    }

    public String getCertificateType()
    {
        return certificateType;
    }

    public void setCertificateType(String certificateType)
    {
        this.certificateType = certificateType;
    }

    public String getRelation()
    {
        return relation;
    }

    public void setRelation(String relation)
    {
        this.relation = relation;
    }

    public String getDemandTime()
    {
        return demandTime;
    }

    public void setDemandTime(String demandTime)
    {
        this.demandTime = demandTime;
    }

    public String getDemandOrg()
    {
        return demandOrg;
    }

    public void setDemandOrg(String demandOrg)
    {
        this.demandOrg = demandOrg;
    }

    public String getIsLocal()
    {
        return isLocal;
    }

    public void setIsLocal(String isLocal)
    {
        this.isLocal = isLocal;
    }

    public String getPhone()
    {
        return phone;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public String getDiagnose()
    {
        return diagnose;
    }

    public void setDiagnose(String diagnose)
    {
        this.diagnose = diagnose;
    }

    public String getRelationProveUrl()
    {
        return relationProveUrl;
    }

    public void setRelationProveUrl(String relationProveUrl)
    {
        this.relationProveUrl = relationProveUrl;
    }

    public String getDischargeUrl()
    {
        return dischargeUrl;
    }

    public void setDischargeUrl(String dischargeUrl)
    {
        this.dischargeUrl = dischargeUrl;
    }

    public String getDischargeUrl1()
    {
        return dischargeUrl1;
    }

    public void setDischargeUrl1(String dischargeUrl1)
    {
        this.dischargeUrl1 = dischargeUrl1;
    }

    public String getDischargeUrl2()
    {
        return dischargeUrl2;
    }

    public void setDischargeUrl2(String dischargeUrl2)
    {
        this.dischargeUrl2 = dischargeUrl2;
    }

    public String getCardFrontUrl()
    {
        return cardFrontUrl;
    }

    public void setCardFrontUrl(String cardFrontUrl)
    {
        this.cardFrontUrl = cardFrontUrl;
    }

    public String getCardBackgroundUrl()
    {
        return cardBackgroundUrl;
    }

    public void setCardBackgroundUrl(String cardBackgroundUrl)
    {
        this.cardBackgroundUrl = cardBackgroundUrl;
    }

    public String getDischargeTime()
    {
        return dischargeTime;
    }

    public void setDischargeTime(String dischargeTime)
    {
        this.dischargeTime = dischargeTime;
    }

    /**
     * Wraps each value in single quotes after its name, so a null field appears as 'null'. For
     * example, with only name set to "A", the output starts DemandBean{name='A',
     * certificateId='null'.
     */
    @Override
    public String toString()
    {
        return "DemandBean{" +
                "name='" + name + '\'' +
                ", certificateId='" + certificateId + '\'' +
                ", certificateType='" + certificateType + '\'' +
                ", relation='" + relation + '\'' +
                ", demandTime='" + demandTime + '\'' +
                ", demandOrg='" + demandOrg + '\'' +
                ", isLocal='" + isLocal + '\'' +
                ", phone='" + phone + '\'' +
                ", diagnose='" + diagnose + '\'' +
                ", relationProveUrl='" + relationProveUrl + '\'' +
                ", dischargeUrl='" + dischargeUrl + '\'' +
                ", dischargeUrl1='" + dischargeUrl1 + '\'' +
                ", dischargeUrl2='" + dischargeUrl2 + '\'' +
                ", cardFrontUrl='" + cardFrontUrl + '\'' +
                ", cardBackgroundUrl='" + cardBackgroundUrl + '\'' +
                ", dischargeTime='" + dischargeTime + '\'' +
                '}';
    }
}
