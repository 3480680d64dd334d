/*
 * Loaded review state: order header, disclaimer flags, texts, progress flags and rows.
 */
package com.tormetor.android.stocks.features.all.order.review

import com.tormetor.android.stocks.common.domain.BoxedString

/**
 * The items list may hold any ReviewDialogBase rows, such as Regular, TobTax or FennoTia.
 */
data class Loaded(
    val header: OrderReviewHeader,
    val hasCryptoDisclaimer: Boolean,
    val hasCryptoCashDisclaimer: Boolean,
    val infoText: BoxedString,
    val submitButtonLabel: BoxedString.Simple?,
    val disclaimerText: BoxedString.WithArguments,
    val isPlacingOrder: Boolean,
    val isDownloadingPdf: Boolean,
    val items: List<ReviewDialogBase>,
) : ReviewState()
