/*
 * Feeds a snapshotFlow over PagerCurrentPageProvider's value into a RecurringDepositFlowCollector
 * built from onTabChange and 1; invoke suspends while collecting, so it must run inside a
 * coroutine.
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import com.tormetor.android.stocks.features.all.transfer.deposit.recurring.RecurringDepositFlowCollector

internal class SavingsPlanPagerTabSync(
    private val pagerState: PagerState,
    private val onTabChange: (Int) -> Unit
) {
    suspend operator fun invoke() {
        snapshotFlow(PagerCurrentPageProvider(pagerState))
            .collect(RecurringDepositFlowCollector(onTabChange, 1))
    }
}
