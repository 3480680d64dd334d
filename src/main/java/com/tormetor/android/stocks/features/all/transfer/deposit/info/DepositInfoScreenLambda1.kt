/*
 * Supplies the first guarantee topic as a composable lambda, created once as a top-level value.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.info

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.localisation.LocalisedClickableText
import com.google.android.gms.internal.mlkit_common.q
import com.google.android.gms.internal.mlkit_vision_barcode.h

/**
 * Topics 2 and 3 use plain Text, but this one passes h of the topic string id to
 * LocalisedClickableText.
 */
@Suppress("ktlint")
internal val DepositInfoScreenLambda1: @Composable () -> Unit = {
    LocalisedClickableText(
        text =
            h(
                R.string.deposit_information_guarantee_message_topic_1,
            ),
        style = q(14),
    )
}
