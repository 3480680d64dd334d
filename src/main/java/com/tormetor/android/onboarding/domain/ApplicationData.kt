/*
 * Step data naming the chosen product as one string.
 */
package com.tormetor.android.onboarding.domain

data class ApplicationData(val product: String) : StepData
