/*
 * ViewModel giving the guest dialog a user session for the button label.
 */
package com.tormetor.android.stocks.features.all.product.usstocks

import androidx.lifecycle.ViewModel
import com.tormetor.android.stocks.navigation.navigator.AppNavigatorFactory as AppNavigator
import com.tormetor.android.stocks.navigation.navigator.Navigator
import com.tormetor.android.stocks.user.core.UserSession

internal class GuestUsViewModel(
    val userSession: UserSession,
    appNavigator: AppNavigator,
) : ViewModel() {

    /**
     * The factory is exposed as a Navigator, which GuestUsDialogAction hands to
     * AppNavigatorProvider.
     */
    val navigator: Navigator = appNavigator
}
