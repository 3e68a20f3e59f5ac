/*
 * Gives a Car default finance terms, copied from the default-state PaymentCalculator held in
 * CalculatorValues. Loan and lease down payments are the calculator's rates applied to a fixed
 * price of 30000, and the terms, mileage and zero trade-in values are copied across. If either the
 * values or the calculator is null, the car is left unchanged.
 */
package com.garvolia.ui.util;

import android.content.SharedPreferences;

import com.domain.model.calculator.CalculatorValues;
import com.domain.model.calculator.PaymentCalculator;
import com.domain.model.selectcar.Car;
import com.domain.model.selectcar.CarFinanceDetails;

/**
 * Class to facilitate general utility operations for cars like setting
 * up default finance details.
 */
public class CarUtility {

    // Sets the car's default loan and lease details from the default state calculator.
    public static void setDefaultFinanceDetails(SharedPreferences prefs, CalculatorValues calculatorValues, Car car) {
        // Zero trade-in is used for both the loan and the lease.
        double defaultTradeIn = 0.0;

        CarFinanceDetails carFinanceDetails = new CarFinanceDetails();
        if (calculatorValues == null) {
            return;
        }

        PaymentCalculator calculator = calculatorValues.getDefaultStateCalculator();
        if (calculator == null) {
            return;
        }

        double msrp = 30000.0;
        // Rate times 30000, truncated by the int cast: a rate of 0.1 gives 3000, and 0.0333 gives
        // 999.
        carFinanceDetails.setLoanDownPayment((int) (calculator.getDownPaymentRate() * msrp));
        carFinanceDetails.setLeaseDownPayment((int) (calculator.getLeaseDownPayment() * msrp));
        // The user-selected tenures start equal to the default terms, so the first selection shown
        // matches the calculator.
        carFinanceDetails.setLoanTenure(calculator.getTerm());
        carFinanceDetails.setUserSelectedLoanTenure(calculator.getTerm());
        // intValue() is called on the lease term and mileage values, so a null in either throws
        // here.
        carFinanceDetails.setLeaseTenure(calculator.getLeaseTerm().intValue());
        carFinanceDetails.setUserSelectedLeaseTenure(calculator.getLeaseTerm().intValue());
        carFinanceDetails.setLeaseMileage(calculator.getLeaseMileage().intValue());
        carFinanceDetails.setLoanTradeInValue(defaultTradeIn);
        carFinanceDetails.setLeaseTradeInValue(defaultTradeIn);
        // Recorded as a separate literal equal to the msrp used above; changing one does not
        // change the other.
        carFinanceDetails.setDefaultMsrp(30000);

        // Replaces any finance details the car already had with this new object.
        car.setCarFinanceDetails(carFinanceDetails);
        prefs.edit().apply();
    }

}
