package com.domain.interactors.base;

/**
 * This interface represents a processor. Each processor needs to implement this interface.
 * All processor only have a single method {@link #execute()} that will kick-start all
 * the work defined.
 */

public interface Interactor {
    /**
     * Method that control the flow in which the processor is executed.
     */
    void execute();
}
