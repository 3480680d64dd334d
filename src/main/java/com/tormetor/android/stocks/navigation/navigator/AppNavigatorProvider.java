package com.tormetor.android.stocks.navigation.navigator;

import android.app.Activity;

public abstract class AppNavigatorProvider {
    /**
     * Casts navigator to AppNavigatorFactory. Passing any other Navigator2 implementation throws
     * ClassCastException.
     */
    public static AppNavigator provideNavigator(Navigator2 navigator, Activity activity) {
        return ((AppNavigatorFactory) navigator).create(activity, AppNavigatorFactoryCreateNavigator1.INSTANCE);
    }
}
