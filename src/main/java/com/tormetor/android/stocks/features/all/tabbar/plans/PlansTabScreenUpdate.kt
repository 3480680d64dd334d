/*
 * Holds the arguments of one PlansTabScreen call so that it can be run again later on a given
 * Composer with the same screen, callback, view model and list state.
 */
package com.tormetor.android.stocks.features.all.tabbar.plans

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import compose.ComposeChangeFlags
import cafe.adriel.voyager.core.screen.Screen
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import kotlin.jvm.internal.Lambda

private class PlansTabScreenUpdate(
    private val screen: Screen,
    private val onLoadError: suspend (HttpError) -> AlertResult,
    private val plansViewModel: PlansViewModel,
    private val listState: LazyListState,
    private val changed: Int,
    private val default: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The stored changed flags get their lowest bit set and then go through
        // ComposeChangeFlags.updateChangedFlags, while the default mask is passed on unchanged.
        screen.PlansTabScreen(
            onLoadError,
            plansViewModel,
            listState,
            p1,
            ComposeChangeFlags.updateChangedFlags(changed or 1),
            default,
        )
    }
}
