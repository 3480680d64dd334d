/*
 * Holds three boolean answers of a risk evaluation test, serialized as one object under a fixed
 * serial name.
 */
package account.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.tormetor.android.stocks.common.domain.model.account.RiskEvaluationTest")
data class RiskEvaluationTest(
    val cryptoDefinitionAware: Boolean,
    val cryptoVolatilityAware: Boolean,
    val cryptoRegulationAware: Boolean,
)
