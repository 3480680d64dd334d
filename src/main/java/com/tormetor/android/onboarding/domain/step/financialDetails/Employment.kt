/*
 * Groups the employment answers into one value; each field is nullable, and Serializable lets Java
 * serialization write the whole object.
 */
package com.tormetor.android.onboarding.domain.step.financialDetails

import java.io.Serializable

internal data class Employment(val status: String?,
                               val employerName: String?,
                               val employerRegulated: Boolean?,
                               val sector: String?,
                               val jobTitle: String?) : Serializable
