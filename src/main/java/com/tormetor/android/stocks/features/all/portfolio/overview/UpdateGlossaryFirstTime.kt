/*
 * Passes the glossary's first-time visibility flag straight to the view model.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

internal fun updateGlossaryFirstTime(viewModel: AccountDetailsViewModel, visible: Boolean) {
  viewModel.updateGlossaryFirstTime(visible)
}
