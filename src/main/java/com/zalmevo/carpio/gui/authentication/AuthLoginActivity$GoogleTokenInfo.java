/*
 * Holds a name and a picture string; the constructor is private.
 */
package com.zalmevo.carpio.gui.authentication;

class AuthLoginActivity$GoogleTokenInfo {
    public String name;
    public String picture;

    private AuthLoginActivity$GoogleTokenInfo() {
    }
}
