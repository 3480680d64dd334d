/*
 * Review row: label, label icon resource and value.
 */
package com.tormetor.android.stocks.features.all.order.review

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString

data class TobTax(val label: BoxedString, val labelIcon: Int, val value: BoxedString) : ReviewDialogBase() {
    /**
     * Takes a WithArguments label and a Plain value, and sets the icon to ic_info.
     */
    constructor(label: BoxedString.WithArguments, value: BoxedString.Plain) : this(label, R.drawable.ic_info, value)
}
