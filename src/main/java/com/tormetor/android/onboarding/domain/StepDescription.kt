/*
 * Bundles a step's config with optional data, a progress flag and flow links.
 */
package com.tormetor.android.onboarding.domain

import java.io.Serializable

data class StepDescription<D : StepData, out C : StepConfig>(
    val config: C,
    val data: D? = null,
    val inProgress: Boolean = false,
    val links: FlowLinks? = null
) : Serializable
