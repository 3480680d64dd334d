/*
 * Renders a disclaimer as a single Text: the captured Context unboxes the argument-bearing string,
 * the result goes through localisedText, and the Text gets medium padding and
 * regularTextStyle(12).
 */
package com.tormetor.android.stocks.features.all.order.review

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.localisation.localisedText

internal class DisclaimerTextLambda(
    private val context: Context,
    private val disclaimerText: BoxedString.WithArguments
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = localisedText(context.unbox(disclaimerText)),
            modifier = Modifier.padding(Dimens.paddingMedium),
            style = regularTextStyle(12)
        )
    }
}
