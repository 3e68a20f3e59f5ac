/*
 * Read-only pair of a mileage and its adjustment value; neither field has a setter.
 */
package com.domain.model.selectcar;

public class MileageAdjustment {
        private Integer mileage;
        private Double value;

        public Integer getMileage() {
            return mileage;
        }

        public Double getValue() {
            return value;
        }
    }
