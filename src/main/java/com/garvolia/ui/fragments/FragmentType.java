/*
 * Lists the fragment kinds of the car and dealer selection flow, each tagged with a fixed integer
 * from 0 to 4.
 */
package com.garvolia.ui.fragments;

import java.util.Arrays;
import java.util.Collections;

public enum FragmentType
{
    MAKE(0),
    MODEL(1),
    YEAR(2),
    DEALER_MAP(3),
    DEALER_LIST(4);

    private final int value;

    static
    {
        Collections.unmodifiableList(Arrays.asList(values()));
    }

    FragmentType(final int value)
    {
        this.value = value;
    }
}
