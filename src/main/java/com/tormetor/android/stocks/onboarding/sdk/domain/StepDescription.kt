/*
 * Groups a step's config, optional data, progress flag and links; every field has a default.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain

import java.io.Serializable

data class StepDescription<out D : StepData, out C : StepConfig>(
    val config: C = NoConfig as C,
    val data: D? = null,
    val inProgress: Boolean = false,
    val links: FlowLinks? = null,
) : Serializable
