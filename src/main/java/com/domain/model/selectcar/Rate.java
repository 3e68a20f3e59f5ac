/*
 * Read-only loan rates for one term, a special rate and a standard rate, with no setters.
 */
package com.domain.model.selectcar;

public class Rate {
    private Integer term;
    private Double specialRate;
    private Double standardRate;

    public Integer getTerm() {
        return term;
    }

    public Double getSpecialRate() {
        return specialRate;
    }

    public Double getStandardRate() {
        return standardRate;
    }
}
