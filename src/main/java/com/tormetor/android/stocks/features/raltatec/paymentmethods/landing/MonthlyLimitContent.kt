/*
 * Re-invokes MonthlyLimit with the stored limit text when its scope recomposes, setting the lowest
 * flag bit so the call counts as forced.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.landing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.Unit

class MonthlyLimitContent(private val directDebitLimit: String, private val changed: Int) :
    Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, i: Int) {
        MonthlyLimit(directDebitLimit, composer, updateChangedFlags(changed or 0b1))
    }
}
