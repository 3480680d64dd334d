/*
 * Click handler that runs the supplied free-share callback and then passes a new
 * InviteFriendsScreen to navigator.g.
 */
package com.tormetor.android.stocks.features.all.portfolio

import cafe.adriel.voyager.navigator.Navigator
import com.tormetor.android.stocks.features.all.promo.freeshare.mgm.compose.InviteFriendsScreen

internal class PortfolioScreenFreeShare1(
    private val onFreeShareClick: () -> Unit,
    private val navigator: Navigator,
) : () -> Unit {

    override fun invoke() {
        // If this callback throws, navigation never happens.
        onFreeShareClick()
        navigator.g(InviteFriendsScreen())
    }
}
