/*
 * Singleton data value for a step that carries no data.
 */
package com.tormetor.android.onboarding.domain

object NoData : StepData
