/*
 * Declares one navigation call that takes an email string for showing the magic link confirmation.
 */
package com.tormetor.android.stocks.features.all.login;

public interface LoginNavigator {
    void showMagicLinkConfirmation(String email);
}
