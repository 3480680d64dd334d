package account.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Which crypto risks the user has confirmed being aware of, as the backend reports them.
 */
@Serializable
@SerialName("com.tormetor.android.stocks.common.domain.model.account.RiskEvaluationStatus")
data class RiskEvaluationStatus(
    val cryptoDefinitionAware: Boolean,
    val cryptoVolatilityAware: Boolean,
    val cryptoRegulationAware: Boolean,
)
