/*
 * Callback for requesting navigation to a screen identified by fragment name.
 */
package com.zalmevo.carpio.gui;

public interface INavigationRequestListener {
    void navigateTo(String fragmentName);
}
