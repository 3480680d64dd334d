/*
 * Links to the previous and next onboarding step, each optional.
 */
package com.tormetor.android.onboarding.domain

import java.io.Serializable

data class FlowLinks(
    val previous: Link?,
    val next: Link?
) : Serializable
