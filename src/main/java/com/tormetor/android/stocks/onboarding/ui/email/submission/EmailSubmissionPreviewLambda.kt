/*
 * Restart callback that recomposes EmailSubmissionPreview, passing the stored changed mask with
 * its lowest bit set.
 */
package com.tormetor.android.stocks.onboarding.ui.email.submission

import androidx.compose.runtime.Composer

internal class EmailSubmissionPreviewLambda(private val changed: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        EmailSubmissionPreview(composer, this.changed or 1)
    }
}
