/*
 * A mutable holder filled from the personal-data step of the form. All fields are strings starting
 * at null, including dateOfBirth, whose format this class neither parses nor checks.
 */
package com.domain.model.creditapplication;

/**
 * Personal data as entered in the credit-application form.
 */
public class UserInformation {

    private String firstName;
    /**
     * Middle name is optional in the sense that nothing here requires it; it stays null when not
     * set.
     */
    private String middleName;
    private String lastName;
    private String dateOfBirth;
    private String email;
    /**
     * Two separate phone fields; either may be null, since nothing in this class requires one.
     */
    private String cellPhone;
    private String homePhone;
    /**
     * The number is stored exactly as given, with no formatting or length check in this class.
     */
    private String ssnNo;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public String getSsnNo() {
        return ssnNo;
    }

    public void setSsnNo(String ssnNo) {
        this.ssnNo = ssnNo;
    }
}
