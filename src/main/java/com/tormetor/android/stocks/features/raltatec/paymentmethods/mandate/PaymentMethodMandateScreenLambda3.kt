/*
 * Renders a horizontally padded disclaimer followed by a tiny spacer as one lazy list item; the
 * item scope parameter is not read.
 */
package com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.Dimens

/** Modifier.padding(horizontal = Dimens.spacingLarge) */
@Composable
public fun PaymentMethodMandateScreenLambda3(item: LazyItemScope) {
    disclaimer(modifier = Modifier.padding(horizontal = Dimens.spacingLarge))
    // Puts a tiny vertical gap below the disclaimer within the same item.
    Spacer(modifier = Modifier.height(Dimens.spacingTiny))
}
