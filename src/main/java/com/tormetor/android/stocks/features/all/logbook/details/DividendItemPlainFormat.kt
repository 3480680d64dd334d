/*
 * Plain dividend variant that disables the plus sign and leaves the style field untouched.
 */
package com.tormetor.android.stocks.features.all.logbook.details

import com.tormetor.android.stocks.common.utils.format.currency.FormatOptions

internal object DividendItemPlainFormat : (FormatOptions) -> Unit {

    override fun invoke(options: FormatOptions) {
        options.showPlusSign = false
    }
}
