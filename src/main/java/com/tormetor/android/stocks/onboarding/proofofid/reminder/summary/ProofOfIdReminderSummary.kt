/*
 * Builds a centred confirmation screen for a chosen reminder option: a checkmark animation, a
 * title naming the option, a fixed description and one primary button. The caller supplies the
 * option and the click handler. The composable keeps no state of its own, so its only outward
 * effect is the onActionClick lambda fired by the button.
 */
package com.tormetor.android.stocks.onboarding.proofofid.reminder.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.onboarding.proofofid.reminder.ProofOfIdReminderOption
import com.tormetor.android.stocks.ui.button.primaryButton
import com.tormetor.android.stocks.ui.theme.BuxTheme
import com.tormetor.android.stocks.ui.theme.Dimens

/**
 * Small padding on every side keeps content off the edges, and the children are stacked centred
 * both vertically and horizontally.
 */
@Composable
fun ProofOfIdReminderSummary(
    option: ProofOfIdReminderOption,
    onActionClick: (() -> Unit),
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .padding(Dimens.spacingSmall),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    ReminderAnimation()
    // The title resource is a format string. Its argument is option.title passed through unbox on
    // the current context, then lowercased with Kotlin's locale-invariant lowercase(), so a title
    // "Next Week" is inserted as "next week".
    Text(
        text = stringResource(
            R.string.onboarding_proof_of_id_reminder_summary_title,
            LocalContext.current.unbox(option.title).lowercase()
        ),
        modifier = Modifier.padding(vertical = Dimens.spacingMedium),
        style = TextStyle(fontSize = 24.sp, color = MaterialTheme.colors.onBackground),
        textAlign = TextAlign.Center
    )
    Text(
        text = stringResource(R.string.onboarding_proof_of_id_reminder_summary_description),
        style = TextStyle(fontSize = 18.sp, color = MaterialTheme.colors.onBackground),
        textAlign = TextAlign.Center
    )
    // The button only forwards the click; whatever happens next is decided by onActionClick.
    primaryButton(
        modifier = Modifier
            .padding(top = Dimens.spacingLarge),
        text = stringResource(R.string.onboarding_proof_of_id_reminder_summary_action),
        onClick = onActionClick
    )
}

/**
 * rememberLottieComposition loads the raw checkmark asset asynchronously and keeps it across
 * recompositions. Its value is null until loading finishes, and LottieAnimation draws nothing for
 * a null composition, so the first frames can be blank.
 */
@Composable
fun ReminderAnimation() =
    LottieAnimation(
        composition = rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(R.raw.checkmark_animation)
        ).value
    )

@Preview
@Composable
private fun ProofOfIdReminderSummaryPreview() = BuxTheme {
    // first() throws on an empty enum, so this preview needs ProofOfIdReminderOption to declare at
    // least one value.
    ProofOfIdReminderSummary(
        option = ProofOfIdReminderOption.values().first(),
        onActionClick = {}
    )
}
