/*
 * Holds employment answers for both kotlinx and java.io serialization; the fields are nullable but
 * have no defaults, so default Json decoding needs every key present.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.financialDetails

import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
data class Employment(
    val status: String?,
    val employerName: String?,
    val employerRegulated: Boolean?,
    val sector: String?,
    val jobTitle: String?,
) : JavaSerializable
