/*
 * Holds a payment type and an optional error, both as BoxedString.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui.header

import com.tormetor.android.stocks.common.domain.BoxedString

data class PaymentState(
    val type: BoxedString,
    val error: BoxedString?
)
