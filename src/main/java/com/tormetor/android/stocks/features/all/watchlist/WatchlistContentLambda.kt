/*
 * Holds the watchlist content's list state, state holder and callbacks, and its composable invoke
 * passes them all unchanged to WatchlistContent, so the whole content can be handed around as one
 * composable callable.
 */
package com.tormetor.android.stocks.features.all.watchlist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.common.domain.model.social.FollowedSecurityItem

internal class WatchlistContentLambda(
	private val listState: LazyListState,
	private val state: State<WatchlistSource>,
	private val onSecurityClick: (FollowedSecurityItem) -> Unit,
	private val onItemUnfollowed: (FollowedSecurityItem) -> Unit,
	private val onEmptyActionClick: () -> Unit,
	private val onAlertCardClick: () -> Unit,
	private val onHeaderClick: (SecurityType) -> Unit
) {
	@Composable
	operator fun invoke() {
		WatchlistContent(
			listState = listState,
			state = state,
			onSecurityClick = onSecurityClick,
			onItemUnfollowed = onItemUnfollowed,
			onEmptyActionClick = onEmptyActionClick,
			onAlertCardClick = onAlertCardClick,
			onHeaderClick = onHeaderClick
		)
	}
}
