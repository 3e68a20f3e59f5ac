package com.domain.model.creditapplication;

/**
 * The positions of a LinkedIn profile.
 */
public class EmploymentInfo {

    private Positions positions;

    public Positions getPositions() {
        return positions;
    }
}
