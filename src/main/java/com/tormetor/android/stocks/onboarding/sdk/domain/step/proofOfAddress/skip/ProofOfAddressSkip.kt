/*
 * Serializable model of an optional check, with its status and type, that goes with a
 * proof-of-address skip. The check is null when absent.
 */
package com.tormetor.android.stocks.onboarding.sdk.domain.step.proofOfAddress.skip

import kotlinx.serialization.Serializable

@Serializable
data class ProofOfAddressSkip(
  val check: IxsafenCheck? = null,
) : java.io.Serializable {
  @Serializable
  data class IxsafenCheck(
    val status: Status,
    val type: String,
  ) : java.io.Serializable {
    enum class Status {
      PASSED,
      IN_PROGRESS,
      FAILED,
      INVALIDATED,
    }

    /**
     * The type field is a plain String, so this enum does not limit its values.
     */
    enum class Type {
      ID_DOCUMENT,
      LIVE_SELFIE,
      PROOF_OF_ADDRESS,
      ENHANCED_ADDRESS,
      ACCOUNT_NAME_MATCHING,
      AMS,
    }
  }
}
