/*
 * Binds a single settings item to a click callback, giving a no-argument action for a click
 * handler.
 */
package com.tormetor.android.stocks.features.all.settings

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

@Suppress("ktlint")
internal class SettingsInfoItemComposableModifierClickableLambda(private val onClick: (SettingsInfoItem) -> Unit, private val item: SettingsInfoItem) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Each invocation passes the same captured item, so the callback always learns which row was
     * tapped.
     */
    override fun invoke(): Unit = onClick(item)

}
