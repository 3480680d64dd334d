/*
 * A composable content lambda taking a Composer and change flags that emits no UI, kept as one
 * shared instance.
 */
package com.tormetor.android.stocks.features.all.settings

import androidx.compose.runtime.Composer
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

@Suppress("ktlint")
internal object SettingsComposablesLambda1 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Both arguments are ignored, so calling this never adds anything to the composition.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Renders nothing.
    }
}
