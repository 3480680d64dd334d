package com.tormetor.android.stocks.features.all.news.aggregated

import androidx.compose.foundation.text.u_2
import kotlinx.coroutines.launch

class SelraLixClickHandler(private val viewModel: AggregatedNewsViewModel) : () -> Unit {
    override fun invoke() {
        // No analytics event is sent here, unlike the other click handlers.
        u_2.E(viewModel).launch { onSelraLixClickTask(viewModel) }
    }
}
