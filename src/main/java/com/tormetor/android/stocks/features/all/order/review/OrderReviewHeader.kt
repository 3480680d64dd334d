/*
 * Header content for the order review: security name, value label and a styled order value.
 */
package com.tormetor.android.stocks.features.all.order.review

import androidx.compose.ui.text.AnnotatedString
import com.tormetor.android.stocks.common.domain.BoxedString

data class OrderReviewHeader(
    val securityName: String,
    val valueLabel: BoxedString,
    val orderValue: AnnotatedString,
)
