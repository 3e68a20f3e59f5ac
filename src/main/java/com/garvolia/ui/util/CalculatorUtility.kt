/*
 * Turns a car's finance details and a PaymentCalculator into non-negative whole amounts: cash due
 * and monthly payments for new and used loans, and monthly or upfront lease figures. Each
 * car-based instance method first calls isCalculatorReady, which can swap the shared
 * paymentCalculator for the default one for all later calls. It then reads each input from the
 * car, falls back to the calculator's value, and passes the inputs to the stateless formulas in
 * the companion object. Lease methods also look up a residual percent in a mileage-then-term map,
 * taken from the trim or from the defaults in values.
 */
package com.garvolia.ui.util

import com.data.remote.repository.impl.values.ValuesUtil
import com.domain.model.calculator.CalculatorValues
import com.domain.model.calculator.PaymentCalculator
import com.domain.model.selectcar.Car
import com.domain.model.selectcar.VmsTrimDTO
import kotlin.math.ceil
import kotlin.math.pow

/**
 * Cash due, loan and lease payment calculations based on the given [CalculatorValues].
 */
class CalculatorUtility(
    private val values: CalculatorValues?,
) {
    /**
     * Starts as the calculator carried by values. isCalculatorReady may replace it with the
     * default calculator (or with null), and the replacement stays for every later call on this
     * instance.
     */
    private var paymentCalculator: PaymentCalculator? = values?.paymentCalculator

    /** Lease acquisition fee of the current calculator, or 795 when there is no calculator. */
    private fun leaseAcquisitionFee(): Double =
        paymentCalculator?.leaseAcquisitionFee?.toDouble() ?: 795.0

    /** Swaps in the default calculator when the current one is missing or invalid. */
    private fun isCalculatorReady(): Boolean {
        val current = paymentCalculator
        // The swap happens even when the default is null or also invalid. In that case the method
        // returns false and every caller returns 0.
        if (current == null || !current.isPaymentCalculatorValid) {
            paymentCalculator = values?.defaultStateCalculator
        }
        val calculator = paymentCalculator
        // Callers apply !! to paymentCalculator right after this check, which is sound only
        // because true is returned solely for a non-null, valid calculator.
        return calculator != null && calculator.isPaymentCalculatorValid
    }

    /** Cash due for a new car loan. */
    fun calculateCashDue(car: Car?, sellingPrice: Double, applyPayoff: Boolean): Int {
        // A missing or invalid calculator yields 0, the same value as a fully paid-off purchase.
        if (!isCalculatorReady()) return 0
        val pc = paymentCalculator!!
        val loanDownPayment = ValuesUtil.loanDownPaymentRounded(car, pc, sellingPrice)
        val loanTradeInValue = car?.carFinanceDetails?.loanTradeInValue ?: 0.0
        // The payoff counts only when applyPayoff is set. A missing payoff is 0 either way.
        val captiveTradeInPayoffAmt = if (applyPayoff) car?.tradeInDetails?.payoffAmt?.toDouble() ?: 0.0 else 0.0
        // The car's own tax rate, when present, overrides the calculator's rate.
        val taxRate = car?.carFinanceDetails?.taxRate ?: pc.getTaxRateAsValue()
        val rebate = car?.carFinanceDetails?.loanRebate ?: 0

        // Formula: taxed price after rebate, minus down payment, minus trade-in equity, where
        // payoff reduces the equity. Example: (30000 − 1000) × 1.05 = 30450, minus 3000 down,
        // minus (5000 − 2000) = 24450. A payoff larger than the trade-in raises the result.
        // Negative totals are clamped to 0.
        val cashDue =
            Math.round((sellingPrice - rebate) * (1 + taxRate) - loanDownPayment -
                (loanTradeInValue - captiveTradeInPayoffAmt))
                .toInt().coerceAtLeast(0)
        return cashDue
    }

    /** Monthly payment for a new car loan. */
    fun calculateLoanPayment(car: Car?, sellingPrice: Double, applyPayoff: Boolean): Int {
        if (!isCalculatorReady()) return 0
        val pc = paymentCalculator!!
        val loanDownPayment = ValuesUtil.loanDownPaymentRounded(car, pc, sellingPrice)
        val loanTradeInValue = car?.carFinanceDetails?.loanTradeInValue ?: 0.0
        val captiveTradeInPayoffAmt = if (applyPayoff) car?.tradeInDetails?.payoffAmt?.toDouble() ?: 0.0 else 0.0
        // takeUnless turns a zero user tenure into null, so both null and 0 fall back to the
        // calculator's loan term.
        val loanTerm = car?.carFinanceDetails?.userSelectedLoanTenure.takeUnless { it == 0 } ?: pc.getLoanTerm()
        // Used downstream as an annual rate and divided by 12 for the monthly rate.
        val loanApr = pc.getLoanInterestRateAsValue()
        val taxRate = car?.carFinanceDetails?.taxRate ?: pc.getTaxRateAsValue()
        val rebate = car?.carFinanceDetails?.loanRebate ?: 0

        val loanPayment = calculateLoanPaymentAmount(
            sellingPrice, taxRate, loanDownPayment,
            loanTradeInValue, captiveTradeInPayoffAmt, loanApr, loanTerm, rebate,
        )
        return loanPayment
    }

    /** Monthly payment for a used car loan. */
    fun calculateUsedLoanPayment(car: Car?, sellingPrice: Double, applyPayoff: Boolean): Int {
        if (!isCalculatorReady()) return 0
        val pc = paymentCalculator!!
        // Used loans take the down payment from usedCashDownPaymentAmount and the trade-in from
        // usedTradeIn, not from the new-car loan fields.
        val loanDownPayment = ValuesUtil.usedCashDownPaymentAmount(car)
        var loanTradeInValue = car?.carFinanceDetails?.usedTradeIn?.toDouble() ?: 0.0
        val captiveTradeInPayoffAmt = if (applyPayoff) car?.tradeInDetails?.payoffAmt?.toDouble() ?: 0.0 else 0.0
        val loanTerm = car?.carFinanceDetails?.userSelectedUsedTerm.takeUnless { it == 0 } ?: pc.getLoanTerm()
        val loanApr = pc.getLoanInterestRateAsValue()
        val taxRate = car?.carFinanceDetails?.taxRate ?: pc.getTaxRateAsValue()

        // The rebate is fixed at 0 for used loans.
        val usedLoanPayment = calculateLoanPaymentAmount(
            sellingPrice, taxRate, loanDownPayment,
            loanTradeInValue, captiveTradeInPayoffAmt, loanApr, loanTerm, 0,
        )
        return usedLoanPayment
    }

    /** Lease payment using the residual values of the given trim. */
    fun calculateLeasePayment(
        car: Car?,
        sellingPrice: Double,
        vmsTrimDTO: VmsTrimDTO?,
        applyPayoff: Boolean,
    ): Int {
        // A lease cannot be priced without a trim to supply residual values, so a null trim yields
        // 0.
        if (!isCalculatorReady() || vmsTrimDTO == null) return 0
        val pc = paymentCalculator!!

        // The trim's map is used only when the trim reports a residual value. A missing or empty
        // map falls back to the default map in values, which may itself be null.
        var mileageTermMap = if (vmsTrimDTO.hasResidualValue) vmsTrimDTO.mileageTermMap else null
        if (mileageTermMap == null || mileageTermMap.size() == 0) {
            mileageTermMap = values?.mileageTermDefaultMap
        }
        val leaseTerm = car?.carFinanceDetails?.userSelectedLeaseTenure.takeUnless { it == 0 } ?: pc.getLeaseTerm().toInt()
        // A zero user mileage falls back to the car's lease mileage
        var leaseMileage = car?.carFinanceDetails?.userLeaseMileage
        // A null user mileage triggers the same fallback.
        if (leaseMileage == null || leaseMileage == 0) {
            // The last fallback, when the car has no lease mileage, is the calculator's lease
            // mileage.
            leaseMileage = car?.carFinanceDetails?.leaseMileage ?: pc.getLeaseMileage().toInt()
        }

        // The map is keyed by mileage, then by term. When the exact term is absent, the
        // calculator's default term in the same mileage row is tried. Example: user term 39
        // missing under 12000 leads to a lookup of 36 under 12000.
        var residualValuePercent: Double? = mileageTermMap?.get(leaseMileage!!)?.get(leaseTerm)
        if (residualValuePercent == null) {
            val leaseTermMap = mileageTermMap?.get(leaseMileage!!)
            residualValuePercent = leaseTermMap?.get(pc.getLeaseTerm().toInt())
        }

        // With no residual percent found, the residual is 0, which raises depreciation to the
        // whole net price. Example: 30000 × 0.55 = 16500.
        val offlineResidualValue = sellingPrice * (residualValuePercent ?: 0.0)
        // The money factor is passed on as leaseApr and multiplied directly, not divided by 12. A
        // null factor means no finance charge.
        val leaseApr = pc.getLeaseMoneyFactor() ?: 0.0
        val leaseDownPayment = ValuesUtil.leaseDownPaymentRounded(car, pc, sellingPrice)
        val leaseTradeInValue = car?.carFinanceDetails?.leaseTradeInValue ?: 0.0
        val captiveTradeInPayoffAmt = if (applyPayoff) car?.tradeInDetails?.payoffAmt?.toDouble() ?: 0.0 else 0.0
        val taxRate = car?.carFinanceDetails?.taxRate ?: pc.getTaxRateAsValue()
        val rebate = car?.carFinanceDetails?.leaseRebate ?: 0

        // Returns the monthly amount, meaning depreciation plus finance charge plus tax on both.
        val leasePayment = calculateTotalLeaseAmount(
            sellingPrice, taxRate, leaseDownPayment, leaseTradeInValue, captiveTradeInPayoffAmt,
            leaseTerm, offlineResidualValue, leaseApr, rebate,
        )
        return leasePayment
    }

    /** Lease total for the car's own trim, including down payment and acquisition fee. */
    fun calculateLeasePaymentForTrim(car: Car?, sellingPrice: Double, applyPayoff: Boolean): Int {
        val selectedTrim = car?.carTrim
        // The trim comes from the car itself, so a null car or a car without a trim yields 0.
        if (!isCalculatorReady() || car == null || selectedTrim == null) return 0
        val pc = paymentCalculator!!

        var mileageTermMap = if (selectedTrim.hasResidualValue) selectedTrim.mileageTermMap else null
        if (mileageTermMap == null || mileageTermMap.size() == 0) {
            mileageTermMap = values?.mileageTermDefaultMap
        }
        val leaseTerm = car.carFinanceDetails?.userSelectedLeaseTenure.takeUnless { it == 0 } ?: pc.getLeaseTerm().toInt()
        // Unlike calculateLeasePayment, only a null user mileage falls back, and it goes straight
        // to the calculator. A zero mileage is kept as the map key.
        val leaseMileage = car.carFinanceDetails?.userLeaseMileage ?: pc.getLeaseMileage().toInt()
        var residualValuePercent = mileageTermMap?.get(leaseMileage)?.get(leaseTerm)
        if (residualValuePercent == null) {
            val leaseTermMap = mileageTermMap?.get(leaseMileage)
            residualValuePercent = leaseTermMap?.get(pc.getLeaseTerm().toInt())
        }

        val offlineResidualValue = sellingPrice * (residualValuePercent ?: 0.0)
        val leaseApr = pc.getLeaseMoneyFactor() ?: 0.0
        val leaseDownPayment = ValuesUtil.leaseDownPaymentRounded(car, pc, sellingPrice)
        val leaseTradeInValue = car.carFinanceDetails?.leaseTradeInValue ?: 0.0
        val captiveTradeInPayoffAmt = if (applyPayoff) car.tradeInDetails?.payoffAmt?.toDouble() ?: 0.0 else 0.0
        val taxRate = car.carFinanceDetails?.taxRate ?: pc.getTaxRateAsValue()
        val rebate = car.carFinanceDetails?.leaseRebate ?: 0

        // sellingPrice is truncated to Int here, dropping any fraction before the lease formulas
        // run.
        val leasePayment = calculateUpfrontLeaseTotal(
            sellingPrice.toInt(), taxRate, leaseDownPayment, leaseTradeInValue, captiveTradeInPayoffAmt,
            leaseTerm, offlineResidualValue, leaseApr, rebate,
        )
        return leasePayment
    }

    /** Cash due for a used car. */
    fun calculateUsedCashDue(car: Car?, applyPayoff: Boolean): Int {
        if (!isCalculatorReady()) return 0
        val pc = paymentCalculator!!
        // The price comes from the car's chosen used-vehicle price, not from a parameter. A
        // missing price counts as 0.
        val sellingPrice = car?.carFinanceDetails?.userSelectedUsedVehiclePrice ?: 0
        val loanDownPayment = ValuesUtil.usedCashDownPaymentAmount(car)
        val loanTradeInValue = car?.carFinanceDetails?.usedTradeIn ?: 0
        val captiveTradeInPayoffAmt = if (applyPayoff) car?.tradeInDetails?.payoffAmt?.toDouble() ?: 0.0 else 0.0
        val taxRate = car?.carFinanceDetails?.taxRate ?: pc.getTaxRateAsValue()

        // Same shape as calculateCashDue but with no rebate. Example: 20000 × 1.06 = 21200, minus
        // 2000 down, minus (4000 − 0) = 15200, clamped at 0.
        val usedCashDue =
            Math.round(sellingPrice * (1 + taxRate) - loanDownPayment -
                (loanTradeInValue - captiveTradeInPayoffAmt))
                .toInt().coerceAtLeast(0)
        return usedCashDue
    }

    /**
     * Stateless formulas exposed as static methods for Java callers. Each uses Math.round (halves
     * round up) and clamps at 0, except the loan amortization, which rounds up with ceil.
     */
    companion object {
        /**
         * Example: 3000 × 0.07 = 210. A negative product gives 0.
         */
        @JvmStatic fun roundProduct(value1: Double, value2: Double): Int =
            Math.round(value1 * value2).toInt().coerceAtLeast(0)

        /**
         * Taxes only the down payment, then subtracts both the payoff and the trade-in. Example:
         * round(2000 × 0.05) = 100, and 100 + 2000 − 0 − 500 = 1600.
         */
        @JvmStatic fun calculateDueAtSigning(
            loanDownPayment: Double, taxRate: Double,
            captiveTradeInPayoffAmt: Double, leaseTradeInValue: Double,
        ): Int {
            val tax = roundProduct(loanDownPayment, taxRate)
            val amount = Math.round(tax + loanDownPayment - captiveTradeInPayoffAmt - leaseTradeInValue)
                .toInt()
                .coerceAtLeast(0)
            return amount
        }

        /**
         * Result: depreciation + finance charge + round((depreciation + finance charge) ×
         * taxRate). Example: net cap 28000, residual 16500, 36 months, factor 0.0025, tax 0.05
         * gives depreciation round(11500 / 36) = 319 and finance charge round(44500 × 0.0025) =
         * 111. Tax is round(430 × 0.05) = 22, so the total is 452.
         */
        @JvmStatic fun calculateTotalLeaseAmount(
            sellingPrice: Double, taxRate: Double,
            loanDownPayment: Double, leaseTradeIn: Double,
            captiveTradeInPayoffAmt: Double, leaseTerm: Int,
            offlineResidualValue: Double, leaseApr: Double,
            rebate: Int,
        ): Int {
            val monthlyDepreciation = calculateMonthlyDepreciation(
                sellingPrice, loanDownPayment, leaseTradeIn, captiveTradeInPayoffAmt,
                offlineResidualValue, leaseTerm, rebate,
            )
            // Computes the same finance charge as calculateTotalLeasePayment. The two expressions
            // must stay in step.
            val financeCharge = Math.round(
                (sellingPrice - rebate - loanDownPayment -
                    (leaseTradeIn - captiveTradeInPayoffAmt) + offlineResidualValue) * leaseApr,
            ).toInt().coerceAtLeast(0)
            var leasePayment = calculateTotalLeasePayment(
                sellingPrice, loanDownPayment, leaseTradeIn, captiveTradeInPayoffAmt,
                offlineResidualValue, leaseTerm, leaseApr, taxRate, rebate,
            )
            // Add up the numbers
            leasePayment += (monthlyDepreciation + financeCharge)
            return leasePayment.coerceAtLeast(0)
        }

        @JvmStatic fun calculateLoanPaymentAmount(
            sellingPrice: Double, taxRate: Double,
            loanDownPayment: Double, loanTradeInValue: Double,
            captiveTradeInPayoffAmt: Double, loanApr: Double,
            loanTerm: Int, rebate: Int,
        ): Int {
            // Amount to finance after rebate, taxes, down payment and trade-in
            val priceMinusIncentivesAndTradeIn =
                (sellingPrice - rebate) * (1 + taxRate) - loanDownPayment -
                    (loanTradeInValue - captiveTradeInPayoffAmt)
            // The amount financed is rounded and clamped before amortizing, so a negative balance
            // gives a payment of 0.
            val priceMinusIncentivesAndTradeInInt =
                Math.round(priceMinusIncentivesAndTradeIn).toInt().coerceAtLeast(0)

            // 0% interest, just give the monthly payment back
            if (loanApr == 0.0) {
                // A loanTerm of 0 divides by zero, and Math.round of Infinity or NaN then converts
                // and clamps to 0.
                val monthlyPayment = Math.round(priceMinusIncentivesAndTradeInInt / loanTerm.toDouble())
                    .toInt()
                    .coerceAtLeast(0)
                return monthlyPayment
            }

            val rateMonthly = loanApr / 12
            // Calculate the finance payment off the loan amount
            val exponent = -loanTerm
            // Standard amortization P × r / (1 − (1 + r)^−n), rounded up. Example: P = 24000, APR
            // 0.06, n = 60 gives r = 0.005 and 120 / 0.25863 ≈ 463.98, so the payment is 464.
            val financePayment = ceil(
                priceMinusIncentivesAndTradeInInt * rateMonthly / (1 - (1 + rateMonthly).pow(exponent)),
            )
                .toInt()
                .coerceAtLeast(0)
            return financePayment
        }

        /**
         * Net cap cost minus residual, spread over the term. A residual above the net cap cost
         * gives 0 rather than a negative value. Example: (28000 − 16500) / 36 = 319.44, so the
         * result is 319.
         */
        @JvmStatic fun calculateMonthlyDepreciation(
            sellingPrice: Double, loanDownPayment: Double,
            leaseTradeIn: Double, captiveTradeInPayoffAmt: Double,
            offlineResidualValue: Double, leaseTerm: Int, rebate: Int,
        ): Int {
            val priceMinusIncentivesAndTradeIn =
                sellingPrice - rebate - loanDownPayment -
                    (leaseTradeIn - captiveTradeInPayoffAmt)
            val monthlyDepreciation = Math.round(
                (priceMinusIncentivesAndTradeIn - offlineResidualValue) / leaseTerm,
            ).toInt().coerceAtLeast(0)
            return monthlyDepreciation
        }

        /**
         * Taxes the price plus residual after subtracting both the trade-in and the payoff.
         * Example: (30000 − 5000 − 0 + 16500) × 0.05 = 2075.
         */
        @JvmStatic fun calculateSalesTax(
            sellingPrice: Double,
            leaseTradeInValue: Double, captiveTradeInPayoffAmt: Double,
            offlineResidualValue: Double, taxRate: Double,
        ): Int {
            val totalTax = Math.round(
                (sellingPrice - leaseTradeInValue - captiveTradeInPayoffAmt + offlineResidualValue) * taxRate,
            ).toInt().coerceAtLeast(0)
            return totalTax
        }

        /**
         * dueAtSigning subtracts the trade-in and the payoff and this method adds them back, so
         * unless the clamp to 0 applies, they cancel. The result is then round(price × tax) +
         * price + finance charge.
         */
        @JvmStatic fun calculateTotalLeaseCost(
            sellingPrice: Double, taxRate: Double,
            leaseTradeIn: Double, payoff: Double,
            leaseApr: Double, leaseTerm: Int,
        ): Int {
            val financePayment = calculateLeaseFinanceCharge(
                sellingPrice, taxRate, leaseTradeIn, payoff,
                leaseApr, leaseTerm,
            )
            // Positional: sellingPrice fills the down-payment slot and so is the taxed amount. The
            // trade-in and payoff fill the two subtracted slots, whose order cannot change the
            // result.
            val dueAtSigning = calculateDueAtSigning(
                sellingPrice, taxRate, leaseTradeIn, payoff,
            )

            val leaseCost =
                Math.round(dueAtSigning + leaseTradeIn + payoff + financePayment).toInt()

            return leaseCost.coerceAtLeast(0)
        }

        @JvmStatic fun calculateLeaseFinanceCharge(
            sellingPrice: Double, taxRate: Double, leaseTradeInValue: Double,
            captiveTradeInPayoffAmt: Double, leaseApr: Double, leaseTerm: Int,
        ): Int {
            // Financed amount is the taxed price minus the trade-in and the payoff, rounded and
            // clamped at 0.
            val amountFinanced = Math.round(
                (1 + taxRate) * sellingPrice - leaseTradeInValue - captiveTradeInPayoffAmt,
            ).toInt().coerceAtLeast(0).toDouble()

            // At 0 APR the payment times the term equals the amount financed, so the charge comes
            // out 0.
            val monthlyPayment = if (leaseApr == 0.0) {
                amountFinanced / leaseTerm
            } else {
                val rateMonthly = leaseApr / 12
                // Example: 10000 at 0.06 over 12 months pays about 860.66 a month, 10327.97 in
                // total, giving a charge of 328.
                amountFinanced * rateMonthly / (1 - (1 + rateMonthly).pow(-leaseTerm))
            }

            // Total paid over the term minus the financed amount
            val charge = Math.round((leaseTerm * monthlyPayment) - amountFinanced).toInt().coerceAtLeast(0)

            return charge
        }

        /**
         * Returns only the tax on the monthly base, not a full payment. Example: (319 + 111) ×
         * 0.05 = 21.5, which rounds to 22.
         */
        @JvmStatic fun calculateTotalLeasePayment(
            sellingPrice: Double, loanDownPayment: Double,
            leaseTradeIn: Double, captiveTradeInPayoffAmt: Double,
            offlineResidualValue: Double, leaseTerm: Int,
            leaseApr: Double, taxRate: Double, rebate: Int,
        ): Int {
            val monthlyDepreciation = calculateMonthlyDepreciation(
                sellingPrice, loanDownPayment, leaseTradeIn,
                captiveTradeInPayoffAmt, offlineResidualValue, leaseTerm, rebate,
            )
            val financeCharge = Math.round(
                (sellingPrice - rebate - loanDownPayment -
                    (leaseTradeIn - captiveTradeInPayoffAmt) + offlineResidualValue) * leaseApr,
            ).toInt().coerceAtLeast(0)
            val currentPayment = Math.round(
                (monthlyDepreciation + financeCharge) * taxRate,
            ).toInt().coerceAtLeast(0)
            return currentPayment
        }
    }

    /**
     * An instance method because the acquisition fee comes from this instance's paymentCalculator.
     * It does not call isCalculatorReady, so called first, it uses the original calculator's fee,
     * or 795 when there is none. Example: 452 + 2000 down + 795 = 3247.
     */
    fun calculateUpfrontLeaseTotal(
        sellingPrice: Int,
        taxRate: Double,
        loanDownPayment: Double,
        leaseTradeInValue: Double,
        captiveTradeInPayoffAmt: Double,
        leaseTerm: Int,
        offlineResidualValue: Double,
        leaseApr: Double,
        rebate: Int
    ): Int {
        return Math.round(
            (
                calculateTotalLeaseAmount(sellingPrice.toDouble(), taxRate, loanDownPayment,
            leaseTradeInValue, captiveTradeInPayoffAmt, leaseTerm, offlineResidualValue, leaseApr, rebate) + loanDownPayment + leaseAcquisitionFee())
        )
            .toInt()
            .coerceAtLeast(0)
    }
}
