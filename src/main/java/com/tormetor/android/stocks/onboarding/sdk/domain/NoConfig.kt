/*
 * Empty singleton used as the default step configuration.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain

import kotlinx.serialization.Serializable

@Serializable
object NoConfig : StepConfig
