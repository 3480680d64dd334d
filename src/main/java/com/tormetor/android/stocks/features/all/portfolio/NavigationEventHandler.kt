/*
 * Turns a portfolio NavigationEvent into at most one concrete action: a screen pushed on the
 * Voyager navigator, a new activity, a bottom sheet, or a tab selection posted to the tab bar. The
 * caller passes in every target, so the handler keeps no state of its own between events.
 */
package com.tormetor.android.stocks.features.all.portfolio

import android.content.Intent
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.bottomSheet.BottomSheetNavigator
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.features.all.portfolio.interest.AccruedInterestScreen
import com.tormetor.android.stocks.features.all.portfolio.overview.AccountDetailsScreen
import com.tormetor.android.stocks.features.all.portfolio.position.PositionIntentFactory
import com.tormetor.android.stocks.features.all.product.ProductProfileScreen
import com.tormetor.android.stocks.features.all.tabbar.TabBarSelection
import com.tormetor.android.stocks.features.all.tabbar.TabBarViewModel
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingActivity
import com.tormetor.android.stocks.features.all.whatsnew.WhatsNewDetailActivity
import app.ui.inputfilter.OnceValue
import app.portfolio.state.ErrorState
import app.portfolio.state.NavigationEvent
import app.portfolio.state.NoDataState
import app.portfolio.state.OpenAccruedInterest
import app.portfolio.state.OpenDepositLanding
import app.portfolio.state.OpenOrderDetails
import app.portfolio.state.OpenProductProfile
import app.portfolio.state.OpenWhatsNewScreen

internal fun handleNavigationEvent(
  event: NavigationEvent,
  navigator: Navigator,
  activity: StocksBaseActivity,
  tabBarViewModel: TabBarViewModel,
  bottomNav: BottomSheetNavigator
) {
  // Only the listed event types act; any other NavigationEvent falls into the empty else branch
  // and is ignored, so a new event type needs its own branch here.
  when (event) {
    is NoDataState -> navigator.push(AccountDetailsScreen())
    is OpenDepositLanding -> activity.startActivity(
            DepositLandingActivity.createIntent(activity, false))
    is OpenProductProfile -> navigator.push(ProductProfileScreen(event.security))
    is OpenOrderDetails -> {
      // Order details open as a separate activity whose intent comes from PositionIntentFactory,
      // not as a screen on the navigator.
      activity.startActivity(PositionIntentFactory.createOrderDetailsIntent(
        activity, event.securityOrder))
    }
    is ErrorState -> tabBarViewModel.tabLiveData.postValue(
        OnceValue(TabBarSelection.tertiary))
    is OpenWhatsNewScreen -> {
      val intent = Intent(activity, WhatsNewDetailActivity::class.java)
      // The id travels as an extra under the literal key DETAILED_ITEM_ID, so this string has to
      // match the key WhatsNewDetailActivity reads it with.
      intent.putExtra("DETAILED_ITEM_ID", event.id)
      activity.startActivity(intent)
    }
    is OpenAccruedInterest -> bottomNav.show(AccruedInterestScreen(event.interest))
    else -> {}
  }
}
