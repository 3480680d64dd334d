/*
 * Content slot taking PaddingValues that chooses what to draw from the review state: a LoadingBar,
 * the loaded order content, or nothing for any other state.
 */
package com.tormetor.android.stocks.features.all.order.review

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.loader.LoadingBar

internal class OrderReviewStateLambda(
    private val state: ReviewState,
    private val onFeeScheduleClick: () -> Unit,
    private val onConfirmClick: () -> Unit,
    private val onFennoTiaClick: () -> Unit,
    private val onTobInfoClick: () -> Unit
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(it: PaddingValues) {
        // when takes the first branch that matches, so the ReviewStateLoaded check runs before the
        // Loaded one. The smart cast then lets a Loaded state go straight to OrderReviewContent.
        when (state) {
            is ReviewStateLoaded -> LoadingBar()
            is Loaded -> {
                OrderReviewContent(
                    state,
                    onFeeScheduleClick,
                    onConfirmClick,
                    onFennoTiaClick,
                    onTobInfoClick
                )
            }

            else -> {}
        }
    }
}
