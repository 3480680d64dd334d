/*
 * Toast text as a BoxedString, with a long duration unless another is given.
 */
package com.tormetor.android.stocks.onboarding.step

import android.widget.Toast
import com.tormetor.android.stocks.common.domain.BoxedString

data class OnboardingToastState(
    val text: BoxedString,
    val duration: Int = Toast.LENGTH_LONG
)
