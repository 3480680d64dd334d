package com.tormetor.android.stocks.navigation.navigator;

public final class AppNavigatorImpl extends DelegatingAppNavigator {
    /**
     * The class is final and this constructor is protected, so only code in this package can
     * create it. Every call goes to the given navigator.
     */
    protected AppNavigatorImpl(AppNavigator delegate) {
        super(delegate);
    }
}
