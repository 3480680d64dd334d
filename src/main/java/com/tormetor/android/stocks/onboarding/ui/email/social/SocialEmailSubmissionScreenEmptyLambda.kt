/*
 * Shared zero-argument callback with an empty body, for places that need a no-op action.
 */
package com.tormetor.android.stocks.onboarding.ui.email.social

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object SocialEmailSubmissionScreenEmptyLambda : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {}
}
