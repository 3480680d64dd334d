/*
 * Serializable holder for tax-number input settings; each field is nullable but, having no
 * default, must still be present when decoded.
 */
package account.serialization

import com.tormetor.android.stocks.common.domain.model.onboarding.KeyboardType
import kotlinx.serialization.Serializable

@Serializable
data class DelayedTinTaxNumberConfig(
    val validationRule: String?,
    val example: String?,
    val displayName: String?,
    val keyboardType: KeyboardType?,
    val skippable: Boolean?
) {
    companion object
}
