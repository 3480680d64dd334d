/*
 * Holds the choices the personal-details step offers as a kotlinx-serializable StepConfig:
 * countries of residence and birth, nationalities split into suggested and other, and agreements
 * given by type and URL.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.personalDetails

import com.tormetor.android.stocks.onboarding.sdk.domain.StepConfig
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
data class PersonalDetailsConfig(
    val countriesOfResidence: List<String>,
    val nationalities: Nationalities,
    val agreements: List<Agreement>,
    val countriesOfBirth: List<String>,
) : StepConfig {

    /**
     * Nested types also implement java.io.Serializable, so they can go through Java serialization
     * too.
     */
    @Serializable
    data class Nationalities(
        val suggested: List<String>,
        val other: List<String>,
    ) : JavaSerializable

    @Serializable
    data class Agreement(
        val type: String,
        val url: String,
    ) : JavaSerializable
}
