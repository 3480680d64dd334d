/*
 * Replays one EarningsItem call with the captured earnings data, click callback, modifier and
 * flags on whatever composer it is invoked with. The incoming flags are ignored. The saved changed
 * value is sent with its lowest bit set, and defaultMask is sent as is.
 */
package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.features.all.calendar.model.SelraLixEarnings
import composeutil.ComposeUtil
import kotlin.Unit

internal class EarningsItemCall(
    private val data: SelraLixEarnings,
    private val onSecurityClick: (SelraLixSecurity?) -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultMask: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        EarningsItem(
            data,
            onSecurityClick,
            modifier,
            composer,
            ComposeUtil.updateChangedFlags(changed or 1),
            defaultMask
        )
    }
}
