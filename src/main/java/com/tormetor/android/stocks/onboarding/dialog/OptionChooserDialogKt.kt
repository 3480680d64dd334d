/*
 * Builds a modal dialog with a close icon, a title, caller-supplied body content and two stacked
 * wide buttons. The resource-id overload resolves its strings and delegates to the String
 * overload, which hosts everything in a Compose Dialog on a rounded Surface. Header, Title, body
 * and Footer are called in sequence inside one padded, centered Column, so that call order is the
 * on-screen order. Outside dismissal and the close icon both reach onDismiss, while this code
 * never routes button clicks to onDismiss.
 */
package com.tormetor.android.stocks.onboarding.dialog

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.button.primaryButtonWide
import com.tormetor.android.stocks.ui.button.secondaryButtonWide
import com.tormetor.android.stocks.ui.theme.boldTextStyle

/**
 * Defines the common dialog layout for the app of the form
 *
 *   Title
 *   Body
 *   -----
 *     Primary completion action
 *     Secondary completion action
 */
@Composable
fun OptionChooserDialog(
    @StringRes title: Int,
    body: @Composable () -> Unit,
    @StringRes primaryTitle: Int,
    @StringRes secondaryTitle: Int,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // stringResource only works during composition, so ids are resolved here and passed
    // positionally, which must match the String overload's parameter order.
    OptionChooserDialog(
        stringResource(title),
        body,
        stringResource(primaryTitle),
        stringResource(secondaryTitle),
        onPrimaryClick,
        onSecondaryClick,
        onDismiss
    )
}

/**
 * Same dialog, taking already resolved texts.
 */
@Composable
fun OptionChooserDialog(
    title: String,
    body: @Composable () -> Unit,
    primaryTitle: String,
    secondaryTitle: String,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    Dialog(onDismissRequest = onDismiss) {
        // The copy with a single CornerSize replaces all four corners, so the rendered radius is
        // 12dp whatever corner_radius_regular holds.
        Surface(shape = RoundedCornerShape(dimensionResource(R.dimen.corner_radius_regular)).copy(CornerSize(12.dp)), color = MaterialTheme.colors.surface) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {

                // Padding sits on this inner Column so the content stays one regular margin inside
                // the rounded surface edge.
                Column(modifier=Modifier.padding(all = dimensionResource(R.dimen.margin_regular)),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center) {

                    // Header
                    Header { onDismiss() }

                    Title(title)

                    // The body inherits the Column's centered horizontal alignment and sits
                    // between the title spacer and the footer spacer.
                    body()

                    Footer(
                        primaryTitle = primaryTitle,
                        secondaryTitle = secondaryTitle,
                        onPrimaryClick = onPrimaryClick,
                        onSecondaryClick = onSecondaryClick
                    )
                }
            }
        }
    }
}

@Composable
fun Footer(
    primaryTitle: String,
    secondaryTitle: String,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    // Regular-margin spacers separate body from the primary button and the primary from the
    // secondary button.
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_regular)))
    primaryButtonWide(text = primaryTitle,
        onClick = onPrimaryClick,)
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_regular)))
    secondaryButtonWide(text = secondaryTitle,
        onClick = onSecondaryClick,)
}

@Composable
fun Header(onClose: () -> Unit) {
    // The Row fills the width with default start arrangement, placing the close icon at the
    // leading edge.
    Row(modifier = Modifier
        .fillMaxWidth(1f),) {
        Icon(
            painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .clickable(onClick = onClose),
            tint = MaterialTheme.colors.primary,)
    }
}

@Composable
fun Title(title: String) {
    Text(text = title, style = boldTextStyle(24, 0, 0L, 6))
    // This trailing spacer keeps the body one regular margin below the title.
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_regular)))
}
