/*
 * Composable content that wraps ComposableLambdas.previewContent in the app theme composable, so
 * the preview renders with the theme applied.
 */
package com.tormetor.android.stocks.onboarding.ui.email.social

import androidx.compose.runtime.Composer
import com.tormetor.android.stocks.ui.theme.BuxTheme
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class SocialEmailSubmissionScreenPreviewLambda(
    private val changed: Int,
) : Lambda<Unit>(2),
    Function2<Composer?, Int, Unit> {
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        BuxTheme(content = ComposableLambdas.previewContent)
    }
}
