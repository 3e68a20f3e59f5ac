/*
 * Declares reading the lender match application and looking up lender match status from one String
 * argument.
 */
package com.domain.repository.base.creditapplication;

import com.domain.model.creditapplication.CreditAppResponse;
import com.domain.model.creditapplication.LenderMatchStatusResponse;

public interface LenderMatchRepository {
    CreditAppResponse getLenderMatchApp();

    LenderMatchStatusResponse getLenderMatchStatus(String params);
}
