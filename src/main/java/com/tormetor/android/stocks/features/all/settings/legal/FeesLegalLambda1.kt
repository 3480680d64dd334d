package com.tormetor.android.stocks.features.all.settings.legal

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.google.android.gms.internal.mlkit_common.q_2

/**
 * Top-level value, so the same title lambda instance is passed to TopAppBar on every
 * recomposition.
 */
internal val feesLegalLambda1: @Composable () -> Unit = { Text(text = stringResource(id = R.string.settings_item_fees_legal), style = q_2.q(14, 0, 0L, 6)) }
