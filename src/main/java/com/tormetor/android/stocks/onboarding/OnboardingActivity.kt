package com.tormetor.android.stocks.onboarding

import android.content.Intent
import com.google.android.gms.internal.mlkit_vision_barcode.p6_2

/**
 * Wraps the launch intent resolved for one onboarding step link.
 */
data class OnboardingActivity(val intent: Intent) : p6_2()
