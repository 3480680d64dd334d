/*
 * Describes one selectable option by id and manual flag, with optional display name, maximum
 * length, money range and details.
 */
package com.tormetor.android.onboarding.domain.step.financialDetails

import com.tormetor.android.onboarding.domain.BigMoneyRange
import java.io.Serializable

data class TopicOption(
  val id: String,
  val manual: Boolean,
  val displayName: String? = null,
  val maxLength: Int? = null,
  val range: BigMoneyRange? = null,
  val detailedInformation: String? = null
) : Serializable {

  companion object {
    /**
     * Fixed id string callers can match against an option's id.
     */
    const val SELF_EMPLOYED_ID = "SELF_EMPLOYED"
  }
}
