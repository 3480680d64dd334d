/*
 * Holds the display values for a direct-debit mandate screen, with recipient details kept as
 * separate lines.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate

import com.tormetor.android.stocks.common.domain.BoxedString

public data class PaymentMethodMandate(
    val id: String?,
    val name: String,
    val iban: String,
    val address: String,
    val date: String,
    val recipient: BoxedString.Multiple,
)
