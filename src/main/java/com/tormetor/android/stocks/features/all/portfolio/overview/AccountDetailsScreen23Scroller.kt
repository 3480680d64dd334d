/*
 * A callback that passes AccountDetailsScreen23ScrollToEnd, built from the stored list state, to
 * n_2.z. It sends it along with the stored coroutine scope, two null arguments and the value 3.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class AccountDetailsScreen23Scroller(
    private val scope: CoroutineScope,
    private val lazyListState: LazyListState,
) : () -> Unit {
    override fun invoke() {
        kotlin.jvm.internal.n_2.z(scope, null, null, AccountDetailsScreen23ScrollToEnd(lazyListState, ), 3)
    }
}
