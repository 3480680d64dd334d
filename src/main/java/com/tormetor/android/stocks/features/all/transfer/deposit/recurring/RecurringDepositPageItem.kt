package com.tormetor.android.stocks.features.all.transfer.deposit.recurring

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.m_2
import androidx.compose.foundation.pager.r_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.Dimens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Pager page of [RecurringDepositContent].
 *
 * Shows the animated material of one item; when its animation ends, scrolls to the next page
 * or, on the last page, ends the tutorial.
 *
 * @property items data.
 * @property pagerState observer.
 * @property coroutineScope to propagate actions.
 * @property onTutorialEnd callback.
 * */
internal class RecurringDepositPageItem(
    private val items: List<RecurringDepositEducationalItem>,
    private val pagerState: r_2,
    private val coroutineScope: CoroutineScope,
    private val onTutorialEnd: () -> Unit,
) : @Composable m_2.(Int) -> Unit {
    @Composable
    override fun m_2.invoke(index: Int) {
        // Throws if index is outside items, so the pager count must be items.size.
        val educationalItem = items[index]

        // Only the item whose index equals pagerState.i() plays its animation.
        val isFocused = (index == pagerState.i())

        RecurringDepositAnimatedMaterial(
            modifier = Modifier.padding(top = Dimens.spacingSmall),
            recurringDepositEducationalItem = educationalItem,
            playAnimatedMaterial = isFocused,
            onAnimationEnd = {
                coroutineScope.launch {
                    // Reads pagerState.i() when the coroutine runs, not the captured index.
                    // Example with 3 items: 0 or 1 calls g with 1 or 2; 2 ends the tutorial.
                    if (pagerState.i() != items.size - 1) {
                        pagerState.g(pagerState.i() + 1)
                    } else {
                        onTutorialEnd()
                    }
                }
            }
        )

    }
}
