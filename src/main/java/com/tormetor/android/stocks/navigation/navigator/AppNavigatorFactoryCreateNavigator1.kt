/*
 * Wraps any AppNavigator in a new AppNavigatorImpl, as a reusable one-argument function.
 */
package com.tormetor.android.stocks.navigation.navigator

object AppNavigatorFactoryCreateNavigator1 : Function1<AppNavigator, AppNavigatorImpl> {
    override fun invoke(it: AppNavigator): AppNavigatorImpl {
        return AppNavigatorImpl(it)
    }
}
