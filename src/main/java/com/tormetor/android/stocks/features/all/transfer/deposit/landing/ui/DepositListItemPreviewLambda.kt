/*
 * Singleton composable that renders DepositItem for one fixed DepositMethod.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.landing.ui

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.common.domain.model.deposit.DepositMethod
import com.tormetor.android.stocks.common.domain.model.deposit.UnknownMethodItem

private object DepositListItemPreviewLambda {
    @Composable
    operator fun invoke() {
        // The fixed inputs are UnknownMethodItem as the method, country code NL and recurring
        // deposit on IBAN enabled, and DepositItem gets them as its only positional argument.
        DepositItem(
            DepositMethod(
                method = UnknownMethodItem,
                alpha2Code = "NL",
                isRecurringDepositEnabledOnIban = true,
            )
        )
    }
}
