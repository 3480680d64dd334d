package com.tormetor.android.stocks.onboarding.sdk.domain

import java.io.Serializable

/**
 * Interface for classes around product's step data. The only requirement is that they need to
 * be serializable.
 */
interface StepData : Serializable
