/*
 * Converts each stored user progress record into a view state and forwards it to a wrapped
 * collector that also accepts null states.
 */
package com.tormetor.android.stocks.onboarding.datastore

import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.onboarding.datastore.models.CurrentUserProgress
import kotlinx.coroutines.flow.FlowCollector
import progress.state.CurrentUserProgressViewState

internal class UserProgressCollector(
    private val upstream: FlowCollector<CurrentUserProgressViewState?>,
) : FlowCollector<CurrentUserProgress> {

    /**
     * The stored step is treated as a ProgressStep ordinal; a value outside that range throws an
     * index exception.
     */
    override suspend fun emit(value: CurrentUserProgress) =
        upstream.emit(
            CurrentUserProgressViewState(
                ProgressStep.values()[value.step],
                value.progress,
            ),
        )
}
