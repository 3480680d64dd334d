/*
 * Holds the optional previous and next step links of a flow.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class FlowLinks(
    val previous: Link?,
    val next: Link?,
) : Serializable
