/*
 * Shared one-argument String callback that discards its argument and does nothing.
 */
package com.tormetor.android.stocks.onboarding.ui.email.social

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object SocialEmailSubmissionScreenNoopLambda : Lambda<Unit>(1),
    Function1<String, Unit> {
    override fun invoke(p1: String) {
    }
}
