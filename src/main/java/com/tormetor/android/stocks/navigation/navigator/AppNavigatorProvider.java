package com.tormetor.android.stocks.navigation.navigator;

import android.app.Activity;

import com.tormetor.android.stocks.app.navigation.NavigatorFactory;

public abstract class AppNavigatorProvider {
    /**
     * Casts navigator to NavigatorFactory. Passing any other Navigator2 implementation throws
     * ClassCastException.
     */
    public static AppNavigator provideNavigator(Navigator2 navigator, Activity activity) {
        return ((NavigatorFactory) navigator).create(activity, AppNavigatorFactory$createNavigator$1.INSTANCE);
    }
}
