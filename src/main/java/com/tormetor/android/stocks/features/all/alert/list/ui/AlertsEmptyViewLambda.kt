/*
 * A composable-shaped lambda with no state that renders AlertsEmptyView when invoked.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

internal class AlertsEmptyViewLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        AlertsEmptyView()
    }
}
