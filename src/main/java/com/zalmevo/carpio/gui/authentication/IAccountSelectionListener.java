/*
 * Callback that receives one account name when an account is selected.
 */
package com.zalmevo.carpio.gui.authentication;

public interface IAccountSelectionListener {
    void onAccountSelected(String accountName);
}
