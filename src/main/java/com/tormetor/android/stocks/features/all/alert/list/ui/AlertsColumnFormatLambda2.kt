package com.tormetor.android.stocks.features.all.alert.list.ui

import com.tormetor.android.stocks.common.utils.format.FormatStyle
import com.tormetor.android.stocks.common.utils.format.currency.FormatOptions

import kotlin.Unit
import kotlin.jvm.internal.Lambda

/**
 * Lambda implementation of the format options block passed to the formatter
 */
internal object AlertsColumnFormatLambda2 : Lambda<Unit>(1), Function1<FormatOptions, Unit> {
    override fun invoke(format: FormatOptions) {
        // Selects the UserValue style. Every other option keeps the default FormatOptions
        // supplies.
        format.style = FormatStyle.UserValue
    }
}
