/*
 * Re-invokes DateOfExecution with the saved flags when its restart scope recomposes; the lowest
 * flag bit is set first, which Compose reads as a forced call.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.landing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.Unit

class DateOfExecutionContent(private val changed: Int) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, i: Int) {
        DateOfExecution(composer, updateChangedFlags(changed or 0b1))
    }
}
