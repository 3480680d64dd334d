/*
 * Supplies the second guarantee topic as a composable lambda, held in one top-level value.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.info

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import com.google.android.gms.internal.mlkit_common.q
import com.google.android.gms.internal.mlkit_vision_barcode.h

/**
 * Uses the same h and q(14) calls as topic 1, but renders them with plain Text.
 */
@Suppress("ktlint")
internal val DepositInfoScreenLambda2: @Composable () -> Unit = {
    Text(
        text = h(R.string.deposit_information_guarantee_message_topic_2),
        style = q(14),
    )
}
