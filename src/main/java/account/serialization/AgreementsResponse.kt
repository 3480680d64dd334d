package account.serialization

import com.tormetor.android.stocks.common.domain.model.account.EvaluationTestStatus
import com.tormetor.android.stocks.common.domain.model.onboarding.Agreement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each agreement goes through its own serializer. riskEvaluationStatus uses its own serializer
 * and may be null, while evaluationTestStatus is required.
 */
@Serializable
@SerialName("com.tormetor.android.stocks.common.domain.model.account.AgreementsResponse")
data class AgreementsResponse(
    /**
     * A list containing the [Agreement]s
     */
    val agreements: List<Agreement>,
    val evaluationTestStatus: EvaluationTestStatus,
    @Serializable(with = RiskEvaluationStatusSerializer::class)
    val riskEvaluationStatus: RiskEvaluationStatus?,
)
