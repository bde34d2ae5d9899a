package com.zalmevo.carpio.gui.util;

/**
 * Marker interface for listeners to operation triggers in the UI.
 */
public interface IOperationListener {
}
