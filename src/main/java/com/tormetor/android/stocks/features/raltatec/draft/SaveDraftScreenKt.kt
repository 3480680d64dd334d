/*
 * Lays out the save-draft prompt as a composable column with no state of its own: a close icon
 * pinned to the end edge, a centered bold title and regular body, then a wide primary and a wide
 * secondary button. All texts and the three click callbacks come from the caller, so the screen
 * performs no navigation or saving itself. A preview renders it with sample English copy.
 */
package com.tormetor.android.stocks.features.raltatec.draft

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.button.primaryButtonWide
import com.tormetor.android.stocks.ui.button.secondaryButtonWide
import com.tormetor.android.stocks.ui.theme.BuxTheme
import com.tormetor.android.stocks.ui.theme.Dimens

@Composable
fun SaveDraftScreen(title: String,
                    body: String,
                    primaryButton: String,
                    secondaryButton: String,
                    onPrimaryClick:() -> Unit,
                    onSecondaryClick:() -> Unit,
                    onCloseClick:() -> Unit) {
    Column(modifier = Modifier.padding(Dimens.small),
        horizontalAlignment = Alignment.CenterHorizontally) {
        // With no content description, accessibility services do not announce this icon; the CLOSE
        // test tag lets UI tests find it.
        Icon(
            painter = painterResource(id = R.drawable.ic_close),
            modifier = Modifier
                .clickable {
                    onCloseClick()
                }.align(Alignment.End)
                .testTag("CLOSE"),
            contentDescription = null,
        )
        // Top-only padding spaces each element from the one above; title and body are both
        // centered for wrapped lines.
        Text(
            modifier = Modifier.padding(top = Dimens.small),
            text = title,
            textAlign = TextAlign.Center,
            style = boldTextStyle(24, 0, 0L, 6)
        )

        Text(
            modifier = Modifier.padding(top = Dimens.small),
            text = body,
            textAlign = TextAlign.Center,
            style = regularTextStyle(16, 0, 0L, 6)
        )

        // The large top gap separates the actions from the text, while the secondary button sits
        // only extraSmall below the primary one.
        primaryButtonWide(
            modifier = Modifier.padding(top = Dimens.large),
            text = primaryButton,
            onClick = onPrimaryClick
        )

        secondaryButtonWide(
            modifier = Modifier.padding(top = Dimens.extraSmall),
            text = secondaryButton,
            onClick = onSecondaryClick,
        )
    }
}

/**
 * Uses no-op callbacks, so clicks do nothing in the tooling, and sizes the render for the NEXUS_5
 * device profile.
 */
@Composable
@Preview(device = Devices.NEXUS_5)
internal fun SaveDraftScreenPreview() {
    BuxTheme(false) {
        SaveDraftScreen(
            title = "Save this investment plan?",
            body = "Need some time? You can save this investment plan until tomorrow and come back to it at any time before it takes place.",
            primaryButton = "Save and exit plan",
            secondaryButton = "Exit without save",
            onPrimaryClick = {},
            onSecondaryClick = {},
            onCloseClick = {}
        )
    }
}
