/*
 * Shows NumberPad at exactly keyPadHeight and tags it "NumberPad" for UI tests. Its
 * AnimatedVisibilityScope receiver means it can only be called inside an AnimatedVisibility block.
 */
package com.tormetor.android.stocks.ui.numberpad

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import com.tormetor.android.stocks.ui.theme.Dimens

@Composable
internal fun AnimatedVisibilityScope.NumberPadScreenKeypadContent(
    onKeyClick: (String) -> Unit,
    onBackspaceClick: () -> Unit,
    separator: String,
    keyPadHeight: Dp,
) {
  // The padding comes after the height, so the bottom padding is taken from inside keyPadHeight,
  // matching minKeyPadHeight, which adds that padding to four rows.
  NumberPad(
    onKeyClick = onKeyClick,
    onBackspaceClick = onBackspaceClick,
    separator = separator,
    modifier = Modifier
      .height(keyPadHeight)
      .padding(bottom = Dimens.keyPadBottomPadding)
      .testTag("NumberPad"),
  )
}
