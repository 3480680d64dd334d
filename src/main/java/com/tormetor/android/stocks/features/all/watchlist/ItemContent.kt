/*
 * Adapts a per-item composable lambda to the index-based shape a lazy list calls, taking the item
 * from items by index. It fills in change flags the caller left unknown, then either skips the
 * group or calls the wrapped lambda.
 */
package com.tormetor.android.stocks.features.all.watchlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.tormetor.android.stocks.common.domain.model.social.FollowedSecurityItem

internal class ItemContent(
    private val items: List<FollowedSecurityItem>,
    private val itemContent: LazyItemScope.(FollowedSecurityItem, Composer, Int) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Compose change flags: bits 0xE describe the scope, bits 0x70 the index
        var changed1 = changed
        // With no scope bits set, the composer decides: 4 if the scope changed, 2 if not, so
        // changed 0 and a new scope give 4.
        if (changed and 0xE == 0) {
            changed1 = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if (changed and 0x70 == 0) {
            changed1 = changed1 or (if (composer.changed(index)) 32 else 16)
        }
        if (changed1 and 0x2DB == 0x92 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val item = items[index]
            val scopeFlags = changed1 and 0xE
            itemContent.invoke(scope, item, composer, scopeFlags and 0x70 or (scopeFlags and 0xE))
        }
    }
}
