package com.tormetor.android.stocks.features.raltatec.paymentmethods.mandate

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.Dimens

/** Modifier.height(Dimens.spacingSmall) */
@Composable
public fun PaymentMethodMandateScreenLambda1(item: LazyItemScope): Unit = Spacer(modifier = Modifier.height(Dimens.spacingSmall))
