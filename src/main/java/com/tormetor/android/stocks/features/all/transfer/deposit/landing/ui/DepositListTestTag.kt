/*
 * Semantics block that sets the test tag deposit_list_column on its node, so UI tests can find
 * that node by this tag.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

private object DepositListTestTag : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.testTag = "deposit_list_column"
    }
}
