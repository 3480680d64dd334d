/*
 * Wraps an AppNavigator by handing it unchanged to the DelegatingAppNavigator superclass
 * constructor.
 */
package com.tormetor.android.stocks.features.all.inbox;

import com.tormetor.android.stocks.navigation.navigator.AppNavigator;
import com.tormetor.android.stocks.navigation.navigator.DelegatingAppNavigator;

public final class InboxNavigationTarget extends DelegatingAppNavigator {

    public final void showPrivacy() {
    }

    public InboxNavigationTarget(AppNavigator delegate) {
        super(delegate);
    }
}
