/*
 * Renders a static, vertically scrollable deposit information page with four text sections:
 * regulation, guarantee, three bulleted guarantee topics, and depositing money. DepositInfoScreen
 * places the sections in one Column with spacers between them. Each section helper emits its Text
 * composables straight into that Column, so their vertical stacking comes from the caller rather
 * than from the helpers. Topic wraps any content in a Row that starts with a bullet. No state is
 * held, and all copy comes from string resources.
 */
package com.tormetor.android.stocks.features.all.transfer.deposit.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import localisation.localisedStringResource
import com.tormetor.android.stocks.ui.theme.boldTextStyle

@Composable
internal fun DepositInfoScreen() {
    // The padding modifier comes after verticalScroll, so the horizontal inset applies to the
    // scrolled content and not to the scroll container.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = Dimens.spacingLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Spacer heights are part of the layout: a small gap at the top, medium gaps between
        // sections, and screenBottomSpacing after the last section so it is not flush with the
        // bottom edge when scrolled to the end.
        Spacer(Modifier.height(Dimens.spacingSmall))
        RegulatedMessage()
        Spacer(Modifier.height(Dimens.spacingMedium))
        GuaranteeMessage()
        Spacer(Modifier.height(Dimens.spacingMedium))
        GuaranteeTopics()
        Spacer(Modifier.height(Dimens.spacingMedium))
        DepositMoneyMessage()
        Spacer(Modifier.height(Dimens.screenBottomSpacing))
    }
}

/**
 * Each section pairs a title styled with boldTextStyle(14) and a body styled with regularTextStyle(14); keep new
 * sections to that pairing.
 */
@Composable
private fun DepositMoneyMessage() {
    Text(
        text = stringResource(R.string.deposit_information_deposit_money_title),
        style = boldTextStyle(14)
    )
    Text(
        text = stringResource(R.string.deposit_information_deposit_money_message),
        style = regularTextStyle(14)
    )
}

@Composable
private fun GuaranteeMessage() {
    // Only the body here uses localisedStringResource. The title uses plain stringResource like
    // the other sections.
    Text(
        text = stringResource(R.string.deposit_information_guarantee_title),
        style = boldTextStyle(14)
    )
    // The message is rendered as an annotated string
    Text(
        text = localisedStringResource(R.string.deposit_information_guarantee_message),
        style = regularTextStyle(14)
    )
}

@Composable
private fun GuaranteeTopics() {
    // The three topics share the same bold style and differ only in their string resource. Adding
    // a fourth means adding another Topic block with its own resource.
    Topic {
        Text(
            text = stringResource(R.string.deposit_information_guarantee_topic1),
            style = boldTextStyle(14)
        )
    }
    Topic {
        Text(
            text = stringResource(R.string.deposit_information_guarantee_topic2),
            style = boldTextStyle(14)
        )
    }
    Topic {
        Text(
            text = stringResource(R.string.deposit_information_guarantee_topic3),
            style = boldTextStyle(14)
        )
    }
}

@Composable
private fun RegulatedMessage() {
    Text(
        text = stringResource(R.string.deposit_information_regulation_title),
        style = boldTextStyle(14)
    )
    Text(
        text = stringResource(R.string.deposit_information_regulation_message),
        style = regularTextStyle(14)
    )
}

@Composable
private fun Topic(content: @Composable () -> Unit) {
    // Alignment.Top keeps the bullet level with the first line when the topic text wraps onto
    // several lines.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The middle-dot bullet uses the same boldTextStyle(14) as the topic text so both sit on
        // the same line height. bulletPadding spaces it on both sides.
        Text(
            text = "\u00b7",
            modifier = Modifier.padding(horizontal = Dimens.bulletPadding),
            style = boldTextStyle(14)
        )
        content()
    }
}
