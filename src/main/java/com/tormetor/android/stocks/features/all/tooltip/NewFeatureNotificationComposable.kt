/*
 * Draws the new-feature notification as a full-width blue button whose content is
 * NewFeatureLambda1, and previews it inside the app theme.
 */
package com.tormetor.android.stocks.features.all.tooltip

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.tormetor.android.stocks.ui.theme.AppTheme
import com.tormetor.android.stocks.ui.theme.Blue
import com.tormetor.android.stocks.ui.theme.getBackgroundColor

@Composable
fun NewFeatureNotification(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {

    // The caller's modifier comes first, so full width and wrap-content height are added after
    // anything it sets. By default, onClick does nothing. The content colour comes from
    // getBackgroundColor on the theme colours.
    Button(
        onClick,
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        shape = MaterialTheme.shapes.small,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Blue,
            contentColor = MaterialTheme.colors.getBackgroundColor(),
        ),
        content = NewFeatureLambda1,
    )
}

@Preview
@Composable
private fun NewFeatureNotificationPreview() {
    AppTheme(content = NewFeatureLambda2)
}
