/*
 * Derives down-payment amounts and percentages for a selected car, used by the payment calculator.
 * Each figure prefers the user's own selection stored in the car's finance details and otherwise
 * falls back to a default from the calculator configuration, scaled by the list price where
 * needed. Amounts are rounded to whole units.
 */
package com.data.remote.repository.impl.values;

import com.domain.model.calculator.CalculatorValues;
import com.domain.model.calculator.PaymentCalculator;
import com.domain.model.selectcar.Car;

public class ValuesUtil {

    /**
     * Math.round yields a long that is widened back to a double, so 2499.6 becomes 2500.0. The
     * finance details and the lease value are dereferenced without checks, so a missing value
     * throws NullPointerException.
     */
    public static double leaseDownPaymentAmount(Car selectedCar) throws Exception {
        return Math.round(selectedCar.getCarFinanceDetails().getUserSelectedLeaseDownPayment()
                .doubleValue());
    }

    /**
     * Same rounding as the lease variant; it fails in the same way when the finance details or the
     * loan selection are missing.
     */
    public static double loanDownPaymentAmount(Car selectedCar) throws Exception {
        return Math.round(selectedCar.getCarFinanceDetails().getUserSelectedLoanDownPayment()
                .doubleValue());
    }

    /**
     * Unlike the lease and loan variants, a missing used-cash selection gives 0 instead of
     * throwing, though null finance details still throw.
     */
    public static double usedCashDownPaymentAmount(Car selectedCar) throws Exception {
        return  null != selectedCar.getCarFinanceDetails().getUserSelectedUsedCashDownPayment()?
                Math.round(selectedCar.getCarFinanceDetails().getUserSelectedUsedCashDownPayment()
                .doubleValue()): 0;
    }

    /**
     * The user's amount is divided by the list price, or else the configured rate is used, and the
     * result is scaled to a percent. For example, 3000 / 30000 = 0.1 gives 10.0. A list price of 0
     * with a user amount gives Infinity.
     */
    public static double leaseDownPaymentPercent(Car selectedCar, double listPrice,
                                                 CalculatorValues calculatorValues) {
        double leaseDownPayPercent = (null != selectedCar.getCarFinanceDetails()
                && null != selectedCar.getCarFinanceDetails().getUserSelectedLeaseDownPayment()) ?
                selectedCar.getCarFinanceDetails().getUserSelectedLeaseDownPayment().
                        doubleValue() / listPrice : calculatorValues.getPaymentCalculator()
                 .getLeaseDownPaymentRate();
        return  Double.valueOf(leaseDownPayPercent * 100.0);
    }

    /**
     * Same derivation as the lease percent but uses the loan selection and the loan rate. For
     * example, with no selection and a loan rate of 0.2, the result is 20.0.
     */
    public static double loanDownPaymentPercent(Car selectedCar, double listPrice,
                                                CalculatorValues calculatorValues) {
        double loanDownPayPercent = (null != selectedCar.getCarFinanceDetails()
                && null != selectedCar.getCarFinanceDetails().getUserSelectedLoanDownPayment()) ?
                selectedCar.getCarFinanceDetails().getUserSelectedLoanDownPayment().
                        doubleValue() / listPrice : calculatorValues.getPaymentCalculator()
                .getLoanDownPaymentRate();
        return Double.valueOf(loanDownPayPercent * 100.0);
    }

    /**
     * With no user selection, the amount is derived from the calculator's lease down payment
     * multiplied by the list price. For example, 0.1 × 25000 gives 2500.0.
     */
    public static Double leaseDownPaymentRounded(Car selectedCar, PaymentCalculator paymentCalculator,
                                                 double listPrice) {
        Double value = Double.valueOf((null != selectedCar.getCarFinanceDetails()
                && null != selectedCar.getCarFinanceDetails().getUserSelectedLeaseDownPayment()) ?
                selectedCar.getCarFinanceDetails().getUserSelectedLeaseDownPayment().doubleValue() :
                paymentCalculator.getLeaseDownPayment().doubleValue() * listPrice);
        // Math.round rounds halves up, so 2500.5 becomes 2501.0.
        return (double) Math.round(value.doubleValue());
    }

    /**
     * The fallback here multiplies the loan down payment rate, not a separate loan down payment
     * value, by the list price.
     */
    public static Double loanDownPaymentRounded(Car selectedCar, PaymentCalculator paymentCalculator,
                                                             double listPrice){
        Double value = Double.valueOf ((null != selectedCar.getCarFinanceDetails()
                && null != selectedCar.getCarFinanceDetails().getUserSelectedLoanDownPayment()) ?
                selectedCar.getCarFinanceDetails().getUserSelectedLoanDownPayment().doubleValue() :
                paymentCalculator.getLoanDownPaymentRate() * listPrice);
        return (double) Math.round(value.doubleValue());
    }

}
