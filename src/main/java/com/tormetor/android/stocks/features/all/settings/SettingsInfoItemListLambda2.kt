/*
 * Captures the arguments of the settings item list composable so it can run later as composable
 * content. The list is drawn the same way wherever the content is invoked.
 */
package com.tormetor.android.stocks.features.all.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

@Suppress("ktlint")
internal class SettingsInfoItemListLambda2(
    private val items: List<SettingsInfoItem>,
    private val onItemClick: (SettingsInfoItem) -> Unit,
    private val modifier: Modifier,
    private val footer: @Composable () -> Unit
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The composer and change flags are ignored, and the captured items, callback, modifier
        // and footer are passed on unchanged on each call.
        SettingsInfoItemList(items, onItemClick, modifier, footer)
    }
}
