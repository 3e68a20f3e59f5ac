/*
 * Holds a single VIN string that cannot change after creation; the private constructor leaves the
 * static setVin factory as the only way to build one.
 */
package com.domain.model.common;

public class Parameters {


    private String vinNumber;

    private Parameters(String vinnumber) {
        this.vinNumber = vinnumber;
    }

    public String getVin() {
        return vinNumber;
    }

    public static Parameters setVin(String vin) {
        return new Parameters(vin);
    }

}
