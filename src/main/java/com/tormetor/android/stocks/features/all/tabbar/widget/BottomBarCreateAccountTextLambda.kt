/*
 * Renders the create-account label as centered bold text. Its string resource comes from the
 * captured user state's verticalActionButtonTitle, padded with the theme's large horizontal and
 * small vertical spacing.
 */
package com.tormetor.android.stocks.features.all.tabbar.widget

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.user.contract.UserState
import com.tormetor.android.stocks.ui.theme.boldTextStyle

private class BottomBarCreateAccountTextLambda(private val userState: UserState) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            modifier = Modifier.padding(
                horizontal = Dimens.spacingLarge,
                vertical = Dimens.spacingSmall
            ),
            text = stringResource(id = userState.verticalActionButtonTitle),
            textAlign = TextAlign.Center,
            style = boldTextStyle(16, 0, 0L, 6),
        )
    }
}
