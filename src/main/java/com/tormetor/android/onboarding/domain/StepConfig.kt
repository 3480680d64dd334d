/*
 * Marker for per-step configuration, Serializable so a StepDescription can hold it.
 */
package com.tormetor.android.onboarding.domain

import java.io.Serializable

interface StepConfig : Serializable
