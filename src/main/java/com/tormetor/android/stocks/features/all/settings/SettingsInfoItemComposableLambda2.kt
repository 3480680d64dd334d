/*
 * Wraps one settings item and its click callback as composable content, so the item can be passed
 * where a no-argument composable slot is expected.
 */
package com.tormetor.android.stocks.features.all.settings

import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

@Suppress("ktlint")
internal class SettingsInfoItemComposableLambda2(private val item: SettingsInfoItem, private val onClick: (SettingsInfoItem) -> Unit) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The composer and change flags go unused, and each call draws the same captured item.
        SettingsInfoItemComposable(item, onClick)
    }


}
