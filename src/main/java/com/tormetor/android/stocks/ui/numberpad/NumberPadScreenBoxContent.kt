/*
 * Splits the height from the enclosing BoxWithConstraints between caller content on top and the
 * keypad below while shown is true. It slides the keypad in from the bottom edge, or out to it,
 * when shown changes. Both heights are worked out again from maxHeight on every composition, and
 * the keypad height goes down to NumberPadScreenKeypadContent. Because its receiver is
 * BoxWithConstraintsScope, it can only be called inside a BoxWithConstraints.
 */
package com.tormetor.android.stocks.ui.numberpad

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.times
import com.tormetor.android.stocks.ui.theme.Dimens

@Composable
internal fun BoxWithConstraintsScope.NumberPadScreenBoxContent(
    shown: Boolean,
    content: @Composable () -> Unit,
    onKeyClick: (String) -> Unit,
    onBackspaceClick: () -> Unit,
    separator: String,
) {
  // Four rows of touch-target-sized keys plus the bottom padding
  val minKeyPadHeight =
    LocalViewConfiguration.current.minimumTouchTargetSize.height * 4 + Dimens.keyPadBottomPadding
  // Example: if minKeyPadHeight were 220dp and maxHeight 600dp, the third is 200dp, which is below
  // the minimum, so content gets 380dp and the keypad 220dp. With maxHeight 900dp, the third is
  // 300dp, so content gets 600dp and the keypad 300dp.
  val thirdOfHeight = maxHeight / 3
  // The keypad takes a third of the height, but never less than its minimum height
  val (contentHeight, keyPadHeight) = if (thirdOfHeight < minKeyPadHeight) {
    (maxHeight - minKeyPadHeight) to minKeyPadHeight
  } else {
    (2 * thirdOfHeight) to thirdOfHeight
  }
  Column {
    // The content is held to contentHeight only while the keypad is shown; when hidden, it fills
    // the whole box.
    Box(modifier = (if (shown) Modifier.height(contentHeight) else Modifier).fillMaxSize()) {
      content()
    }
    // Both slides move by the keypad's full height and use the same easing, so the keypad enters
    // from just below the screen and leaves the same way.
    AnimatedVisibility(
      visible = shown,
      enter = slideInVertically(
        animationSpec = tween(easing = LinearOutSlowInEasing),
        initialOffsetY = NumberPadScreenInitialOffset,
      ),
      exit = slideOutVertically(
        animationSpec = tween(easing = LinearOutSlowInEasing),
        targetOffsetY = NumberPadScreenTargetOffset,
      ),
    ) {
      // The keypad gets the height chosen above, so content and keypad together add up to
      // maxHeight.
      NumberPadScreenKeypadContent(
        onKeyClick = onKeyClick,
        onBackspaceClick = onBackspaceClick,
        separator = separator,
        keyPadHeight = keyPadHeight,
      )
    }
  }
}
