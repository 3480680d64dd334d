/*
 * A click action that pushes a new settings screen onto the given navigator each time it runs.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget

import cafe.adriel.voyager.navigator.Navigator
import com.tormetor.android.stocks.features.all.settings.SettingsScreen

class NavBarSettingsAction(private val navigator: Navigator) : () -> Unit {
    override fun invoke() {
        navigator.push(SettingsScreen())
    }
}
