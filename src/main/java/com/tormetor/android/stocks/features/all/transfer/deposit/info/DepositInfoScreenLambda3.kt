/*
 * Supplies the third guarantee topic as a composable lambda, held in one top-level value.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.info

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import com.google.android.gms.internal.mlkit_common.q
import com.google.android.gms.internal.mlkit_vision_barcode.h

/**
 * Identical to topic 2 except for the string id, so a style change must be repeated in each topic
 * file.
 */
@Suppress("ktlint")
internal val DepositInfoScreenLambda3: @Composable () -> Unit = {
    Text(
        text = h(R.string.deposit_information_guarantee_message_topic_3),
        style = q(14),
    )
}
