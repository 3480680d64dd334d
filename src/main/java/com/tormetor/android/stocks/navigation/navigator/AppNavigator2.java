/*
 * Navigation calls that build Intents for support, country picking, sharing, documents and email,
 * plus direct calls that open settings and the help center.
 */
package com.tormetor.android.stocks.navigation.navigator;

import android.content.Intent;

import java.util.List;

public interface AppNavigator2 {
    Intent getSupportIntent();

    Intent getCountryPickerIntent(String selectedCode, List list, boolean allowMultiple);

    Intent getShareIntent();

    void openSettings();

    Intent getDocumentIntent();

    Intent getComposeEmailIntent(String to, String subject, List list);

    void showHelpCenter();
}
