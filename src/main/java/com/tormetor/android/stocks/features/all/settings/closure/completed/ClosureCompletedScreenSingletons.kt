/*
 * Holds the completed screen's top bar and its parts as composable lambdas, created once when the
 * object is first used. The parts are a title, a close icon that acts like a back press, and a
 * flat TopAppBar that combines them on the theme background.
 */
package com.tormetor.android.stocks.features.all.settings.closure.completed

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import androidx.compose.ui.res.painterResource

object ClosureCompletedScreenSingletons {
    /**
     * Same string and style as ClosureAgreementTitle.
     */
    val titleContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.close_account_title),
            style = regularTextStyle(14),
        )
    }

    /**
     * Throws IllegalArgumentException when the composition provides no back-pressed dispatcher
     * owner. A click dispatches a back press, so closing runs the same callbacks as the system
     * back button.
     */
    val closeAction: @Composable RowScope.() -> Unit = {
        val backDispatcher: OnBackPressedDispatcher =
            LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
                ?: throw IllegalArgumentException("Required value was null.")
        Icon(
            painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier.clickable(onClick = { backDispatcher.onBackPressed() }),
        )
    }

    /**
     * Zero elevation and the theme's background color make the bar blend into the content below
     * it.
     */
    val topBar: @Composable () -> Unit = {
        TopAppBar(
            title = titleContent,
            modifier = Modifier.padding(horizontal = Dimens.topBarPadding),
            actions = closeAction,
            backgroundColor = MaterialTheme.colors.background,
            elevation = 0.dp,
        )
    }
}
