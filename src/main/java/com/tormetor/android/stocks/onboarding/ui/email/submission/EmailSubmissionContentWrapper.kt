/*
 * Restart callback that calls EmailSubmissionContent again with the arguments captured from an
 * earlier call, so the composer can recompose just that content.
 */
package com.tormetor.android.stocks.onboarding.ui.email.submission

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class EmailSubmissionContentWrapper(
    private val modifier: Modifier,
    private val viewState: EmailSubmissionViewState,
    private val outInputValue: String,
    private val topBarIcon: Int?,
    private val loading: Boolean,
    private val onActionClick: (String) -> Unit,
    private val onBackClick: () -> Unit,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed mask is ignored and the stored mask is passed with its lowest bit
        // set, so a stored 0 becomes 1.
        EmailSubmissionContent(
            modifier,
            viewState,
            outInputValue,
            topBarIcon,
            loading,
            onActionClick,
            onBackClick,
            composer,
            this.changed or 1,
            default
        )
    }
}
