/*
 * Click action that pops the navigation stack by calling navigateUp on the stored controller.
 */
package com.tormetor.android.stocks.onboarding.ui.email.confirmation

import androidx.navigation.NavController

internal class NavigateUpAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
