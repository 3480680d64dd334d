/*
 * A function object that passes each received link string to the app navigator.
 */
package com.tormetor.android.stocks.features.raltatec.search

import com.tormetor.android.stocks.navigation.navigator.AppNavigator

private class NavigateToLink(
    private val appNavigator: AppNavigator,
) : (String) -> Unit {
    override fun invoke(it: String) {
        appNavigator.navigateTo(it)
    }
}
