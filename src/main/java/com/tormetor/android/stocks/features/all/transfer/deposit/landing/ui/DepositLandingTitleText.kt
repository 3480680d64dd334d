/*
 * Composable title for the deposit landing top bar: it resolves state.title to text through
 * context.unbox and draws it with regularTextStyle(14).
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui

import android.content.Context
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingState
import com.tormetor.android.stocks.ui.theme.regularTextStyle

private class DepositLandingTitleText(
    private val context: Context,
    private val state: DepositLandingState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The title comes from the state captured at construction, so a newer state needs a new
        // instance.
        Text(
            text = context.unbox(state.title),
            style = regularTextStyle(14),
        )
    }
}
