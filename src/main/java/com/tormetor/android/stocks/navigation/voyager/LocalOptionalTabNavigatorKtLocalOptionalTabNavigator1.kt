/*
 * A no-argument function object whose every call returns a null c_2.
 */
package com.tormetor.android.stocks.navigation.voyager

import cafe.adriel.voyager.navigator.tab.c_2

object LocalOptionalTabNavigatorKtLocalOptionalTabNavigator1 : Function0<c_2?> {
    override fun invoke(): c_2? {
        return null
    }
}
