/*
 * Item content for one entry of a lazy list that draws a captured settings item and forwards
 * clicks to the shared callback.
 */
package com.tormetor.android.stocks.features.all.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

@Suppress("ktlint")
internal class SettingsInfoItemListItemLambda(private val feesLegalItem: SettingsInfoItem, private val onItemClick: (SettingsInfoItem) -> Unit) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // The item scope, composer and change flags are all ignored, so the row's look depends
        // only on the captured item and callback.
        SettingsInfoItemComposable(feesLegalItem, onItemClick)
    }


}
