package com.tormetor.android.stocks.onboarding.ui.personalDetails.widget

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.tormetor.android.stocks.ui.theme.BuxTheme
import com.tormetor.android.stocks.ui.theme.Dimens

/**
 * Question with one option row and positive and negative buttons. Only the positive button shows
 * the loading state.
 */
@Composable
fun YesNoQuestion(
    loading: Boolean,
    visibleCheck: Boolean,
    questionTitle: String,
    icon: Int?,
    optionTitle: String,
    positiveTitle: String,
    negativeTitle: String,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit
) {
    Column {
        Text(text = questionTitle)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // icon is a drawable resource id; null leaves the option row with just its title and
            // check.
            if (icon != null) {
                Icon(painter = painterResource(icon), contentDescription = null)
            }
            Text(text = optionTitle)
            CheckedOptionImage(visibleCheck)
        }
        PrimaryButton(text = positiveTitle, loading = loading, onClick = onPositiveClick) {
            Modifier.padding(horizontal = Dimens.horizontalPadding)
        }
        SecondaryButton(text = negativeTitle, onClick = onNegativeClick) {
            Modifier.padding(horizontal = Dimens.horizontalPadding)
        }
    }
}

@Composable
private fun CheckedOptionImage(visibleCheck: Boolean) {
    val transition = updateTransition(targetState = visibleCheck, label = "checkedOption")
    // Hiding shrinks the icon to 0dp rather than removing it, so its slot in the row collapses
    // while the Icon stays composed.
    val size by transition.animateDp(
        transitionSpec = buildGrowAndShrinkDpAnimation(400, 32, 24),
        label = "checkedOptionSize"
    ) { visible -> if (visible) 24.dp else 0.dp }
    Icon(
        imageVector = Icons.Filled.CheckCircle,
        contentDescription = null,
        modifier = Modifier.size(size)
    )
}

// Appearing grows past the end size to the middle size and settles back; other transitions tween.
@Composable
private fun buildGrowAndShrinkDpAnimation(duration: Int, middle: Int, end: Int): @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Dp> =
    {
        if (false isTransitioningTo true) {
            keyframes {
                durationMillis = duration
                // With duration 400 the size reaches 32dp at 180ms and 24dp at 300ms, then holds
                // until 400ms. The target value in CheckedOptionImage is 24dp, so end must stay
                // equal to it.
                Dp(middle.toFloat()) at (duration * 0.45).toInt()
                Dp(end.toFloat()) at (duration * 0.75).toInt()
            }
        } else {
            // Hiding, or any transition other than false to true, eases straight to the target
            // over the same duration with no overshoot.
            tween(durationMillis = duration)
        }
    }

@Preview
@Composable
fun LoadingQuestionPreview() {
    BuxTheme {
        YesNoQuestion(
            loading = true,
            visibleCheck = false,
            questionTitle = "Are you not a tax resident of the United States?",
            icon = null,
            optionTitle = "Not a US Tax resident",
            positiveTitle = "Yes",
            negativeTitle = "No",
            onPositiveClick = {},
            onNegativeClick = {}
        )
    }
}

@Preview
@Composable
fun QuestionPreview() {
    BuxTheme {
        YesNoQuestion(
            loading = false,
            visibleCheck = true,
            questionTitle = "Are you not a tax resident of the United States?",
            icon = null,
            optionTitle = "Not a US Tax resident",
            positiveTitle = "Yes",
            negativeTitle = "No",
            onPositiveClick = {},
            onNegativeClick = {}
        )
    }
}
