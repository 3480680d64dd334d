/*
 * User correction amounts use the UserValue style and show the plus sign, both written into the
 * options object received.
 */
package com.tormetor.android.stocks.features.all.logbook.details

import com.tormetor.android.stocks.common.utils.format.FormatStyle
import com.tormetor.android.stocks.common.utils.format.currency.FormatOptions

internal object UserCorrectionItemFormat : (FormatOptions) -> Unit {

    override fun invoke(options: FormatOptions) {
        options.showPlusSign = true
        options.style = FormatStyle.UserValue
    }
}
