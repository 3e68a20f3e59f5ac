/*
 * Two-value enum that Gson maps by constant name, NEW or USED.
 */
package com.domain.model.creditapplication;

public enum NewOrUsedVehicle {
    NEW, USED
}
