/*
 * Declares no methods, so implementing it adds no callbacks.
 */
package com.garvolia.ui.listeners;

public interface SingleItemSelectedListener {

}
