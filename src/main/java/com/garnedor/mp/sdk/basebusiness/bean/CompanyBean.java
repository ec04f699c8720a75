/*
 * Plain holder for one company's details as eleven string fields with getters and setters, none of
 * them validated. Unlike the neighbouring beans, it does not implement Serializable.
 */
package com.garnedor.mp.sdk.basebusiness.bean;

/**
 * 获取企业信息数据类
 */
public class CompanyBean {

    private String companyAddress;
    private String companyId;
    private String companyName;
    /**
     * Independent of companyShort below: each has its own setter and nothing copies one into the
     * other, so a caller has to read whichever one its source fills.
     */
    private String companyNameShort;
    //企业简称
    private String companyShort;
    private String contactPerson;
    /**
     * Contact fields are free text; the phone number format is not checked.
     */
    private String contactPhone;
    /**
     * Kept as a string; no format or length is checked.
     */
    private String creditCode;
    private String fax;
    private String secretKey;
    private String zipCode;

    /**
     * Every getter returns null until its setter has been called, because all fields start unset.
     */
    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyNameShort() {
        return companyNameShort;
    }

    /**
     * SuppressWarnings here only silences an unused-member inspection.
     */
    @SuppressWarnings("unused")
    public String getCompanyShort() {
        return companyShort;
    }

    @SuppressWarnings("unused")
    public String getContactPerson() {
        return contactPerson;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public String getFax() {
        return fax;
    }

    public String getSecretKey() {
        return secretKey;
    }

    @SuppressWarnings("unused")
    public String getZipCode() {
        return zipCode;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyNameShort(String companyNameShort) {
        this.companyNameShort = companyNameShort;
    }

    @SuppressWarnings("unused")
    public void setCompanyShort(String companyShort) {
        this.companyShort = companyShort;
    }

    @SuppressWarnings("unused")
    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    @SuppressWarnings("unused")
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
