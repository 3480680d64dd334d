/*
 * Renders a warning row: the annotated warning text on the left and a close icon on the right,
 * with a tap on the icon calling onDismiss. The class only carries the text and the callback, and
 * its operator invoke draws them, so a composable caller writes DismissibleWarningContent(text,
 * callback)().
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.regularTextStyle

internal class DismissibleWarningContent(
    val warning: AnnotatedString,
    val onDismiss: () -> Unit,
)

@Composable
internal operator fun DismissibleWarningContent.invoke() {
    /**
     * The row's padding is fixed here because invoke takes no modifier, so callers cannot adjust
     * the spacing around the row.
     */
    Row(
        modifier = Modifier.padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.spacingSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all the width left after the spacer and the icon, so a long
        // warning wraps instead of pushing the icon off screen.
        Text(
            text = warning,
            modifier = Modifier.weight(1f),
            style = regularTextStyle(12),
        )

        Spacer(Modifier.width(Dimens.spacingMedium))

        // The icon has no content description, and the "DismissIcon" test tag is what lets tests
        // find and click it.
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .clickable(onClick = onDismiss)
                .testTag("DismissIcon"),
        )
    }
}
