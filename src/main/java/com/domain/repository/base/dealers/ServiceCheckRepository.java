package com.domain.repository.base.dealers;

import com.domain.model.dealers.ServiceCheck;

/**
 * Checks whether the service is offered for a make, dealer, ZIP code and finance type.
 */
public interface ServiceCheckRepository {
    ServiceCheck fetchServiceCheck(Long makeId, Long dealerId, String dealerCode, String zipCode, String financeType);
}
