/*
 * Registers a glossary-tap analytics listener and opens the glossary bottom sheet for the account
 * overview screen.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import app.analytics.events.GlossaryBlockTapped
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.domain.model.contentful.ContentScreen
import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryBottomSheetFragment

/**
 * The sheet is built by the activity's fragment factory, not by its constructor, and the cast
 * throws if another type comes back.
 */
internal fun showAccountOverviewGlossary(viewModel: AccountDetailsViewModel, activity: StocksBaseActivity) {

  viewModel.analyticsManager.setScreenListener(GlossaryBlockTapped())
  (activity.supportFragmentManager.fragmentFactory.instantiate(
    activity.classLoader, GlossaryBottomSheetFragment::class.java.name
  ) as GlossaryBottomSheetFragment).showGlossary(
    ContentScreen.AccountOverview, null, activity.supportFragmentManager
  )
}
