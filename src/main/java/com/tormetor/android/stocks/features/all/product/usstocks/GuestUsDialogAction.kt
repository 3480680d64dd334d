/*
 * Click handler for the guest dialog's button: it asks the navigator built from the view model and
 * activity to show onboarding, then dismisses the dialog.
 */
package com.tormetor.android.stocks.features.all.product.usstocks

import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.navigation.navigator.AppNavigatorProvider

internal class GuestUsDialogAction(
    private val viewModel: GuestUsViewModel,
    private val activity: StocksBaseActivity,
    private val onDismiss: () -> Unit
) : () -> Unit {

    override fun invoke() {
        AppNavigatorProvider.provideNavigator(viewModel.navigator, activity).showOnboardingAsync()
        onDismiss()
    }
}
