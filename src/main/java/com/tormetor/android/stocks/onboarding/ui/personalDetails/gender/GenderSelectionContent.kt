/*
 * Draws the gender question as a title, a description and two large tappable options, female and
 * male, inside the onboarding progress scaffold. The chosen option is kept in remembered state so
 * it can be highlighted, and each tap is reported through onGenderSelected. Option height is
 * derived from the width the options get, and their column scrolls when they do not fit.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.gender

import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import com.tormetor.android.stocks.onboarding.widget.compose.OnboardingProgressScaffold
import progress.state.CurrentUserProgressViewState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails.Gender
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle

@Composable
fun GenderScreen(
    progressViewState: CurrentUserProgressViewState,
    onGenderSelected: (Gender) -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    val scrollState = rememberScrollState()
    // Starts as null, so neither option is highlighted until one is tapped.
    val genderSelected = remember { mutableStateOf<Gender?>(null) }

    // The scaffold gets onBackClick, the progress state and the back arrow icon.
    OnboardingProgressScaffold(onBackClick, progressViewState, R.drawable.ic_back_arrow) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(Dimens.spacingSmall),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.onboarding_personal_information_gender_title),
                textAlign = TextAlign.Center,
                style = boldTextStyle(24, 0, 0L, 6)
            )

            Text(
                text = stringResource(R.string.onboarding_personal_information_gender_description),
                modifier = Modifier.padding(top = Dimens.spacingLarge),
                textAlign = TextAlign.Center,
                style = regularTextStyle(16, 0, 0L, 6)
            )

            // Weight with fill set to true gives this box all the height left after the two texts.
            // Its constraints expose the width the options can use.
            BoxWithConstraints(Modifier.weight(1f, true)) {
                val maxWidthBox = maxWidth.value
                // SpaceEvenly spreads the two options over the spare height, and verticalScroll
                // lets them scroll when they need more than that.
                Column(
                    modifier = Modifier
                        .fillMaxHeight(1f)
                        .verticalScroll(scrollState),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Buttons grow with the available width on wide screens
                    val radioButtonHeight = if (maxWidthBox > 360f) (maxWidthBox * 0.25).dp else 90.dp
                    // Worked example for the height above: a 400 dp wide box gives 400 * 0.25 =
                    // 100 dp, while 360 dp or less gives 90 dp. That equals 360 * 0.25, so the
                    // height does not jump at the threshold. Both options share this one modifier,
                    // so they get equal height and bottom padding.
                    val modifier = Modifier
                        .padding(bottom = Dimens.spacingMedium)
                        .height(radioButtonHeight)

                    // Each tap first reports the gender to onGenderSelected and then marks it as
                    // chosen. Tapping the option that is already chosen reports it again.
                    GenderRadioButton(
                        text = stringResource(id = R.string.onboarding_personal_information_gender_female),
                        selected = genderSelected.value == Gender.FEMALE,
                        onClick = {
                            onGenderSelected(Gender.FEMALE)
                            genderSelected.value = Gender.FEMALE
                        },
                        modifier = modifier
                    )

                    GenderRadioButton(
                        text = stringResource(id = R.string.onboarding_personal_information_gender_male),
                        selected = genderSelected.value == Gender.MALE,
                        onClick = {
                            onGenderSelected(Gender.MALE)
                            genderSelected.value = Gender.MALE
                        },
                        modifier = modifier
                    )
                }
            }
        }
    }
}

/**
 * Draws one option as a clickable box. When selected, the text and background swap primary and
 * onPrimary, so the chosen option appears inverted.
 */
@Composable
private fun GenderRadioButton(
    text: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier
) {
    val textColor =
        if (selected) MaterialTheme.colors.primary else MaterialTheme.colors.onPrimary
    val bgColor =
        if (selected) MaterialTheme.colors.onPrimary else MaterialTheme.colors.primary
    Box(
        modifier = modifier
            .background(bgColor)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        val textStyle = boldTextStyle(20, 0, 0L, 6).copy(color = textColor)
        // Kept to one line, so the box height set by the caller's modifier is not pushed by a long
        // label.
        Text(
            text = text,
            maxLines = 1,
            style = textStyle,
        )
    }
}
