/*
 * A single callback that hands over the Dealer that was selected.
 */
package com.garvolia.ui.listeners;

import com.domain.model.dealers.Dealer;

public interface DealerSelectedListener {
    public void onDealerSelected(Dealer dealer);
}
