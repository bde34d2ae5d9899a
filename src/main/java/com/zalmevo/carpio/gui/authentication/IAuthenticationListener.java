/*
 * Receives login outcomes: a successful AuthResult, an error message, a cancel, or a retry.
 */
package com.zalmevo.carpio.gui.authentication;

import com.zalmevo.carpio.rest.api.data.auth.AuthResult;

public interface IAuthenticationListener {
    void onAuthenticated(AuthResult authResult);
    void onAuthenticationError(String message);
    void onCancel();
    void onRetry();
}
