/*
 * Fills a lazy list with one keyed entry per settings item. Each entry's content is a list-item
 * lambda built around that item and the shared click callback.
 */
package com.tormetor.android.stocks.features.all.settings

import androidx.compose.foundation.lazy.LazyListScope
import com.google.android.gms.internal.mlkit_vision_common.g8_2
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

@Suppress("ktlint")
internal class SettingsInfoItemListLambda1(private val items: List<SettingsInfoItem>, private val onItemClick: (SettingsInfoItem) -> Unit) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // Entries are added in list order, and an empty list adds no entries.
        for (settingsItem in items) {
            // The title resource ID is the key, so two items with the same ID give duplicate keys,
            // which a lazy list rejects.
            lazyListScope.item(key = settingsItem.titleRes, content = g8_2.d(526521811, SettingsInfoItemListItemLambda(settingsItem, onItemClick), true))
        }
    }


}
