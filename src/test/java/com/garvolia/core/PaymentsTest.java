package com.garvolia.core;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import com.domain.model.calculator.CalculatorValues;
import com.domain.model.calculator.PaymentCalculator;
import com.domain.model.selectcar.Car;
import com.domain.model.selectcar.CarFinanceDetails;
import com.domain.model.selectcar.VmsTrimDTO;
import com.garvolia.AppTest;
import com.garvolia.ui.util.CalculatorUtility;
import com.garvolia.ui.util.CarUtility;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * CalculatorUtility's payments against hand-computed values, with the rates as the calculator
 * JSON gives them (fractions: 6 % APR is 0.06) and a car set up as the model screen sets it.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {

    private static final String CALCULATOR = "{\"defaultRVs\":[{\"term\":36,\"miles\":12000,\"residualValue\":0.55},"
            + "{\"term\":24,\"miles\":12000,\"residualValue\":0.62}],\"leaseMileage\":12000,\"leaseTerm\":36,"
            + "\"leaseMoneyFactor\":0.0025,\"leaseDownPaymentRate\":0.10,\"taxRate\":0.08,\"loanInterestRate\":0.06,"
            + "\"leaseInterestRate\":0.05,\"loanDownPaymentRate\":0.10,\"loanTerm\":60,\"leaseAcquisitionFee\":795,"
            + "\"minimumFinanceAmount\":5000,\"maximumFinanceAmount\":100000}";

    private CalculatorValues values;
    private CalculatorUtility calculator;
    private Car car;

    @Before
    public void setUp() {
        SharedPreferences preferences = AppTest.prefs();
        values = new CalculatorValues();
        values.setPaymentCalculator(new Gson().fromJson(CALCULATOR, PaymentCalculator.class));
        calculator = new CalculatorUtility(values);
        PaymentCalculator rates = values.getPaymentCalculator();
        car = new Car();
        car.setCarTrim(new Gson().fromJson("{\"trimId\":1,\"msrp\":30000}", VmsTrimDTO.class));
        CarUtility.setDefaultFinanceDetails(preferences, values, car);
        CarFinanceDetails details = car.getCarFinanceDetails();
        details.setUserLeaseMileage(rates.getLeaseMileage().intValue());
        details.setTaxRate(0.08); // the tax field: "8" -> 0.08
    }

    @Test
    public void loanPaymentAmortisesPriceWithTaxLessDown() {
        // 30000 * 1.08 - 3000 (10 % down) = 29400 over 60 months at 0.5 % a month:
        // 29400 * 0.005 / (1 - 1.005^-60) = 568.38, rounded up.
        assertEquals(569, calculator.calculateLoanPayment(car, 30000, false));
        // Cash due is the financed amount itself.
        assertEquals(29400, calculator.calculateCashDue(car, 30000, false));
    }

    @Test
    public void usedLoanPaymentUsesTheUsedDownTradeInAndTerm() {
        CarFinanceDetails details = car.getCarFinanceDetails();
        details.setUserSelectedUsedCashDownPayment(2000.0);
        details.setUsedTradeIn(1000);
        details.setUserSelectedUsedTerm(48);
        // 20000 * 1.08 - 2000 - 1000 = 18600 over 48 months: 18600 * 0.005 / (1 - 1.005^-48) = 436.82 -> 437.
        assertEquals(437, calculator.calculateUsedLoanPayment(car, 20000, false));
    }

    @Test
    public void leasePaymentUsesTheResidualOfTermAndMileage() {
        // Default residual 0.55 at 36 months / 12000 miles: residual 16500, cap cost 27000 (10 % down).
        // depreciation (27000 - 16500) / 36 = 291.67 -> 292; rent (27000 + 16500) * 0.0025 = 108.75 -> 109;
        // tax (292 + 109) * 0.08 = 32.08 -> 32; 292 + 109 + 32 = 433.
        assertEquals(433, calculator.calculateLeasePayment(car, 30000, car.getCarTrim(), false));
        // Due at signing: first payment + 3000 down + 795 acquisition fee.
        assertEquals(4228, calculator.calculateLeasePaymentForTrim(car, 30000, false));

        // A trim with its own residuals (0.58): (27000 - 17400) / 36 = 266.67 -> 267;
        // (27000 + 17400) * 0.0025 = 111; (267 + 111) * 0.08 = 30.24 -> 30; 408.
        VmsTrimDTO trim = new Gson().fromJson("{\"trimId\":2,\"msrp\":30000,\"hasResidualValue\":true,"
                + "\"residualValues\":[{\"term\":36,\"miles\":12000,\"residualValue\":0.58}]}", VmsTrimDTO.class);
        assertEquals(408, calculator.calculateLeasePayment(car, 30000, trim, false));
        // A trim that lists no residuals of its own gets the defaults again, not the last trim's.
        VmsTrimDTO bare = new Gson().fromJson("{\"trimId\":3,\"msrp\":30000,\"hasResidualValue\":true}", VmsTrimDTO.class);
        assertEquals(433, calculator.calculateLeasePayment(car, 30000, bare, false));
    }

    @Test
    public void noValidRatesGiveNoPayment() {
        CalculatorUtility withoutRates = new CalculatorUtility(new CalculatorValues());
        assertEquals(0, withoutRates.calculateLoanPayment(car, 30000, false));
    }
}
