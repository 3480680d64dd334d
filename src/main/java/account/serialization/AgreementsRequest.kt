/*
 * Holds a list of agreements plus an optional RiskEvaluationTest, serialized as one object under a
 * fixed serial name.
 */
package account.serialization

import com.tormetor.android.stocks.common.domain.model.onboarding.Agreement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.tormetor.android.stocks.common.domain.model.account.AgreementsRequest")
data class AgreementsRequest(
    val agreements: List<Agreement>,
    val riskEvaluationTest: RiskEvaluationTest?,
)
