package com.tormetor.android.stocks.onboarding.sdk.domain

import java.io.Serializable

/**
 * Interface for classes encapsulating product's step configuration. The only requirement is that they need to
 * be serializable.
 */
interface StepConfig : Serializable
