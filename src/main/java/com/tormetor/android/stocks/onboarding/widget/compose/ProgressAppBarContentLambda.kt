/*
 * Renders two centred lines of text for the onboarding progress bar: ProgressStepTitles derives
 * both titles from the current step, and each is turned into a string through context.unbox before
 * display.
 */
package com.tormetor.android.stocks.onboarding.widget.compose

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.onboarding.domain.ProgressStepTitles
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import progress.state.CurrentUserProgressViewState

internal class ProgressAppBarContentLambda(
    private val progressState: CurrentUserProgressViewState,
    private val context: Context
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val progressStepTitles = ProgressStepTitles(progressState.step)
        // Full width with centred alignment keeps both lines horizontally centred whatever the
        // length of the text.
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The upper line shows the progress bar title in a regular style; the step title below
            // uses a larger bold style, and both take their colour from the theme.
            Text(
                context.unbox(progressStepTitles.progressBarTitle),
                style = regularTextStyle(14, 0, 0L, 6).copy(
                    color = MaterialTheme.colors.c()
                )
            )
            Text(
                context.unbox(progressStepTitles.stepTitle),
                style = boldTextStyle(16, 0, 0L, 6).copy(
                    color = MaterialTheme.colors.c()
                )
            )
        }
    }
}
