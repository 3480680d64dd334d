/*
 * Empty singleton step data that serializes with no fields.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain

import kotlinx.serialization.Serializable

@Serializable
object NoData : StepData
