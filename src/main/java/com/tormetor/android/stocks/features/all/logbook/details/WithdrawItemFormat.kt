/*
 * Withdrawal amounts get the UserValue style, and showPlusSign is not assigned, so it keeps
 * whatever value the incoming options hold.
 */
package com.tormetor.android.stocks.features.all.logbook.details

import com.tormetor.android.stocks.common.utils.format.FormatStyle
import com.tormetor.android.stocks.common.utils.format.currency.FormatOptions

internal object WithdrawItemFormat : (FormatOptions) -> Unit {

    override fun invoke(options: FormatOptions) {
        options.style = FormatStyle.UserValue
    }
}
