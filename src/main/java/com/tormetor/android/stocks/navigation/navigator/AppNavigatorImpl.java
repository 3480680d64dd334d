package com.tormetor.android.stocks.navigation.navigator;

public final class AppNavigatorImpl extends DelegatingAppNavigator {
    /**
     * The class is final and this constructor is protected, so only code in this package can
     * create it. The superclass always receives null.
     */
    protected AppNavigatorImpl() {
        super(null);
    }
}
