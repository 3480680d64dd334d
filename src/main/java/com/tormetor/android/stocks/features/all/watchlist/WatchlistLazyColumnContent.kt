/*
 * Builds the watchlist LazyColumn content from a Loaded state: each section emits a header item
 * and, if expanded, one keyed row per followed security. After the sections it appends, in this
 * fixed order, the empty placeholder, the price alerts card and the crypto disclaimer. Each of the
 * three is gated by its own Boolean State, read when invoke runs.
 */
package com.tormetor.android.stocks.features.all.watchlist
import com.tormetor.android.stocks.common.domain.model.security.SecurityType

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State

import com.tormetor.android.stocks.common.domain.model.social.FollowedSecurityItem

internal class WatchlistLazyColumnContent(
    private val state: Loaded,
    private val onHeaderClick: (SecurityType) -> Unit,
    private val onSecurityClick: (FollowedSecurityItem) -> Unit,
    private val onItemUnfollowed: (FollowedSecurityItem) -> Unit,
    private val isEmpty: State<Boolean>,
    private val onEmptyActionClick: () -> Unit,
    private val showAlerts: State<Boolean>,
    private val onAlertCardClick: () -> Unit,
    private val showCrypto: State<Boolean>,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        // Sections headers
        state.sections.forEach { section ->
            val sectionScope = WatchlistSectionItems(section, onHeaderClick)
            // Created once per section and shared by every row in that section's items call.
            val securityItem = WatchlistSectionSecurityItem(
                onSecurityClick,
                onItemUnfollowed,
            )
            sectionScope.invoke(lazyListScope)

            // Watchlist items, only shown for expanded sections
            if (section.expanded) {
                // Rows are keyed by item id so Compose keeps each row's remembered state tied to
                // its security as the list changes. Keys must be unique across the whole list,
                // since LazyColumn throws on duplicate keys.
                lazyListScope.items(
                    items = section.items,
                    key = { it.id },
                    itemContent = { item -> securityItem.invoke(this, item) },
                )
            }
        }

        // Empty container
        if (isEmpty.value) {
            // Unkeyed, so Compose identifies this item by its position.
            lazyListScope.item(
                content = { WatchlistEmptyItem(onEmptyActionClick).invoke(this) },
            )
        }

        // Block with price alerts
        if (showAlerts.value) {
            // Fixed string keys keep these trailing items stable and must not equal any section
            // title or item id.
            lazyListScope.item(
                key = "ALERT_BLOCK",
                content = { WatchlistAlertCardItem(onAlertCardClick).invoke(this) },
            )
        }

        // Disclaimer for crypto
        if (showCrypto.value) {
            lazyListScope.item(
                key = "CRYPTO_DISCLAIMER_BLOCK",
                content = cryptoDisclaimerItem,
            )
        }
    }
}
