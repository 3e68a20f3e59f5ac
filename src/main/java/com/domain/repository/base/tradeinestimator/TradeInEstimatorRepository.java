package com.domain.repository.base.tradeinestimator;

import com.domain.model.creditapplication.BlackBookDetails;

/**
 * Trade-in value of a car by make, model and year.
 */
public interface TradeInEstimatorRepository {
    BlackBookDetails fetchBlackBookDetails(String makeName, String modelName, String year);
}
