/*
 * Describes the choices the personal details step offers: residence and birth country lists,
 * nationalities split into suggested and other, and the agreements to show.
 */
package com.tormetor.android.onboarding.domain.step.personalDetails

import com.tormetor.android.onboarding.domain.StepConfig
import java.io.Serializable

data class PersonalDetailsConfig(
    val countriesOfResidence: List<String>,
    val nationalities: Nationalities,
    val agreements: List<Agreement>,
    val countriesOfBirth: List<String>
) : StepConfig {

  data class Nationalities(val suggested: List<String>, val other: List<String>) : Serializable

  /**
   * Pairs each kind of agreement with the URL of its text.
   */
  data class Agreement(val type: Type, val url: String) : Serializable {
    enum class Type {
      DATA_SHARING,
      RISK_AND_WARNINGS_DISCLAIMER,
      NOT_US_CITIZEN,
      TERMS_AND_CONDITIONS,
      PRIVACY_POLICY,
      PRIVACY_NOTICE,
      NOT_POLITICALLY_EXPOSED_PERSON,
    }
  }
}
