/*
 * Casts each incoming value to a list of securities and maps them into asset items through the
 * view model's discovery settings. It then emits a movers state downstream.
 */
package com.tormetor.android.stocks.features.all.search

import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.features.all.search.gainersandlosers.MoversUiState
import android.os.Parcelable
import kotlinx.coroutines.flow.FlowCollector

class MoversStateCollector(
  private val downstream: FlowCollector<MoversUiState?>,
  private val viewModel: DiscoverViewModel,
) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    val securities = value as List<Security>
    val movers =
      MoversUiState(
        securities = ArrayList<Parcelable>(viewModel.discoverySettings.toAssetItems(securities))
      )

    // An empty list emits null instead of an empty movers state.
    downstream.emit(movers.takeIf { securities.isNotEmpty() })
  }
}
