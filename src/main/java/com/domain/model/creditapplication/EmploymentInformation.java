/*
 * Holds the employment answers as the credit-application form keeps them: status, employer, title,
 * phone, start and end dates, and income details. It has no serialization annotations, and every
 * field has a plain getter and setter.
 */
package com.domain.model.creditapplication;

/**
 * Employment as entered in the credit-application form; dates are MM-01-YYYY.
 */
public class EmploymentInformation {

    private String employmentStatus;
    private String employerName;
    private String jobTitle;
    private String employerPhone;
    /**
     * Stored as given; these setters do not enforce the MM-01-YYYY shape.
     */
    private String startDate;
    private String endDate;
    /**
     * Income lives in a separate UserIncomeDetails object here, whereas EmployerInformation holds
     * a single monthlyIncome value.
     */
    private UserIncomeDetails incomeDetails;

    public String getEmploymentStatus() {
        return employmentStatus;
    }

    public void setEmploymentStatus(String employmentStatus) {
        this.employmentStatus = employmentStatus;
    }

    public String getEmployerName() {
        return employerName;
    }

    public void setEmployerName(String employerName) {
        this.employerName = employerName;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getEmployerPhone() {
        return employerPhone;
    }

    public void setEmployerPhone(String employerPhone) {
        this.employerPhone = employerPhone;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public UserIncomeDetails getIncomeDetails() {
        return incomeDetails;
    }

    public void setIncomeDetails(UserIncomeDetails incomeDetails) {
        this.incomeDetails = incomeDetails;
    }
}
