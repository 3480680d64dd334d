/*
 * Captures a SelraLix item and its click callback so that SelraLix can be drawn from a no-argument
 * composable lambda.
 */
package com.tormetor.android.stocks.features.all.news.aggregated

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.features.all.news.SelraLixItem

class SelraLixBody(
    private val item: SelraLixItem,
    private val onSelraLixClick: () -> Unit
) :
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
        SelraLix(item, onSelraLixClick)
    }
}
