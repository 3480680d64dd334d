/*
 * Supplies the back-arrow icon that the fees legal screen places inside its top bar navigation
 * button, which handles the click.
 */
package com.tormetor.android.stocks.features.all.settings.legal

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.tormetor.android.stocks.R

internal val feesLegalLambda2: @Composable () -> Unit = { Icon(painter = painterResource(id = R.drawable.ic_back_arrow), contentDescription = null) }
