/*
 * Stores the arguments of one PaymentMethodItem call and replays them on each invoke, giving a
 * composable () -> Unit that can be passed around as an object. Every field, including the
 * description lambda, is forwarded unchanged.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.selector

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class PaymentMethodItemRecompose(
        private val enabled: Boolean,
        private val icon: Int,
        private val title: Int,
        private val description: @Composable ColumnScope.() -> Unit,
        private val onClick: () -> Unit,
        private val modifier: Modifier
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        PaymentMethodItem(
                modifier = modifier,
                enabled = enabled,
                onClick = onClick,
                icon = icon,
                title = title,
                description = description
        )
    }
}
