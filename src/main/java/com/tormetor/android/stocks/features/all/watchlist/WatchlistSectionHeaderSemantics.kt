/*
 * Semantics lambda that sets the receiver's contentDescription to the stored header title, which
 * accessibility services then announce.
 */
package com.tormetor.android.stocks.features.all.watchlist

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class WatchlistSectionHeaderSemantics(
	private val headerTitle: String
) : (SemanticsPropertyReceiver) -> Unit {
	override fun invoke(semantics: SemanticsPropertyReceiver) {
		semantics.contentDescription = headerTitle
	}
}
