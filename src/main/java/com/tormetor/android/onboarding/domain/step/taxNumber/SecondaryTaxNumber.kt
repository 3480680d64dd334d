/*
 * Pairs a secondary tax number value with its domicile string, both kept as raw text.
 */
package com.tormetor.android.onboarding.domain.step.taxNumber

import java.io.Serializable

data class SecondaryTaxNumber(val taxNumberDomicile: String, val taxNumberValue: String) : Serializable
