/*
 * Declares a boolean check of market scan state for one Long vehicle id.
 */
package com.domain.repository.base.creditapplication;

public interface MarketScanRepository {
    boolean isMarketScanned(Long vehicleId);
}
