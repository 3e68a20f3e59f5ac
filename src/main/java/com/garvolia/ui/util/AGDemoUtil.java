/*
 * Fills a caller-supplied CreditCheck with a fixed demo applicant and co-applicant, and hands out
 * a fixed demo login email and password. populateDemoCreditCheck edits the object in place, one
 * section at a time: applicant identity, residence, employment, employment income and other
 * income, then the same five sections for the co-applicant. Before each section's setters run, a
 * missing (null) section is created empty; an existing one is reused. Fields this method does not
 * set keep whatever values they already had, and calling it twice gives the same result.
 */
package com.garvolia.ui.util;

import com.domain.model.creditapplication.CreditCheck;
import com.domain.model.creditapplication.EmploymentInformation;
import com.domain.model.creditapplication.ResidenceInformation;
import com.domain.model.creditapplication.UserIncomeDetails;
import com.domain.model.creditapplication.UserInformation;

public class AGDemoUtil {

    /**
     * Login email returned by getDemoEmail; the applicant email set in populateDemoCreditCheck is
     * an identical but separate literal, so editing one leaves the other unchanged.
     */
    private static final String demoEmail = "demo.user@demo.example";

    /**
     * Login password returned by getDemoPassword; only this class reads it.
     */
    private static final String demoPassword = "DEMO_PASSWORD";

    public static String getDemoEmail() {
        return demoEmail;
    }

    public static String getDemoPassword() {
        return demoPassword;
    }

    /**
     * creditCheck must be non-null, because the first getter call is made on it directly. Every
     * setter goes through the getter again, so each section must already exist when its setters
     * run; the null checks guarantee that.
     */
    public static void populateDemoCreditCheck(CreditCheck creditCheck) {
        // Without this check, a fresh CreditCheck with no user information would throw a
        // NullPointerException on the first setFirstName call.
        if (null == creditCheck.getUserInformation()) {
            creditCheck.setUserInformation(new UserInformation());
        }
        creditCheck.getUserInformation().setFirstName("Jon");
        creditCheck.getUserInformation().setMiddleName("The White Wolf");
        creditCheck.getUserInformation().setLastName("Snow");
        // Dates are month-day-year strings separated by hyphens, and they are stored as given with
        // no parsing.
        creditCheck.getUserInformation().setDateOfBirth("10-14-1984");
        creditCheck.getUserInformation().setEmail("demo.user@demo.example");
        creditCheck.getUserInformation().setHomePhone("9492340532");
        creditCheck.getUserInformation().setCellPhone("9494783923");
        creditCheck.getUserInformation().setSsnNo("483329673");
        if (null == creditCheck.getResidenceInfo()) {
            creditCheck.setResidenceInfo(new ResidenceInformation());
        }
        creditCheck.getResidenceInfo().setAddressLine1("Winterfell");
        creditCheck.getResidenceInfo().setCity("The North");
        creditCheck.getResidenceInfo().setState("CA");
        creditCheck.getResidenceInfo().setZip("92740");
        creditCheck.getResidenceInfo().setCountry("Westeros");
        creditCheck.getResidenceInfo().setMoveInDate("02-01-2007");
        creditCheck.getResidenceInfo().setStatus("Own");
        // Residence status is stored twice, as the display text and as its uppercase mapped form;
        // the two are set together so they stay in step.
        creditCheck.getResidenceInfo().setStatusMapped("OWN");
        // Payment takes a long, hence the L suffix; income amounts below are passed as plain ints.
        creditCheck.getResidenceInfo().setPayment(1000L);
        if (null == creditCheck.getEmploymentInfo()) {
            creditCheck.setEmploymentInfo(new EmploymentInformation());
        }
        creditCheck.getEmploymentInfo().setEmploymentStatus("Full-Time");
        creditCheck.getEmploymentInfo().setEmployerName("The North");
        creditCheck.getEmploymentInfo().setJobTitle("King in the North");
        creditCheck.getEmploymentInfo().setStartDate("05-01-2012");
        creditCheck.getEmploymentInfo().setEmployerPhone("9496332678");
        // Income details hang off the employment section, so this check only works after the
        // employment section has been ensured above; swapping the order could dereference a null
        // employment section.
        if (null == creditCheck.getEmploymentInfo().getIncomeDetails()) {
            creditCheck.getEmploymentInfo().setIncomeDetails(new UserIncomeDetails());
        }
        // The monthly amount and the frequency code 0 are written as given; this class attaches no
        // meaning to the code.
        creditCheck.getEmploymentInfo().getIncomeDetails().setIncomeMonthly(9999);
        creditCheck.getEmploymentInfo().getIncomeDetails().setIncomeFrequency(0);
        // Other income is a second UserIncomeDetails object kept separately from employment
        // income, and it also carries an income type.
        if (null == creditCheck.getOtherIncomeDetails()) {
            creditCheck.setOtherIncomeDetails(new UserIncomeDetails());
        }
        creditCheck.getOtherIncomeDetails().setIncomeFrequency(0);
        creditCheck.getOtherIncomeDetails().setIncomeMonthly(9999);
        creditCheck.getOtherIncomeDetails().setIncomeType("Investments");
        // The co-applicant sections mirror the applicant ones field for field, with different
        // values. A check that had no co-applicant will have a complete one after this call.
        if (null == creditCheck.getCoApplicantUserInformation()) {
            creditCheck.setCoApplicantUserInformation(new UserInformation());
        }
        creditCheck.getCoApplicantUserInformation().setFirstName("Daenerys");
        creditCheck.getCoApplicantUserInformation().setMiddleName("The Mother of Dragons");
        creditCheck.getCoApplicantUserInformation().setLastName("Targaryen");
        creditCheck.getCoApplicantUserInformation().setDateOfBirth("11-23-1987");
        creditCheck.getCoApplicantUserInformation().setEmail("demo.coapplicant@demo.example");
        creditCheck.getCoApplicantUserInformation().setHomePhone("9495939672");
        creditCheck.getCoApplicantUserInformation().setCellPhone("9492153953");
        creditCheck.getCoApplicantUserInformation().setSsnNo("957325472");
        if (null == creditCheck.getCoApplicantResidenceInfo()) {
            creditCheck.setCoApplicantResidenceInfo(new ResidenceInformation());
        }
        creditCheck.getCoApplicantResidenceInfo().setAddressLine1("Dragonstone");
        creditCheck.getCoApplicantResidenceInfo().setCity("Blackwater Bay");
        creditCheck.getCoApplicantResidenceInfo().setState("CA");
        creditCheck.getCoApplicantResidenceInfo().setZip("94729");
        creditCheck.getCoApplicantResidenceInfo().setCountry("Westeros");
        creditCheck.getCoApplicantResidenceInfo().setMoveInDate("07-01-2013");
        creditCheck.getCoApplicantResidenceInfo().setStatus("Own");
        creditCheck.getCoApplicantResidenceInfo().setStatusMapped("OWN");
        creditCheck.getCoApplicantResidenceInfo().setPayment(1000L);
        if (null == creditCheck.getCoApplicantEmploymentInfo()) {
            creditCheck.setCoApplicantEmploymentInfo(new EmploymentInformation());
        }
        creditCheck.getCoApplicantEmploymentInfo().setEmploymentStatus("Full-Time");
        creditCheck.getCoApplicantEmploymentInfo().setEmployerName("The 7 Kingdoms");
        creditCheck.getCoApplicantEmploymentInfo().setJobTitle("Protector of the Realm");
        creditCheck.getCoApplicantEmploymentInfo().setStartDate("06-01-2014");
        creditCheck.getCoApplicantEmploymentInfo().setEmployerPhone("9498671254");
        // Same ordering dependency as for the applicant: the co-applicant employment section must
        // exist before its income details are read.
        if (null == creditCheck.getCoApplicantEmploymentInfo().getIncomeDetails()) {
            creditCheck.getCoApplicantEmploymentInfo().setIncomeDetails(new UserIncomeDetails());
        }
        creditCheck.getCoApplicantEmploymentInfo().getIncomeDetails().setIncomeMonthly(9999);
        creditCheck.getCoApplicantEmploymentInfo().getIncomeDetails().setIncomeFrequency(0);
        if (null == creditCheck.getCoApplicantOtherIncomeDetails()) {
            creditCheck.setCoApplicantOtherIncomeDetails(new UserIncomeDetails());
        }
        creditCheck.getCoApplicantOtherIncomeDetails().setIncomeFrequency(0);
        creditCheck.getCoApplicantOtherIncomeDetails().setIncomeMonthly(9999);
        creditCheck.getCoApplicantOtherIncomeDetails().setIncomeType("Investments");
    }
}
