/*
 * Shows a confirmation screen for a given email address: an illustration, a title and two centered
 * texts that embed the address, above a footer with one wide button. The outer column splits the
 * height between a weighted, scrollable content column and the footer, so long content scrolls
 * while the button stays pinned at the bottom. The button's click goes straight to the caller's
 * onPrimaryClick. Two private previews render the screen with a sample address, once with
 * AppTheme's default and once with true passed to it.
 */
package com.tormetor.android.stocks.features.all.login.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.button.primaryButtonWide
import com.tormetor.android.stocks.ui.button.endButtonIcon
import com.tormetor.android.stocks.ui.theme.AppTheme
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.getContentColor
import com.tormetor.android.stocks.ui.theme.getSurfaceColor
import com.tormetor.android.stocks.ui.theme.regularTextStyle as secondaryTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle as primaryTextStyle

/**
 * onPrimaryClick defaults to a no-op so callers such as the previews can omit it; it is handed
 * unchanged to Footer. The email is used only as a format argument for two string resources.
 */
@Composable
fun LoginMagicLinkEmailConfirmationScreen(
    email: String,
    onPrimaryClick: () -> Unit = {},
) {
    val colors = MaterialTheme.colors
    // Remembered so the scroll position survives recomposition instead of resetting to the top.
    val scrollState = rememberScrollState()

    // SpaceBetween together with the inner column's weight(1f) gives all leftover height to the
    // content, which pushes Footer to the bottom edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the content part scrolls, the footer stays at the bottom
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .fillMaxWidth()
                .weight(1f)
                .padding(Dimens.spacingSmall),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall, Alignment.CenterVertically),
        ) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(id = R.drawable.ic_illustrations_check_mail),
                contentDescription = null,
                modifier = Modifier.size(
                    dimensionResource(R.dimen.onboarding_email_confirmation_image_size)
                ),
            )

            // The title uses the bold style imported as primaryTextStyle, called with 24 versus 16
            // for the body texts.
            Text(
                text = stringResource(id = R.string.onboarding_email_confirmation_title),
                color = colors.getContentColor(),
                style = primaryTextStyle(24),
            )

            // The email is substituted into the description string, so the user sees which address
            // was used.
            Text(
                text = stringResource(
                    R.string.onboarding_email_confirmation_description,
                    email
                ),
                color = colors.getContentColor(),
                style = primaryTextStyle(16),
                textAlign = TextAlign.Center,
            )

            // This text also receives the email as a format argument, but uses the regular style
            // imported as secondaryTextStyle.
            Text(
                text = stringResource(
                    id = R.string.onboarding_login_confirmation_label_middle,
                    email
                ),
                color = colors.getContentColor(),
                style = secondaryTextStyle(16),
                textAlign = TextAlign.Center,
            )
        }

        // Footer sits outside the scrolling column, so the button stays visible however far the
        // content scrolls.
        Footer(onPrimaryClick)
    }
}

/**
 * Footer holds the wide button and a small note under it, padded to match the content column's
 * spacing.
 */
@Composable
fun Footer(
    onPrimaryClick: () -> Unit,
) {
    val colors = MaterialTheme.colors

    Column(
        modifier = Modifier
            .padding(Dimens.spacingSmall)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {
        primaryButtonWide(
            text = stringResource(id = R.string.onboarding_email_confirmation_open_generic_mail_button),
            onClick = onPrimaryClick,
            endIcon = {
                endButtonIcon(
                    endIcon = R.drawable.ic_going_outside
                )
            }
        )

        // A fixed-size spacer is used because this column sets no vertical arrangement.
        Spacer(modifier = Modifier.size(Dimens.spacingSmall))

        Text(
            text = stringResource(id = R.string.onboarding_login_confirmation_label_bottom),
            color = colors.getSurfaceColor(),
            style = secondaryTextStyle(12),
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
private fun LoginMagicLinkEmailConfirmationPreview() {
    AppTheme {
        LoginMagicLinkEmailConfirmationScreen("test@mail.example")
    }
}

@Composable
private fun LoginMagicLinkEmailConfirmationDarkPreview() {
    // Identical to the light preview except that true is passed to AppTheme.
    AppTheme(true) {
        LoginMagicLinkEmailConfirmationScreen("test@mail.example")
    }
}
