/*
 * Supplies a ready composable that renders the date-of-birth screen unfilled and valid, with null
 * error, personal-details progress at 66, and every callback left default.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.dateBirth

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import progress.state.CurrentUserProgressViewState

internal object DateBirthScreenLambda2 {
    @JvmField
    val lambda: @Composable () -> Unit = {
        DateBirthScreen(
            "",
            null,
            true,
            CurrentUserProgressViewState(
                ProgressStep.PERSONAL_DETAILS,
                66
            )
        )
    }
}
