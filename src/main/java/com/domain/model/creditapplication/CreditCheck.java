/*
 * Gathers the answers for a credit check in two parallel sets of sections, one for the main
 * applicant and one for a co-applicant. Each set has personal details, current and previous
 * residence, current and previous employment, and other income. Unlike its neighbours, it carries
 * no SerializedName annotations. setCoApplicant(false) discards the co-applicant sections in one
 * call. clone produces a shallow copy whose section objects are shared with the original.
 */
package com.domain.model.creditapplication;

public class CreditCheck implements Cloneable{

    private String applicationType;
    /**
     * Each section field may be null, and no setter checks its argument.
     */
    private UserInformation userInformation;
    private ResidenceInformation residenceInfo;
    private ResidenceInformation previousResidenceInfo;
    private EmploymentInformation employmentInfo;
    private EmploymentInformation previousEmploymentInfo;
    private UserIncomeDetails otherIncomeDetails;

    /**
     * Starts the co-applicant mirror of the fields above; each field has the same type as its
     * main-applicant counterpart.
     */
    private String coApplicantRelationship;
    private UserInformation coApplicantUserInformation;
    private ResidenceInformation coApplicantResidenceInfo;
    private ResidenceInformation coApplicantPreviousResidenceInfo;
    private EmploymentInformation coApplicantEmploymentInfo;
    private EmploymentInformation coApplicantPreviousEmploymentInfo;
    private UserIncomeDetails coApplicantOtherIncomeDetails;

    public String getApplicationType() {
        return applicationType;
    }

    public void setApplicationType(String applicationType) {
        this.applicationType = applicationType;
    }

    public UserInformation getUserInformation() {
        return userInformation;
    }

    public void setUserInformation(UserInformation userInformation) {
        this.userInformation = userInformation;
    }

    public ResidenceInformation getResidenceInfo() {
        return residenceInfo;
    }

    public void setResidenceInfo(ResidenceInformation residenceInfo) {
        this.residenceInfo = residenceInfo;
    }

    public ResidenceInformation getPreviousResidenceInfo() {
        return previousResidenceInfo;
    }

    public void setPreviousResidenceInfo(ResidenceInformation previousResidenceInfo) {
        this.previousResidenceInfo = previousResidenceInfo;
    }

    public EmploymentInformation getEmploymentInfo() {
        return employmentInfo;
    }

    public void setEmploymentInfo(EmploymentInformation employmentInfo) {
        this.employmentInfo = employmentInfo;
    }

    public EmploymentInformation getPreviousEmploymentInfo() {
        return previousEmploymentInfo;
    }

    public void setPreviousEmploymentInfo(EmploymentInformation previousEmploymentInfo) {
        this.previousEmploymentInfo = previousEmploymentInfo;
    }

    public UserIncomeDetails getOtherIncomeDetails() {
        return otherIncomeDetails;
    }

    public void setOtherIncomeDetails(UserIncomeDetails otherIncomeDetails) {
        this.otherIncomeDetails = otherIncomeDetails;
    }

    /**
     * Delegates to Object.clone, which copies field references only. The copy and the original
     * point to the same UserInformation, ResidenceInformation and other section objects, so
     * editing a section through one is seen by the other. Because the class implements Cloneable,
     * super.clone does not throw CloneNotSupportedException here. The caller must cast the
     * returned Object to CreditCheck.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public UserInformation getCoApplicantUserInformation() {
        return coApplicantUserInformation;
    }

    public void setCoApplicantUserInformation(UserInformation coApplicantUserInformation) {
        this.coApplicantUserInformation = coApplicantUserInformation;
    }

    public ResidenceInformation getCoApplicantResidenceInfo() {
        return coApplicantResidenceInfo;
    }

    public void setCoApplicantResidenceInfo(ResidenceInformation coApplicantResidenceInfo) {
        this.coApplicantResidenceInfo = coApplicantResidenceInfo;
    }

    public ResidenceInformation getCoApplicantPreviousResidenceInfo() {
        return coApplicantPreviousResidenceInfo;
    }

    public void setCoApplicantPreviousResidenceInfo(ResidenceInformation coApplicantPreviousResidenceInfo) {
        this.coApplicantPreviousResidenceInfo = coApplicantPreviousResidenceInfo;
    }

    public EmploymentInformation getCoApplicantEmploymentInfo() {
        return coApplicantEmploymentInfo;
    }

    public void setCoApplicantEmploymentInfo(EmploymentInformation coApplicantEmploymentInfo) {
        this.coApplicantEmploymentInfo = coApplicantEmploymentInfo;
    }

    public EmploymentInformation getCoApplicantPreviousEmploymentInfo() {
        return coApplicantPreviousEmploymentInfo;
    }

    public void setCoApplicantPreviousEmploymentInfo(EmploymentInformation coApplicantPreviousEmploymentInfo) {
        this.coApplicantPreviousEmploymentInfo = coApplicantPreviousEmploymentInfo;
    }

    public UserIncomeDetails getCoApplicantOtherIncomeDetails() {
        return coApplicantOtherIncomeDetails;
    }

    public void setCoApplicantOtherIncomeDetails(UserIncomeDetails coApplicantOtherIncomeDetails) {
        this.coApplicantOtherIncomeDetails = coApplicantOtherIncomeDetails;
    }

    public String getCoApplicantRelationship() {
        return coApplicantRelationship;
    }

    public void setCoApplicantRelationship(String coApplicantRelationship) {
        this.coApplicantRelationship = coApplicantRelationship;
    }

    /**
     * Only false has an effect: it nulls the six co-applicant section fields, while
     * coApplicantRelationship and applicationType keep their values. Passing true changes nothing,
     * so any earlier co-applicant data stays and no new sections are created.
     */
    public void setCoApplicant(boolean coApplicant) {
        if(!coApplicant){
            this.coApplicantEmploymentInfo = null;
            this.coApplicantPreviousEmploymentInfo = null;
            this.coApplicantOtherIncomeDetails = null;
            this.coApplicantResidenceInfo = null;
            this.coApplicantPreviousResidenceInfo = null;
            this.coApplicantUserInformation = null;
        }
    }
}
