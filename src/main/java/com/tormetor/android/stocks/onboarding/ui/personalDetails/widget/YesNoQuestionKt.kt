/*
 * Renders a yes/no question screen with a title, an optional icon and label, an animated check
 * badge and two buttons, plus a centred loading bar that replaces them while checked is true.
 * YesNoQuestion swaps between the question and the loader only by changing alpha, and ignores
 * button clicks while checked is true. CheckedOptionImage feeds optionChecked into a Boolean
 * transition. buildGrowAndShrinkDpAnimation turns that transition into two Dp states: the badge's
 * circle size and its inner padding.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.widget

import androidx.compose.animation.core.updateTransition
import androidx.annotation.DrawableRes
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.button.primaryButton
import com.tormetor.android.stocks.ui.button.secondaryButton
import com.tormetor.android.stocks.ui.loader.LoadingBar
import com.tormetor.android.stocks.ui.theme.BuxTheme
import com.tormetor.android.stocks.ui.theme.Dimens

/**
 * Draws a filled circle behind the icon inside a fixed 30dp box. When optionChecked becomes true,
 * the circle reaches 30dp at 250ms and settles at 22dp with 4dp inner padding. When it becomes
 * false, both values shrink to 0dp and nothing is visible.
 */
@Composable
public fun CheckedOptionImage(optionChecked: Boolean) {
  val transition: Transition<Boolean> = updateTransition(targetState = optionChecked, label =
      "transition")
  // Despite its name, this value sets the circle's diameter. Its 30dp peak equals the box size, so
  // the badge never grows past the box.
  val startPadding: State<Dp> = transition.buildGrowAndShrinkDpAnimation(startDp = 30, endDp = 22)
  val endPadding: State<Dp> = transition.buildGrowAndShrinkDpAnimation(startDp = 6, endDp = 4)
  // The fixed 30dp box keeps the surrounding layout from shifting while the circle animates.
  Box(modifier = Modifier.size(30.dp), contentAlignment = Alignment.Center) {
    // Background comes before size and padding, so the circle fills the whole animated size while
    // the icon is inset by endPadding.
    Image(painter = painterResource(R.drawable.ic_search_following), contentDescription = null,
        modifier = Modifier.background(MaterialTheme.colors.primary, CircleShape)
            .size(startPadding.value).padding(endPadding.value))
  }
}

@Composable
public fun YesNoQuestion(
  checked: Boolean,
  optionChecked: Boolean,
  questionTitle: String,
  @DrawableRes
  optionIcon: Int?,
  optionTitle: String,
  positiveTitle: String,
  negativeTitle: String,
  onPositiveClick: () -> Unit,
  onNegativeClick: () -> Unit,
) {
  // While checked, the content is hidden and the loader is shown instead
  val loaderAlpha = if (checked) 1f else 0f
  // Alpha only hides the content: it stays laid out and still receives touches, which is why the
  // button handlers below check checked.
  val contentAlpha = if (checked) 0f else 1f
  Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).alpha(contentAlpha)
      .padding(Dimens.contentSpacing), horizontalAlignment = Alignment.CenterHorizontally) {
    Spacer(Modifier.weight(1f))
    Text(text = questionTitle, modifier = Modifier.padding(bottom = Dimens.titleSpacing), textAlign =
        TextAlign.Center, style = boldTextStyle(24))
    Row(modifier = Modifier.padding(bottom = Dimens.contentSpacing), horizontalArrangement =
        Arrangement.Center) {
      if (optionIcon != null) Image(painter = painterResource(optionIcon), contentDescription =
          null)
      Text(text = optionTitle, modifier = Modifier.padding(horizontal = Dimens.contentSpacing)
          .testTag("yes_no_question_option_title"), textAlign = TextAlign.Center, style = regularTextStyle(16))
    }
    CheckedOptionImage(optionChecked = optionChecked)
    Spacer(Modifier.weight(1f))
    // A click made while the loader shows is dropped rather than forwarded, so no second answer is
    // sent while one is pending.
    primaryButton(modifier = Modifier.testTag("yes_no_question_positive_button"), text = positiveTitle,
        onClick = { if (!checked) onPositiveClick() }) { this }
    secondaryButton(modifier = Modifier.padding(top = Dimens.spacingSmall, bottom = Dimens.spacingMedium)
        .testTag("yes_no_question_negative_button"), text = negativeTitle, onClick =
        { if (!checked) onNegativeClick() }) { this }
  }
  // Always composed. Only its alpha follows checked, so toggling checked changes visibility
  // without adding or removing the loader.
  Box(modifier = Modifier.alpha(loaderAlpha).fillMaxSize(), contentAlignment = Alignment.Center) {
    LoadingBar()
  }
}

// Grows to startDp and settles at endDp when the state is true, shrinks to zero otherwise
@Composable
public fun Transition<Boolean>.buildGrowAndShrinkDpAnimation(startDp: Int, endDp: Int): State<Dp> =
    animateDp(label = "growAndShrinkDpTransition", transitionSpec = {
      keyframes {
        // Both directions take 500ms. The keyframes below apply only when animating towards true.
        durationMillis = 500
        // Example with startDp 30 and endDp 22: from 0dp the value reaches 30dp at 250ms, then
        // moves to 22dp at 500ms. Towards false no keyframes are set, so the value goes from
        // wherever it is straight to 0dp over 500ms.
        if (targetState) {
          startDp.dp at durationMillis / 2
          endDp.dp at durationMillis
        }
      }
    }, targetValueByState = { if (it) endDp.dp else 0.dp })

/**
 * Shows the loading state: checked is true, so the question content is transparent, the loading
 * bar is visible and the badge is at 0dp.
 */
@Preview
@Composable
fun LoadingQuestionPreview() {
    BuxTheme {
        YesNoQuestion(
            checked = true,
            optionChecked = false,
            questionTitle = "Are you not a tax resident of the United States?",
            optionIcon = null,
            optionTitle = "Not a US Tax resident",
            positiveTitle = "Yes",
            negativeTitle = "No",
            onPositiveClick = {},
            onNegativeClick = {}
        )
    }
}

/**
 * Shows the answered state: the question and buttons are visible, the loader is transparent, and
 * the badge starts directly at 22dp with 4dp padding because the transition begins at its target.
 */
@Preview
@Composable
fun QuestionPreview() {
    BuxTheme {
        YesNoQuestion(
            checked = false,
            optionChecked = true,
            questionTitle = "Are you not a tax resident of the United States?",
            optionIcon = null,
            optionTitle = "Not a US Tax resident",
            positiveTitle = "Yes",
            negativeTitle = "No",
            onPositiveClick = {},
            onNegativeClick = {}
        )
    }
}
