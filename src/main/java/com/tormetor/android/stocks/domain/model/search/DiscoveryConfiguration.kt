/*
 * Two flags saying whether the available-cash and newly-added blocks show.
 */
package com.tormetor.android.stocks.domain.model.search

data class DiscoveryConfiguration(
  val showAvailableCashBlock: Boolean,
  val showNewlyAddedBlock: Boolean
)
