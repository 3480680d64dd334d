/*
 * Binds a coroutine scope and a lazy list state into a no-argument callback that starts new work
 * on the list each time it is invoked.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ProductScrollToEndAction(
    private val scope: CoroutineScope,
    private val listState: LazyListState,
) : () -> Unit {
    override fun invoke() {
        // The caller-supplied scope sets the lifetime; separate clicks start independent
        // coroutines with nothing to join them.
        scope.launch {
            // Scroll to the last item of the list
            listState.f(
                listState.h().a() - 1,
                0,
            )
        }
    }
}
