/*
 * Wraps one DelayedTinTaxNumberConfig, which is read from and written to the key _config rather
 * than the property name config.
 */
package account.serialization

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("com.tormetor.android.stocks.common.domain.model.account.DelayedTinTaxNumberConfigResponse")
data class DelayedTinTaxNumberConfigResponse(
    @SerialName("_config") val config: DelayedTinTaxNumberConfig
) {
    companion object
}
