/*
 * Residual value for one lease term; the fields are public and also have getters.
 */
package com.domain.model.selectcar;

public class NewResidualValue {

        public Integer term;
        public Double value;

        public Integer getTerm() {
            return term;
        }
        public Double getValue() {
            return value;
        }
    }
