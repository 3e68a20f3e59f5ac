/*
 * Carries one person's identity, contact details, addresses, housing, employment and income for a
 * credit application, serialized under the annotated JSON keys. Addresses and employers nest as
 * HomeAddress and EmployerInformation, each with a current and a previous slot, and other income
 * is a list of OtherIncome. Every field is an object reference, and the numeric ones are boxed, so
 * any value never set reads as null.
 */
package com.domain.model.creditapplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The applicant or co-applicant of a credit application, in a request and in the server's answers.
 */
public class Applicant {

    @SerializedName("firstName")
    private String firstName;
    /**
     * middleName has a getter but no setter, so its value can come only from deserialized JSON.
     */
    @SerializedName("middleName")
    private String middleName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("birthDate")
    private String birthDate;
    @SerializedName("email")
    private String email;
    @SerializedName("cellPhoneNumber")
    private String cellPhoneNumber;
    @SerializedName("homePhoneNumber")
    private String homePhoneNumber;
    /**
     * relationship has a setter but no getter, so within this class it is written and never read
     * back.
     */
    @SerializedName("relationship")
    private String relationship;
    @SerializedName("currentHomeAddress")
    private HomeAddress currentHomeAddress;
    /**
     * The previous address and the previous employer are independent of the current ones and stay
     * null unless set.
     */
    @SerializedName("previousHomeAddress")
    private HomeAddress previousHomeAddress;
    @SerializedName("rentOrOwnHouseType")
    private String rentOrOwnHouseType;
    /**
     * Holds whole amounts only, unlike the Double income fields.
     */
    @SerializedName("rentOrMortgageAmount")
    private Long rentOrMortgageAmount;
    @SerializedName("currentEmployerInformation")
    private EmployerInformation currentEmployerInformation;
    @SerializedName("previousEmployerInformation")
    private EmployerInformation previousEmployerInformation;
    /**
     * jobTitle and monthlyIncome below are settable but have no getters here, the same as
     * relationship.
     */
    @SerializedName("jobTitle")
    private String jobTitle;
    /**
     * Income at the applicant level, separate from the monthlyIncome that each EmployerInformation
     * carries.
     */
    @SerializedName("monthlyIncome")
    private Double monthlyIncome;
    @SerializedName("otherIncome")
    private List<OtherIncome> otherIncome;
    @SerializedName("ssn")
    private String ssn;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCellPhoneNumber() {
        return cellPhoneNumber;
    }

    public void setCellPhoneNumber(String cellPhoneNumber) {
        this.cellPhoneNumber = cellPhoneNumber;
    }

    public String getHomePhoneNumber() {
        return homePhoneNumber;
    }

    public void setHomePhoneNumber(String homePhoneNumber) {
        this.homePhoneNumber = homePhoneNumber;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public HomeAddress getCurrentHomeAddress() {
        return currentHomeAddress;
    }

    /**
     * The address and employer setters replace the whole nested object; fields of the old object
     * are not merged in.
     */
    public void setCurrentHomeAddress(HomeAddress currentHomeAddress) {
        this.currentHomeAddress = currentHomeAddress;
    }

    public HomeAddress getPreviousHomeAddress() {
        return previousHomeAddress;
    }

    public void setPreviousHomeAddress(HomeAddress previousHomeAddress) {
        this.previousHomeAddress = previousHomeAddress;
    }

    public String getRentOrOwnHouseType() {
        return rentOrOwnHouseType;
    }

    public void setRentOrOwnHouseType(String rentOrOwnHouseType) {
        this.rentOrOwnHouseType = rentOrOwnHouseType;
    }

    public Long getRentOrMortgageAmount() {
        return rentOrMortgageAmount;
    }

    public void setRentOrMortgageAmount(Long rentOrMortgageAmount) {
        this.rentOrMortgageAmount = rentOrMortgageAmount;
    }

    public EmployerInformation getCurrentEmployerInformation() {
        return currentEmployerInformation;
    }

    public void setCurrentEmployerInformation(EmployerInformation currentEmployerInformation) {
        this.currentEmployerInformation = currentEmployerInformation;
    }

    public EmployerInformation getPreviousEmployerInformation() {
        return previousEmployerInformation;
    }

    public void setPreviousEmployerInformation(EmployerInformation previousEmployerInformation) {
        this.previousEmployerInformation = previousEmployerInformation;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setMonthlyIncome(Double monthlyIncome) {
        this.monthlyIncome = monthlyIncome;
    }

    public List<OtherIncome> getOtherIncome() {
        return otherIncome;
    }

    /**
     * Stores the list reference it is given, so later changes to that list show in this applicant.
     */
    public void setOtherIncome(List<OtherIncome> otherIncome) {
        this.otherIncome = otherIncome;
    }

    public String getSsn() {
        return ssn;
    }

    public void setSsn(String ssn) {
        this.ssn = ssn;
    }
}
