/*
 * Residual-value entry for one term and mileage pair. It has a comma-separated text form and a
 * semicolon-joined list form, so a whole list can be kept as one string. toString and fromString
 * round-trip all three fields, including a null value, which is written as "null".
 */
package com.domain.model.calculator;

import java.util.ArrayList;
import java.util.List;

public class ResidualValue implements Cloneable {
    public int term;
    private int miles;
    private Double residualValue;


    public int getTerm() {
        return term;
    }

    public void setTerm(int term) {
        this.term = term;
    }

    public int getMiles() {
        return miles;
    }

    public void setMiles(int miles) {
        this.miles = miles;
    }

    public Double getResidualValue() {
        return residualValue;
    }

    public void setResidualValue(Double residualValue) {
        this.residualValue = residualValue;
    }

    public ResidualValue() {
    }

    public ResidualValue(int term, int miles, Double value) {
        this.term = term;
        this.miles = miles;
        this.residualValue = value;
    }


    public String toString() {
        // Example: term 36, miles 12000 and value 0.55 give "36,12000,0.55".
        return "" + term + "," + miles + "," + residualValue;
    }

    /**
     * Returns null for null input or for fewer than three comma-separated parts. Any fields after
     * the third are ignored. A third part of "null" gives a null residual value; any other
     * non-numeric part throws NumberFormatException.
     */
    public static ResidualValue fromString(String input) {
        if (input == null) {
            return null;
        }
        String[] split = input.split(",");
        ResidualValue rv = new ResidualValue();
        if (split.length < 3) {
            return null;
        }
        rv.setTerm(Integer.parseInt(split[0].trim()));
        rv.setMiles(Integer.parseInt(split[1].trim()));
        rv.setResidualValue("null".equals(split[2].trim()) ? null : Double.valueOf(split[2].trim()));
        return rv;
    }

    /**
     * Splits the input on semicolons and drops any item that fromString rejects, so the trailing
     * ";" from listToString adds no entry and "" gives an empty list. A null input throws
     * NullPointerException.
     */
    public static List<ResidualValue> getListFromString(String listInput) {
        List<ResidualValue> list = new ArrayList<>();
        final String[] s = listInput.split(";");
        for (String item : s) {
            ResidualValue rv = ResidualValue.fromString(item);
            if (rv != null) {
                list.add(rv);
            }
        }
        return list;
    }

    /**
     * Every entry is followed by ";", including the last, as in "36,12000,0.55;24,10000,0.6;". A
     * null list throws NullPointerException.
     */
    public static String listToString(List<ResidualValue> rv) {
        StringBuilder builder = new StringBuilder();
        for (ResidualValue value : rv) {
            builder.append(value.toString()).append(";");
        }
        return builder.toString();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The copy is shallow, but the fields are primitives and an immutable Double, so the copy
        // shares no mutable state.
        return super.clone();
    }
}
