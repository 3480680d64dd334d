/*
 * Gives every activity its own navigator, all built over the one set of dependencies that the
 * factory holds.
 */
package com.tormetor.android.stocks.app.navigation

import android.app.Activity
import com.tormetor.android.stocks.navigation.navigator.AppNavigator
import com.tormetor.android.stocks.navigation.navigator.AppNavigatorFactory
import com.tormetor.android.stocks.onboarding.DefaultOnboardingNavigator

/** Builds each activity's [AppDefaultNavigator] over the app's one set of navigator dependencies. */
class AppNavigatorFactoryImpl(val dependencies: AppDefaultNavigatorDependencies) : AppNavigatorFactory {
    /**
     * A new onboarding navigator is bound to this activity, and the caller gets whatever wrap
     * returns, so wrap can decorate or replace the navigator.
     */
    override fun create(activity: Activity, wrap: (AppNavigator) -> AppNavigator): AppNavigator =
        wrap(AppDefaultNavigator(activity, dependencies, DefaultOnboardingNavigator(activity)))
}
