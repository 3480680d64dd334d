/*
 * Supplies the title content that the fees legal screen passes to its top app bar.
 */
package com.tormetor.android.stocks.features.all.settings.legal

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.regularTextStyle

/**
 * The text is resolved from string resources at composition time.
 */
internal val feesLegalLambda1: @Composable () -> Unit = { Text(text = stringResource(id = R.string.settings_item_fees_legal), style = regularTextStyle(14, 0, 0L, 6)) }
