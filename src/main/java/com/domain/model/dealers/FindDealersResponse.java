package com.domain.model.dealers;

import java.util.List;

/**
 * Answer of the dealer search; dealers is present, and empty when none is in range.
 */
public class FindDealersResponse {

    private List<Dealer> dealers;

    public List<Dealer> getDealers() {
        return dealers;
    }
}
