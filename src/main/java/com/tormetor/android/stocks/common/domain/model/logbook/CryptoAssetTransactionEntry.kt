/*
 * Logbook entry for a crypto asset action, chosen during polymorphic decoding by the type tag
 * crypto_asset_deposit, with its AssetCorpAction read from the key content.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

import com.tormetor.android.stocks.R
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
@Parcelize
@SerialName("crypto_asset_deposit")
class CryptoAssetTransactionEntry(
    @Contextual
    override val creationDate: DateTime,
    override val envelopId: String,
    @SerialName("content") override val assetCorpAction: AssetCorpAction
) : LogbookEntry(), AssetCorpActionEntry {
    /**
     * False here; the redeem-tagged counterpart returns true for the same payload shape.
     */
    override val isReversal: Boolean
        get() = false

    override val labelResId: Int?
        get() = R.string.user_account_logbook_label_crypto_asset_action
}
