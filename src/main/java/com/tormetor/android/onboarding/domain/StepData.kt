/*
 * Marker for per-step data, Serializable so a StepDescription can hold it.
 */
package com.tormetor.android.onboarding.domain

import java.io.Serializable

interface StepData : Serializable
