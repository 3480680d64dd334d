/*
 * Wraps the Intent that the router resolves for an onboarding step.
 */
package com.tormetor.android.stocks.onboarding

import android.content.Intent

data class OnboardingActivity(val intent: Intent)
