/*
 * Re-invokes TitleAndDescription when its restart scope recomposes, passing the saved flags with
 * the lowest bit set so the call counts as forced.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.landing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.Unit

class TitleAndDescriptionContent(private val changed: Int) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, i: Int) {
        TitleAndDescription(composer, updateChangedFlags(changed or 0b1))
    }
}
