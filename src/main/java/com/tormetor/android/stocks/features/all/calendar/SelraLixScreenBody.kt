package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.tormetor.android.stocks.features.all.calendar.model.SelraLixWeek

internal class SelraLixScreenBody(
    private val state: State<SelraLixWeek>,
    private val lazyListState: LazyListState,
    private val onBackClick: () -> Unit,
    private val onSecurityClick: (String) -> Unit,
    private val onGlossaryClick: () -> Unit,
    private val onEvent: (SelraLixEvent) -> Unit
) {

    /**
     * Callers supply only the header transition per call. The other values are passed by position,
     * so their order must match SelraLixScaffold's parameters.
     */
    @Composable
    operator fun invoke(headerTransition: Transition<Boolean>) = SelraLixScaffold(
        state,
        headerTransition,
        lazyListState,
        onBackClick,
        onSecurityClick,
        onGlossaryClick,
        onEvent
    )
}
